/*
 * A loading dialog. onCreate inflates the loading layout and shows the message, or hides the text
 * view when the message is empty. show starts the loading animation on the icon after the dialog
 * appears, and dismiss stops it.
 */
package com.velvavo.lib.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.ResIds;

public class LoadingDialog extends Dialog {
    ImageView loadingIcon;
    private Context context;
    private String message;
    private TextView loadingText;

    /**
     * Uses the ResIds.Style.dialog theme. The message is fixed at construction, as nothing else
     * sets it.
     */
    public LoadingDialog(Context context, String message) {
        super(context, ResIds.Style.dialog);
        this.context = context;
        this.message = message;
    }

    public LoadingDialog(Context context, int themeResId, String message) {
        super(context, themeResId);
        this.context = context;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(ResIds.Layout.dialog_loading, null);

        loadingIcon = view.findViewById(ResIds.Id.iv_loading);
        loadingText = view.findViewById(ResIds.Id.loading_content);

        if (TextUtils.isEmpty(message)) {
            loadingText.setVisibility(View.GONE);
        } else {
            loadingText.setText(TextUtils.isEmpty(message) ? "加载…" : message);
        }

        setContentView(view);
    }

    /**
     * Applies the same flag both to back-key cancelling and to touches outside the window.
     */
    public void applyCancelable(boolean cancelable){
        setCanceledOnTouchOutside(cancelable);
        setCancelable(cancelable);
    }

    @Override
    public void show() {
        super.show();
        // Dialog runs onCreate during its first show, so loadingIcon is set once super.show
        // returns; the check covers it still being null. A fresh animation is loaded each time,
        // with a linear interpolator for constant speed.
        if (loadingIcon != null) {
            Animation animation = AnimationUtils.loadAnimation(context, ResIds.Anim.loading);
            animation.setInterpolator(new LinearInterpolator());
            loadingIcon.startAnimation(animation);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (loadingIcon != null) {
            loadingIcon.clearAnimation();
        }
    }
}
