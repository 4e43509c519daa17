/*
 * Lets the user type a mobile number and continue to the verification-code screen, or switch to
 * registration or password login. initView styles the status bar, adds a watcher that restyles the
 * phone field and the login button as the text changes, then focuses the field and raises the
 * keyboard after a short delay. Every tap on the five bound views goes through onViewClicked, and
 * the login tap checks the trimmed number again before navigating. A successful Result event
 * closes the screen.
 */
package com.torviza.carpooltravel.login.activity;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.PhoneUtils;
import app.util.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.base.BaseCompatActivity;
import com.torviza.carpooltravel.session.Result;
import com.torviza.carpooltravel.utils.KeyboardUtils;
import com.torviza.carpooltravel.utils.RouteNavigator;
import com.torviza.carpooltravel.view.ScrollEditText;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/login/LoginPhoneSMSActivity")
public class LoginPhoneSMSActivity extends BaseCompatActivity {

    @BindView(R.id.view_global_status_bar)
    View viewGlobalStatusBar;
    @BindView(R.id.ll_global_back)
    LinearLayout llGlobalBack;
    @BindView(R.id.et_phone)
    ScrollEditText etPhone;
    @BindView(R.id.iv_clean_number)
    ImageView ivCleanNumber;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;


    @Override
    public int getLayoutId() {
        return R.layout.activity_login_phone_sms;
    }

    @Override
    public void initView() {
        initStatusBarWithView(viewGlobalStatusBar);
        setupPhoneWatcher();
        showKeyboard(); // 显示软键盘
    }

    // ==================== 初始化辅助方法 ====================

    private void showKeyboard() {
        // Posting with a 200 ms delay runs the focus and keyboard steps after initView has
        // returned, so the field is already in the window when focus is requested.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                etPhone.setCursorVisible(true);
                etPhone.setFocusable(true);
                etPhone.setFocusableInTouchMode(true);
                etPhone.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etPhone, 0);
            }
        }, 200);
    }

    private void setupPhoneWatcher() {
        // Long-press is turned off on the phone field, so the long-press text menu does not open
        // on it.
        etPhone.setLongClickable(false);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the trimmed length is checked, never the digits: 11 characters gives the
                // button its active background, and 10 keeps the inactive one. Any non-empty input
                // gets the dark 24-sp style and the clear icon. Empty input goes back to the
                // lighter 18-sp style and hides the icon.
                if (s.toString().trim().length() == 11) {
                    updateLoginButton(true);
                    etPhone.setTextColor(getResources().getColor(R.color.color_303133));
                    etPhone.setTextSize(24);
                    ivCleanNumber.setVisibility(View.VISIBLE);
                } else {
                    updateLoginButton(false);
                    if (s.toString().trim().length() > 0) {
                        etPhone.setTextColor(getResources().getColor(R.color.color_303133));
                        etPhone.setTextSize(24);
                        ivCleanNumber.setVisibility(View.VISIBLE);
                    } else {
                        etPhone.setTextColor(getResources().getColor(R.color.color_c0c4cc));
                        etPhone.setTextSize(18);
                        ivCleanNumber.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    /**
     * Only the background changes and the button stays clickable, so the isValidMobile check in
     * onViewClicked is what decides whether navigation happens.
     */
    private void updateLoginButton(boolean enabled) {
        if (enabled) {
            tvLogin.setBackgroundResource(R.drawable.bg_login_pre);
        } else {
            tvLogin.setBackgroundResource(R.drawable.bg_login_nor);
        }
    }

    // ==================== 点击事件 ====================

    @OnClick({R.id.ll_global_back, R.id.iv_clean_number, R.id.tv_register,
            R.id.tv_forget_pwd, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_global_back:
                onBackPressed();
                break;
            case R.id.iv_clean_number:
                if (etPhone != null) {
                    // Clearing the text fires the watcher, which hides this icon and resets the
                    // field to its empty style.
                    etPhone.setText("");
                    etPhone.setCursorVisible(true);
                }
                break;
            case R.id.tv_login:
                KeyboardUtils.hideKeyboard(this);
                // getPhone trims, so leading or trailing spaces reach neither the validator nor
                // the next screen; the keyboard is hidden first on both paths.
                if (PhoneUtils.isValidMobile(getPhone())) {
                    RouteNavigator.navigateToLoginVerificationCode(getPhone());
                } else {
                    ToastUtil.show("请输⼊正确的⼿机号");
                }
                break;
            case R.id.tv_register:
                RouteNavigator.navigateToRegisterAccount();
                break;
            case R.id.tv_forget_pwd:
                RouteNavigator.navigateToLoginPwd();
                break;
        }
    }

    private String getPhone() {
        // Returns an empty string once the field has been cleared by unbind, so callers never
        // receive null.
        return etPhone != null ? etPhone.getText().toString().trim() : "";
    }

    // ==================== 事件 ====================

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(Result result) {
        if (result.isSuccess()) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard before the default back handling closes the screen.
        KeyboardUtils.hideKeyboard(this);
        super.onBackPressed();
    }

}
