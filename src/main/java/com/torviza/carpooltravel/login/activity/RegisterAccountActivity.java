/*
 * Drives a phone-number sign-up screen: the user enters a mobile number, requests a verification
 * code, then enters the code and a password and submits. Text watchers on the three fields re-run
 * updateGetCodeButton and updateSubmitButton, so each button is enabled only when the input looks
 * complete. A shared 60-second CountDownTimer and the counting flag keep the code button locked
 * between requests. sendCode and register repeat the checks before posting form maps through
 * ApiHelper. A successful registration stores the returned token via UserManager, posts a Result
 * event, opens the main screen and closes this activity.
 */
package com.torviza.carpooltravel.login.activity;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.callback.ApiCallback;
import app.network.ApiHelper;
import app.network.model.ApiResult;
import app.util.EncryptUtils;
import app.util.NetworkUtils;
import app.util.PhoneUtils;
import app.util.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.base.BaseCompatActivity;
import com.torviza.carpooltravel.session.Result;
import com.torviza.carpooltravel.mine.bean.UserInfoBean;
import com.torviza.carpooltravel.utils.RouteNavigator;
import com.torviza.carpooltravel.utils.KeyboardUtils;
import com.torviza.carpooltravel.utils.UserManager;
import com.velvavo.lib.view.StokeTextView;
import com.velvavo.lib.view.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

@Route(path = "/login/RegisterAccountActivity")
public class RegisterAccountActivity extends BaseCompatActivity {

    @BindView(R.id.view_global_status_bar)
    View viewGlobalStatusBar;  // 设置状态栏的view

    @BindView(R.id.et_forget_pwd)
    EditText etForgetPwd;

    @BindView(R.id.tv_global_notice)
    TextView tvGlobalNotice;

    @BindView(R.id.et_forget_pwd_code)
    EditText etForgetPwdCode;

    @BindView(R.id.tv_commit)
    TextView tvCommit;


    @BindView(R.id.tv_global_title)
    StokeTextView tvGlobalTitle;


    @BindView(R.id.et_forget_pwd_tel)
    EditText etForgetPwdTel;

    @BindView(R.id.iv_login_agree)
    ImageView ivLoginAgree;

    @BindView(R.id.ll_global_back)
    LinearLayout llGlobalBack;

    @BindView(R.id.ll_share)
    LinearLayout llShare;


    @BindView(R.id.tv_finish)
    StokeTextView tvFinish;

    @BindView(R.id.ll_global_title)
    RelativeLayout llGlobalTitle;

    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    @BindView(R.id.tv_user_service)
    TextView tvUserService;

    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;

    /**
     * Gates both sendCode and updateSubmitButton; it starts true and nothing in this class changes
     * it.
     */
    private boolean agreeChecked = true;
    /**
     * Holds the dialog opened by showLoading so dismissLoading can close it; it is null when no
     * dialog is showing.
     */
    private LoadingDialog loadingDialog;

    /**
     * Builds a fresh dialog on every call and replaces the reference; because the dialog is not
     * cancelable, the caller must pair each call with dismissLoading.
     */
    private void showLoading(String message) {
        loadingDialog = new LoadingDialog(this, message);
        loadingDialog.applyCancelable(false);
        loadingDialog.create();
        loadingDialog.show();
    }


