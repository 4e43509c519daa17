/*
 * Verifies a phone number with an SMS code and then logs the user in. initView injects the routed
 * phoneNumber and moves one button through four state values. Sending a code starts a 60-second
 * countdown and asks SmsCodePresenter for the code, and the outcome comes back through
 * showCodeResult. Countdown ticks, the code field's listeners and the presenter callbacks all
 * rewrite the shared state and counting fields, and six typed characters switch the button to
 * confirm. A confirm tap sends mobile, code and type to LoginPresenter, and showLoginResult stores
 * the user, posts a success Result and opens the main screen.
 */
package com.torviza.carpooltravel.login.activity;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.resources.AppContext;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.base.BaseCompatActivity;
import com.torviza.carpooltravel.session.Result;
import com.torviza.carpooltravel.session.presenter.SmsCodePresenter;
import com.torviza.carpooltravel.session.view.SessionView;
import com.torviza.carpooltravel.mine.contract.LoginView;
import com.torviza.carpooltravel.mine.contract.impl.LoginPresenter;
import com.torviza.carpooltravel.mine.bean.UserInfoBean;
import com.torviza.carpooltravel.utils.KeyboardUtils;
import com.torviza.carpooltravel.utils.RouteNavigator;
import com.torviza.carpooltravel.utils.UserManager;
import com.torviza.carpooltravel.view.CodeEditText;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/login/LoginVerificationCodeActivity")
public class LoginVerificationCodeActivity extends BaseCompatActivity implements LoginView , SessionView {

