/*
 * Binds PublicCarpoolingInfoActivity's view fields to views looked up by id under a source view,
 * and wires eight of those views to the activity's single onViewClicked(View) handler. The
 * constructor fills every field in one pass, attaches debounced click listeners and keeps its own
 * references to the clickable views. unbind reverses this by nulling the activity's fields and
 * then detaching the listeners. The activity's layout must be in place before construction, and
 * unbind may run only once per instance.
 */
package com.torviza.carpooltravel.post.activity;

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

public class PublicCarpoolingInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private PublicCarpoolingInfoActivity target;

  /**
   * This field and the seven like it below hold the clickable views only so that unbind can remove
   * their listeners after the activity's own fields have been cleared.
   */
  private View llGlobalBackView;

  private View tvCommitView;

  private View tvFromDistrictView;

  private View tvToDistrictView;

  private View tvFromDateView;

  private View tvFromTimeView;

  private View tvPeopleNumberView;

  private View tvGenderView;

  /**
   * Binds against the window's decor view, so it must run after the content view is set; otherwise
   * the required lookups below fail.
   */
  @UiThread
  public PublicCarpoolingInfoActivity_ViewBinding(PublicCarpoolingInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. Each required lookup throws if its id is absent under source, and
   * the quoted description names the field in the error. A layout missing any of these ids
   * therefore fails here, not later through a null field.
   */
  @UiThread
  public PublicCarpoolingInfoActivity_ViewBinding(final PublicCarpoolingInfoActivity target,
                                                  View source) {
    this.target = target;

    target.viewGlobalStatusBar = Utils.findRequiredView(source, R.id.view_global_status_bar, "field 'viewGlobalStatusBar'");
    target.tvGlobalNotice = Utils.findRequiredViewAsType(source, R.id.tv_global_notice, "field 'tvGlobalNotice'", TextView.class);
    View view;
    // Clickable views are found untyped first and then cast. This lets one View reference both
    // fill the typed field and be kept for unbinding. The cast throws if the layout's view for
    // this id is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_global_back, "field 'llGlobalBack' and method 'onViewClicked'");
    target.llGlobalBack = Utils.castView(view, R.id.ll_global_back, "field 'llGlobalBack'", LinearLayout.class);
    llGlobalBackView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners pass the clicked view to this same handler, which must tell them
        // apart by id. Any clickable view added here needs a matching branch in that handler.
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
    target.llGlobalTitle = Utils.findRequiredViewAsType(source, R.id.ll_global_title, "field 'llGlobalTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_from_district, "field 'tvFromDistrict' and method 'onViewClicked'");
    target.tvFromDistrict = Utils.castView(view, R.id.tv_from_district, "field 'tvFromDistrict'", TextView.class);
    tvFromDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etFromAddress = Utils.findRequiredViewAsType(source, R.id.et_from_address, "field 'etFromAddress'", ScrollEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_to_district, "field 'tvToDistrict' and method 'onViewClicked'");
    target.tvToDistrict = Utils.castView(view, R.id.tv_to_district, "field 'tvToDistrict'", TextView.class);
    tvToDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etToAddress = Utils.findRequiredViewAsType(source, R.id.et_to_address, "field 'etToAddress'", ScrollEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_from_date, "field 'tvFromDate' and method 'onViewClicked'");
    target.tvFromDate = Utils.castView(view, R.id.tv_from_date, "field 'tvFromDate'", TextView.class);
    tvFromDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_from_time, "field 'tvFromTime' and method 'onViewClicked'");
    target.tvFromTime = Utils.castView(view, R.id.tv_from_time, "field 'tvFromTime'", TextView.class);
    tvFromTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_people_number, "field 'tvPeopleNumber' and method 'onViewClicked'");
    target.tvPeopleNumber = Utils.castView(view, R.id.tv_people_number, "field 'tvPeopleNumber'", TextView.class);
    tvPeopleNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPeopleCost = Utils.findRequiredViewAsType(source, R.id.et_people_cost, "field 'etPeopleCost'", ScrollEditText.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", ScrollEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_gender, "field 'tvGender' and method 'onViewClicked'");
    target.tvGender = Utils.castView(view, R.id.tv_gender, "field 'tvGender'", TextView.class);
    tvGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as TextView, so the layout's view for this id may be any TextView subclass.
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", TextView.class);
    target.etCarModel = Utils.findRequiredViewAsType(source, R.id.et_car_model, "field 'etCarModel'", ScrollEditText.class);
    target.etCarNumber = Utils.findRequiredViewAsType(source, R.id.et_car_number, "field 'etCarNumber'", ScrollEditText.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", ScrollEditText.class);
    target.llCarModel = Utils.findRequiredViewAsType(source, R.id.ll_car_model, "field 'llCarModel'", LinearLayout.class);
    // Divider views are bound with no type given, as plain View.
    target.lineCarModel = Utils.findRequiredView(source, R.id.line_car_model, "field 'lineCarModel'");
    target.llCarNumber = Utils.findRequiredViewAsType(source, R.id.ll_car_number, "field 'llCarNumber'", LinearLayout.class);
    target.lineCarNumber = Utils.findRequiredView(source, R.id.line_car_number, "field 'lineCarNumber'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicCarpoolingInfoActivity target = this.target;
    // A second unbind call throws here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this instance no longer holds the activity even if a later
    // step throws.
    this.target = null;

    // Nulling every bound field drops the activity's references into the view tree, so any code
    // that runs after unbind sees null views.
    target.viewGlobalStatusBar = null;
    target.tvGlobalNotice = null;
    target.llGlobalBack = null;
    target.tvGlobalTitle = null;
    target.tvCommit = null;
    target.llGlobalTitle = null;
    target.tvFromDistrict = null;
    target.etFromAddress = null;
    target.tvToDistrict = null;
    target.etToAddress = null;
    target.tvFromDate = null;
    target.tvFromTime = null;
    target.tvPeopleNumber = null;
    target.etPeopleCost = null;
    target.etNickName = null;
    target.tvGender = null;
    target.etPhoneNumber = null;
    target.etCarModel = null;
    target.etCarNumber = null;
    target.etRemarks = null;
    target.llCarModel = null;
    target.lineCarModel = null;
    target.llCarNumber = null;
    target.lineCarNumber = null;

    // Each listener reaches the activity through the final target captured in the constructor.
    // Each listener is removed before its view reference is dropped, so the views no longer keep
    // the activity reachable.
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
    tvFromTimeView.setOnClickListener(null);
    tvFromTimeView = null;
    tvPeopleNumberView.setOnClickListener(null);
    tvPeopleNumberView = null;
    tvGenderView.setOnClickListener(null);
    tvGenderView = null;
  }
}
