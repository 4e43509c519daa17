/*
 * Password login screen. initView sets up the title bar, sets the first button state, then
 * attaches one shared click listener and two text watchers that decide again whether the login
 * button is enabled. A login tap checks the trimmed account and password and shows a loading
 * dialog the user cannot cancel. It then posts the credentials, and on code "0" it saves the
 * returned token, posts a successful Result on EventBus, opens the main screen and finishes.
 * loadingDialog is the state shared by the request callbacks, loginEvent and onDestroy, and each
 * of them closes it through dismissLoadingDialog.
 */
package com.torviza.carpooltravel.login.activity;

import android.content.Context;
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
import com.torviza.carpooltravel.mine.bean.UserInfoBean;
import com.torviza.carpooltravel.session.Result;
import com.torviza.carpooltravel.utils.KeyboardUtils;
import com.torviza.carpooltravel.utils.RouteNavigator;
import com.torviza.carpooltravel.utils.UserManager;
import com.velvavo.lib.view.LoadingDialog;
import com.velvavo.lib.view.StokeTextView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

@Route(path = "/login/LoginPwdActivity")
public class LoginPwdActivity extends BaseCompatActivity {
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
    @BindView(R.id.et_login_account)
    EditText etLoginAccount;
    @BindView(R.id.et_login_pwd)
    EditText etLoginPwd;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.iv_login_agree)
    ImageView ivLoginAgree;
    @BindView(R.id.tv_user_service)
    TextView tvUserService;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;

    /**
     * Starts true; both loginWithPassword and updateLoginButtonState refuse to proceed while it
     * is false.
     */
    private boolean agreementChecked = true;
    /**
     * The dialog shown during a request; showLoadingDialog sets it and dismissLoadingDialog sets
     * it back to null after closing it.
     */
    private LoadingDialog loadingDialog;

    private void showLoadingDialog(String msg) {
        loadingDialog = new LoadingDialog(this, msg);
        // Not cancelable, so back cannot close it while the request runs; only
        // dismissLoadingDialog removes it.
        loadingDialog.applyCancelable(false);
        loadingDialog.create();
        loadingDialog.show();
    }



    /**
     * The checks run in order and stop at the first failure with a toast: agreement, empty
     * account, empty password, password length 6 to 18, then mobile format. For example, a
     * 5-character password passes the empty check but fails the length check, and no request is
     * sent.
     */
    private void loginWithPassword() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            String phone = etLoginAccount.getText().toString().trim();
            String password = etLoginPwd.getText().toString().trim();
            if (!agreementChecked) {
                showToast("请先了解和同意使用协议与隐私政策");
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                showToast("账号不能为空或者不能输入空格");
                return;
            }
            if (TextUtils.isEmpty(password)) {
                showToast("密码不能为空或者不能输入空格");
                return;
            }
            // The length is that of the trimmed password, so "  abc123  " counts as 6.
            if (password.length() < 6 || password.length() > 18) {
                showToast("密码长度不能小于6位大于18位");
                return;
            }
            if (!PhoneUtils.isValidMobile(phone)) {
                ToastUtil.show("请输⼊正确的账号");
                return;
            }
            showLoadingDialog("登录中...");
            HashMap<String, String> param = new HashMap<>();
            param.put("mobile", phone);
            // A fixed suffix is appended to the password before encryption, so changing that
            // suffix changes every value sent for the same password.
            param.put("password", EncryptUtils.encrypt(password + "_rideshare.example"));
            param.put("type", "0");

            ApiHelper.post("1", "https://api.rideshare.example/v1/login/login", param, new ApiCallback() {

                @Override
                public void onFailure(String tag, ApiResult result) {
                    // Closes the dialog first so the screen can be used again after a failed
                    // request.
                    dismissLoadingDialog();
                    showToast("网络请求失败，请重新登录");
                }

                @Override
                public void onSuccess(String tag, String response, ApiResult result) {
                    dismissLoadingDialog();
                    try {
                        JSONObject object = new JSONObject(response);
                        // optString gives an empty string for a missing key, so a response without
                        // code takes the else branch.
                        String code = object.optString("code");
                        String msg = object.optString("msg");
                        if (TextUtils.equals("0", code)) {
                            // If data is missing, optJSONObject returns null and the next line
                            // throws. The catch below turns that, and any malformed response
                            // rejected by the JSONObject constructor, into the login-failed toast.
                            JSONObject data = object.optJSONObject("data");
                            UserInfoBean infoBean = new UserInfoBean();
                            infoBean.setUserToken(data.optString("token"));
                            // Only the token is set on the bean before it is saved.
                            UserManager.getInstance().saveUserInfo(infoBean);
                            ToastUtil.show("登录成功");
                            // Lets subscribers to Result, such as loginEvent in
                            // LoginPhoneSMSActivity, close their screens after a successful login.
                            EventBus.getDefault().post(new Result(true, "登录成功"));
                            RouteNavigator.navigateToMain();
                            finish();
                        } else {
                            showToast(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast("登录失败，请重新登录");
                    }
                }
            });

        } else {
            // Without a network no request is made; this branch only shows the toast.
            dismissLoadingDialog();
            showToast("网络连接失败，请检查网络");
        }
    }

    private void dismissLoadingDialog() {
        // Does nothing unless the activity is not finishing and a dialog exists and is showing, so
        // calling it again after a dismissal has no effect.
        if (!isFinishing() && loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * A single listener serves six views and bindListeners attaches it; every branch except back
     * hides the keyboard first.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_global_back:
                    onBackPressed();
                    break;
                case R.id.tv_login:
                    KeyboardUtils.hideKeyboard(LoginPwdActivity.this);
                    loginWithPassword();
                    break;
                case R.id.tv_register:
                    KeyboardUtils.hideKeyboard(LoginPwdActivity.this);
                    RouteNavigator.navigateToRegisterAccount();
                    break;
                case R.id.tv_forget_pwd:
                    KeyboardUtils.hideKeyboard(LoginPwdActivity.this);
                    RouteNavigator.navigateToForgetPwd();
                    break;
                case R.id.tv_user_service:
                    KeyboardUtils.hideKeyboard(LoginPwdActivity.this);
                    RouteNavigator.navigateToCommonWeb("使用协议", "http://m.rideshare.example/about/agreement.html");
                    break;
                case R.id.tv_privacy_policy:
                    KeyboardUtils.hideKeyboard(LoginPwdActivity.this);
                    RouteNavigator.navigateToCommonWeb("隐私政策", "http://m.rideshare.example/about/privacy.html");
                    break;
            }
        }
    };

    private void setupTitleBar() {
        initStatusBarWithKeyboard(viewGlobalStatusBar);
        tvGlobalTitle.setText("登录");
        // Clearing focus keeps the keyboard down until the delayed runnable in onResume focuses
        // the account field.
        etLoginAccount.clearFocus();
        etLoginPwd.clearFocus();
        tvCommit.setVisibility(View.GONE);
    }

    private void bindListeners() {
        llGlobalBack.setOnClickListener(clickListener);
        tvLogin.setOnClickListener(clickListener);
        tvForgetPwd.setOnClickListener(clickListener);
        tvRegister.setOnClickListener(clickListener);
        tvUserService.setOnClickListener(clickListener);
        tvPrivacyPolicy.setOnClickListener(clickListener);

        // Both watchers call the same check, so editing either field tests both fields again.
        etLoginAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateLoginButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etLoginPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateLoginButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Enabled only when the trimmed account is 11 characters and the trimmed password is at least
     * 6. The 18-character upper limit is checked only in loginWithPassword.
     */
    private void updateLoginButtonState() {
        // Example: the 11-character account "13800138000" with the 5-character password "abc12"
        // stays disabled, and one more password character enables it. The isEmpty tests are
        // already implied by the length tests.
        if (agreementChecked && !TextUtils.isEmpty(etLoginAccount.getText().toString().trim())
                && !TextUtils.isEmpty(etLoginPwd.getText().toString().trim())
                && etLoginAccount.getText().toString().trim().length() == 11
                && etLoginPwd.getText().toString().trim().length() > 5) {
            tvLogin.setBackgroundResource(R.drawable.bg_login_pre);
            // While disabled, taps never reach loginWithPassword.
            tvLogin.setEnabled(true);
        } else {
            tvLogin.setBackgroundResource(R.drawable.bg_login_nor);
            tvLogin.setEnabled(false);
        }
    }

    private void showToast(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void initView() {
        setupTitleBar();
        // Runs before the listeners are attached, so with empty fields the button starts disabled.
        updateLoginButtonState();
        bindListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_pwd;
    }

    /**
     * No thread mode is set, so EventBus calls this on the posting thread. It closes the dialog
     * before finishing.
     */
    @Subscribe
    public void loginEvent(Result result) {
        if (result.isSuccess()) {
            dismissLoadingDialog();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        KeyboardUtils.hideKeyboard(this);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from the register, password-reset or web
        // screens, so after 700 ms focus goes back to the account field and the keyboard is raised
        // again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                etLoginAccount.setCursorVisible(true);
                etLoginPwd.setCursorVisible(true);
                etLoginAccount.setFocusable(true);
                etLoginAccount.setFocusableInTouchMode(true);
                etLoginAccount.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etLoginAccount, 0);
            }
        }, 700);
    }
}
