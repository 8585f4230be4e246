/*
 * Shows a modal loading dialog: a transparent FrameLayout with one centred ProgressBar as its
 * content. Taps outside do not close it, and it dismisses itself whenever its window loses focus.
 */
package com.callaren.sdk.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.callaren.sdk.utils.ResourceUtil;

/**
 * 自定义加载框
 */
public class MrLoadingView extends Dialog {

	public MrLoadingView(Activity context) {
		// The dialog theme is looked up by name, and the views are built with the application
		// context rather than the activity.
		super(context, ResourceUtil.getStyleIdentifer(context, "loadingDialogStyle"));
		initView(context.getApplicationContext());
	}

	
	public MrLoadingView(Context context, int theme) {
		super(context, theme);
		
		initView(context);
	}

	private void initView(Context context) {
		this.setCanceledOnTouchOutside(false);
		
		FrameLayout frameLayout = new FrameLayout(context);
		frameLayout.setBackgroundColor(Color.TRANSPARENT);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		
		ProgressBar progressBar = new ProgressBar(context);
		frameLayout.addView(progressBar, params);
		setContentView(frameLayout);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		
		// Losing window focus, e.g. to another window taking focus, closes the dialog.
		if (!hasFocus) {
			this.dismiss();
		}
	}

}
