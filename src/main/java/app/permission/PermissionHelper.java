/*
 * Asks for runtime permissions through the AndPermission library and reports the outcome to a
 * PermissionCallback. Any rationale is skipped through ListRationale. The caller's requestCode is
 * handed back unchanged with each outcome, so one callback can tell several requests apart.
 */
package app.permission;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

public class PermissionHelper {

	/**
	 * Request codes echoed back to the callback; PhoneUtils passes PERMISSION_REQUEST_CALL_PHONE.
	 */
	public static final int PERMISSION_REQUEST_1 = 1;
	public static final int PERMISSION_REQUEST_CALL_PHONE = 2;
	public static final int PERMISSION_REQUEST_STORAGE = 3;
	public static final int PERMISSION_REQUEST_4 = 4;
       public static final int PERMISSION_REQUEST_5 = 5;
       /**
		 * 请求权限
		 */
		public static void requestPermissions(final Context context, final PermissionCallback callback, final int requestCode, String... permission) {
			// 权限要就绪
			com.yanzhenjie.permission.AndPermission.with(context)
					.runtime().permission(permission)
					.rationale(new ListRationale())
					.onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
						@Override
						public void onAction(List<String> data) {
							callback.onGranted(requestCode, data);
						}
					}).onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
						@Override
						public void onAction(@NonNull List<String> permissions) {
							// If the library reports any of the denied permissions as always
							// denied, only onAlwaysDenied fires. Otherwise only onDenied fires, so
							// exactly one denial callback runs.
							if (com.yanzhenjie.permission.AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
								callback.onAlwaysDenied(requestCode,permissions);
							} else {
								callback.onDenied(requestCode,permissions);
							}
						}
					})
					.start();
		}
	public interface PermissionCallback {
		/** 权限被拒绝 */
		void onDenied(int requestCode,List<String> deniedPermissions);

		/** 权限被永久拒绝 */
		void onAlwaysDenied(int requestCode,List<String> deniedPermissions);

		/** 权限已授予 */
		void onGranted(int requestCode,List<String> grantedPermissions);
	}

}
