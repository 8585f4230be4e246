/*
 * Builds a title bar with back and close images and a centred title element, and relays taps on
 * the two images to separate listeners. The centre element is chosen once at construction: when
 * DataCacheHandler reports the subject hidden it is a black 20 sp "登录" text, otherwise a view from
 * the title_logo_layout attribute or an inflated default layout. Visibility of both images comes
 * from XML attributes, visible by default.
 */
package com.callaren.sdk.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callaren.sdk.handler.DataCacheHandler;
import com.callaren.sdk.utils.ResourceUtil;

/**
 * 自定义标题
 */
public class MrTitleView extends RelativeLayout implements View.OnClickListener {

    private ImageView mBackImg;
    private ImageView mCloseImg;
    private OnBackListener mOnBackListener;
    private OnCloseListener mOnCloseListener;

    public MrTitleView(Context context) {
        this(context, null);
    }

    public MrTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);

    }

    private void init(Context context, AttributeSet attrs) {

        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(
                ResourceUtil.getLayoutIdentifier(context, "mr_custom_title"), this, true);
        int backImgId = ResourceUtil.getIdIdentifier(context, "r2_title_back_img");
        int closeImgId = ResourceUtil.getIdIdentifier(context, "r2_title_close_img");

        mBackImg = (ImageView) view.findViewById(backImgId);
        mCloseImg = (ImageView) view.findViewById(closeImgId);
        mBackImg.setOnClickListener(this);
        mCloseImg.setOnClickListener(this);

        Resources.Theme theme = context.getTheme();
        int[] customTitleAttrIdentifers = ResourceUtil.getCustomEditAttrIdentifers(context);
        // Recycled in the finally block, so the TypedArray is released even if building the title
        // throws.
        TypedArray a = theme.obtainStyledAttributes(attrs, customTitleAttrIdentifers, 0, 0);

        try {
            Boolean mBackImgVisibility = ResourceUtil.getAttr(context, attrs, "backvisibility", Boolean.class, true);
            mBackImg.setVisibility(mBackImgVisibility ? View.VISIBLE : View.GONE);

            Boolean mCloseImgVisibility = ResourceUtil.getAttr(context, attrs, "closevisibility", Boolean.class, true);
            mCloseImg.setVisibility(mCloseImgVisibility ? View.VISIBLE : View.GONE);

            View titleLogoView = null;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Decided only here; a later change to this cache value does not rebuild an existing
            // title.
            if(DataCacheHandler.isSubjectHidden()){
                TextView title = new TextView(context);
                titleLogoView = title;
                title.setText("登录");
                title.setTextSize(20);
                title.setTextColor(Color.BLACK);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            }else{
                titleLogoView = ResourceUtil.getAttr(context, attrs, "title_logo_layout", View.class, null);
                if (titleLogoView == null) {
                    int id = ResourceUtil.getLayoutIdentifier(context, "mr_title_logo_iv");
                    // Inflating with a null root drops the file root's layout_ attributes, so only
                    // layoutParams from this method apply.
                    titleLogoView = LayoutInflater.from(context).inflate(id, null);
                }
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            }

            // Added after the inflated children, so it is drawn above them where they overlap.
            addView(titleLogoView, layoutParams);

        } finally {
            a.recycle();
        }

    }

    /**
     * 标题点击事件
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Matches by identity; clicks from any other view are ignored, and an unset listener makes
        // the tap a no-op.
        if (mBackImg == v) {
            if (mOnBackListener != null) {
                mOnBackListener.onBack();
            }
        } else if(mCloseImg == v) {
            if (mOnCloseListener != null) {
                mOnCloseListener.onClose();
            }
        }
    }

    /**
     * 设置返回键监听
     * @param listener
     */
    public void setOnBackListener(OnBackListener listener) {
        this.mOnBackListener = listener;
    }

    /**
     * 设置关闭键监听
     * @param listener
     */
    public void setOnCloseListener(OnCloseListener listener) {
        this.mOnCloseListener = listener;
    }

    /**
     * 返回键
     */
    public interface OnBackListener {
        void onBack();
    }

    /**
     * 关闭键
     */
    public interface OnCloseListener {
        void onClose();
    }

}
