package com.zhihu.matisse.picker;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.net.Uri;

import app.permission.PermissionHelper;
import app.util.ToastUtil;
import com.zhihu.matisse.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.List;

/**
 * 图片选择器启动器
 * 提供静态方法来启动图片选择功能
 * 1. 自动处理权限请求
 * 2. 支持指定最多选择数量
 * 3. 对GIF文件进行尺寸和大小限制
 */
public class ImageLauncher {

    /** 媒体选择模式：图片模式 */
    public static final int MODE_IMAGE = 1;


    /**
     * 选择图片，指定数量
     *
     * @param activity Activity实例，用于权限请求和启动选择器
     * @param requestCode 权限请求码
     * @param flag 选择模式，当前仅支持MODE_IMAGE
     * @param resultRequestCode 选择器返回结果时的请求码
     * @param maxSelectable 最多选择数量
     * @param permissions 需要申请的权限列表
     */
    public static void launchWithLimit(Activity activity, int requestCode, int flag, int resultRequestCode, int maxSelectable, String... permissions) {
        // Goes to requestAndLaunchLimited with a null uri; maxSelectable is passed on unchecked.
        requestAndLaunchLimited(activity, requestCode, flag, resultRequestCode, null, maxSelectable, permissions);
    }


    /**
     * 选择图片（最多一个），附带URI
     *
     * @param activity Activity实例，用于权限请求和启动选择器
     * @param requestCode 权限请求码
     * @param flag 选择模式，当前仅支持MODE_IMAGE
     * @param resultRequestCode 选择器返回结果时的请求码
     * @param uri 附带的uri，当前未使用
     * @param permissions 需要申请的权限列表
     */
    public static void launchWithUri(Activity activity, int requestCode, int flag, int resultRequestCode, Uri uri, String... permissions) {
        // Both single-image entry points share requestAndLaunchImages, which fixes the selection
        // count at 1.
        requestAndLaunchImages(activity, requestCode, flag, resultRequestCode, uri, permissions);
    }


    /**
     * 选择图片（最多一个）
     *
     * @param activity Activity实例，用于权限请求和启动选择器
     * @param requestCode 权限请求码
     * @param flag 选择模式，当前仅支持MODE_IMAGE
     * @param resultRequestCode 选择器返回结果时的请求码
     * @param permissions 需要申请的权限列表
     */
    public static void launchImages(Activity activity, int requestCode, int flag, int resultRequestCode, String... permissions) {
        requestAndLaunchImages(activity, requestCode, flag, resultRequestCode, null, permissions);
    }

    /**
     * 请求权限并启动图片选择器（最多N个）
     * 1. 处理权限请求和结果回调
     * 2. 配置图片选择器参数
     * 3. 启动选择器界面
     *
     * @param activity Activity实例
     * @param requestCode 权限请求码
     * @param flag 选择模式，当前仅支持MODE_IMAGE
     * @param resultRequestCode 选择器返回结果时的请求码
     * @param uri 附带的uri，当前未使用
     * @param maxSelectable 最多选择数量
     * @param permissions 需要申请的权限列表
     */
    private static void requestAndLaunchLimited(Activity activity, int requestCode, int flag, int resultRequestCode, Uri uri, int maxSelectable, String... permissions) {
        // As in the other launchers, the picker opens only in onGranted and only when the echoed
        // request code is PERMISSION_REQUEST_STORAGE, which callers must therefore pass as
        // requestCode.
        PermissionHelper.requestPermissions(activity, new PermissionHelper.PermissionCallback() {

            /**
             * 权限被永久拒绝时的处理
             * 提示用户到设置中手动授权
             * @param requestCode 权限回调码
             * @param deniedPermissions 被拒绝的权限列表
             */
            @Override
            public void onAlwaysDenied(int requestCode, List<String> deniedPermissions) {
                // Only a permanent denial shows a hint; onDenied stays silent.
                if (requestCode == PermissionHelper.PERMISSION_REQUEST_STORAGE) {
                    ToastUtil.show("请在设置中授权存储权限");
                }
            }

            /**
             * 权限获取成功后的处理
             * 配置图片选择器的参数：
             * - 媒体类型过滤：支持JPEG、PNG图片
             * - 缩略图缩放比例：0.85
             * - GIF过滤：至少320x320像素，最大5MB
             * @param requestCode 权限回调码
             * @param grantedPermissions 被授予的权限列表
             */
            @Override
            public void onGranted(int requestCode, List<String> grantedPermissions) {
                // flag must equal MODE_IMAGE (1). Any other value leaves the picker closed after a
                // grant.
                if (requestCode == PermissionHelper.PERMISSION_REQUEST_STORAGE && flag == MODE_IMAGE) {
                    // This is the same chain as in requestAndLaunchImages, except that maxSelectable
                    // receives maxSelectable instead of 1, so keep the two in step. Compared with
                    // MatisseLauncher, it allows JPEG and PNG only, turns capture off and sets no
                    // per-type maximum.
                    Matisse.from(activity)
                            .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                            .showSingleMediaType(true)
                            .countable(true)
                            .capture(false)
                            .maxSelectable(maxSelectable)
                            .addFilter(new GifSizeFilter(320, 320, 5242880))
                            .gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            .thumbnailScale(0.85f)
                            .imageEngine(new GlideEngine())
                            .originalEnable(true)
                            .maxOriginalSize(10)
                            .autoHideToolbarOnSingleTap(true)
                            .forResult(resultRequestCode);
                }
            }

            // A plain denial neither shows a hint nor opens the picker.
            @Override
            public void onDenied(int requestCode, List<String> deniedPermissions) {
                // 权限被拒绝时不做任何处理
            }
        }, requestCode, permissions);
    }

