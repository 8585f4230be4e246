/*
 * Builds a password input row from a layout looked up by resource name, with a leading icon, an
 * EditText, a show/hide CheckBox and a warning area, then applies the custom XML attributes.
 * Callers push text and errors in through a State snapshot via display, or one at a time through
 * setInputText and displayError. Error values are string resource names, resolved to text only
 * when shown. Focus changes on the inner EditText are passed on to a listener typed from
 * MrEditTextView, with this compound view as the source. Toggling the CheckBox switches the field
 * between masked and plain text.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callaren.sdk.utils.ResourceUtil;

public class MrEditPasswordView extends LinearLayout implements View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener {

    private Context                     mCtx;

    private ImageView                   mEtImg;
    private EditText                    mEt;
    private TextView                    mEtWarningTv;
    private RelativeLayout              mEtWarningLayout;

    private CheckBox                    mEtIsShowPass;
    private LinearLayout                mInputLinearLayout;
    private View                        mEtPasswordHideView;
    /**
     * Null until setOnEtFocusChangeListener is called; onFocusChange checks for null, so a
     * listener is optional.
     */
    private MrEditTextView.OnEtFocusChangeListener mOnEtFocusChangeListener;




    public MrEditPasswordView(Context context) {
        this(context, null);
    }

    public MrEditPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mCtx = context;
        init(context, attrs);
    }

    private void init(final Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true the layout's children are added under this LinearLayout, so the
        // lookups below search this view's own subtree.
        View view = inflater.inflate(ResourceUtil.getLayoutIdentifier(context,"mr_edit_password"), this, true);
        
        // Ids are resolved by name at runtime, so the inflated layout must contain views with
        // these names and of the types cast to below.
        int mEtImgId = ResourceUtil.getIdIdentifier(context,"r2_et_img");
        int mEtId = ResourceUtil.getIdIdentifier(context,"r2_et");
        int mEtWarningTvId = ResourceUtil.getIdIdentifier(context,"r2_et_warning_tv");
        int mEtWarningLayoutId = ResourceUtil.getIdIdentifier(context,"r2_et_warning_layout");
        int mEtIsShowPass_ID = ResourceUtil.getIdIdentifier(context,"drop_list_down_iv");
        int mInputLinearLayout_ID = ResourceUtil.getIdIdentifier(context,"input_linearlayout");
        int mEtPasswordHideView_ID = ResourceUtil.getIdIdentifier(context,"r2_edit_password_hide_view");

        mInputLinearLayout = (LinearLayout) view.findViewById(mInputLinearLayout_ID);
        mEtImg = (ImageView) view.findViewById(mEtImgId);
        mEt = (EditText) view.findViewById(mEtId);
        mEt.setOnFocusChangeListener(this);
        mEtWarningTv = (TextView) view.findViewById(mEtWarningTvId);
        mEtIsShowPass = (CheckBox) view.findViewById(mEtIsShowPass_ID);
        mEtIsShowPass.setOnCheckedChangeListener(this);
        mEtWarningLayout = (RelativeLayout) view.findViewById(mEtWarningLayoutId);
        // INVISIBLE rather than GONE keeps the warning's space reserved, so the row does not
        // change height when an error appears.
        mEtWarningLayout.setVisibility(INVISIBLE);
        mEtPasswordHideView = view.findViewById(mEtPasswordHideView_ID);

        Drawable image = ResourceUtil.getAttr(context, attrs, "image", Drawable.class, null);
        if (image != null) {
            mEtImg.setImageDrawable(image);
        }

        // Only "phone", "password" and "number" are recognised; any other value, including the
        // empty default, leaves the input type set by the layout.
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

        String warning = ResourceUtil.getAttr(context, attrs, "warning", String.class, "");
        if(!TextUtils.isEmpty(warning)) {
            mEtWarningTv.setText(warning);
        }

        // The attribute is read with true as its fallback, so the icon shows unless it is set to
        // false.
        boolean imagevisibility = ResourceUtil.getAttr(context, attrs, "imagevisibility", Boolean.class, true);
        mEtImg.setVisibility(imagevisibility ? VISIBLE : GONE);

        // 小眼睛的显示
        boolean hideViewVisibility = ResourceUtil.getAttr(context,attrs,"hideviewvisibility",Boolean.class,true);
        mEtPasswordHideView.setVisibility(hideViewVisibility ? VISIBLE : GONE);
    }

    private void setHint(String newHint) {
        SpannableString ss = new SpannableString(newHint);
        // The second argument true makes 13 a dp size, so the hint is 13dp whatever the field's
        // text size; the span covers the whole hint.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mEt.setHint(new SpannedString(ss));
        mEt.setHintTextColor(Color.rgb(106,104,104));
    }

    /**
     * Text is set before focus is requested, so the cursor can be moved to the end of the new
     * text, for example to position 3 for "abc". errContent must be "none", empty, or the name of
     * a string resource.
     */
    public void display(State st) {
        mEt.setText(st.getContent());
        if(st.getHasFocus()) {
            mEt.requestFocus();
            mEt.setSelection(mEt.length());
        }

        // "none" is the State default, so a State with no error set hides the warning.
        if("none".equals(st.getErrContent()) || "".equals(st.getErrContent())) {
            mEtWarningLayout.setVisibility(INVISIBLE);
        } else {
            String msg = mCtx.getString(ResourceUtil.getStringIdentifer(mCtx,st.getErrContent()));
            mEtWarningLayout.setVisibility(VISIBLE);
            mEtWarningTv.setText(msg);
        }
    }
    /**
     * A null or empty value hides the warning; anything else is looked up as a string resource
     * name. The argument is returned unchanged.
     */
    public String displayError(String errString) {
        if(TextUtils.isEmpty(errString)) {
            mEtWarningLayout.setVisibility(INVISIBLE);
        } else {
            String msg = mCtx.getString(ResourceUtil.getStringIdentifer(mCtx,errString));
            mEtWarningLayout.setVisibility(VISIBLE);
            mEtWarningTv.setText(msg);
        }
        return errString;

    }

    public void displayWarningLayout(boolean isVisible){
        mEtWarningLayout.setVisibility(isVisible?VISIBLE : INVISIBLE);
    }

    public String getInputText() {
        return mEt.getText().toString();
    }

    /**
     * Checked shows the plain text through HideReturnsTransformationMethod; unchecked masks it
     * through PasswordTransformationMethod. The input type is not changed.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        mEt.setTransformationMethod(
                b ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        mEt.postInvalidate();
        Editable content = mEt.getText();
        // Places the caret after the last character once the display has been switched.
        if (content instanceof Spannable) {
            Selection.setSelection(content, content.length());
        }
    }


    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (mOnEtFocusChangeListener != null) {
            // Passes this compound view rather than the inner EditText, so listeners see the same
            // source whichever child took focus.
            mOnEtFocusChangeListener.onEtFocusChange(this, hasFocus);
        }
    }

    public void setInputText(String content) {
        mEt.setText(content);
    }

    /**
     * Goes through setChecked, so onCheckedChanged runs and applies the masking only when the
     * checked state actually changes.
     */
    public void setInputTextVisible(boolean visible) {
        mEtIsShowPass.setChecked(visible);
    }

    /**
     * Holds a snapshot for display. Content starts null, which setText shows as empty, and
     * errContent starts as "none", so the warning stays hidden.
     */
    public static class State {
        private boolean hasFocus;
        private String  content;
        private String  errContent = "none";

        public String getContent() {
            return content;
        }

        public String getErrContent() {
            return errContent;
        }

        public boolean getHasFocus() {
            return hasFocus;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setErrContent(String errContent) {
            this.errContent = errContent;
        }

        public void setHasFocus(boolean hasFocus) {
            this.hasFocus = hasFocus;
        }

    }

    public interface OnEtClickListener {
        void onEtClick(View v);
    }

    /**
     * Passing null stops the forwarding.
     */
    public void setOnEtFocusChangeListener(MrEditTextView.OnEtFocusChangeListener onEtFocusChangeListener) {
        mOnEtFocusChangeListener = onEtFocusChangeListener;
    }
}
