/*
 * Binds an EditPersonalInfoActivity's view fields to views found under a root view, and sends
 * clicks on seven rows to the activity's onViewClicked. The constructor looks up each required
 * view by id and stores it on the target. For each clickable row it also keeps its own reference,
 * so unbind can later detach that listener. unbind must run once after binding: it nulls every
 * bound field on the target, removes the seven click listeners, and throws if it is called a
 * second time.
 */
package com.torviza.carpooltravel.mine.activity;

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

public class EditPersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is null only after unbind, which is how a repeated unbind
   * is detected.
   */
  private EditPersonalInfoActivity target;

  /**
   * The seven fields ending in View hold the clickable views apart from the target's fields,
   * because unbind nulls the target's fields before it clears these listeners.
   */
  private View globalBackView;

  private View nickNameView;

  private View genderView;

  private View phoneNumberView;

  private View wechatView;

  private View carModelView;

  private View carNumberView;

  @UiThread
  public EditPersonalInfoActivity_ViewBinding(EditPersonalInfoActivity target) {
    // Binding against the window's decor view means every id below must be present in the
    // activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPersonalInfoActivity_ViewBinding(final EditPersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when no view has this id. The quoted text names the field in that
    // error message. The status bar is kept as a plain View, so it needs no cast.
    target.viewGlobalStatusBar = Utils.findRequiredView(source, R.id.view_global_status_bar, "field 'viewGlobalStatusBar'");
    // Rows that are both a field and a click target are found once as a raw View, then cast for
    // the field, and the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_global_back, "field 'llGlobalBack' and method 'onViewClicked'");
    target.llGlobalBack = Utils.castView(view, R.id.ll_global_back, "field 'llGlobalBack'", LinearLayout.class);
    globalBackView = view;
    // The clicked view is passed through, so the one shared onViewClicked tells the seven rows
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, and throws if the view has
    // a different type.
    target.tvGlobalTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvGlobalTitle'", StokeTextView.class);
    target.llGlobalTitle = Utils.findRequiredViewAsType(source, R.id.ll_global_title, "field 'llGlobalTitle'", RelativeLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    // Same find, cast, keep and listen sequence as the back button, repeated for each editable row
    // below.
    view = Utils.findRequiredView(source, R.id.rl_nick_name, "field 'rlNickName' and method 'onViewClicked'");
    target.rlNickName = Utils.castView(view, R.id.rl_nick_name, "field 'rlNickName'", RelativeLayout.class);
    nickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_phone_number, "field 'rlPhoneNumber' and method 'onViewClicked'");
    target.rlPhoneNumber = Utils.castView(view, R.id.rl_phone_number, "field 'rlPhoneNumber'", RelativeLayout.class);
    phoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_gender, "field 'rlGender' and method 'onViewClicked'");
    target.rlGender = Utils.castView(view, R.id.rl_gender, "field 'rlGender'", RelativeLayout.class);
    genderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'onViewClicked'");
    target.rlWechat = Utils.castView(view, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_car_model, "field 'rlCarModel' and method 'onViewClicked'");
    target.rlCarModel = Utils.castView(view, R.id.rl_car_model, "field 'rlCarModel'", RelativeLayout.class);
    carModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_car_number, "field 'rlCarNumber' and method 'onViewClicked'");
    target.rlCarNumber = Utils.castView(view, R.id.rl_car_number, "field 'rlCarNumber'", RelativeLayout.class);
    carNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPersonalInfoActivity target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so that even a partly failed unbind counts as done.
    this.target = null;

    target.viewGlobalStatusBar = null;
    target.llGlobalBack = null;
    target.tvGlobalTitle = null;
    target.llGlobalTitle = null;
    target.ivHeader = null;
    target.rlHeader = null;
    target.tvNickName = null;
    target.rlNickName = null;
    target.tvPhoneNumber = null;
    target.rlPhoneNumber = null;
    target.tvGender = null;
    target.rlGender = null;
    target.tvWechat = null;
    target.rlWechat = null;
    target.tvCarModel = null;
    target.rlCarModel = null;
    target.tvCarNumber = null;
    target.rlCarNumber = null;

    // Listeners are removed through the kept references, because the target's own fields are
    // already null at this point.
    globalBackView.setOnClickListener(null);
    globalBackView = null;
    nickNameView.setOnClickListener(null);
    nickNameView = null;
    phoneNumberView.setOnClickListener(null);
    phoneNumberView = null;
    genderView.setOnClickListener(null);
    genderView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    carModelView.setOnClickListener(null);
    carModelView = null;
    carNumberView.setOnClickListener(null);
    carNumberView = null;
  }
}
