/*
 * Builds a full-width bottom dialog from a layout with camera, gallery and cancel rows, and shows
 * it only while the activity is not finishing. Each row is wired to the same guarded dismiss.
 * showSafely and dismissSafely both check for a null or finishing activity, and dismissSafely also
 * requires the dialog to be showing, so a click after the activity starts finishing leaves the
 * dialog as it is.
 */
package com.zhihu.matisse.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zhihu.matisse.R;

/**
 * 图片来源选择对话框
 * 显示包含拍照、相册和取消三个选项的底部弹出对话框。
 * 点击任一选项都会安全地关闭对话框。
 */
public class ImageSourceDialog {

    /**
     * 安全关闭对话框
     * <p>
     * 在关闭前会检查Activity状态和对话框显示状态，
     * 避免在Activity结束后关闭对话框。
     *
     * @param activity 当前Activity，用于检查状态
     * @param dialog 要关闭的对话框
     */
    private static void dismissSafely(Activity activity, Dialog dialog) {
        if (activity != null && !activity.isFinishing() && dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 显示图片来源选择对话框
     * <p>
     * 创建并显示一个底部弹出的对话框，包含拍照、相册和取消三个选项。
     *
     * @param activity 当前Activity，用于加载布局和资源
     * @param requestCode 请求码，当前未使用
     * @param resultRequestCode 结果请求码，当前未使用
     * @param uri 附带的uri，当前未使用
     */
    public static void showImageSourceDialog(Activity activity, int requestCode, int resultRequestCode, Uri uri) {
        // 加载布局文件
        View view = activity.getLayoutInflater().inflate(R.layout.matisse_dialog_image_selector, null);
        
        // 创建对话框
        Dialog dialog = new Dialog(activity, R.style.matisse_dialog_image_selector);
        // Explicit MATCH_PARENT and WRAP_CONTENT params make the root fill the width, since the
        // layout was inflated with a null parent and its own root params are not applied.
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 配置对话框窗口属性
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new BitmapDrawable());

        // 设置布局参数
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.windowAnimations = R.style.matisse_dialog_image_selector;
        // Pushing the edited attributes back to the window makes the full width, wrapped height
        // and style animations take effect.
        dialog.onWindowAttributesChanged(lp);

        dialog.setCanceledOnTouchOutside(true);
        showSafely(activity, dialog);

        // 绑定点击事件
        TextView tvCamera = view.findViewById(R.id.tv_camera);
        TextView tvGallery = view.findViewById(R.id.tv_gallery);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        // All three rows only close the dialog; none of them starts a capture or a picker here.
        tvCamera.setOnClickListener(v -> {
            dismissSafely(activity, dialog);
        });
        tvGallery.setOnClickListener(v -> {
            dismissSafely(activity, dialog);
        });
        tvCancel.setOnClickListener(v -> {
            dismissSafely(activity, dialog);
        });
    }





    private static void showSafely(Activity activity, Dialog dialog) {
        if (activity != null && !activity.isFinishing() && dialog != null) {
            dialog.show();
        }
    }


}
