/*
 * Shows a bottom-anchored, full-width dialog with man, woman and cancel options. It reports the
 * tap to a GenderSelectListener as "man", "woman" or "cancel", then closes the dialog. Unlike the
 * other selector dialogs in this package, its cancel option also notifies the listener. Showing
 * and dismissing are skipped while the activity is null or finishing.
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

public class GenderSelectorDialog {
    /**
     * Skips a null or finishing activity and a dialog that is not showing, which keeps a second
     * tap from dismissing again.
     */
    private static void dismissDialog(Activity activity,Dialog dialog){
        if (activity!=null&&!activity.isFinishing()){
            if (dialog != null && dialog.isShowing()){
                dialog.dismiss();
            }
        }
    }

    public static void showGenderSelector(Activity activity,final GenderSelectListener listener){
        View genderSelector = activity.getLayoutInflater().inflate(R.layout.dialog_gender_selector,null);
        final Dialog genderSelectorDialog = new Dialog(activity, R.style.matisse_dialog_image_selector);
        genderSelectorDialog.setContentView(genderSelector, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = genderSelectorDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // An empty drawable replaces the theme's window background, so only the layout itself
        // paints.
        window.setBackgroundDrawable(new BitmapDrawable());
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.windowAnimations = R.style.matisse_dialog_image_selector;
        // Pushes the edited width, height and animation into the window.
        genderSelectorDialog.onWindowAttributesChanged(wlp);
        // A tap outside closes the dialog with no listener call, even though Cancel does report.
        genderSelectorDialog.setCanceledOnTouchOutside(true);
        // The dialog is shown before the views are wired; if the activity is finishing it stays
        // hidden, but the listeners are still set.
        showDialog(activity,genderSelectorDialog);
        TextView tvMan = genderSelector.findViewById(R.id.tv_man);
        TextView tvWoman = genderSelector.findViewById(R.id.tv_woman);
        TextView tvCancel = genderSelector.findViewById(R.id.tv_cancel);
        tvMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onGenderSelected("man");
                }
                dismissDialog(activity,genderSelectorDialog);
            }
        });
        tvWoman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onGenderSelected("woman");
                }
                dismissDialog(activity,genderSelectorDialog);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel comes through the same callback as a real choice, as the string "cancel".
                if (listener!=null){
                    listener.onGenderSelected("cancel");
                }
                dismissDialog(activity,genderSelectorDialog);
            }
        });
    }
    private static void showDialog(Activity activity,Dialog dialog){
        if (activity!=null&&!activity.isFinishing()&&dialog!=null){
            dialog.show();
        }
    }
    public interface GenderSelectListener {
        void onGenderSelected(String gender);
    }
}
