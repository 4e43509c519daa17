/*
 * Shows a bottom-anchored, full-width dialog with the tv_car_find_person and tv_person_find_car
 * options and cancel. It reports 1 or 2 respectively to a PublicSelectListener before closing.
 * Cancel closes the dialog without a callback, and showing and dismissing are skipped while the
 * activity is null or finishing.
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

public class PublicSelectorDialog {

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
    public static void showPublicSelector(Activity activity,final PublicSelectListener listener){
        View publicSelector = activity.getLayoutInflater().inflate(R.layout.dialog_public_selector,null);
        final Dialog publicSelectorDialog = new Dialog(activity, R.style.matisse_dialog_image_selector);
        publicSelectorDialog.setContentView(publicSelector, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = publicSelectorDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // An empty drawable replaces the theme's window background, so only the layout itself
        // paints.
        window.setBackgroundDrawable(new BitmapDrawable());
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.windowAnimations = R.style.matisse_dialog_image_selector;
        // Pushes the edited width, height and animation into the window.
        publicSelectorDialog.onWindowAttributesChanged(wlp);
        publicSelectorDialog.setCanceledOnTouchOutside(true);
        // The views are wired after show, so the listeners are set even when a finishing activity
        // kept the dialog hidden.
        showDialog(activity,publicSelectorDialog);
        TextView tvCarFindPerson = publicSelector.findViewById(R.id.tv_car_find_person);
        TextView tvPersonFindCar = publicSelector.findViewById(R.id.tv_person_find_car);
        TextView tvCancel = publicSelector.findViewById(R.id.tv_cancel);
        tvCarFindPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    // 1 and 2 are the only values ever sent; a tap outside or Cancel sends
                    // nothing.
                    listener.onOptionSelected(1);
                }
                dismissDialog(activity,publicSelectorDialog);
            }
        });
        tvPersonFindCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onOptionSelected(2);
                }
                dismissDialog(activity,publicSelectorDialog);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(activity,publicSelectorDialog);
            }
        });
    }
    public interface PublicSelectListener {
        void onOptionSelected(int option);
    }

}
