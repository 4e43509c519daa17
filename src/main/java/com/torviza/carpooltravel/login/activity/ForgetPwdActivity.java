/*
 * Drives the reset-password screen, where a phone number, an SMS code and a new password are
 * collected and the password is reset through two HTTP calls. The phone field's watcher enables
 * the get-code button, and the code and password watchers enable the finish button. The click
 * listener sends taps on the get-code button to sendResetCode and taps on the finish button to
 * submitReset. sendResetCode starts a 60-second countdown that owns the get-code button until it
 * ends, and the shared counting flag stops the phone watcher from enabling the button while the
 * countdown runs. A successful reset stores the returned token, posts a success Result event,
 * opens the main screen and closes this one.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callback.ApiCallback;
import app.network.ApiHelper;
import app.network.model.ApiResult;
import app.util.EncryptUtils;
import app.util.NetworkUtils;
import app.util.PhoneUtils;
import app.util.ToastUtil;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.base.BaseCompatActivity;
import com.torviza.carpooltravel.mine.bean.UserInfoBean;
import com.torviza.carpooltravel.session.Result;
import com.torviza.carpooltravel.utils.KeyboardUtils;
import com.torviza.carpooltravel.utils.RouteNavigator;
import com.torviza.carpooltravel.utils.UserManager;
import com.velvavo.lib.view.LoadingDialog;
import com.velvavo.lib.view.StokeTextView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The screen is opened by its router path rather than by class, so the path string must match
 * whatever navigates here.
 */
@Route(path = "/login/ForgetPwdActivity")
public class ForgetPwdActivity extends BaseCompatActivity {

