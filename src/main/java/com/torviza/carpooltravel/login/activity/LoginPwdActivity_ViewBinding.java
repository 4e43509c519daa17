/*
 * Assigns the fifteen annotated view fields of LoginPwdActivity from a layout by id, and sets them
 * back to null in unbind. No click listeners are added here, because LoginPwdActivity adds its own
 * in bindListeners. The only reference this class keeps is the target, which unbind sets to null
 * so that a second call fails.
 */
package com.torviza.carpooltravel.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torviza.carpooltravel.R;
import com.velvavo.lib.view.StokeTextView;

public class LoginPwdActivity_ViewBinding implements Unbinder {
  private LoginPwdActivity target;

  @UiThread
  public LoginPwdActivity_ViewBinding(LoginPwdActivity target) {
    // The window's decor view is the root of the search, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPwdActivity_ViewBinding(LoginPwdActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing.
    // findRequiredViewAsType also throws if the view has another type, for example if
    // tv_global_title is not a StokeTextView.
    target.viewGlobalStatusBar = Utils.findRequiredView(source, R.id.view_global_status_bar, "field 'viewGlobalStatusBar'");
    target.tvGlobalNotice = Utils.findRequiredViewAsType(source, R.id.tv_global_notice, "field 'tvGlobalNotice'", TextView.class);
    target.llGlobalBack = Utils.findRequiredViewAsType(source, R.id.ll_global_back, "field 'llGlobalBack'", LinearLayout.class);
    target.tvGlobalTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvGlobalTitle'", StokeTextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.llGlobalTitle = Utils.findRequiredViewAsType(source, R.id.ll_global_title, "field 'llGlobalTitle'", RelativeLayout.class);
    target.etLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'etLoginAccount'", EditText.class);
    target.etLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", EditText.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    target.tvForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    target.ivLoginAgree = Utils.findRequiredViewAsType(source, R.id.iv_login_agree, "field 'ivLoginAgree'", ImageView.class);
    target.tvUserService = Utils.findRequiredViewAsType(source, R.id.tv_user_service, "field 'tvUserService'", TextView.class);
    target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPwdActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind every bound field is null, so any code that reads these fields later must allow
    // for null.
    target.viewGlobalStatusBar = null;
    target.tvGlobalNotice = null;
    target.llGlobalBack = null;
    target.tvGlobalTitle = null;
    target.tvCommit = null;
    target.llShare = null;
    target.llGlobalTitle = null;
    target.etLoginAccount = null;
    target.etLoginPwd = null;
    target.tvLogin = null;
    target.tvRegister = null;
    target.tvForgetPwd = null;
    target.ivLoginAgree = null;
    target.tvUserService = null;
    target.tvPrivacyPolicy = null;
  }
}
