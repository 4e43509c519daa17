/*
 * Binds the views of MineMessageActivity's layout to its fields and sends back-button clicks to
 * its onViewClicked, and unbind undoes both. The constructor looks up each required id under a
 * root view and stores the typed result in the activity's field. It keeps the back view in
 * globalBackView so that the listener can be removed later. Build it once, after the layout is
 * set, and call unbind at most once, before the activity is thrown away.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torviza.carpooltravel.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velvavo.lib.view.StokeTextView;

public class MineMessageActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields get filled. unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private MineMessageActivity target;

  /**
   * Held only so that unbind can remove the click listener set on this same view.
   */
  private View globalBackView;

  @UiThread
  public MineMessageActivity_ViewBinding(MineMessageActivity target) {
    // Uses the window's decor view as the lookup root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineMessageActivity_ViewBinding(final MineMessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the last argument names the
    // field in that error message.
    target.viewGlobalStatusBar = Utils.findRequiredView(source, R.id.view_global_status_bar, "field 'viewGlobalStatusBar'");
    target.tvGlobalNotice = Utils.findRequiredViewAsType(source, R.id.tv_global_notice, "field 'tvGlobalNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_global_back, "field 'llGlobalBack' and method 'onViewClicked'");
    // castView fails with a message naming the field if the view it finds is not a LinearLayout.
    target.llGlobalBack = Utils.castView(view, R.id.ll_global_back, "field 'llGlobalBack'", LinearLayout.class);
    globalBackView = view;
    // The debouncing listener drops further clicks that arrive before the first one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    MineMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so a repeat call hits the exception above instead
    // of clearing everything twice.
    this.target = null;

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

    // The anonymous listener captures target. Detaching it means a view that outlives this binding
    // no longer keeps the activity reachable.
    globalBackView.setOnClickListener(null);
    globalBackView = null;
  }
}
