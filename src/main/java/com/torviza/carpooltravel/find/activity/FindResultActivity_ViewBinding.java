/*
 * Binds each view field of FindResultActivity to the view with the matching id and sends clicks on
 * the back, day and hour rows to onViewClicked. unbind clears those fields and listeners again.
 * The three clickable views are kept in fields so that unbind can remove their listeners.
 */
package com.torviza.carpooltravel.find.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torviza.carpooltravel.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velvavo.lib.view.StokeTextView;

public class FindResultActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private FindResultActivity target;

  private View backView;

  private View dateDayView;

  private View dateHourView;

  @UiThread
  public FindResultActivity_ViewBinding(FindResultActivity target) {
    // With no root given, views are looked up from the window's decor view, which holds the
    // activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindResultActivity_ViewBinding(final FindResultActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is not found under source, naming the field in its
    // message, so a layout without one of these views fails here rather than with a later null
    // dereference.
    target.viewGlobalStatusBar = Utils.findRequiredView(source, R.id.view_global_status_bar, "field 'viewGlobalStatusBar'");
    target.tvGlobalNotice = Utils.findRequiredViewAsType(source, R.id.tv_global_notice, "field 'tvGlobalNotice'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_global_back, "field 'llGlobalBack' and method 'onViewClicked'");
    // The view is found once and then cast, because the same view serves as both the field and the
    // click source.
    target.llGlobalBack = Utils.castView(view, R.id.ll_global_back, "field 'llGlobalBack'", LinearLayout.class);
    backView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not run
    // onViewClicked twice, for example opening two date pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvGlobalTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvGlobalTitle'", StokeTextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.llGlobalTitle = Utils.findRequiredViewAsType(source, R.id.ll_global_title, "field 'llGlobalTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_date_day, "field 'llDateDay' and method 'onViewClicked'");
    target.llDateDay = Utils.castView(view, R.id.ll_date_day, "field 'llDateDay'", LinearLayout.class);
    dateDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvDateDay = Utils.findRequiredViewAsType(source, R.id.tv_date_day, "field 'tvDateDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_date_hour, "field 'llDateHour' and method 'onViewClicked'");
    target.llDateHour = Utils.castView(view, R.id.ll_date_hour, "field 'llDateHour'", LinearLayout.class);
    dateHourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvDateHour = Utils.findRequiredViewAsType(source, R.id.tv_date_hour, "field 'tvDateHour'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llGlobalDefault404 = Utils.findRequiredViewAsType(source, R.id.ll_global_default_404, "field 'llGlobalDefault404'", LinearLayout.class);
    target.tvGlobalDefaultNotice = Utils.findRequiredViewAsType(source, R.id.tv_global_default_notice, "field 'tvGlobalDefaultNotice'", TextView.class);
    target.llGlobalDefaultEmpty = Utils.findRequiredViewAsType(source, R.id.ll_global_default_empty, "field 'llGlobalDefaultEmpty'", LinearLayout.class);
    target.llGlobalDefaultNoNet = Utils.findRequiredViewAsType(source, R.id.ll_global_default_no_net, "field 'llGlobalDefaultNoNet'", LinearLayout.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.rlGlobalLoading = Utils.findRequiredViewAsType(source, R.id.rl_global_loading, "field 'rlGlobalLoading'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindResultActivity target = this.target;
    // A second unbind throws instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With every field nulled, the activity's ivLoading checks in showLoading and hideLoading skip
    // their work after unbinding.
    target.viewGlobalStatusBar = null;
    target.tvGlobalNotice = null;
    target.llGlobalBack = null;
    target.tvGlobalTitle = null;
    target.tvCommit = null;
    target.llGlobalTitle = null;
    target.llDateDay = null;
    target.tvDateDay = null;
    target.llDateHour = null;
    target.tvDateHour = null;
    target.rvList = null;
    target.llGlobalDefault404 = null;
    target.tvGlobalDefaultNotice = null;
    target.llGlobalDefaultEmpty = null;
    target.llGlobalDefaultNoNet = null;
    target.srlRefresh = null;
    target.ivLoading = null;
    target.rlGlobalLoading = null;

    // Listeners are removed so the released views no longer hold the activity through the
    // anonymous click classes.
    backView.setOnClickListener(null);
    backView = null;
    dateDayView.setOnClickListener(null);
    dateDayView = null;
    dateHourView.setOnClickListener(null);
    dateHourView = null;
  }
}
