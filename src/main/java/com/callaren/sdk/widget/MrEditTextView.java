/*
 * Builds an input row by inflating a layout into itself that holds an icon, an EditText, a warning
 * area and an optional code button, and configures them from XML attributes read through
 * ResourceUtil. Callers push state in through display or displayError, toggle the warning with
 * displayWarningLayout, and read input back with getInputText. Focus changes on the inner EditText
 * and clicks on the code button are forwarded to the registered listeners. The listeners receive
 * this composite view as the source, so a screen with several rows can tell them apart.
 */
package com.callaren.sdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callaren.sdk.utils.ResourceUtil;

/**
 * 自定义EditText
 */
public class MrEditTextView extends LinearLayout implements View.OnFocusChangeListener, View.OnClickListener {

	/**
	 * Kept so display and displayError can turn a string resource name into its text.
	 */
	private Context mCtx;
	private ImageView mEtImg;
	private EditText mEt;
	private TextView mEtWarningTv;
	private RelativeLayout mEtWarningLayout;
    private Button mEtCodeBtn;
	/**
	 * Both listeners may stay null; each relay checks before calling.
	 */
	private OnEtFocusChangeListener mOnEtFocusChangeListener;
	private OnEtClickListener mOnEtClickListener;
	public MrEditTextView(Context context) {
		this(context, null);
	}

