/*
 * Looks up the detail screen's views in a view tree, assigns them to the fields of a
 * FindResultDetailActivity and sends clicks on five of them to its onViewClicked. The constructor
 * must run once the activity's layout is in place, because a missing or wrongly typed view makes
 * the lookup throw. unbind later nulls every field it set and detaches the five listeners, and it
 * may be called only once.
 */
package com.torviza.carpooltravel.find.activity;

import android.view.View;
import android.widget.ImageView;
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

public class FindResultDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Null means the bindings are already cleared, and unbind
   * tests for that.
   */
  private FindResultDetailActivity target;

  /**
   * Kept only so unbind can remove this view's click listener after the matching activity field
   * has been nulled. The other four saved views serve the same purpose.
   */
  private View llGlobalBackView;

  private View tvCommitView;

  private View ivShareView;

  private View ivCopyView;

  private View etPhoneNumberView;

  @UiThread
  public FindResultDetailActivity_ViewBinding(FindResultDetailActivity target) {
    // Searches the window's decor view, so the activity must have set its content view before this
    // call, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindResultDetailActivity_ViewBinding(final FindResultDetailActivity target, View source) {
    this.target = target;

    // findRequiredView throws an IllegalStateException whose message names the field when the id
    // is absent from the source tree, so every id bound here must exist in the layout.
    target.viewGlobalStatusBar = Utils.findRequiredView(source, R.id.view_global_status_bar, "field 'viewGlobalStatusBar'");
    target.tvGlobalNotice = Utils.findRequiredViewAsType(source, R.id.tv_global_notice, "field 'tvGlobalNotice'", TextView.class);
    View view;
    // The description names both the field and the click method, so a failure message covers both
    // uses of this view. The same local is reused for each clickable view.
    view = Utils.findRequiredView(source, R.id.ll_global_back, "field 'llGlobalBack' and method 'onViewClicked'");
    target.llGlobalBack = Utils.castView(view, R.id.ll_global_back, "field 'llGlobalBack'", LinearLayout.class);
    llGlobalBackView = view;
    // The debouncing listener ignores a rapid repeat click before calling back. All five clickable
    // views call the same onViewClicked, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType casts the found view to StokeTextView and throws, naming the field,
    // if the view in the layout is of another type.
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
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    // Bound and cast as a TextView like the other clickable text fields, so the layout must hold a
    // TextView or a subclass under this id.
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", TextView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_copy, "field 'ivCopy' and method 'onViewClicked'");
    target.ivCopy = Utils.castView(view, R.id.iv_copy, "field 'ivCopy'", TextView.class);
    ivCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llGlobalTitle = Utils.findRequiredViewAsType(source, R.id.ll_global_title, "field 'llGlobalTitle'", RelativeLayout.class);
    target.tvPublicType = Utils.findRequiredViewAsType(source, R.id.tv_public_type, "field 'tvPublicType'", TextView.class);
    target.tvPublicState = Utils.findRequiredViewAsType(source, R.id.tv_public_state, "field 'tvPublicState'", TextView.class);
    target.tvFromDistrict = Utils.findRequiredViewAsType(source, R.id.tv_from_district, "field 'tvFromDistrict'", TextView.class);
    target.etFromAddress = Utils.findRequiredViewAsType(source, R.id.et_from_address, "field 'etFromAddress'", TextView.class);
    target.tvToDistrict = Utils.findRequiredViewAsType(source, R.id.tv_to_district, "field 'tvToDistrict'", TextView.class);
    target.etToAddress = Utils.findRequiredViewAsType(source, R.id.et_to_address, "field 'etToAddress'", TextView.class);
    target.tvFromTime = Utils.findRequiredViewAsType(source, R.id.tv_from_time, "field 'tvFromTime'", TextView.class);
    target.tvPeopleNumber = Utils.findRequiredViewAsType(source, R.id.tv_people_number, "field 'tvPeopleNumber'", TextView.class);
    target.etPeopleCost = Utils.findRequiredViewAsType(source, R.id.et_people_cost, "field 'etPeopleCost'", TextView.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    // The phone number view is both a bound field and a click target, unlike the other detail
    // fields from here to the end.
    view = Utils.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber' and method 'onViewClicked'");
    target.etPhoneNumber = Utils.castView(view, R.id.et_phone_number, "field 'etPhoneNumber'", TextView.class);
    etPhoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCarModel = Utils.findRequiredViewAsType(source, R.id.et_car_model, "field 'etCarModel'", TextView.class);
    target.llCarModel = Utils.findRequiredViewAsType(source, R.id.ll_car_model, "field 'llCarModel'", LinearLayout.class);
    target.etCarNumber = Utils.findRequiredViewAsType(source, R.id.et_car_number, "field 'etCarNumber'", TextView.class);
    target.llCarNumber = Utils.findRequiredViewAsType(source, R.id.ll_car_number, "field 'llCarNumber'", LinearLayout.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", TextView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.rlGlobalLoading = Utils.findRequiredViewAsType(source, R.id.rl_global_loading, "field 'rlGlobalLoading'", RelativeLayout.class);
    target.llGlobalDefault404 = Utils.findRequiredViewAsType(source, R.id.ll_global_default_404, "field 'llGlobalDefault404'", LinearLayout.class);
    target.tvGlobalDefaultNotice = Utils.findRequiredViewAsType(source, R.id.tv_global_default_notice, "field 'tvGlobalDefaultNotice'", TextView.class);
    target.llGlobalDefaultEmpty = Utils.findRequiredViewAsType(source, R.id.ll_global_default_empty, "field 'llGlobalDefaultEmpty'", LinearLayout.class);
    target.llGlobalDefaultNoNet = Utils.findRequiredViewAsType(source, R.id.ll_global_default_no_net, "field 'llGlobalDefaultNoNet'", LinearLayout.class);
    // The two divider views are bound as plain View with no cast, so any view type in the layout
    // satisfies them.
    target.lineCarModel = Utils.findRequiredView(source, R.id.line_car_model, "field 'lineCarModel'");
    target.lineCarNumber = Utils.findRequiredView(source, R.id.line_car_number, "field 'lineCarNumber'");
    target.tvPublicTime = Utils.findRequiredViewAsType(source, R.id.tv_public_time, "field 'tvPublicTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindResultDetailActivity target = this.target;
    // A second unbind throws. This works because target is cleared right after this check, before
    // the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field set by the constructor so the activity no longer references the views once
    // bindings are cleared.
    target.viewGlobalStatusBar = null;
    target.tvGlobalNotice = null;
    target.llGlobalBack = null;
    target.tvGlobalTitle = null;
    target.tvCommit = null;
    target.ivShare = null;
    target.ivCopy = null;
    target.llGlobalTitle = null;
    target.tvPublicType = null;
    target.tvPublicState = null;
    target.tvFromDistrict = null;
    target.etFromAddress = null;
    target.tvToDistrict = null;
    target.etToAddress = null;
    target.tvFromTime = null;
    target.tvPeopleNumber = null;
    target.etPeopleCost = null;
    target.etNickName = null;
    target.tvGender = null;
    target.etPhoneNumber = null;
    target.etCarModel = null;
    target.llCarModel = null;
    target.etCarNumber = null;
    target.llCarNumber = null;
    target.etRemarks = null;
    target.ivLoading = null;
    target.rlGlobalLoading = null;
    target.llGlobalDefault404 = null;
    target.tvGlobalDefaultNotice = null;
    target.llGlobalDefaultEmpty = null;
    target.llGlobalDefaultNoNet = null;
    target.lineCarModel = null;
    target.lineCarNumber = null;
    target.tvPublicTime = null;

    // The listeners are removed through the saved views because the activity fields were nulled
    // above. Without this, each view would keep its anonymous listener, which captures the
    // activity.
    llGlobalBackView.setOnClickListener(null);
    llGlobalBackView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivCopyView.setOnClickListener(null);
    ivCopyView = null;
    etPhoneNumberView.setOnClickListener(null);
    etPhoneNumberView = null;
  }
}
