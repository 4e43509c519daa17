/*
 * ButterKnife binding for CollectionActivity. The constructor looks up each @BindView id in the
 * given source, casts the view to the field's type and assigns it, and wires the back button's
 * click to onViewClicked. unbind clears every field and the listener, and may run only once.
 */
package com.torviza.carpooltravel.collection.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.torviza.carpooltravel.R;
import com.velvavo.lib.view.StokeTextView;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  private View sourceView;

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target) {
    // Uses the window's decor view as the source, so every id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent, naming the field in the message.
    target.viewGlobalStatusBar = Utils.findRequiredView(source, R.id.view_global_status_bar, "field 'viewGlobalStatusBar'");
    target.tvGlobalNotice = Utils.findRequiredViewAsType(source, R.id.tv_global_notice, "field 'tvGlobalNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_global_back, "field 'llGlobalBack' and method 'onViewClicked'");
    target.llGlobalBack = Utils.castView(view, R.id.ll_global_back, "field 'llGlobalBack'", LinearLayout.class);
    // Kept so that unbind can remove the click listener.
    sourceView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not trigger onBackPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGlobalTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvGlobalTitle'", StokeTextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.llGlobalTitle = Utils.findRequiredViewAsType(source, R.id.ll_global_title, "field 'llGlobalTitle'", RelativeLayout.class);
    target.slTab = Utils.findRequiredViewAsType(source, R.id.sl_tab, "field 'slTab'", SlidingTabLayout.class);
    target.vpList = Utils.findRequiredViewAsType(source, R.id.vp_list, "field 'vpList'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was set to null on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewGlobalStatusBar = null;
    target.tvGlobalNotice = null;
    target.llGlobalBack = null;
    target.tvGlobalTitle = null;
    target.tvCommit = null;
    target.llGlobalTitle = null;
    target.slTab = null;
    target.vpList = null;

    // Removing the listener drops its reference to target, so the activity can be
    // garbage-collected.
    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
