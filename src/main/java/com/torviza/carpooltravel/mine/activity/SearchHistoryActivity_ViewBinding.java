/*
 * Connects each view field of SearchHistoryActivity to the view with the matching id, and clears
 * those fields again. The single-argument constructor uses the activity window's decor view as the
 * search root. The two-argument constructor looks up every field, and any missing id stops the
 * binding. unbind nulls each field and the stored target, so the binding can be cleared only once.
 */
package com.torviza.carpooltravel.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torviza.carpooltravel.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velvavo.lib.view.StokeTextView;

public class SearchHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private SearchHistoryActivity target;

  @UiThread
  public SearchHistoryActivity_ViewBinding(SearchHistoryActivity target) {
    // Searches the whole window through its decor view, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchHistoryActivity_ViewBinding(SearchHistoryActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent from source, and the quoted text
    // names the field in that failure. The typed lookups also cast the found view to the given
    // class.
    target.viewGlobalStatusBar = Utils.findRequiredView(source, R.id.view_global_status_bar, "field 'viewGlobalStatusBar'");
    target.tvGlobalNotice = Utils.findRequiredViewAsType(source, R.id.tv_global_notice, "field 'tvGlobalNotice'", TextView.class);
    target.llGlobalBack = Utils.findRequiredViewAsType(source, R.id.ll_global_back, "field 'llGlobalBack'", LinearLayout.class);
    target.tvGlobalTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvGlobalTitle'", StokeTextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.llGlobalTitle = Utils.findRequiredViewAsType(source, R.id.ll_global_title, "field 'llGlobalTitle'", RelativeLayout.class);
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
    SearchHistoryActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call sees the binding as already
    // released.
    this.target = null;

    // Releases every view reference the activity holds, so none of these views stays reachable
    // through the activity after unbinding.
    target.viewGlobalStatusBar = null;
    target.tvGlobalNotice = null;
    target.llGlobalBack = null;
    target.tvGlobalTitle = null;
    target.tvCommit = null;
    target.llGlobalTitle = null;
    target.rvList = null;
    target.llGlobalDefault404 = null;
    target.tvGlobalDefaultNotice = null;
    target.llGlobalDefaultEmpty = null;
    target.llGlobalDefaultNoNet = null;
    target.srlRefresh = null;
    target.ivLoading = null;
    target.rlGlobalLoading = null;
  }
}
