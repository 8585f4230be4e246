/*
 * Shows a stored value in masked form beside an icon, with an optional action button and a
 * background colour taken from XML attributes. setContentText keeps the raw value for
 * getContentText while the TextView shows only the masked text. Button clicks are relayed through
 * the MrEditTextView click listener interface, with this view as the source.
 */
package com.callaren.sdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callaren.sdk.utils.ResourceUtil;

/**
 * 自定义TextView
 */
public class MrTextView extends LinearLayout implements View.OnClickListener {

	private Context mCtx;
    private ImageView mEtImg;
    private TextView mTv;
    private Button mEtCodeBtn;
    /**
     * The raw value, null until setContentText is called; only its masked form is ever displayed.
     */
    private String content;
    private View mBackground;
    private MrEditTextView.OnEtClickListener mOnEtClickListener;
    public MrTextView(Context context) {
        this(context, null);
    }

    public MrTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCtx = context;
        init(context, attrs);
    }

    private void init(final Context context, AttributeSet attrs) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(ResourceUtil.getLayoutIdentifier(context, "mr_custom_text"), this, true);
        // The root is made transparent; the configured colour goes to the separate background
        // child below.
        view.setBackgroundColor(Color.TRANSPARENT);
        int etImgId = ResourceUtil.getIdIdentifier(context, "r2_et_img");
        int etId = ResourceUtil.getIdIdentifier(context, "r2_tv");
        int etCodeBtnId = ResourceUtil.getIdIdentifier(context, "r2_et_code_btn");
        int backId = ResourceUtil.getIdIdentifier(context, "r2_background_color");

        mEtImg = (ImageView) view.findViewById(etImgId);
        mTv = (TextView) view.findViewById(etId);
        mEtCodeBtn = (Button) view.findViewById(etCodeBtnId);
        mBackground = view.findViewById(backId);
        mEtCodeBtn.setOnClickListener(this);

        Drawable imgDrawable = ResourceUtil.getAttr(context, attrs, "image", Drawable.class, null);
        if (imgDrawable != null) {
            mEtImg.setImageDrawable(imgDrawable);
        }

        Boolean btnVisibility = ResourceUtil.getAttr(context, attrs, "buttonvisibility", Boolean.class, false);
        mEtCodeBtn.setVisibility(btnVisibility ? View.VISIBLE : View.GONE);

        // The default 0x00ffffff has alpha zero, so without the attribute the background stays
        // transparent.
        int backgroundColor = ResourceUtil.getAttr(context, attrs, "backgroundcolor", Integer.class, 0x00ffffff);
        mBackground.setBackgroundColor(backgroundColor);
    }

    /**
     * 获取输入框的字符串
     * @return
     */
    public String getContentText() {
        return content;
    }

    /**
     * 文本框点击事件
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Only the action button is registered, so this fires for it alone.
        if (mOnEtClickListener != null) {
            mOnEtClickListener.onEtClick(this);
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
    public void setContentText(String content) {
        this.content = content;
        // Too short to keep its first two and last two digits: only the mask shows.
        if (content == null || content.length() < 11) {
            mTv.setText("*******");
            return;
        }
        // Length at least 11 keeps both substrings in range; e.g. "13812345678" gives "13" +
        // "*******" + characters 9 and 10, "78", shown as "13*******78".
        StringBuilder sb = new StringBuilder(content.substring(0,2));
        sb.append("*******");
        sb.append(content.substring(9,11));
        mTv.setText(sb.toString());
    }

    /**
     * 设置输入框点击事件监听
     * @param listener
     */
    public void setOnEtClickListener(MrEditTextView.OnEtClickListener listener) {
        this.mOnEtClickListener = listener;
    }
}
