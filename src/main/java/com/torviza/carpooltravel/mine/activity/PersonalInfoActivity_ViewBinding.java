/*
 * Binds PersonalInfoActivity's fields to views in its layout and attaches a debounced click
 * listener to each of the nine tappable rows, all of which call the activity's onViewClicked. The
 * constructor finds every required id under a root view and casts it to the field's type. It keeps
 * each clickable view in its own field so that unbind can detach its listener. unbind clears every
 * activity field, then removes and drops each listener, and it may run only once.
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
import com.velvavo.lib.view.StokeTextView;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. This null is the guard against a second call.
   */
  private PersonalInfoActivity target;

  private View globalBackView;

  /**
   * Like the other view fields here, held only so that unbind can remove the listener from the
   * same view it was set on.
   */
  private View userInfoView;

  private View searchHistoryView;

  private View appEvaluateView;

  private View agreementView;

  private View aboutView;

  private View settingView;

  private View privacyView;

  private View toFriendView;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // The root is the window's decor view, so the ids are searched across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // A plain lookup with no cast, because the field is declared as View.
    target.viewGlobalStatusBar = Utils.findRequiredView(source, R.id.view_global_status_bar, "field 'viewGlobalStatusBar'");
    // The description names both the field and the method, so an error about a missing id reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.ll_global_back, "field 'llGlobalBack' and method 'onViewClicked'");
    target.llGlobalBack = Utils.castView(view, R.id.ll_global_back, "field 'llGlobalBack'", LinearLayout.class);
    globalBackView = view;
    // Clicks that arrive before the previous one has been handled are dropped, so rapid taps open
    // one screen, not several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGlobalTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvGlobalTitle'", StokeTextView.class);
    target.llGlobalTitle = Utils.findRequiredViewAsType(source, R.id.ll_global_title, "field 'llGlobalTitle'", RelativeLayout.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    // Each clickable row goes through the same four steps: find the view, cast it into the field,
    // keep it for unbind, and attach a listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_user_info, "field 'rlUserInfo' and method 'onViewClicked'");
    target.rlUserInfo = Utils.castView(view, R.id.rl_user_info, "field 'rlUserInfo'", RelativeLayout.class);
    userInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_history, "field 'llSearchHistory' and method 'onViewClicked'");
    target.llSearchHistory = Utils.castView(view, R.id.ll_search_history, "field 'llSearchHistory'", LinearLayout.class);
    searchHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_app_evaluate, "field 'llAppEvaluate' and method 'onViewClicked'");
    target.llAppEvaluate = Utils.castView(view, R.id.ll_app_evaluate, "field 'llAppEvaluate'", LinearLayout.class);
    appEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agreement, "field 'llAgreement' and method 'onViewClicked'");
    target.llAgreement = Utils.castView(view, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "field 'llAbout' and method 'onViewClicked'");
    target.llAbout = Utils.castView(view, R.id.ll_about, "field 'llAbout'", LinearLayout.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy, "field 'llPrivacy' and method 'onViewClicked'");
    target.llPrivacy = Utils.castView(view, R.id.ll_privacy, "field 'llPrivacy'", LinearLayout.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_to_friend, "field 'llToFriend' and method 'onViewClicked'");
    target.llToFriend = Utils.castView(view, R.id.ll_to_friend, "field 'llToFriend'", LinearLayout.class);
    toFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked row is passed on, so onViewClicked can choose its action from that view's
        // id.
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewGlobalStatusBar = null;
    target.llGlobalBack = null;
    target.tvGlobalTitle = null;
    target.llGlobalTitle = null;
    target.tvNickName = null;
    target.tvPhoneNumber = null;
    target.rlUserInfo = null;
    target.llSearchHistory = null;
    target.llAppEvaluate = null;
    target.llAgreement = null;
    target.llAbout = null;
    target.llSetting = null;
    target.llPrivacy = null;
    target.llToFriend = null;

    // The listeners capture target. Detaching them keeps any view that outlives this binding from
    // holding on to the activity.
    globalBackView.setOnClickListener(null);
    globalBackView = null;
    userInfoView.setOnClickListener(null);
    userInfoView = null;
    searchHistoryView.setOnClickListener(null);
    searchHistoryView = null;
    appEvaluateView.setOnClickListener(null);
    appEvaluateView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    toFriendView.setOnClickListener(null);
    toFriendView = null;
  }
}
