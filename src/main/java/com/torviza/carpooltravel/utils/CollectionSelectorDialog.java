/*
 * Shows a bottom-anchored, full-width dialog with report, collect or uncollect, and cancel, and
 * passes the choice to a CollectionSelectListener before closing. The collect label follows
 * collectState, and the same state is handed back on tap, so the caller decides the new state.
 * Showing and dismissing are both skipped while the activity is null or finishing.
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

public class CollectionSelectorDialog {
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

    public static void showCollectionSelector(Activity activity,int collectState,final CollectionSelectListener listener){
        View collectionSelector = activity.getLayoutInflater().inflate(R.layout.dialog_collection_selector,null);
        final Dialog collectionSelectorDialog = new Dialog(activity, R.style.matisse_dialog_image_selector);
        collectionSelectorDialog.setContentView(collectionSelector, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = collectionSelectorDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // An empty drawable replaces the theme's window background, so only the layout itself
        // paints.
        window.setBackgroundDrawable(new BitmapDrawable());
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.windowAnimations = R.style.matisse_dialog_image_selector;
        // Pushes the edited width, height and animation into the window.
        collectionSelectorDialog.onWindowAttributesChanged(wlp);
        collectionSelectorDialog.setCanceledOnTouchOutside(true);
        // The views are wired after show, so the listeners are set even when a finishing activity
        // kept the dialog hidden.
        showDialog(activity,collectionSelectorDialog);
        // In this layout the report and collect options use the ids tv_man and tv_woman.
        TextView tvReport = collectionSelector.findViewById(R.id.tv_man);
        TextView tvCollect = collectionSelector.findViewById(R.id.tv_woman);
        TextView tvCancel = collectionSelector.findViewById(R.id.tv_cancel);
        // 1 labels the option collect and 2 labels it uncollect; any other value keeps the
        // layout's text.
        if (collectState==1){
            tvCollect.setText("收藏");
        }else if (collectState==2){
            tvCollect.setText("取消收藏");
        }
        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onOptionSelected("report");
                }
                dismissDialog(activity,collectionSelectorDialog);
            }
        });
        tvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    // Passes the state the dialog opened with, not a toggled value.
                    listener.onCollectToggled(collectState);
                }
                dismissDialog(activity,collectionSelectorDialog);
            }
        });

        // Cancel and taps outside close the dialog without notifying the listener.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(activity,collectionSelectorDialog);
            }
        });
    }
    private static void showDialog(Activity activity, Dialog dialog){
        if (activity!=null&&!activity.isFinishing()&&dialog!=null){
            dialog.show();
        }
    }
    public interface CollectionSelectListener {
        void onOptionSelected(String option);
        void onCollectToggled(int collectState);
    }
}
