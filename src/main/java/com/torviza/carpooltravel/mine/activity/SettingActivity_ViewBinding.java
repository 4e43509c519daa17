/*
 * Connects SettingActivity's annotated fields and its onViewClicked handler to the views in its
 * layout, and later releases them. The constructor looks up each view by id under the given root,
 * or under the window's decor view, and stores it on the activity. For the five clickable views it
 * also keeps its own reference and installs a listener that forwards to onViewClicked. unbind
 * reverses this once: it nulls the activity's fields and removes those listeners.
 */
package com.torviza.carpooltravel.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torviza.carpooltravel.R;
import com.velvavo.lib.view.StokeTextView;
import com.velvavo.lib.view.SwitchButton;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These references are kept only so that unbind can remove the listeners set on them.
   */
  private View globalBackView;

  private View cacheView;

  private View versionView;

  private View clearAccountView;

  private View logoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.viewGlobalStatusBar = Utils.findRequiredView(source, R.id.view_global_status_bar, "field 'viewGlobalStatusBar'");
    View view;
    // findRequiredView throws an exception naming the field when the id is missing, so a layout
    // without one of these views fails here at binding, not on first use.
    view = Utils.findRequiredView(source, R.id.ll_global_back, "field 'llGlobalBack' and method 'onViewClicked'");
    target.llGlobalBack = Utils.castView(view, R.id.ll_global_back, "field 'llGlobalBack'", LinearLayout.class);
    globalBackView = view;
    // DebouncingOnClickListener ignores a click arriving while an earlier one is still pending,
    // then passes the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvGlobalTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvGlobalTitle'", StokeTextView.class);
    target.sbDeleteApk = Utils.findRequiredViewAsType(source, R.id.sb_delete_apk, "field 'sbDeleteApk'", SwitchButton.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cache, "field 'llCache' and method 'onViewClicked'");
    target.llCache = Utils.castView(view, R.id.ll_cache, "field 'llCache'", LinearLayout.class);
    cacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_version, "field 'llVersion' and method 'onViewClicked'");
    target.llVersion = Utils.castView(view, R.id.ll_version, "field 'llVersion'", LinearLayout.class);
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear_account, "field 'rlClearAccount' and method 'onViewClicked'");
    target.rlClearAccount = Utils.castView(view, R.id.rl_clear_account, "field 'rlClearAccount'", RelativeLayout.class);
    clearAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity's view fields are null; logoutEvent checks tvLogout for that
    // case.
    target.viewGlobalStatusBar = null;
    target.llGlobalBack = null;
    target.tvGlobalTitle = null;
    target.sbDeleteApk = null;
    target.tvCacheSize = null;
    target.llCache = null;
    target.tvVersion = null;
    target.llVersion = null;
    target.rlClearAccount = null;
    target.tvLogout = null;

    // Clearing the listeners stops these views from holding the activity through the click
    // callbacks.
    globalBackView.setOnClickListener(null);
    globalBackView = null;
    cacheView.setOnClickListener(null);
    cacheView = null;
    versionView.setOnClickListener(null);
    versionView = null;
    clearAccountView.setOnClickListener(null);
    clearAccountView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
