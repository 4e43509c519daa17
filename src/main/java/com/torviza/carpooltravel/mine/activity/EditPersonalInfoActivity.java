/*
 * Shows the user's profile values from UserPreferences and opens editors for them. refreshUserInfo
 * redraws every row in initView, in onResume and on each successful PageState from EventBus, so
 * edits saved by ChangeNickNameActivity appear on return. Text rows open ChangeNickNameActivity
 * through RouteNavigator with a field key. Gender is chosen in a dialog and sent through
 * ProfileEditPresenter. The ProfileEditView methods showMessage and onUpdateSuccess open and close
 * a blocking loading dialog.
 */
package com.torviza.carpooltravel.mine.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.UserPreferences;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.session.Outcome;
import com.torviza.carpooltravel.base.BaseCompatActivity;
import com.torviza.carpooltravel.mine.contract.ProfileEditView;
import com.torviza.carpooltravel.mine.contract.impl.ProfileEditPresenter;
import com.torviza.carpooltravel.page.state.PageState;
import com.torviza.carpooltravel.utils.GenderSelectorDialog;
import com.torviza.carpooltravel.utils.RouteNavigator;
import com.velvavo.lib.view.LoadingDialog;
import com.velvavo.lib.view.StokeTextView;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人信息页面。
 */
@Route(path = "/mine/EditPersonalInfoActivity")
public class EditPersonalInfoActivity extends BaseCompatActivity implements ProfileEditView, CancelAdapt {

