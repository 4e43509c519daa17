/*
 * Edits one text field of the user profile, chosen by the fromType extra: nick, weixin, car_model
 * or car_number. initView injects the extras, lets refreshFieldValues fill the title and the
 * stored value or a hint, then attaches the text watcher. Leaving through onBackPressed posts the
 * trimmed text via submitUpdate. A reply code of "0" stores it in UserPreferences and posts a
 * PageState on EventBus, which profileUpdateEvent here and in EditPersonalInfoActivity use to
 * redraw.
 */
package com.torviza.carpooltravel.mine.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import app.resources.AppContext;
import app.callback.ApiCallback;
import app.network.ApiHelper;
import app.network.model.ApiResult;
import app.util.NetworkUtils;
import app.util.ToastUtil;
import app.util.UserPreferences;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.session.Outcome;
import com.torviza.carpooltravel.base.BaseCompatActivity;
import com.torviza.carpooltravel.page.state.PageState;
import com.torviza.carpooltravel.utils.KeyboardUtils;
import com.torviza.carpooltravel.view.ScrollEditText;
import com.velvavo.lib.view.StokeTextView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 修改姓名、微信号、车辆类型或车辆牌号，返回时提交。
 */

@Route(path = "/mine/ChangeNickNameActivity")
public class ChangeNickNameActivity extends BaseCompatActivity {

    /**
     * Chooses which profile field this page edits. It is null until ARouter injection runs in
     * initView.
     */
    @Autowired
    String fromType;
    /**
     * Filled from the fromContent intent extra during injection.
     */
    @Autowired
    String fromContent;

