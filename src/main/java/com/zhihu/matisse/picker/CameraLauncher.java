package com.zhihu.matisse.picker;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.Toast;

import com.zhihu.matisse.R;

import java.util.List;

/**
 * 相机启动器类
 * 负责检查是否有应用能处理拍照意图，并通过宿主启动该意图
 */
public class CameraLauncher {

    /** 类名标签，当前未使用 */
    private static final String TAG = CameraLauncher.class.getName();

    /**
     * 启动相机组件
     * 检查相机可用性，如果不可用则显示提示并抛出异常
     *
     * @param host Activity/Fragment 宿主对象，用于启动 Activity 和获取上下文
     * @param request 意图请求对象，包含要执行的 Intent 和请求码
     * @throws CameraException 当相机不可用时抛出异常
     */
    public static void startCameraIfAvailable(ActivityHost host, IntentRequest request) throws CameraException {
        // 1. 检查是否有可处理该意图的应用
        List<ResolveInfo> cameraApps = host.getActivity().getPackageManager()
                .queryIntentActivities(request.getIntent(), PackageManager.MATCH_ALL);

        // 2. 无可用应用时提示并抛出异常，否则启动
        if (cameraApps.isEmpty()) {
            // The toast appears before the throw, so callers catching CameraException already have
            // user feedback. host.getActivity() must be non-null for the query above and for this
            // toast.
            Toast.makeText(host.getActivity(),
                    host.getActivity().getResources().getText(R.string.tip_no_camera),
                    Toast.LENGTH_SHORT).show();
            throw new CameraException(CameraErrorType.TYPE_NO_CAMERA);
        } else {
            // Reached only when at least one activity resolves the intent. Calling startCapture
            // directly skips that check.
            startCapture(host, request);
        }
    }


    /**
     * 启动实际的拍照/录像操作
     * 根据宿主类型调用相应的启动方法
     *
     * @param host 宿主对象，可以是 Activity 或 Fragment
     * @param request 包含 Intent 和请求码的请求对象
     */
    public static void startCapture(ActivityHost host, IntentRequest request){
        // A fragment takes precedence, so the result arrives at the fragment's onActivityResult
        // rather than the activity's.
        if (host.getFragment() != null) {
            // 如果使用 Fragment 启动，调用 Fragment 的 startActivityForResult
            host.getFragment().startActivityForResult(request.getIntent(), request.getRequestCode());
        } else {
            // 否则使用 Activity 的 startActivityForResult
            host.getActivity().startActivityForResult(request.getIntent(), request.getRequestCode());
        }
    }
}