    @Override
    public int getLayoutId() {
        // Reuses a layout whose fields are named for password reset; initView relabels it for
        // sign-up.
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initView() {
        initStatusBarWithKeyboard(viewGlobalStatusBar);
        // Hides the spare header action and relabels the shared title bar and submit button for
        // registration.
        tvCommit.setVisibility(View.GONE);
        tvGlobalTitle.setText("注册新用户");
        tvGlobalNotice.setText("登录");
        etForgetPwdTel.clearFocus();
        etForgetPwdCode.clearFocus();
        etForgetPwd.clearFocus();
        tvFinish.setText("注册");
        // Computes the starting state of both buttons from the still-empty fields, so both start
        // disabled before any watcher exists.
        updateGetCodeButton();
        updateSubmitButton();

        // Listeners are attached only after the initial button state is set.
        bindListeners();
    }

    /** True while the resend countdown runs; the phone field does not enable the button then. */
    private boolean counting;

    /**
     * Sixty-second lockout with one tick per second. Each tick writes the remaining whole seconds
     * into the label, e.g. 42,700 ms left shows 42 because of integer division. onFinish restores
     * the label, colour and clickability and clears counting, so updateGetCodeButton manages the
     * button again.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Set on every tick, because start() alone does not touch the flag.
            counting = true;
            tvGetCode.setTextColor(getResources().getColor(R.color.color_03102a_60));
            tvGetCode.setText(millisUntilFinished / 1000 + "s 后重新发送");
            tvGetCode.setClickable(false);
            tvGetCode.setFocusable(false);
            tvGetCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            counting = false;
            tvGetCode.setTextColor(getResources().getColor(R.color.color_0089ff));
            tvGetCode.setText("获取验证码");
            tvGetCode.setClickable(true);
            tvGetCode.setFocusable(true);
            tvGetCode.setEnabled(true);
        }
    };

    /**
     * Checks the agreement flag, a non-empty number and PhoneUtils validity in that order; each
     * failure shows a toast and returns before the timer or any request. The countdown starts
     * before the network check, so the lockout applies whether or not a request is actually sent.
     */
    private void sendCode(){
        String mobile = etForgetPwdTel.getText().toString().trim();
        if (!agreeChecked){
            showToast("请先了解和同意使用协议与隐私政策");
            return;
        }
        if (TextUtils.isEmpty(mobile)){
            showToast("请先填写手机号码");
            return;
        }
        if (!PhoneUtils.isValidMobile(mobile)){
            ToastUtil.show("请输⼊正确的账号");
            return;
        }
        countDownTimer.start();
        if (NetworkUtils.isNetworkAvailable(this)) {
            Map<String, String> params = new HashMap<>();
            params.put("mobile", mobile);
            // The callbacks ignore the tag. The reply body is JSON whose "code" of "0" means the
            // code was sent; any other code shows the server's "msg".
            ApiHelper.post("1", "https://api.ridehub.example/v1/login/reg_code", params, new ApiCallback() {
                @Override
                public void onFailure(String tag, ApiResult result) {
                    showToast("获取验证码失败，请重新获取");
                }

                @Override
                public void onSuccess(String tag, String data, ApiResult result) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(data);
                        String code = jsonObject.optString("code");
                        String msg = jsonObject.optString("msg");
                        if (TextUtils.equals("0", code)) {
                            showToast("验证码发送成功");
                        } else {
                            showToast(msg);
                        }
                    } catch (Exception e) {
                        // Unparseable reply bodies fall back to the same generic failure toast as
                        // onFailure.
                        e.printStackTrace();
                        showToast("获取验证码失败，请重新获取");
                    }
                }
            });
        } else {
            showToast("网络连接失败，请检查网络");
        }
    }

    /**
     * Does nothing when no dialog exists or the dialog is already hidden. It clears the reference
     * after dismissing, so a repeated call is a no-op.
     */
    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

    }

    /**
     * Validates the fields again, including PhoneUtils.isValidMobile, which updateSubmitButton
     * does not apply. Order: phone present, phone valid, code present, password present, then
     * trimmed password length from 6 to 18. For example, a 5-character password is rejected and an
     * 18-character one is accepted.
     */
    private void register() {
        String mobile = etForgetPwdTel.getText().toString().trim();
        String validateCode = etForgetPwdCode.getText().toString().trim();
        String password = etForgetPwd.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            showToast("请先填写手机号码");
            return;
        }
        if (!PhoneUtils.isValidMobile(mobile)){
            ToastUtil.show("请输⼊正确的账号");
            return;
        }
        if (TextUtils.isEmpty(validateCode)) {
            showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("请输入新密码");
            return;
        }
        if (password.length()<6||password.length()>18){
            showToast("密码为6-18位");
            return;
        }
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Submit is disabled and a non-cancelable dialog is shown so a second tap cannot send
            // a duplicate request; both callbacks re-enable the button.
            tvFinish.setEnabled(false);
            showLoading("重置中...");
            Map<String, String> params = new HashMap<>();
            params.put("mobile", mobile);
            params.put("code", validateCode);
            // A fixed suffix is appended to the trimmed password before EncryptUtils.encrypt, and
            // only the encrypted result is put in the request map.
            params.put("password", EncryptUtils.encrypt(password+"_rideshare.example"));
            ApiHelper.post("2", "https://api.ridehub.example/v1/login/reg", params, new ApiCallback() {
                @Override
                public void onFailure(String tag, ApiResult result) {
                    tvFinish.setEnabled(true);
                    dismissLoading();
                    showToast("修改密码失败，请重新设置");
                }

                @Override
                public void onSuccess(String tag, String data, ApiResult result) {
                    // The button and dialog are restored before parsing, so they recover even when
                    // parsing throws.
                    tvFinish.setEnabled(true);
                    dismissLoading();

                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(data);
                        String code = jsonObject.optString("code");
                        String msg = jsonObject.optString("msg");
                        if (TextUtils.equals("0", code)) {
                            // If "data" is absent, info is null and the next call throws; the
                            // catch below turns that into the failure toast.
                            JSONObject info = jsonObject.optJSONObject("data");
                            String token = info.optString("token");
                            UserInfoBean bean = new UserInfoBean();
                            bean.setUserToken(token);
                            // Only the token is set on the new bean before it is saved.
                            UserManager.getInstance().saveUserInfo(bean);

                            ToastUtil.show("登录成功");
                            // Posts a successful Result on the default EventBus; subscribers such
                            // as loginEvent react to it.
                            EventBus.getDefault().post(new Result(true, "登录成功"));
                            RouteNavigator.navigateToMain();
                            finish();
                        }  else {
                            showToast(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast("修改密码失败，请重新设置");
                    }
                }
            });
        } else {
            showToast("网络连接失败，请检查网络");
        }
    }


    /**
     * One listener serves the five clickable views and dispatches on view id; any other id falls
     * through and does nothing.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_global_back:
                    onBackPressed();
                    break;
                case R.id.tv_get_code:
                    sendCode();
                    break;
                case R.id.tv_finish:
                    KeyboardUtils.hideKeyboard(RegisterAccountActivity.this);

                    register();
                    break;

                case R.id.tv_user_service:
                    KeyboardUtils.hideKeyboard(RegisterAccountActivity.this);
                    RouteNavigator.navigateToCommonWeb("使用协议", "http://m.ridehub.example/about/agreement.html");
                    break;

                case R.id.tv_privacy_policy:
                    KeyboardUtils.hideKeyboard(RegisterAccountActivity.this);
                    RouteNavigator.navigateToCommonWeb("隐私政策", "http://m.ridehub.example/about/privacy.html");
                    break;
            }
        }
    };

    /**
     * Enables the code button only for a trimmed 11-character number starting with "1"; otherwise
     * it dims the button to 40% alpha and disables it. While counting, a valid number leaves the
     * button as the timer set it, but an invalid one still disables it. onFinish later re-enables
     * the button regardless of the number.
     */
    private void updateGetCodeButton() {
        String mobile = etForgetPwdTel.getText().toString().trim();
        if (!TextUtils.isEmpty(mobile) && mobile.length() == 11 && mobile.startsWith("1")) {
            if (counting) {
                return;
            }
            tvGetCode.setAlpha(1.0f);
            tvGetCode.setClickable(true);
            tvGetCode.setFocusable(true);
            tvGetCode.setEnabled(true);
        } else {
            tvGetCode.setAlpha(0.4f);
            tvGetCode.setClickable(false);
            tvGetCode.setFocusable(false);
            tvGetCode.setEnabled(false);
        }
    }

    /**
     * Wires the click listener and three text watchers. The phone watcher refreshes both buttons,
     * while the code and password watchers refresh only the submit button, since the code button
     * depends only on the phone.
     */
    private void bindListeners() {
        llGlobalBack.setOnClickListener(clickListener);
        tvGetCode.setOnClickListener(clickListener);
        tvFinish.setOnClickListener(clickListener);
        tvUserService.setOnClickListener(clickListener);
        tvPrivacyPolicy.setOnClickListener(clickListener);

        etForgetPwdTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                updateGetCodeButton();
                updateSubmitButton();

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor at the end of the phone text after every change.
                etForgetPwdTel.setSelection(etForgetPwdTel.getText().toString().length());
            }
        });

        etForgetPwdCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etForgetPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Enables submit when the agreement flag holds, the trimmed phone has 11 characters, the code
     * is non-empty, and the trimmed password length falls within the >5 and <19 bounds. For
     * example, 6 characters enables it and 19 disables it. Unlike updateGetCodeButton, it does not
     * require a leading "1".
     */
    private void updateSubmitButton() {
        String mobile = etForgetPwdTel.getText().toString().trim();
        if (agreeChecked && !TextUtils.isEmpty(mobile) && mobile.length() == 11
                && !TextUtils.isEmpty(etForgetPwdCode.getText().toString().trim()) && !TextUtils.isEmpty(etForgetPwd.getText().toString().trim())
                &&etForgetPwd.getText().toString().trim().length()>5&&etForgetPwd.getText().toString().trim().length()<19) {
            tvFinish.setBackgroundResource(R.drawable.bg_login_pre);
            tvFinish.setClickable(true);
            tvFinish.setFocusable(true);
            tvFinish.setEnabled(true);
        } else {
            tvFinish.setBackgroundResource(R.drawable.bg_login_nor);
            tvFinish.setClickable(false);
            tvFinish.setFocusable(false);
            tvFinish.setEnabled(false);
        }
    }

    private void showToast(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * Runs on the main thread and closes this screen whenever a successful Result arrives,
     * whichever screen posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(Result result) {
        if (result.isSuccess()) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        KeyboardUtils.hideKeyboard(RegisterAccountActivity.this);
        super.onBackPressed();
    }

    /**
     * Dismisses any open dialog and cancels the timer so no further ticks touch the views of a
     * destroyed activity. The field is then nulled, so this instance cannot restart the timer.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
        countDownTimer.cancel();
        countDownTimer = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a 700 ms delay on the main looper, shows the cursors, focuses the phone field and
        // asks the input method to show the keyboard for it; this happens on every resume, not
        // only the first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                etForgetPwdTel.setCursorVisible(true);
                etForgetPwdCode.setCursorVisible(true);
                etForgetPwd.setCursorVisible(true);
                etForgetPwdTel.setFocusable(true);
                etForgetPwdTel.setFocusableInTouchMode(true);
                etForgetPwdTel.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) RegisterAccountActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etForgetPwdTel, 0);
            }
        }, 700);
    }
}
