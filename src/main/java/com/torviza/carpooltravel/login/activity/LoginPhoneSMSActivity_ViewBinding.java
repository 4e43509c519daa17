/*
 * Connects the annotated fields and click handler of LoginPhoneSMSActivity to the views of a
 * layout. The constructor finds each view by id and assigns it to the activity's field. For the
 * five clickable views it adds a debouncing listener that forwards to onViewClicked, and it keeps
 * its own reference to each one so unbind can remove the listener later. unbind may be called only
 * once, and afterwards the activity's bound fields are null.
 */
package com.torviza.carpooltravel.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.view.ScrollEditText;

public class LoginPhoneSMSActivity_ViewBinding implements Unbinder {
  private LoginPhoneSMSActivity target;

  private View llGlobalBackView;
  private View ivCleanNumberView;
  private View tvLoginView;
  private View tvRegisterView;
  private View tvForgetPwdView;

  @UiThread
  public LoginPhoneSMSActivity_ViewBinding(LoginPhoneSMSActivity target) {
    // With only the activity given, the window's decor view is the root of the search, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPhoneSMSActivity_ViewBinding(final LoginPhoneSMSActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field when the id is not under
    // source, so a layout missing any of these views fails here rather than later.
    target.viewGlobalStatusBar = Utils.findRequiredView(source, R.id.view_global_status_bar, "field 'viewGlobalStatusBar'");
    view = Utils.findRequiredView(source, R.id.ll_global_back, "field 'llGlobalBack' and method 'onViewClicked'");
    // castView also throws when the view found at that id is not a LinearLayout.
    target.llGlobalBack = Utils.castView(view, R.id.ll_global_back, "field 'llGlobalBack'", LinearLayout.class);
    llGlobalBackView = view;
    // DebouncingOnClickListener ignores a tap that arrives before the main thread has re-enabled
    // clicks after the previous one, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etPhone gets no click listener here; its text watcher is added in setupPhoneWatcher.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ScrollEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clean_number, "field 'ivCleanNumber' and method 'onViewClicked'");
    target.ivCleanNumber = Utils.castView(view, R.id.iv_clean_number, "field 'ivCleanNumber'", ImageView.class);
    ivCleanNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPhoneSMSActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewGlobalStatusBar = null;
    target.llGlobalBack = null;
    target.etPhone = null;
    target.ivCleanNumber = null;
    target.tvLogin = null;
    target.tvRegister = null;
    target.tvForgetPwd = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, each of which
    // holds the activity.
    llGlobalBackView.setOnClickListener(null);
    llGlobalBackView = null;
    ivCleanNumberView.setOnClickListener(null);
    ivCleanNumberView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
  }
}
