/*
 * Opens the phone dialer after asking for CALL_PHONE through PermissionHelper, and checks the
 * format of a mobile number. dial returns once the request is started, and the outcome arrives in
 * the callback. The callback shows a toast on denial or on an empty number; otherwise it opens the
 * dialer.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.permission.PermissionHelper;

import java.util.List;

/**
 * 提供处理手机相关功能的工具方法，例如：拨打电话
 *
 */
public class PhoneUtils {

    /**
     * 拨打电话
     */
    public static void dial(final Context context, final String number) {
        PermissionHelper.requestPermissions(
                context, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onDenied(int requestCode, List<String> deniedPermissions) {
                        // All three callbacks compare against PERMISSION_REQUEST_CALL_PHONE, the
                        // code passed below; any other code is ignored.
                        if (requestCode == PermissionHelper.PERMISSION_REQUEST_CALL_PHONE) {
                            ToastUtil.show("拨打电话权限被拒绝");
                        }
                    }

                    @Override
                    public void onAlwaysDenied(int requestCode, List<String> deniedPermissions) {

                        // Runs when the library reports a permanent refusal, so the toast asks the
                        // user to turn the permission on.
                        if (requestCode == PermissionHelper.PERMISSION_REQUEST_CALL_PHONE) {
                            ToastUtil.show("请打开拨打电话权限");
                        }
                    }

                    @Override
                    public void onGranted(int requestCode, List<String> grantedPermissions) {
                        if (requestCode == PermissionHelper.PERMISSION_REQUEST_CALL_PHONE) {
                            // The number is checked only after the grant, so an empty number still
                            // triggers the permission request.
                            if (TextUtils.isEmpty(number)) {
                                ToastUtil.show("号码不能为空");
                            } else {
                                // ACTION_DIAL opens the dialer with the number filled in, e.g.
                                // tel:12345678901. The user still places the call.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                                context.startActivity(intent);
                            }
                        }
                    }
                }
                , PermissionHelper.PERMISSION_REQUEST_CALL_PHONE, Manifest.permission.CALL_PHONE);
    }

    /**
     * 检查手机号码是否大陆手机号码
     */
    public static boolean isValidMobile(String phoneNumber) {
        // matches needs the whole string to fit: "1" plus exactly ten digits, 11 characters in
        // all. "12345678901" passes; "1234567890", "22345678901" and "+112345678901" fail. A null
        // argument throws NullPointerException.
        return phoneNumber.matches("[1]\\d{10}");
    }
}
