/*
 * Shows a bottom-anchored, full-width share sheet with four targets and cancel, and routes each
 * tap to its own ShareListener method before closing. Cancel and taps outside close it with no
 * callback. While the activity is null or finishing, showing and dismissing are skipped, but a tap
 * still reaches the listener.
 */
package com.torviza.carpooltravel.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torviza.carpooltravel.R;

public class ShareDialog {

    /**
     * Showing is skipped for a null or finishing activity, or a null dialog.
     */
    private static void showDialog(Activity activity, Dialog dialog){
        if (activity!=null&&!activity.isFinishing()&&dialog!=null){
            dialog.show();
        }
    }
    /**
     * Skips a null or finishing activity and a dialog that is not showing, so a second tap does
     * not dismiss again.
     */
    private static void dismissDialog(Activity activity, Dialog dialog){
        if (activity!=null&&!activity.isFinishing()){
            if (dialog != null && dialog.isShowing()){
                dialog.dismiss();
            }
        }
    }

    public static void showShareDialog(Activity activity,final ShareListener listener){
        View shareView = activity.getLayoutInflater().inflate(R.layout.dialog_detail_share,null);
        final Dialog dialog = new Dialog(activity, R.style.matisse_dialog_image_selector);
        dialog.setContentView(shareView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // An empty drawable replaces the theme's window background, so only the layout itself
        // paints.
        window.setBackgroundDrawable(new BitmapDrawable());
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.windowAnimations = R.style.matisse_dialog_image_selector;
        // Pushes the edited width, height and animation into the window.
        dialog.onWindowAttributesChanged(wlp);
        dialog.setCanceledOnTouchOutside(true);

        // The views are wired after show, so the listeners are set even when a finishing activity
        // kept the dialog hidden.
        showDialog(activity,dialog);

        LinearLayout shareCircle = shareView.findViewById(R.id.ll_share_circle);
        LinearLayout shareWechat = shareView.findViewById(R.id.ll_share_wechat);
        LinearLayout shareQq = shareView.findViewById(R.id.ll_share_qq);
        // Containers map to callbacks by name: ll_share_circle, ll_share_wechat, ll_share_qq and
        // ll_share_qqzone call onCircleShare, onWechatShare, onQqShare and onQzoneShare.
        LinearLayout shareQzone = shareView.findViewById(R.id.ll_share_qqzone);
        TextView tvCancel = shareView.findViewById(R.id.tv_cancel);
        shareCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismissal, while the dialog is still showing.
                if (listener!=null){
                    listener.onCircleShare();
                }
                dismissDialog(activity,dialog);
            }
        });
        shareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onWechatShare();
                }
                dismissDialog(activity,dialog);
            }
        });
        shareQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onQqShare();
                }
                dismissDialog(activity,dialog);
            }
        });
        shareQzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onQzoneShare();
                }
                dismissDialog(activity,dialog);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(activity,dialog);
            }
        });
    }

    public interface ShareListener{
        void onCircleShare();
        void onWechatShare();
        void onQzoneShare();
        void onQqShare();
    }
}
