/*
 * Binds the activity's view fields to views found by id under a root view, and sends clicks on the
 * back link and main button to onViewClicked. The constructor fills the fields and keeps the two
 * clickable views. unbind later nulls the fields and removes those listeners, and it may run only
 * once.
 */
package com.torviza.carpooltravel.login.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.view.CodeEditText;

public class LoginVerificationCodeActivity_ViewBinding implements Unbinder {
  private LoginVerificationCodeActivity target;

  private View llGlobalBackView;

  private View tvLoginView;

  @UiThread
  public LoginVerificationCodeActivity_ViewBinding(LoginVerificationCodeActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginVerificationCodeActivity_ViewBinding(final LoginVerificationCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the id is not under the root, and the quoted field name goes
    // into the error message.
    target.viewGlobalStatusBar = Utils.findRequiredView(source, R.id.view_global_status_bar, "field 'viewGlobalStatusBar'");
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_global_back, "field 'llGlobalBack' and method 'onViewClicked'");
    target.llGlobalBack = Utils.castView(view, R.id.ll_global_back, "field 'llGlobalBack'", LinearLayout.class);
    // Kept so that unbind can remove this listener after the field is cleared.
    llGlobalBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a burst of taps reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", CodeEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCodeMsg = Utils.findRequiredViewAsType(source, R.id.tv_code_msg, "field 'tvCodeMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginVerificationCodeActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewGlobalStatusBar = null;
    target.tvPhoneNumber = null;
    target.llGlobalBack = null;
    target.etCode = null;
    target.tvLogin = null;
    target.tvCodeMsg = null;

    llGlobalBackView.setOnClickListener(null);
    llGlobalBackView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