    @BindView(R.id.view_global_status_bar)
    View viewGlobalStatusBar;
    @BindView(R.id.tv_global_notice)
    TextView tvGlobalNotice;
    @BindView(R.id.ll_global_back)
    LinearLayout llGlobalBack;
    @BindView(R.id.tv_global_title)
    StokeTextView tvGlobalTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_global_title)
    RelativeLayout llGlobalTitle;
    @BindView(R.id.et_forget_pwd_tel)
    EditText etForgetPwdTel;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_forget_pwd_code)
    EditText etForgetPwdCode;
    @BindView(R.id.et_forget_pwd)
    EditText etForgetPwd;
    @BindView(R.id.tv_finish)
    StokeTextView tvFinish;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    /**
     * A new dialog is created on every showLoading call, and dismissLoading sets this field back
     * to null after closing it.
     */
    private LoadingDialog loadingDialog;

    /** True while the resend countdown runs; the phone field does not enable the button then. */
    private boolean counting;

    /**
     * Runs for 60 000 ms and ticks every 1 000 ms. Each tick rewrites the button label and keeps
     * the button disabled.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            counting = true;
            tvGetCode.setTextColor(getResources().getColor(R.color.color_03102a_60));
            // Integer division drops the remainder, so 45 300 ms left shows as "45s".
            tvGetCode.setText(millisUntilFinished/1000l+"s 后重新发送");
            tvGetCode.setClickable(false);
            tvGetCode.setFocusable(false);
            tvGetCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Clears the flag before enabling the button so that later phone edits can switch the
            // button on and off again.
            counting = false;
            tvGetCode.setTextColor(getResources().getColor(R.color.color_0089ff));
            tvGetCode.setText("获取验证码");
            tvGetCode.setClickable(true);
            tvGetCode.setFocusable(true);
            tvGetCode.setEnabled(true);
        }
    };

    private void showLoading(String msg) {
        loadingDialog = new LoadingDialog(this, msg);
        // The dialog cannot be cancelled by the user, so it stays up until a callback or onDestroy
        // calls dismissLoading.
        loadingDialog.applyCancelable(false);
        loadingDialog.create();
        loadingDialog.show();
    }

    /**
     * A single listener serves the back, get-code and finish views and tells them apart by view
     * id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.ll_global_back:
                    onBackPressed();
                    break;
                case R.id.tv_get_code:
                    sendResetCode();
                    break;
                case R.id.tv_finish:
                    // The keyboard is hidden first so that any validation toast from submitReset
                    // is not hidden behind it.
                    KeyboardUtils.hideKeyboard(ForgetPwdActivity.this);
                    submitReset();
                    break;
            }
        }
    };

    /**
     * Checks the phone number, starts the countdown and posts it under tag "1". An empty number
     * and an invalid number each show their own toast and return before anything else happens.
     */
    private void sendResetCode() {
        String telStr = etForgetPwdTel.getText().toString().trim();
        if (TextUtils.isEmpty(telStr)) {
            showToast("请先填写手机号码");
            return;
        } else {
            if (!PhoneUtils.isValidMobile(telStr)) {
                ToastUtil.show("请输⼊正确的账号");
                return;
            }
        }
        // The countdown starts once the number is valid, before the network check, so it runs even
        // when that check fails below.
        countDownTimer.start();

        if (NetworkUtils.isNetworkAvailable(this)){
            Map<String,String> paramMap = new HashMap<>();
            paramMap.put("mobile",telStr);
            ApiCallback apiCallback = new ApiCallback(){
                @Override
                public void onFailure(String tag, ApiResult result) {
                    showToast("获取验证码失败，请重新获取");
                }

                @Override
                public void onSuccess(String tag, String response, ApiResult result) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String resultCode = jsonObject.optString("code");
                        String resultMsg = jsonObject.optString("msg");
                        // Only the code "0" counts as success. Any other code shows the server's
                        // msg text as it is.
                        if (TextUtils.equals("0",resultCode)){
                            showToast("验证码发送成功");
                        }else {
                            showToast(resultMsg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast("获取验证码失败，请重新获取");
                    }
                }
            };
            ApiHelper.post("1", "https://api.carpool.example/v1/login/reset_code",paramMap,apiCallback);
        }else {
            showToast("网络连接失败，请检查网络");
        }

    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Runs the checks in a fixed order (phone, code, password, network) and stops at the first
     * failure with its own toast, so the loading dialog and the request happen only when every
     * check passes.
     */
    private void submitReset() {
        String telStr = etForgetPwdTel.getText().toString().trim();
        String codeStr = etForgetPwdCode.getText().toString().trim();
        String pwdStr = etForgetPwd.getText().toString().trim();
        if (TextUtils.isEmpty(telStr)){
            showToast("请先填写手机号码");
            return;
        }else {
            if (!PhoneUtils.isValidMobile(telStr)) {
                ToastUtil.show("请输⼊正确的账号");
                return;
            }
        }

        if (TextUtils.isEmpty(codeStr)){
            showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(pwdStr)){
            showToast("请输入新密码");
            return;
        }else {
            // Lengths from 6 to 18 inclusive pass: a 5-character password is rejected and an
            // 18-character one is accepted.
            if (pwdStr.length()<6 || pwdStr.length()>18){
                showToast("密码为6-18位");
                return;
            }
        }
        if (!NetworkUtils.isNetworkAvailable(this)){
            showToast("网络连接失败，请检查网络");
            return;
        }
        showLoading("重置中...");
        Map<String,String> paramsMap = new HashMap<>();
        paramsMap.put("mobile",telStr);
        paramsMap.put("code",codeStr);
        // The trimmed password gets a fixed suffix and goes through EncryptUtils.encrypt, and only
        // that result goes into the request. The server therefore has to expect the same suffix.
        paramsMap.put("password", EncryptUtils.encrypt(pwdStr+"_rideshare.example"));
        ApiCallback apiCallback = new ApiCallback(){
            @Override
            public void onFailure(String tag, ApiResult result) {
                dismissLoading();
                showToast("修改密码失败，请重新设置");
            }

            @Override
            public void onSuccess(String tag, String response, ApiResult result) {
                // Both callbacks dismiss the dialog first, so it closes whatever the parse result
                // is.
                dismissLoading();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String resultCode = jsonObject.optString("code");
                    String resultMsg = jsonObject.optString("msg");
                    if (TextUtils.equals("0",resultCode)){
                        // On success only the token from data is kept. It is saved as a fresh
                        // UserInfoBean before the success event is posted and the screen navigates
                        // away.
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        UserInfoBean userInfoBean = new UserInfoBean();
                        userInfoBean.setUserToken(dataObject.optString("token"));
                        UserManager.getInstance().saveUserInfo(userInfoBean);
                        ToastUtil.show("登录成功");
                        // Posts a success Result, which is the same event type that loginEvent
                        // below handles.
                        EventBus.getDefault().post(new Result(true,"登录成功"));
                        RouteNavigator.navigateToMain();
                        finish();
                    }else {
                        showToast(resultMsg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("修改密码失败，请重新设置");
                }
            }
        };
        ApiHelper.post("2","https://api.carpool.example/v1/login/reset",paramsMap,apiCallback);
    }

    /**
     * Disables the button unless the trimmed phone number is exactly 11 characters and starts with
     * "1". For example, a 10-character number is disabled. A valid number enables the button only
     * when no countdown is running, so typing cannot undo the countdown's disabled state.
     */
    private void updateCodeButton() {
        String tel = etForgetPwdTel.getText().toString().trim();
        if (TextUtils.isEmpty(tel) || tel.length() != 11 || !tel.startsWith("1")) {
            // 禁用按钮
            tvGetCode.setAlpha(0.4f);
            tvGetCode.setClickable(false);
            tvGetCode.setFocusable(false);
            tvGetCode.setEnabled(false);
        } else if (!counting) {
            // 激活按钮
            tvGetCode.setAlpha(1.0f);
            tvGetCode.setClickable(true);
            tvGetCode.setFocusable(true);
            tvGetCode.setEnabled(true);
        }
    }

    private void initListeners() {
        llGlobalBack.setOnClickListener(clickListener);
        tvGetCode.setOnClickListener(clickListener);
        tvFinish.setOnClickListener(clickListener);

        // The phone field affects both buttons, while the other two fields affect only the finish
        // button.
        etForgetPwdTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateCodeButton();
                updateSubmitButton();

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Puts the cursor at the end of the text after every change to the phone number.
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
     * Mirrors the length checks in submitReset (phone of 11 characters, non-empty code, password
     * of 6–18 characters, since >5 and <19). It does not check the leading digit, so submitReset
     * still runs its own validation. Each state also swaps the button's background drawable.
     */
    private void updateSubmitButton() {

        String phoneStr = etForgetPwdTel.getText().toString().trim();
        if (!TextUtils.isEmpty(phoneStr) && phoneStr.length()==11
                && !TextUtils.isEmpty(etForgetPwdCode.getText().toString().trim())
                && !TextUtils.isEmpty(etForgetPwd.getText().toString().trim())
                && (etForgetPwd.getText().toString().trim().length()>5
                && etForgetPwd.getText().toString().trim().length()<19)){
            // 激活按钮
            tvFinish.setBackgroundResource(R.drawable.bg_login_pre);
            tvFinish.setClickable(true);
            tvFinish.setFocusable(true);
            tvFinish.setEnabled(true);
        }else {
            tvFinish.setBackgroundResource(R.drawable.bg_login_nor);
            tvFinish.setClickable(false);
            tvFinish.setFocusable(false);
            tvFinish.setEnabled(false);
        }
    }

    private void showToast(String msg){
        ToastUtil.show(msg);
    }

    @Override
    public void initView() {
        // Sets up the status bar and reuses the shared title bar for this screen by hiding the
        // commit and service views.
        initStatusBarWithKeyboard(viewGlobalStatusBar);
        tvCommit.setVisibility(View.GONE);
        llService.setVisibility(View.GONE);
        tvGlobalTitle.setText("重置密码");
        tvGlobalNotice.setText("登录");

        etForgetPwdTel.clearFocus();
        etForgetPwdCode.clearFocus();
        etForgetPwd.clearFocus();

        // With all fields empty at start, these calls leave both buttons disabled before any
        // listener is attached.
        updateCodeButton();
        updateSubmitButton();

        initListeners();
    }

    /**
     * Closes this screen whenever a successful Result event arrives, and ignores failed ones.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(Result event) {
        if (event.isSuccess()) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        KeyboardUtils.hideKeyboard(this);
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
        // Stops the timer so that no further onTick or onFinish calls touch views after the screen
        // is destroyed.
        countDownTimer.cancel();
        countDownTimer = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a 700 ms delay, restores cursors, focuses the phone field and shows the soft
        // keyboard for it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                etForgetPwdTel.setCursorVisible(true);
                etForgetPwdCode.setCursorVisible(true);
                etForgetPwd.setCursorVisible(true);
                etForgetPwdTel.setFocusable(true);
                etForgetPwdTel.setFocusableInTouchMode(true);
                etForgetPwdTel.requestFocus();

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etForgetPwdTel, 0);
            }
        }, 700);
    }
}
