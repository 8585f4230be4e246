/*
 * A reusable input box built from a RelativeLayout: it inflates a layout with a head icon, text
 * field, clear icon, code button and account-list icon, and sets them up from custom attributes. A
 * TextWatcher shows the clear icon only while the field holds text, and tapping it empties the
 * field, which hides the icon again. Clicks are sent through one onClick that compares the tapped
 * view's id with ids resolved once in init, forwarding the code button to OnEtClickListener and
 * the list icon to OnImgClickListener.
 */
package com.callaren.sdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callaren.sdk.utils.ResourceUtil;

public class MrEditText extends RelativeLayout implements View.OnClickListener {

    private EditText mEt;
    private TextView mEtCodeBtn;
    private ImageView mHeadImg;
    private ImageView mClearImg;
    private ImageView mAccountListImg;

    private Context mCtx;
    private OnEtClickListener mOnEtClickListener;
    private OnImgClickListener mOnImgClickListener;
    private RelativeLayout rootRelativeView;

    /**
     * Resolved once in init and compared in onClick, so the dispatch depends on these ids staying
     * unique within the layout.
     */
    private int clearId;
    private int etCodeBtnId;
    private int accountListId;

    public MrEditText(Context context) {
        this(context, null);
    }

    public MrEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mCtx = context;

        init(context, attrs);
    }

    /**
     * Inflates the layout into this view, resolves child ids by name, wires clicks, then applies
     * image, inputType, hint, imagevisibility and buttonvisibility attributes.
     */
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(ResourceUtil.getLayoutIdentifier(context, "mr_custom_edit_text"), this, true);

        int imgId = ResourceUtil.getIdIdentifier(context, "mr_et_head_icon");
        int etId = ResourceUtil.getIdIdentifier(context, "mr_et_input");
        clearId = ResourceUtil.getIdIdentifier(context, "mr_et_icon_clean");
        etCodeBtnId = ResourceUtil.getIdIdentifier(context, "mr_et_icon_code");
        accountListId = ResourceUtil.getIdIdentifier(context, "mr_et_icon_list");

        rootRelativeView = (RelativeLayout) view.findViewById(ResourceUtil.getIdIdentifier(context, "mr_et_root_view"));
        mHeadImg = (ImageView) view.findViewById(imgId);
        mEt = (EditText) view.findViewById(etId);
        // The clear icon starts hidden because the field starts empty; the TextWatcher below keeps
        // it in step afterwards.
        mClearImg = (ImageView) view.findViewById(clearId); mClearImg.setVisibility(GONE); mClearImg.setOnClickListener(this);
        mEtCodeBtn = (TextView) view.findViewById(etCodeBtnId); mEtCodeBtn.setOnClickListener(this);
        mAccountListImg = (ImageView) view.findViewById(accountListId); mAccountListImg.setOnClickListener(this);

        Drawable drawable = ResourceUtil.getAttr(context, attrs, "image", Drawable.class, null);
        if(drawable != null)
            mHeadImg.setImageDrawable(drawable);

        String inputType = ResourceUtil.getAttr(context, attrs, "inputType", String.class, "");
        if("phone".equals(inputType)) {
            mEt.setInputType(InputType.TYPE_CLASS_PHONE);
        } else if("password".equals(inputType)) {
            mEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else if("number".equals(inputType)) {
            mEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if("text".equals(inputType)) {
            mEt.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        String hint = ResourceUtil.getAttr(context, attrs, "hint", String.class, "");
        if(!TextUtils.isEmpty(hint))
            setHint(hint);

        boolean visibility = ResourceUtil.getAttr(context, attrs, "imagevisibility", Boolean.class, true).booleanValue();
        mHeadImg.setVisibility(visibility ? VISIBLE : GONE);
        // With the head icon gone, the field gets a copy of its RelativeLayout params with a 30
        // pixel left margin (pixels, not dp) so text does not touch the edge.
        if(!visibility) {
            RelativeLayout.LayoutParams lp = new LayoutParams((RelativeLayout.LayoutParams) mEt.getLayoutParams());
            lp.setMargins(30, 0, 0, 0);
            mEt.setLayoutParams(lp);
        }

        // The code button is hidden unless buttonvisibility is true.
        boolean codeBtnVisibility = ResourceUtil.getAttr(context, attrs, "buttonvisibility", Boolean.class, false);
        mEtCodeBtn.setVisibility(codeBtnVisibility ? VISIBLE : GONE);

        // Always starts hidden; callers show it through setAccountListImgVisibility.
        mAccountListImg.setVisibility(View.GONE);

        mEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mClearImg.setVisibility(TextUtils.isEmpty(s.toString()) ? GONE : VISIBLE);
            }
        });
    }

    private void setHint(String hint) {
        SpannableString ss = new SpannableString(hint);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13,true);
        ss.setSpan(ass,0, ss.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mEt.setHint(new SpannedString(ss));
        mEt.setHintTextColor(Color.rgb(106, 104, 104));
    }

    /**
     * Exposes the inner field so callers can add watchers or read its state directly.
     */
    public EditText getEditText() {
        return mEt;
    }

    public String getInputText() {
        return mEt.getText().toString();
    }

    @Override
    public void onClick(View v) {

        // Only views registered in init reach here; their ids decide which action runs.
        int id = v.getId();
        if(id == clearId) {
            // Emptying the field triggers afterTextChanged, which hides the clear icon.
            mEt.setText("");
        } else if(id == etCodeBtnId) {
            // Listeners receive this MrEditText as the source view, not the button; a null
            // listener makes the click do nothing.
            if(mOnEtClickListener != null)
                mOnEtClickListener.onEtClick(this);
        } else if(id == accountListId){
            if(mOnImgClickListener != null)
                mOnImgClickListener.onImgClick(this);
        }
    }

    public void setAccountListImg(int resId) {
        mAccountListImg.setImageResource(resId);
    }

    public void setAccountListImgVisibility(int visibility) {
        mAccountListImg.setVisibility(visibility);
    }

    public void setBtnEnabled(boolean enabled) {
        mEtCodeBtn.setEnabled(enabled);
    }

    public void setBtnText(String text) {
        mEtCodeBtn.setText(text);
    }

    /**
     * Sets the background on the inner root view inside the inflated layout, not on this outer
     * layout.
     */
    public void setEtBackgroundResource(int resId) {
        rootRelativeView.setBackgroundResource(resId);
    }

    public void setInputText(String content) {
        mEt.setText(content);
    }

    public void setOnEtClickListener(OnEtClickListener listener) {
        mOnEtClickListener = listener;
    }

    public void setOnImgClickListener(OnImgClickListener listener) {
        mOnImgClickListener = listener;
    }

    public interface OnEtClickListener {
        void onEtClick(View v);
    }

    public interface OnImgClickListener {
        void onImgClick(View v);
    }
}
