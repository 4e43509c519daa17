/*
 * Looks up ReportActivity's eight views in a root view, assigns each to its field, and sends
 * clicks on the back layout and the commit text to onViewClicked. unbind undoes this: it clears
 * every field and both listeners, and the null target it leaves makes a second call throw.
 */
package com.torviza.carpooltravel.find.activity;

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
import com.torviza.carpooltravel.view.ScrollEditText;
import com.velvavo.lib.view.StokeTextView;

public class ReportActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity's fields.
   */
  private ReportActivity target;

  /**
   * The two clickable views are stored so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View backView;
  private View commitView;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    target.viewGlobalStatusBar = Utils.findRequiredView(source, R.id.view_global_status_bar, "field 'viewGlobalStatusBar'");
    target.tvGlobalNotice = Utils.findRequiredViewAsType(source, R.id.tv_global_notice, "field 'tvGlobalNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_global_back, "field 'llGlobalBack' and method 'onViewClicked'");
    target.llGlobalBack = Utils.castView(view, R.id.ll_global_back, "field 'llGlobalBack'", LinearLayout.class);
    backView = view;
    // Butter Knife's debouncing listener drops a second click that arrives before its posted
    // re-enable runs, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGlobalTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvGlobalTitle'", StokeTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llGlobalTitle = Utils.findRequiredViewAsType(source, R.id.ll_global_title, "field 'llGlobalTitle'", RelativeLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", ScrollEditText.class);
    target.tvContentNumber = Utils.findRequiredViewAsType(source, R.id.tv_content_number, "field 'tvContentNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewGlobalStatusBar = null;
    target.tvGlobalNotice = null;
    target.llGlobalBack = null;
    target.tvGlobalTitle = null;
    target.tvCommit = null;
    target.llGlobalTitle = null;
    target.etContent = null;
    target.tvContentNumber = null;

    backView.setOnClickListener(null);
    backView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
