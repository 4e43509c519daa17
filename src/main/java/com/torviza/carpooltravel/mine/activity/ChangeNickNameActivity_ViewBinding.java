/*
 * Binds the nickname screen's six views from a source view into the activity. Clicks on the back
 * row and the clear icon both go to the single onViewClicked, which branches on the view id.
 * unbind may run only once: it nulls the six fields, detaches both listeners and drops the target,
 * and a repeat call throws IllegalStateException.
 */
package com.torviza.carpooltravel.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.view.ScrollEditText;
import com.velvavo.lib.view.StokeTextView;

public class ChangeNickNameActivity_ViewBinding implements Unbinder {
  private ChangeNickNameActivity target;

  /**
   * Both clickable views are kept in their own fields so unbind can remove their listeners after
   * the activity fields are nulled.
   */
  private View viewGlobalBack;

  private View viewCleanNickname;

  @UiThread
  public ChangeNickNameActivity_ViewBinding(ChangeNickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeNickNameActivity_ViewBinding(final ChangeNickNameActivity target, View source) {
    this.target = target;

    View view;
    target.viewGlobalStatusBar = Utils.findRequiredView(source, R.id.view_global_status_bar, "field 'viewGlobalStatusBar'");
    // findRequiredView fails when the id is absent from the source; the message names the field
    // and the method bound to it.
    view = Utils.findRequiredView(source, R.id.ll_global_back, "field 'llGlobalBack' and method 'onViewClicked'");
    target.llGlobalBack = Utils.castView(view, R.id.ll_global_back, "field 'llGlobalBack'", LinearLayout.class);
    viewGlobalBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvGlobalTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvGlobalTitle'", StokeTextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    // The input must be a ScrollEditText; findRequiredViewAsType fails on a view of another type.
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", ScrollEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clean_nickname, "field 'ivCleanNickname' and method 'onViewClicked'");
    target.ivCleanNickname = Utils.castView(view, R.id.iv_clean_nickname, "field 'ivCleanNickname'", ImageView.class);
    viewCleanNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeNickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewGlobalStatusBar = null;
    target.llGlobalBack = null;
    target.tvGlobalTitle = null;
    target.tvCommit = null;
    target.etNickname = null;
    target.ivCleanNickname = null;

    // Listeners are removed last, through the saved references, because the activity's own fields
    // are already null at this point.
    viewGlobalBack.setOnClickListener(null);
    viewGlobalBack = null;
    viewCleanNickname.setOnClickListener(null);
    viewCleanNickname = null;
  }
}
