/*
 * Builds a password input row from a layout looked up by resource name, with a head icon, an
 * EditText, a clear button and an eye CheckBox that toggles masking. A TextWatcher shows the clear
 * button only while the field holds text. Tapping the button empties the field, and the watcher
 * then hides it again. Input type, hint and icon come from custom XML attributes, handled the same
 * way as in MrEditPasswordView.
 */
package com.callaren.sdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.callaren.sdk.utils.ResourceUtil;

public class MrEditPwdView extends RelativeLayout implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    private Context                     mCtx;

    private ImageView                   mHeadImg;
    private EditText                    mEt;
    private ImageView mClearImg;


    /**
     * Kept as a field so onClick can tell whether the clicked view is the clear button.
     */
    private int etClearImgId;
    private CheckBox                    mEtIsShowPass;

    public MrEditPwdView(Context context) {
        this(context, null);
    }

    public MrEditPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mCtx = context;
        init(context, attrs);
    }

    private void init(final Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true the children are added under this RelativeLayout; the layout must
        // contain views with the names resolved below.
        View view = inflater.inflate(ResourceUtil.getLayoutIdentifier(context,"mr_custom_edit_pwd"), this, true);
        int mHeadImgId = ResourceUtil.getIdIdentifier(context,"mr_et_pwd_icon_head_icon");
        etClearImgId = ResourceUtil.getIdIdentifier(context,"mr_et_pwd_icon_clean");
        int mEtId = ResourceUtil.getIdIdentifier(context,"mr_et_pwd_input");
        int mEtIsShowPass_ID = ResourceUtil.getIdIdentifier(context,"mr_et_pwd_icon_eye");


        mHeadImg = (ImageView) view.findViewById(mHeadImgId);
        mClearImg = (ImageView) view.findViewById(etClearImgId);
        // Starts hidden because the field starts empty and the watcher only runs once the text
        // changes.
        mClearImg.setVisibility(GONE);
        mClearImg.setOnClickListener(this);
        mEt = (EditText) view.findViewById(mEtId);

        mEtIsShowPass = (CheckBox) view.findViewById(mEtIsShowPass_ID);
        mEtIsShowPass.setOnCheckedChangeListener(this);

        Drawable image = ResourceUtil.getAttr(context, attrs, "image", Drawable.class, null);
        if (image != null) {
            mHeadImg.setImageDrawable(image);
        }

        // Any value other than "phone", "password" or "number" keeps the layout's own input type.
        String inputType = ResourceUtil.getAttr(context, attrs, "inputType", String.class, "");
        if("phone".equals(inputType)) {
            mEt.setInputType(InputType.TYPE_CLASS_PHONE);
        } else if("password".equals(inputType)) {
            mEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else if("number".equals(inputType)) {
            mEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        String hint = ResourceUtil.getAttr(context, attrs, "hint", String.class, "");
        if(!TextUtils.isEmpty(hint)) {
            setHint(hint);
        }

        boolean imagevisibility = ResourceUtil.getAttr(context, attrs, "imagevisibility", Boolean.class, true);
        mHeadImg.setVisibility(imagevisibility ? VISIBLE : GONE);

        // Only afterTextChanged acts. It checks the whole text, so typing, deleting, setInputText
        // and the clear button all update the button; deleting the last character of "a" hides it
        // again.
        mEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(TextUtils.isEmpty(editable.toString())){
                    mClearImg.setVisibility(View.GONE);
                }else{
                    mClearImg.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    private void setHint(String newHint) {
        SpannableString ss = new SpannableString(newHint);
        // 13 with dip set to true gives a 13dp hint whatever the text size.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mEt.setHint(new SpannedString(ss));
        mEt.setHintTextColor(Color.rgb(106,104,104));
    }

    public String displayError(String errString) {

        if(!TextUtils.isEmpty(errString)) {
            mCtx.getString(ResourceUtil.getStringIdentifer(mCtx,errString));
        }
        return errString;

    }

    public String getInputText() {
        return mEt.getText().toString();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        mEt.setTransformationMethod(
                b ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        mEt.postInvalidate();
        Editable content = mEt.getText();
        if (content instanceof Spannable) {
            Selection.setSelection(content, content.length());
        }
    }


    public void setInputText(String content) {
        mEt.setText(content);
    }

    /**
     * Goes through setChecked, so the masking changes only when the checked state changes.
     */
    public void setInputTextVisible(boolean visible) {
        mEtIsShowPass.setChecked(visible);
    }



    @Override
    public void onClick(View view) {

        // Only the clear button registers this listener here, but the id check keeps other views
        // from clearing the field if they are added.
        if (view.getId() == etClearImgId){
            // Setting empty text fires afterTextChanged, which hides the clear button.
            mEt.setText("");
        }
    }

    public interface OnEtClickListener {
        void onEtClick(View v);
    }
}
