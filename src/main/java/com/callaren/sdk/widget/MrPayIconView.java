/*
 * Displays one selectable payment option as an icon, a caption and a check mark inflated into this
 * RelativeLayout. The checked state lives only in the check mark's visibility, written by
 * setChecked and read back by isChecked. The pay type string is held for the caller and not used
 * by the view. Clicks anywhere on the view go to the listener; the view never toggles itself, so
 * the caller decides which option becomes checked.
 */
package com.callaren.sdk.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callaren.sdk.utils.ResourceUtil;

/**
 * 自定义支付图标
 */
public class MrPayIconView extends RelativeLayout implements View.OnClickListener {
	/**
	 * 支付类型
	 */
	private String mPaytype;
	/**
	 * 图标
	 */
	private ImageView mIconImg;
	/**
	 * 图标文字
	 */
	private TextView mIconDescTv;
	/**
	 * 选中状态
	 */
	private ImageView mIconCheckedImg;
	/**
	 * May be null; onClick checks before relaying.
	 */
	private OnIconClickListener mOnIconClickListener;
	
	public MrPayIconView(Context context) {
		this(context, null);
	}

	public MrPayIconView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		init(context, attrs);
	}

	private void init(final Context context, AttributeSet attrs) {

		LayoutInflater inflater = LayoutInflater.from(context);

		View view = inflater.inflate(ResourceUtil.getLayoutIdentifier(context, "r2_pay_icon"), this, true);
		// Inflate with attach returns this view, so the whole option is the click target, not only
		// the icon.
		view.setOnClickListener(this);
		int iconImgId = ResourceUtil.getIdIdentifier(context, "r2_pay_icon_iv");
		int iconDescTvId = ResourceUtil.getIdIdentifier(context, "r2_pay_icon_desc_tv");
		int iconCheckedImgId = ResourceUtil.getIdIdentifier(context, "r2_pay_icon_checked_iv");
		
		mIconImg = (ImageView) view.findViewById(iconImgId);
		mIconDescTv = (TextView) view.findViewById(iconDescTvId);
		mIconCheckedImg = (ImageView) view.findViewById(iconCheckedImgId);
		// Every option starts unchecked.
		mIconCheckedImg.setVisibility(GONE);
		
		Drawable iconDrawable = ResourceUtil.getAttr(context, attrs, "pay_icon", Drawable.class, null);
		if (iconDrawable != null) {
			mIconImg.setImageDrawable(iconDrawable);
		}
		
		// The default is null; TextUtils.isEmpty treats null as empty, so the layout's caption
		// stays.
		String iconDesc = ResourceUtil.getAttr(context, attrs, "pay_icon_desc", String.class, null);
		if (!TextUtils.isEmpty(iconDesc)) {
			mIconDescTv.setText(iconDesc);
		}

	}
	
	public String getPaytype() {
		return mPaytype;
	}
	
	public boolean isChecked() {
		// Reads the state back from the check mark, so it matches whatever setChecked last set.
		return mIconCheckedImg.getVisibility() == View.VISIBLE ? true : false;
	}

	/**
	 * 图标点击事件
	 * @param v
	 */
	@Override
	public void onClick(View v) {
		// Clicking does not change the checked state; the listener must call setChecked.
		if (mOnIconClickListener != null) {
			mOnIconClickListener.onIconClick(this);
		}
	}
	
	/**
	 * 设置图标点击状态
	 * @param checked
	 */
	public void setChecked(boolean checked) {
		mIconCheckedImg.setVisibility(checked ? View.VISIBLE : View.GONE);
	}
	
	public void setOnIconClickListener(OnIconClickListener listener) {
		this.mOnIconClickListener = listener;
	}
	
	/**
	 * 设置图标类型
	 * @param paytype
	 */
	public void setPaytype(String paytype) {
		this.mPaytype = paytype;
	}

	/**
	 * 图标点击监听
	 */
	public interface OnIconClickListener {
		public void onIconClick(View v);
	}
	
}