    /**
     * ARouter.getInstance().inject in initView fills this from the "phoneNumber" extra, and it is
     * null until then. A null or empty value makes taps on the main button do nothing.
     */
    @Autowired
    String phoneNumber;
    @BindView(R.id.view_global_status_bar)
    View viewGlobalStatusBar;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.ll_global_back)
    LinearLayout llGlobalBack;
    @BindView(R.id.et_code)
    CodeEditText etCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_code_msg)
    TextView tvCodeMsg;

    private LoginPresenter loginPresenter;
    private SmsCodePresenter codePresenter;

    /**
     * 1: 发送验证码
     * 2: 重新发送：60s
     * 3: 重新发送
     * 4: 确认
     */
    private int state = 1;

    /**
     * True from the first countdown tick until onFinish or a failed send. onTextChanged reads it
     * to choose whether a partial code falls back to the disabled countdown state 2 or the resend
     * state 3.
     */
    private boolean counting;

    private static final int COUNTDOWN_TOTAL_MS = 60000;
    private static final int TICK_MS = 1000;

    /**
     * Runs for 60060 ms with one-second ticks. The extra 60 ms makes the first label read 60s: a
     * first tick a few ms after start gives millisUntilFinished / 1000 = 60, not 59.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(COUNTDOWN_TOTAL_MS + 60, TICK_MS) {
        @Override
        public void onTick(long millisUntilFinished) {
            Logger.debug("Timer:", millisUntilFinished + "");
            counting = true;

            // Each tick checks the field again, so a complete six-character code turns the button
            // into confirm even while the countdown runs.
            if (!TextUtils.isEmpty(getInputCode()) && getInputCode().length() ==  6){
                state = 4;
                updateButtonState(state);
            }else {
                // 设置按钮状态
                state = 2;
                updateButtonState(state);
                // Fills in the label that state 2 leaves unset. For example, 45000 ms left shows
                // "重新发送（45s）".
                tvLogin.setText("重新发送（" + millisUntilFinished / 1000 + "s）");
            }

        }

        @Override
        public void onFinish() {
            // Clearing counting makes later partial edits fall back to state 3. A complete code
            // still shows confirm.
            counting = false;
            if (!TextUtils.isEmpty(getInputCode()) && getInputCode().length() ==  6){
                state = 4;
                updateButtonState(state);
            }else {
                state = 3;
                updateButtonState(state);
            }
        }
    };

    /**
     * Returns the trimmed text of the code field, or an empty string when the field is not bound.
     */
    private String getInputCode() {
        return etCode != null ? etCode.getText().toString().trim() : "";
    }

    @Override
    public void initView() {
        initStatusBarWithView(viewGlobalStatusBar);

        // Injection has to run before phoneNumber is displayed here or read by button taps.
        ARouter.getInstance().inject(this);

        tvPhoneNumber.setText(phoneNumber);

        // Only the SMS presenter is created here. A new LoginPresenter is created on each confirm
        // tap.
        codePresenter = new SmsCodePresenter(this);
        state = 1;
        updateButtonState(state);
        showKeyboard();
        setupListeners();

    }

    /**
     * After 200 ms, focuses the code field and opens the soft keyboard, using a Handler on the
     * calling thread's looper.
     */
    private void showKeyboard() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                etCode.setFocusable(true);
                etCode.setFocusableInTouchMode(true);
                etCode.requestFocus();  // 获取焦点
                InputMethodManager inputMethodMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // 开启键盘
                inputMethodMgr.showSoftInput(etCode, 0);
            }
        }, 200);
    }

    /**
     * Two listeners keep the button in step with typing. The finish listener switches to confirm
     * at six characters, and the text watcher drops back for one to five.
     */
    private void setupListeners() {

        etCode.setOnTextFinishListener(new CodeEditText.OnTextFinishListener() {
            @Override
            public void onTextFinish(CharSequence s, int length) {
                if (length ==  6){
                    state = 4;
                    updateButtonState(state);
                }
            }
        });
        etCode.setLongClickable(false);

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only lengths 1 to 5 change state here. An empty field and exactly six characters
                // leave it unchanged.
                if (s.toString().trim().length() != 6 && s.toString().trim().length() > 0){
                    if (counting)
                        state = 2;
                    else
                        state = 3;
                    updateButtonState(state);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Sets the button's text, background and enabled flag from a state value. Values outside 1 to
     * 4 change nothing.
     */
    private void updateButtonState(int state) {
        if (state == 1) {
            tvLogin.setText("发送验证码");
            tvLogin.setBackgroundResource(R.drawable.bg_login_pre);
            tvLogin.setEnabled(true);
        } else if (state == 2) {
            // State 2 sets no text, because the countdown tick writes the remaining seconds.
            tvLogin.setBackgroundResource(R.drawable.bg_login_nor);
            tvLogin.setEnabled(false);
        } else if (state == 3) {
            tvLogin.setText("重新发送");
            tvLogin.setBackgroundResource(R.drawable.bg_login_pre);
            tvLogin.setEnabled(true);
        } else if (state == 4) {
            tvLogin.setBackgroundResource(R.drawable.bg_login_pre);
            tvLogin.setText("确认");
            tvLogin.setEnabled(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_verification_code;
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    /**
     * A null bean means login failed, and errMsg is shown. Otherwise the user is saved before the
     * success event and navigation, and then the screen closes.
     */
    @Override
    public void showLoginResult(UserInfoBean bean, String errMsg) {
        if (bean == null){
            ToastUtil.show(errMsg);
        }else {
            UserManager.getInstance().saveUserInfo(bean);
            ToastUtil.show("登录成功");
            EventBus.getDefault().post(new Result(true, "登录成功"));
            RouteNavigator.navigateToMain();
            finish();
        }
    }

    /**
     * Delivered on the main thread. Any successful Result closes this screen, and failed ones are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(Result result) {
        if (result.isSuccess()) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        KeyboardUtils.hideKeyboard(this);
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from touching the button after the screen is gone.
        countDownTimer.cancel();
        countDownTimer = null;
        if (loginPresenter != null) {
            loginPresenter.detachView();
        }
        if (codePresenter != null)
            codePresenter.detachView();
    }

    @OnClick({R.id.ll_global_back, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_global_back:
                onBackPressed();
                break;
            case R.id.tv_login:
                if (TextUtils.isEmpty(phoneNumber)){
                    return;
                }

                // States 1 and 3 request a code, state 2 ignores the tap, and state 4 submits the
                // login.
                if (state == 1 || state == 3){
                    if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
                        ToastUtil.show("⽹络出错了，请检查⽹络后重试");
                        return;
                    }

                    if (codePresenter != null) {
                        // The countdown starts and the button is disabled before the request, so
                        // repeat taps cannot send again while it is pending. showCodeResult
                        // enables the button again.
                        countDownTimer.start();
                        tvLogin.setEnabled(false);
                        codePresenter.sendLoginCode(phoneNumber);
                    }

                }else if (state == 2){

                }else if (state == 4){
                    // 登录
                    KeyboardUtils.hideKeyboard(this);
                    loginPresenter = new LoginPresenter(this);
                    Map<String, String> params = new HashMap<>();
                    params.put("mobile", phoneNumber);
                    params.put("code", getInputCode());
                    // The request map holds the routed number, the trimmed code and a fixed type
                    // of "1".
                    params.put("type", "1");
                    loginPresenter.login(params);
                }

                break;
        }
    }

    @Override
    public void showCodeResult(boolean success, String msg) {
        tvLogin.setEnabled(true);
        // On success, the countdown that is already running keeps the button disabled in state 2
        // until it ends.
        if (success){
            ToastUtil.show("验证码发送成功，请注意查收");
            state = 2;
            updateButtonState(state);
        }else {
            // The countdown started on the tap stops, so the user can ask again at once.
            countDownTimer.cancel();
            counting = false;
            state = 3;
            ToastUtil.show(msg);
            updateButtonState(state);
        }
    }
}
