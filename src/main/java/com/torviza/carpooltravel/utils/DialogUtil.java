/*
 * Builds and shows a full-width dialog pinned to the bottom of the screen, where the user either
 * picks one action for a given state or cancels. showStateDialog inflates the layout, sizes and
 * places the window, shows it through showDialog, then wires both buttons. The action button
 * reports the state to the listener before closing the dialog through dismissDialog. Both helpers
 * skip their call when the activity is null or finishing.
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
import android.widget.TextView;

import com.torviza.carpooltravel.R;

public class DialogUtil {

    /**
     * Dismisses only while the activity is alive and the dialog is still showing, so a late click
     * after the activity finishes does nothing.
     */
    private static void dismissDialog(Activity activity, Dialog dialog) {
        if (activity != null && !activity.isFinishing() && dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * state picks the action label: 1 and 2 each get their own text, and any other value keeps the
     * text from the layout. The same state value is passed back to the listener unchanged.
     */
    public static void showStateDialog(Activity activity, int state, OnStateSelectListener listener) {
        View v = activity.getLayoutInflater().inflate(R.layout.dialog_update_state_selector, null);
        final Dialog dialog = new Dialog(activity, R.style.matisse_dialog_image_selector);
        dialog.setContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // An empty drawable replaces the theme's window background, so only the inflated layout is
        // visible.
        window.setBackgroundDrawable(new BitmapDrawable());
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.windowAnimations = R.style.matisse_dialog_image_selector;
        // Pushes the edited attributes to the window so the new width, height and animation take
        // effect.
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        // The dialog is shown before its buttons are bound; the listeners are attached right
        // after, in the same call.
        showDialog(activity, dialog);
        TextView tvAction = v.findViewById(R.id.tv_man);
        TextView tvCancel = v.findViewById(R.id.tv_cancel);

        if(state==1){
            tvAction.setText("关闭拼车信息");
        }else if(state==2){
            tvAction.setText("重新发布");
        }
        tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if(listener!=null){
                   listener.onStateSelected(state);
               }
                dismissDialog(activity, dialog);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog(activity, dialog);
            }
        });
    }


    public interface OnStateSelectListener {
        void onStateSelected(int state);

    }


    /**
     * Skips show() on a finishing activity, so no window is added to an activity that is going
     * away.
     */
    private static void showDialog(Activity activity, Dialog dialog) {
        if (activity != null && !activity.isFinishing() && dialog != null) {
            dialog.show();
        }
    }
}