    @BindView(R.id.view_global_status_bar)
    View viewGlobalStatusBar;
    @BindView(R.id.ll_global_back)
    LinearLayout llGlobalBack;
    @BindView(R.id.tv_global_title)
    StokeTextView tvGlobalTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_nickname)
    ScrollEditText etNickname;
    @BindView(R.id.iv_clean_nickname)
    ImageView ivCleanNickname;

    /**
     * Returns the trimmed input text, or "" once unbind has nulled etNickname.
     */
    private String getNickname() {
        return etNickname != null ?
                etNickname.getText().toString().trim() : "";
    }

    private int getNicknameLength() {
        return etNickname != null ?
                etNickname.getText().toString().trim().length() : 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_nickname;
    }

    /**
     * On every text change, trimmed text of length zero disables the commit view and hides the
     * clear icon; anything longer enables and shows them. Whitespace-only input such as "  "
     * counts as empty. Long-click on the input is turned off first.
     */
    private void setupTextWatcher() {
        etNickname.setLongClickable(false);
        etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String name = s.toString().trim();
                if (name.length() > 0) {
                    tvCommit.setEnabled(true);
                    ivCleanNickname.setVisibility(View.VISIBLE);
                } else {
                    tvCommit.setEnabled(false);
                    ivCleanNickname.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Picks the title and either the stored preference or a hint by fromType; any other value,
     * null included, leaves both untouched. In initView this runs before setupTextWatcher, so the
     * first setText does not reach the watcher.
     */
    private void refreshFieldValues() {
        if (TextUtils.equals("nick", fromType)) {
            tvGlobalTitle.setText("修改姓名");

            if (TextUtils.isEmpty(UserPreferences.getString(UserPreferences.USER_NICKNAME_KEY))) {
                etNickname.setHint("请填写姓名");
            } else {
                etNickname.setText(UserPreferences.getString(UserPreferences.USER_NICKNAME_KEY));
            }
        } else if (TextUtils.equals("weixin", fromType)) {
            tvGlobalTitle.setText("修改微信号");

            if (TextUtils.isEmpty(UserPreferences.getString(UserPreferences.USER_WEIXIN_KEY))) {
                etNickname.setHint("请填写微信号");
            } else {
                etNickname.setText(UserPreferences.getString(UserPreferences.USER_WEIXIN_KEY));
            }
        } else if (TextUtils.equals("car_model", fromType)) {
            tvGlobalTitle.setText("修改车辆类型");

            if (TextUtils.isEmpty(UserPreferences.getString(UserPreferences.USER_CAR_MODEL_KEY))) {
                etNickname.setHint("请填写车辆类型，例如:哈弗H6");
            } else {
                etNickname.setText(UserPreferences.getString(UserPreferences.USER_CAR_MODEL_KEY));
            }
        } else if (TextUtils.equals("car_number", fromType)) {
            tvGlobalTitle.setText("修改车辆牌号");

            if (TextUtils.isEmpty(UserPreferences.getString(UserPreferences.USER_CAR_NUMBER_KEY))) {
                etNickname.setHint("请填写车辆牌号，例如：京 A55555");
            } else {
                etNickname.setText(UserPreferences.getString(UserPreferences.USER_CAR_NUMBER_KEY));
            }
        }
    }

    /**
     * Injection must come before refreshFieldValues, which reads fromType. tvCommit is hidden
     * here, so the watcher only changes its enabled state.
     */
    @Override
    public void initView() {
        initStatusBarWithView(viewGlobalStatusBar);
        ARouter.getInstance().inject(this);
        tvCommit.setVisibility(View.GONE);
        refreshFieldValues();
        setupTextWatcher();
    }


    /**
     * Sends one field to the server. The view is disabled during the request and re-enabled in
     * either callback. The local preference changes only after a "0" response code.
     */
    public void submitUpdate(final View view, final String field, final String value) {
        // When offline nothing is sent and the view stays enabled.
        if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
            ToastUtil.show("\u2f79络出错了，请检查\u2f79络后重试");
            return;
        }

        // Disabling the passed view blocks a second submit until either callback enables it again.
        view.setEnabled(false);

        Map<String, String> map = new HashMap<>();

        // Only these five fields are mapped; any other field posts an empty map.
        if (TextUtils.equals(field, "gender")) {
            map.put("gender", value);
        } else if (TextUtils.equals(field, "nick")) {
            map.put("nick", value);
        } else if (TextUtils.equals(field, "weixin")) {
            map.put("weixin", value);
        } else if (TextUtils.equals(field, "car_model")) {
            map.put("car_model", value);
        } else if (TextUtils.equals(field, "car_number")) {
            map.put("car_number", value);
        }

        // The first argument is the request tag that onSuccess compares against "1".
        ApiHelper.post("1", "https://api.rideshare.example/v1/user/update", map, new ApiCallback() {
            @Override
            public void onFailure(String tag, ApiResult result) {
                ToastUtil.show("\u2f79络出错了，请检查\u2f79络后重试");
                view.setEnabled(true);
            }

            @Override
            public void onSuccess(String tag, String data, ApiResult result) {
                view.setEnabled(true);
                // Needs tag "1" and a non-empty body. Otherwise nothing is stored and no message is
                // shown.
                if (TextUtils.equals(tag, "1") && !TextUtils.isEmpty(data)) {

                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // optString returns "" when the code key is absent, so such a reply is
                        // treated as not accepted.
                        String code = jsonObject.optString("code");

                        // Only code "0" stores the value and posts a successful PageState, which
                        // makes subscribers reload from preferences.
                        if (TextUtils.equals("0", code)) {

                            // Writes the value under the preference key matching field; a field
                            // outside the five stores nothing but still posts the event.
                            if (TextUtils.equals(field, "gender")) {
                                UserPreferences.putString(UserPreferences.USER_GENDER_KEY, value);
                            } else if (TextUtils.equals(field, "nick")) {
                                UserPreferences.putString(UserPreferences.USER_NICKNAME_KEY, value);
                            } else if (TextUtils.equals(field, "weixin")) {
                                UserPreferences.putString(UserPreferences.USER_WEIXIN_KEY, value);
                            } else if (TextUtils.equals(field, "car_model")) {
                                UserPreferences.putString(UserPreferences.USER_CAR_MODEL_KEY, value);
                            } else if (TextUtils.equals(field, "car_number")) {
                                UserPreferences.putString(UserPreferences.USER_CAR_NUMBER_KEY, value);
                            }

                            //发送结果
                            EventBus.getDefault().post(new PageState(true, "", "登录成功"));

                        }

                    } catch (Exception e) {
                        // A JSON parse error, or any exception while storing or posting, ends here
                        // with a toast; the view has already been re-enabled.
                        e.printStackTrace();
                        ToastUtil.show("操作失败，请稍后重试");
                    }
                }
            }
        });


    }

    /**
     * Runs on the main thread for each PageState post; a successful one reloads the title and
     * input, and this time the watcher does see the setText.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void profileUpdateEvent(PageState event) {
        if (event != null) {
            if (event.isSuccess()) {
                refreshFieldValues();
            }
        }
    }

    /**
     * Closes the page when a successful Outcome is posted on EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logoutEvent(Outcome event) {
        if (event.isSuccess()) {
            finish();
        }
    }

    /**
     * Hides the keyboard and sends the trimmed text for fromType without waiting for the reply,
     * then lets the base class close the page.
     */
    @Override
    public void onBackPressed() {
        KeyboardUtils.hideKeyboard(this);

        submitUpdate(tvCommit, fromType, getNickname());
        super.onBackPressed();
    }

    /**
     * The back row goes through onBackPressed, so it submits too. Clearing the input makes the
     * watcher disable the commit view and hide the icon.
     */
    @OnClick({R.id.ll_global_back, R.id.iv_clean_nickname})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_global_back:
                onBackPressed();
                break;

            case R.id.iv_clean_nickname:
                if (etNickname != null) {
                    etNickname.setText("");
                    // Keeps the cursor shown so typing can resume at once.
                    etNickname.setCursorVisible(true);
                }
                break;
        }
    }
}