    @BindView(R.id.view_global_status_bar)
    View viewGlobalStatusBar;
    @BindView(R.id.ll_global_back)
    LinearLayout llGlobalBack;
    @BindView(R.id.tv_global_title)
    StokeTextView tvGlobalTitle;
    @BindView(R.id.ll_global_title)
    RelativeLayout llGlobalTitle;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.rl_nick_name)
    RelativeLayout rlNickName;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.rl_phone_number)
    RelativeLayout rlPhoneNumber;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.rl_gender)
    RelativeLayout rlGender;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.tv_car_model)
    TextView tvCarModel;
    @BindView(R.id.rl_car_model)
    RelativeLayout rlCarModel;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.rl_car_number)
    RelativeLayout rlCarNumber;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;

    /**
     * Holds the dialog opened by showMessage until onUpdateSuccess dismisses it and clears the
     * reference.
     */
    private LoadingDialog loadingDialog;
    /**
     * Created in initView; the gender callback checks it for null before use.
     */
    private ProfileEditPresenter presenter;


    /**
     * Each empty text value is shown as "-". Gender is stored as a code: "1" shows 先生, "2" shows
     * 女士, and anything else, empty included, shows 保密.
     */
    private void refreshUserInfo() {
        if (TextUtils.isEmpty(UserPreferences.getString(UserPreferences.USER_NICKNAME_KEY))) {
            tvNickName.setText("-");
        } else {
            tvNickName.setText(UserPreferences.getString(UserPreferences.USER_NICKNAME_KEY));
        }

        if (TextUtils.isEmpty(UserPreferences.getString(UserPreferences.USER_MOBILE_KEY))) {
            tvPhoneNumber.setText("-");
        } else {
            tvPhoneNumber.setText(UserPreferences.getString(UserPreferences.USER_MOBILE_KEY));
        }

        if (TextUtils.equals("1", UserPreferences.getString(UserPreferences.USER_GENDER_KEY))) {
            tvGender.setText("先生");
        } else if (TextUtils.equals("2", UserPreferences.getString(UserPreferences.USER_GENDER_KEY))) {
            tvGender.setText("女士");
        } else {
            tvGender.setText("保密");
        }

        if (TextUtils.isEmpty(UserPreferences.getString(UserPreferences.USER_WEIXIN_KEY))) {
            tvWechat.setText("-");
        } else {
            tvWechat.setText(UserPreferences.getString(UserPreferences.USER_WEIXIN_KEY));
        }

        if (TextUtils.isEmpty(UserPreferences.getString(UserPreferences.USER_CAR_MODEL_KEY))) {
            tvCarModel.setText("-");
        } else {
            tvCarModel.setText(UserPreferences.getString(UserPreferences.USER_CAR_MODEL_KEY));
        }

        if (TextUtils.isEmpty(UserPreferences.getString(UserPreferences.USER_CAR_NUMBER_KEY))) {
            tvCarNumber.setText("-");
        } else {
            tvCarNumber.setText(UserPreferences.getString(UserPreferences.USER_CAR_NUMBER_KEY));
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_personal_info;
    }

    @Override
    public void initView() {
        initStatusBarWithView(viewGlobalStatusBar);
        tvGlobalTitle.setText("个人信息");

        refreshUserInfo();

        presenter = new ProfileEditPresenter(this);
    }

    /**
     * Returns this activity to users of the ProfileEditView contract.
     */
    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public void showMessage(String msg) {
        // Each call builds a new non-cancelable dialog and replaces the stored reference;
        // onUpdateSuccess dismisses whichever dialog was stored last.
        loadingDialog = new LoadingDialog(this, msg);
        loadingDialog.applyCancelable(false);
        loadingDialog.create();
        loadingDialog.show();
    }

    @Override
    public void onUpdateSuccess() {
        // Skips dismissal while the activity is finishing or when no dialog is showing; in those
        // cases the reference is kept.
        if (!isFinishing() && loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Redraws the rows on the main thread after a successful PageState, such as the one
     * ChangeNickNameActivity posts when the server accepts an edit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void profileUpdateEvent(PageState event) {
        if (event != null) {
            if (event.isSuccess()) {
                refreshUserInfo();
            }
        }
    }

    /**
     * Finishes this page when a successful Outcome is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logoutEvent(Outcome event) {
        if (event.isSuccess()) {
            finish();
        }
    }

    /**
     * Refreshing on resume picks up values changed while another page was in front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshUserInfo();
    }

    /**
     * An id listed here with no case below falls to default.
     */
    @OnClick({R.id.ll_global_back, R.id.rl_nick_name, R.id.rl_gender, R.id.rl_phone_number, R.id.rl_wechat, R.id.rl_car_model, R.id.rl_car_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_global_back:
                onBackPressed();
                break;
            case R.id.rl_nick_name:
                // The nick and WeChat rows pass the shown text as the second argument, so an empty
                // value is passed as "-".
                RouteNavigator.navigateToChangeNickName("nick", tvNickName.getText().toString().trim());
                break;
            case R.id.rl_wechat:
                String weixin = tvWechat.getText().toString().trim();
                RouteNavigator.navigateToChangeNickName("weixin", weixin);
                break;
            case R.id.rl_car_model:
                // The car rows pass an empty second argument; ChangeNickNameActivity reads the
                // stored value itself in refreshFieldValues.
                RouteNavigator.navigateToChangeNickName("car_model", "");
                break;
            case R.id.rl_car_number:
                RouteNavigator.navigateToChangeNickName("car_number", "");
                break;
            case R.id.rl_gender:
                // The label changes at once, before any server reply. "man" maps to code "1" and
                // "woman" to "2", matching refreshUserInfo; any other choice only shows 保密 and
                // sends nothing.
                GenderSelectorDialog.showGenderSelector(this, new GenderSelectorDialog.GenderSelectListener() {
                    @Override
                    public void onGenderSelected(String gender) {
                        if (TextUtils.equals("man", gender)) {
                            tvGender.setText("先生");
                            if (presenter != null) {
                                presenter.updateUserField(rlGender, "gender", "1");
                            }
                        } else if (TextUtils.equals("woman", gender)) {
                            tvGender.setText("女士");
                            if (presenter != null) {
                                presenter.updateUserField(rlGender, "gender", "2");
                            }
                        } else {
                            tvGender.setText("保密");
                        }
                    }
                });

                break;
            default:
                break;
        }
    }
}