    /**
     * 请求权限并启动图片选择器（最多一个）
     * 1. 处理权限请求和结果回调
     * 2. 配置图片选择器参数
     * 3. 启动选择器界面
     *
     * @param activity Activity实例
     * @param requestCode 权限请求码
     * @param flag 选择模式，当前仅支持MODE_IMAGE
     * @param resultRequestCode 选择器返回结果时的请求码
     * @param uri 附带的uri，当前未使用
     * @param permissions 需要申请的权限列表
     */
    private static void requestAndLaunchImages(Activity activity, int requestCode, int flag, int resultRequestCode, Uri uri, String... permissions) {
        // Copy of requestAndLaunchLimited with the selection count fixed at 1. uri is not read
        // here either.
        PermissionHelper.requestPermissions(activity, new PermissionHelper.PermissionCallback() {

            /**
             * 权限被永久拒绝时的处理
             * 提示用户到设置中手动授权
             * @param requestCode 权限回调码
             * @param deniedPermissions 被拒绝的权限列表
             */
            @Override
            public void onAlwaysDenied(int requestCode, List<String> deniedPermissions) {
                if (requestCode == PermissionHelper.PERMISSION_REQUEST_STORAGE) {
                    ToastUtil.show("请在设置中授权存储权限");
                }
            }

            /**
             * 权限获取成功后的处理
             * 配置图片选择器的参数：
             * - 媒体类型过滤：支持JPEG、PNG图片
             * - 最多选择一个
             * - 缩略图缩放比例：0.85
             * - GIF过滤：至少320x320像素，最大5MB
             * @param requestCode 权限回调码
             * @param grantedPermissions 被授予的权限列表
             */
            @Override
            public void onGranted(int requestCode, List<String> grantedPermissions) {
                // Same request code and flag conditions as in requestAndLaunchLimited.
                if (requestCode == PermissionHelper.PERMISSION_REQUEST_STORAGE && flag == MODE_IMAGE) {
                    // maxSelectable(1) is the only difference from the limited chain. 5242880 bytes
                    // is 5 × 1024 × 1024.
                    Matisse.from(activity)
                            .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                            .showSingleMediaType(true)
                            .countable(true)
                            .capture(false)
                            .maxSelectable(1)
                            .addFilter(new GifSizeFilter(320, 320, 5242880))
                            .gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            .thumbnailScale(0.85f)
                            .imageEngine(new GlideEngine())
                            .originalEnable(true)
                            .maxOriginalSize(10)
                            .autoHideToolbarOnSingleTap(true)
                            .forResult(resultRequestCode);
                }
            }

            @Override
            public void onDenied(int requestCode, List<String> deniedPermissions) {
                // 权限被拒绝时不做任何处理
            }
        }, requestCode, permissions);
    }
}
