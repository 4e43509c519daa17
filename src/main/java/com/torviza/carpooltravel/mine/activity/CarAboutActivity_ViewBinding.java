/*
 * Looks up the about screen's four views in a source view and assigns them to the activity's
 * fields. It also wires the back row to the activity's onViewClicked. unbind reverses this once:
 * it nulls the fields, detaches the listener and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.torviza.carpooltravel.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torviza.carpooltravel.R;
import com.velvavo.lib.view.StokeTextView;

public class CarAboutActivity_ViewBinding implements Unbinder {
  private CarAboutActivity target;

  private View viewGlobalBack;

  @UiThread
  public CarAboutActivity_ViewBinding(CarAboutActivity target) {
    // With no source given, the window's decor view is searched, which contains the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarAboutActivity_ViewBinding(final CarAboutActivity target, View source) {
    this.target = target;

    View view;
    target.viewGlobalStatusBar = Utils.findRequiredView(source, R.id.view_global_status_bar, "field 'viewGlobalStatusBar'");
    // The back row is also kept in viewGlobalBack so unbind can still reach it to remove the
    // listener after the activity field is nulled.
    view = Utils.findRequiredView(source, R.id.ll_global_back, "field 'llGlobalBack' and method 'onViewClicked'");
    target.llGlobalBack = Utils.castView(view, R.id.ll_global_back, "field 'llGlobalBack'", LinearLayout.class);
    viewGlobalBack = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before passing the
    // clicked view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvGlobalTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvGlobalTitle'", StokeTextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarAboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewGlobalStatusBar = null;
    target.llGlobalBack = null;
    target.tvGlobalTitle = null;
    target.tvDescribe = null;

    viewGlobalBack.setOnClickListener(null);
    viewGlobalBack = null;
  }
}
