/*
 * Finds the selection screen's views in a view tree and assigns them to a FindSelectionActivity's
 * fields. It routes clicks on five of them, including the two district labels and the date label,
 * to onViewClicked. A missing or wrongly typed view makes construction throw. unbind, allowed only
 * once, nulls the fields and removes the listeners through the five saved view references.
 */
package com.torviza.carpooltravel.find.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torviza.carpooltravel.R;
import com.velvavo.lib.view.StokeTextView;

public class FindSelectionActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Null marks that the bindings are already cleared.
   */
  private FindSelectionActivity target;

  /**
   * The five saved clickable views exist only so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View llGlobalBackView;

  private View tvCommitView;

  private View tvFromDistrictView;

  private View tvToDistrictView;

  private View tvFromDateView;

  @UiThread
  public FindSelectionActivity_ViewBinding(FindSelectionActivity target) {
    // Searches the decor view, so the activity's content view must be set before this runs.
    // Otherwise the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindSelectionActivity_ViewBinding(final FindSelectionActivity target, View source) {
    this.target = target;

    // A missing id throws an IllegalStateException naming the field, so every id here must be
    // present in the layout.
    target.viewGlobalStatusBar = Utils.findRequiredView(source, R.id.view_global_status_bar, "field 'viewGlobalStatusBar'");
    View view;
    view = Utils.findRequiredView(source, R.id.ll_global_back, "field 'llGlobalBack' and method 'onViewClicked'");
    target.llGlobalBack = Utils.castView(view, R.id.ll_global_back, "field 'llGlobalBack'", LinearLayout.class);
    llGlobalBackView = view;
    // All clicks land in the single onViewClicked, which switches on the view id. A rapid repeat
    // click is ignored by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGlobalTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvGlobalTitle'", StokeTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGlobalNotice = Utils.findRequiredViewAsType(source, R.id.tv_global_notice, "field 'tvGlobalNotice'", TextView.class);
    // The district and date labels are bound as fields and also made clickable; tapping them opens
    // the pickers.
    view = Utils.findRequiredView(source, R.id.tv_from_district, "field 'tvFromDistrict' and method 'onViewClicked'");
    target.tvFromDistrict = Utils.castView(view, R.id.tv_from_district, "field 'tvFromDistrict'", TextView.class);
    tvFromDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_district, "field 'tvToDistrict' and method 'onViewClicked'");
    target.tvToDistrict = Utils.castView(view, R.id.tv_to_district, "field 'tvToDistrict'", TextView.class);
    tvToDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_from_date, "field 'tvFromDate' and method 'onViewClicked'");
    target.tvFromDate = Utils.castView(view, R.id.tv_from_date, "field 'tvFromDate'", TextView.class);
    tvFromDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'llSearchHistory'", LinearLayout.class);
    // The RecyclerView is cast to its type here. The activity later sets its layout manager and
    // adapter in initView.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindSelectionActivity target = this.target;
    // A second call throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewGlobalStatusBar = null;
    target.llGlobalBack = null;
    target.tvGlobalTitle = null;
    target.tvCommit = null;
    target.tvGlobalNotice = null;
    target.tvFromDistrict = null;
    target.tvToDistrict = null;
    target.tvFromDate = null;
    target.llSearchHistory = null;
    target.rvList = null;

    // The listeners are removed through the saved views, since the activity fields were already
    // nulled. This drops the anonymous listeners that capture the activity.
    llGlobalBackView.setOnClickListener(null);
    llGlobalBackView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvFromDistrictView.setOnClickListener(null);
    tvFromDistrictView = null;
    tvToDistrictView.setOnClickListener(null);
    tvToDistrictView = null;
    tvFromDateView.setOnClickListener(null);
    tvFromDateView = null;
  }
}
