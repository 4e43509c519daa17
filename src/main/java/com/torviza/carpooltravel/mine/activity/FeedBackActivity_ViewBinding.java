/*
 * Binds FeedBackActivity's fields to views under a root view and sends clicks on the back button
 * and the commit text to onViewClicked. The constructor finds each required view by id and keeps
 * its own reference to each of the two clickable views. unbind nulls the activity's fields,
 * removes both listeners and refuses a second call.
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
import com.torviza.carpooltravel.view.ScrollEditText;
import com.velvavo.lib.view.StokeTextView;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View globalBackView;

  /**
   * The commit view is held here so its listener can still be removed after the target's field has
   * been nulled.
   */
  private View commitView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Uses the window's decor view as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.viewGlobalStatusBar = Utils.findRequiredView(source, R.id.view_global_status_bar, "field 'viewGlobalStatusBar'");
    // findRequiredViewAsType throws when the id is missing or the view is of another type. The
    // quoted text names the field in that error.
    target.tvGlobalNotice = Utils.findRequiredViewAsType(source, R.id.tv_global_notice, "field 'tvGlobalNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_global_back, "field 'llGlobalBack' and method 'onViewClicked'");
    target.llGlobalBack = Utils.castView(view, R.id.ll_global_back, "field 'llGlobalBack'", LinearLayout.class);
    globalBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvGlobalTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvGlobalTitle'", StokeTextView.class);
    // The commit text is both a bound field and a click target, so it is found once, cast, kept
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llGlobalTitle = Utils.findRequiredViewAsType(source, R.id.ll_global_title, "field 'llGlobalTitle'", RelativeLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", ScrollEditText.class);
    target.tvContentNumber = Utils.findRequiredViewAsType(source, R.id.tv_content_number, "field 'tvContentNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // A repeated unbind throws here before changing anything.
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

    // Listeners are cleared through the kept references, because the activity's fields were nulled
    // just above.
    globalBackView.setOnClickListener(null);
    globalBackView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
