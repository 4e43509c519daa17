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
 * 多媒体选择器启动器
 * 支持同时选择多种媒体类型（MP4视频、PNG、JPEG）
 * 在权限授予后启动选择器
 */
public class MatisseLauncher {

    /** 多媒体选择模式：主要模式 */
    public static final int FLAG_MAIN = 1;
    /** 多媒体选择模式：次要模式 */
    public static final int FLAG_SECONDARY = 1;
    /** 多媒体选择模式 */
    public static final int FLAG_ALL = 2;


    /**
     * 选择多媒体，附带URI
     *
     * @param activity Activity实例，用于权限请求和启动选择器
     * @param maxSelectable 最多选择数量
     * @param requestCode 权限请求码
     * @param flag 多媒体选择模式，当前仅支持FLAG_MAIN
     * @param resultRequestCode 选择器返回结果时的请求码
     * @param uri 附带的uri，当前未使用
     * @param permissions 需要申请的权限列表
     */
    public static void launchWithUri(Activity activity, int maxSelectable, int requestCode, int flag, int resultRequestCode, Uri uri, String... permissions) {
        // uri is forwarded, but requestAndLaunch never reads it.
        requestAndLaunch(activity, maxSelectable, requestCode, flag, resultRequestCode, uri, permissions);
    }

    /**
     * 选择多媒体
     *
     * @param activity Activity实例，用于权限请求和启动选择器
     * @param maxSelectable 最多选择数量
     * @param requestCode 权限请求码
     * @param flag 多媒体选择模式，当前仅支持FLAG_MAIN
     * @param resultRequestCode 选择器返回结果时的请求码
     * @param permissions 需要申请的权限列表
     */
    public static void launch(Activity activity, int maxSelectable, int requestCode, int flag, int resultRequestCode, String... permissions) {
        requestAndLaunch(activity, maxSelectable, requestCode, flag, resultRequestCode, null, permissions);
    }

    /**
     * 请求权限并启动多媒体选择器
     * 1. 处理权限请求和结果回调
     * 2. 配置多媒体选择器参数
     * 3. 启动选择器界面
     *
     * @param activity Activity实例
     * @param maxSelectable 最多选择数量
     * @param requestCode 权限请求码
     * @param flag 多媒体选择模式
     * @param resultRequestCode 选择器返回结果时的请求码
     * @param uri 附带的uri，当前未使用
     * @param permissions 需要申请的权限列表
     */
    private static void requestAndLaunch(Activity activity, int maxSelectable, int requestCode, int flag, int resultRequestCode, Uri uri, String... permissions) {
        // The picker opens only from onGranted. Every callback acts only when the echoed request
        // code is PERMISSION_REQUEST_STORAGE, so with any other code nothing follows the
        // permission result.
        PermissionHelper.requestPermissions(activity, new PermissionHelper.PermissionCallback() {

            /**
             * 权限被永久拒绝时的处理
             * 提示用户到设置中手动授权
             * @param requestCode 权限回调码
             * @param deniedPermissions 被拒绝的权限列表
             */
            @Override
            public void onAlwaysDenied(int requestCode, List<String> deniedPermissions) {
                // Only a permanent denial shows a hint; a plain denial is silent.
                if (requestCode == PermissionHelper.PERMISSION_REQUEST_STORAGE) {
                    ToastUtil.show("请在设置中授权存储权限");
                }
            }

            /**
             * 权限获取成功后的处理
             * 配置多媒体选择器的参数：
             * - 媒体类型过滤：支持MP4视频、PNG、JPEG图片
             * - 缩略图缩放比例：0.85
             * - GIF过滤：至少320x320像素，最大5MB
             * @param requestCode 权限回调码
             * @param grantedPermissions 被授予的权限列表
             */
            @Override
            public void onGranted(int requestCode, List<String> grantedPermissions) {
                // Any other flag value does nothing, even when permissions are granted.
                if (requestCode == PermissionHelper.PERMISSION_REQUEST_STORAGE && flag == MatisseLauncher.FLAG_MAIN) {
                    // Unlike ImageLauncher, this chain adds MP4, turns capture on and calls
                    // maxSelectablePerMediaType(10, 1). resultRequestCode is used only by the final call. The GIF filter
                    // requires at least 320x320 pixels and at most 5242880 bytes.
                    Matisse.from(activity)
                            .choose(MimeType.of(MimeType.MP4, MimeType.PNG, MimeType.JPEG))
                            .showSingleMediaType(true)
                            .countable(true)
                            .capture(true)
                            .maxSelectable(maxSelectable)
                            .maxSelectablePerMediaType(10, 1)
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

            // The user gets no hint and the picker does not open.
            @Override
            public void onDenied(int requestCode, List<String> deniedPermissions) {
                // 权限被拒绝时不做任何处理
            }
        }, requestCode, permissions);
    }
}
