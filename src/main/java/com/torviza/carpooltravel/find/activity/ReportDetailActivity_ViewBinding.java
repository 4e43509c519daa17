/*
 * Looks up ReportDetailActivity's ten views in a root view, assigns each to its field and sends
 * clicks on the back layout to onViewClicked. unbind undoes this once: it clears every field and
 * the back listener, and a second call throws.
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
import com.velvavo.lib.view.StokeTextView;

public class ReportDetailActivity_ViewBinding implements Unbinder {
  private ReportDetailActivity target;

  /**
   * The only view given a listener, stored so unbind can remove it.
   */
  private View backView;

  @UiThread
  public ReportDetailActivity_ViewBinding(ReportDetailActivity target) {
    // Searches the activity window's decor view, so every id is looked up in the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportDetailActivity_ViewBinding(final ReportDetailActivity target, View source) {
    this.target = target;

    View view;
    target.viewGlobalStatusBar = Utils.findRequiredView(source, R.id.view_global_status_bar, "field 'viewGlobalStatusBar'");
    target.tvGlobalNotice = Utils.findRequiredViewAsType(source, R.id.tv_global_notice, "field 'tvGlobalNotice'", TextView.class);
    // The back layout is fetched once as a plain View, then cast to LinearLayout and given a
    // debounced click handler that calls onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_global_back, "field 'llGlobalBack' and method 'onViewClicked'");
    target.llGlobalBack = Utils.castView(view, R.id.ll_global_back, "field 'llGlobalBack'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGlobalTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvGlobalTitle'", StokeTextView.class);
    // tvCommit is bound as a plain field with no click handler, since onViewClicked handles only
    // the back layout.
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.llGlobalTitle = Utils.findRequiredViewAsType(source, R.id.ll_global_title, "field 'llGlobalTitle'", RelativeLayout.class);
    target.tvTimePublic = Utils.findRequiredViewAsType(source, R.id.tv_time_public, "field 'tvTimePublic'", TextView.class);
    target.tvReportContent = Utils.findRequiredViewAsType(source, R.id.tv_report_content, "field 'tvReportContent'", TextView.class);
    target.tvTimeResult = Utils.findRequiredViewAsType(source, R.id.tv_time_result, "field 'tvTimeResult'", TextView.class);
    target.tvReportResult = Utils.findRequiredViewAsType(source, R.id.tv_report_result, "field 'tvReportResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewGlobalStatusBar = null;
    target.tvGlobalNotice = null;
    target.llGlobalBack = null;
    target.tvGlobalTitle = null;
    target.tvCommit = null;
    target.llGlobalTitle = null;
    target.tvTimePublic = null;
    target.tvReportContent = null;
    target.tvTimeResult = null;
    target.tvReportResult = null;

    // Removing the listener drops its reference to the activity, which the anonymous class
    // captured.
    backView.setOnClickListener(null);
    backView = null;
  }
}