	public MrEditTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mCtx = context;
        init(context, attrs);
	}
	
	/**
	 * Child views are looked up by resource name rather than by generated ids, so each name must
	 * exist in the inflated layout or the matching field is null and the listener calls below
	 * fail.
	 */
	private void init(final Context context, AttributeSet attrs) {

		LayoutInflater inflater = LayoutInflater.from(context);
		// With a root and attach set to true, inflate returns that root, so view is this widget
		// itself.
		View view = inflater.inflate(ResourceUtil.getLayoutIdentifier(context, "mr_custom_edittext"), this, true);
		int etImgId = ResourceUtil.getIdIdentifier(context, "r2_et_img");
		int etId = ResourceUtil.getIdIdentifier(context, "r2_et");
		int etWarningTvId = ResourceUtil.getIdIdentifier(context, "r2_et_warning_tv");
		int etWarningLayoutId = ResourceUtil.getIdIdentifier(context, "r2_et_warning_layout");
		int etCodeBtnId = ResourceUtil.getIdIdentifier(context, "r2_et_code_btn");
		
		mEtImg = (ImageView) view.findViewById(etImgId);
		mEt = (EditText) view.findViewById(etId);
		// Routes the EditText's focus events through onFocusChange, which relays them to the outer
		// listener.
		mEt.setOnFocusChangeListener(this);
		mEtWarningTv = (TextView) view.findViewById(etWarningTvId);
		mEtWarningLayout = (RelativeLayout) view.findViewById(etWarningLayoutId);
        mEtCodeBtn = (Button) view.findViewById(etCodeBtnId);
        mEtCodeBtn.setOnClickListener(this);
		// INVISIBLE rather than GONE keeps the warning's space reserved, so showing it later does
		// not shift the rows below.
		mEtWarningLayout.setVisibility(INVISIBLE);
        Drawable imgDrawable = ResourceUtil.getAttr(context, attrs, "image", Drawable.class, null);
		if (imgDrawable != null) {
			mEtImg.setImageDrawable(imgDrawable);		
		}
		
		// An absent or unrecognised value leaves the input type from the layout untouched.
		String inputType = ResourceUtil.getAttr(context, attrs, "inputType", String.class, "");
        if ("phone".equals(inputType)) {
            mEt.setInputType(InputType.TYPE_CLASS_PHONE);
        } else if ("password".equals(inputType)) {
            // The password variation only takes effect combined with a class, so it is OR-ed with
            // the text class.
            mEt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else if ("number".equals(inputType)) {
            mEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if ("text".equals(inputType)) {
            mEt.setInputType(InputType.TYPE_CLASS_TEXT);
        }
		
		String hint = ResourceUtil.getAttr(context, attrs, "hint", String.class, "");
		if (!TextUtils.isEmpty(hint)) {
			setHint(hint);
		}
		
		// The warning text is preset here, but the layout stays hidden until displayed.
		String warning = ResourceUtil.getAttr(context, attrs, "warning", String.class, "");
		if (!TextUtils.isEmpty(warning)) {
			mEtWarningTv.setText(warning);
		}

        // True is passed as the default, so the icon shows unless the attribute says false; the
        // button below uses false, so it is hidden unless asked for.
        Boolean imgVisibility = ResourceUtil.getAttr(context, attrs, "imagevisibility", Boolean.class, true);
        mEtImg.setVisibility(imgVisibility ? View.VISIBLE : View.GONE);

        Boolean btnVisibility = ResourceUtil.getAttr(context, attrs, "buttonvisibility", Boolean.class, false);
        mEtCodeBtn.setVisibility(btnVisibility ? View.VISIBLE : View.GONE);
	}
	
	/**
	 * Sizes the whole hint at 13 dip (the true flag means dip, not pixels) and colours it grey,
	 * independent of the text size used for typed input.
	 */
	private void setHint(String hint) {
		SpannableString ss = new SpannableString(hint);
		ss.setSpan(new AbsoluteSizeSpan(13, true),0,ss.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
		mEt.setHint(new  SpannedString(ss));
		mEt.setHintTextColor(Color.rgb(106, 104, 104));
	}

	/**
	 * 根据状态显示文本框
	 * @param state
	 */
	public void display(State state) {
		// Focus is only ever requested here, never cleared; after focusing, the cursor moves to
		// the end, e.g. content "abc" gives selection 3.
		mEt.setText(state.getContent());
        if (state.getHasFocus()) {
        	mEt.requestFocus();
        	mEt.setSelection(mEt.length());
        }
        
        // "none" is State's default and means no error; any other value is treated as a string
        // resource name and its text is shown.
        if ("none".equals(state.getErrContent()) || "".equals(state.getErrContent())) {
        	mEtWarningLayout.setVisibility(INVISIBLE);
        } else {
        	String content = mCtx.getString(ResourceUtil.getStringIdentifer(mCtx, state.getErrContent()));
        	mEtWarningLayout.setVisibility(VISIBLE);
        	mEtWarningTv.setText(content);
        }
    }
	
	/**
	 * 根据状态显示类型
	 * @param type
	 */
	public String displayError(String type) {
		// Null or empty hides the warning; the argument is returned unchanged so a caller can keep
		// the current error type.
		if (TextUtils.isEmpty(type)) {
			mEtWarningLayout.setVisibility(INVISIBLE);
        } else {
        	String content = mCtx.getString(ResourceUtil.getStringIdentifer(mCtx, type));
        	mEtWarningLayout.setVisibility(VISIBLE);
        	mEtWarningTv.setText(content);
        }
		return type;
	}
	
	/**
	 * 显示文本警告框
	 * @param flag
	 */
	public void displayWarningLayout(boolean flag) {
		mEtWarningLayout.setVisibility(flag ? VISIBLE : INVISIBLE);
	}
	
	/**
	 * 获取输入框的字符串
	 * @return
	 */
	public String getInputText() {
		return mEt.getText().toString();
	}
	
	/**
	 * 文本框点击事件
	 * @param v
	 */
	@Override
	public void onClick(View v) {
		// Only the code button is registered for clicks, so this fires for it alone.
		if (mOnEtClickListener != null) {
			mOnEtClickListener.onEtClick(this);
		}
	}

	/**
	 * 文本框焦点更改事件
	 * @param v
	 * @param hasFocus
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// The source passed on is this widget, not the inner EditText.
		if (mOnEtFocusChangeListener != null) {
			mOnEtFocusChangeListener.onEtFocusChange(this, hasFocus);
		}
	}

    /**
     * 设置Btn状态
     * @param enabled
     */
    public void setBtnEnabled(boolean enabled) {
        mEtCodeBtn.setEnabled(enabled);
    }

    /**
     * 设置Btn文本
     * @param content
     */
    public void setBtnText(String content) {
        mEtCodeBtn.setText(content);
    }

	/**
	 * 设置输入框
	 */
	public void setInputText(String text) {
	    mEt.setText(text);
    }

	/**
	 * 设置输入框点击事件监听
	 * @param listener
	 */
	public void setOnEtClickListener(OnEtClickListener listener) {
		this.mOnEtClickListener = listener;
	}

	/**
	 * 设置输入框焦点更改事件监听
	 * @param listener
	 */
	public void setOnEtFocusChangeListener(OnEtFocusChangeListener listener) {
		this.mOnEtFocusChangeListener = listener;
	}

	/**
	 * 设置输入框点击监听
	 */
	public interface OnEtClickListener {
		public void onEtClick(View v);
	}
	
	/**
	 * 输入框焦点监听
	 */
	public interface OnEtFocusChangeListener {
		public void onEtFocusChange(View v, boolean hasFocus);
	}
	
	/**
	 * 输入框内部数据
	 */
	public static class State {
		/**
		 * Null until set; display then sets null text, which clears the field.
		 */
		private String content;
		/**
		 * Defaults to "none" so a fresh State shows no warning.
		 */
		private String errContent = "none";
		private boolean hasFocus;
		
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

}
