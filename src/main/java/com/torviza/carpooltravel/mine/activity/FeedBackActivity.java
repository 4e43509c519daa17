/*
 * Screen that collects free-text feedback, checks its length and posts it to a feedback endpoint.
 * initView sets the header texts and attaches a watcher that shows the typed count out of 200. The
 * commit button validates the trimmed text, then submit hides the keyboard, checks connectivity,
 * shows a loading dialog, disables the button and calls postFeedback. Both request callbacks
 * re-enable the button and dismiss the dialog. A reply whose "code" is "0" closes the screen; any
 * other reply shows its "msg".
 */
package com.torviza.carpooltravel.mine.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.resources.AppContext;
import app.network.ApiHelper;
import app.callback.ApiCallback;
import app.network.model.ApiResult;
import app.util.NetworkUtils;
import app.util.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.base.BaseCompatActivity;
import com.torviza.carpooltravel.utils.KeyboardUtils;
import com.torviza.carpooltravel.view.ScrollEditText;
import com.velvavo.lib.view.LoadingDialog;
import com.velvavo.lib.view.StokeTextView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Route path under which ARouter opens this screen.
 */
@Route(path = "/mine/FeedBackActivity")
public class FeedBackActivity extends BaseCompatActivity {

    @BindView(R.id.ll_global_back)
    LinearLayout llGlobalBack;

    @BindView(R.id.tv_global_title)
    StokeTextView tvGlobalTitle;

    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @BindView(R.id.ll_global_title)
    RelativeLayout llGlobalTitle;

    @BindView(R.id.et_content)
    ScrollEditText etContent;

    @BindView(R.id.tv_content_number)
    TextView tvContentNumber;

    @BindView(R.id.view_global_status_bar)
    View viewGlobalStatusBar;

    @BindView(R.id.tv_global_notice)
    TextView tvGlobalNotice;

    /**
     * A new dialog is created by each showLoading call, and the field is nulled once that dialog
     * is dismissed.
     */
    private LoadingDialog loadingDialog;

    @OnClick({R.id.ll_global_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_global_back:
                onBackPressed();
                break;
            case R.id.tv_commit:
                // All three checks use the trimmed text. For example, "  thanks  " trims to 6
                // characters and gets the limit message, while 10 to 200 characters go on to
                // submit.
                if (TextUtils.isEmpty(getContent())) {
                    ToastUtil.show("必须添加反馈内容");
                } else if (getContent().length() < 10) {
                    ToastUtil.show("字数限制10-200字");
                } else if (getContent().length() > 200) {
                    ToastUtil.show("字数限制10-200字");
                } else {
                    submit();
                }
                break;
        }
    }

    /**
     * Returns "" when the input field is null, as after unbinding, so the checks treat that case
     * as empty content.
     */
    private String getContent() {
        if (etContent != null) {
            return etContent.getText().toString().trim();
        }
        return "";
    }

    private void submit() {
        KeyboardUtils.hideKeyboard(this);
        // The offline case stops here, before the button is disabled or a dialog is shown, so
        // nothing needs undoing.
        if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
            ToastUtil.show("⽹络出错了，请检查⽹络后重试");
            return;
        }
        showLoading("上传中…");
        // Disabling the button stops a second tap from posting again while a request is pending.
        // onFailure and onSuccess both re-enable it.
        tvCommit.setEnabled(false);
        postFeedback();
    }

    private void postFeedback() {
        Map<String,String> map = new HashMap<>();
        // The text is read again at post time, trimmed the same way the validation read it.
        map.put("content", getContent());
        // The "1" tag comes back to the callbacks, and onSuccess reads the reply only when it is
        // still "1".
        ApiHelper.post("1", "https://api.service.example/v1/feedback/feedback", map, new ApiCallback() {
            @Override
            public void onFailure(String tag, ApiResult apiResult) {
                ToastUtil.show("⽹络出错了，请检查⽹络后重试");
                dismissLoading();
                tvCommit.setEnabled(true);
            }

            @Override
            public void onSuccess(String tag, String response, ApiResult apiResult) {
                tvCommit.setEnabled(true);
                dismissLoading();
                if (TextUtils.equals(tag, "1")) {
                    // An empty reply leaves the screen open with no message.
                    if (!TextUtils.isEmpty(response)) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // optString returns "" for a missing key. A reply without "code"
                            // therefore takes the else branch and shows its "msg", which may also
                            // be "".
                            if (TextUtils.equals("0", jsonObject.optString("code"))) {
                                ToastUtil.show("提交成功");
                                onBackPressed();
                            } else {
                                ToastUtil.show(jsonObject.optString("msg"));
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            ToastUtil.show("操作失败，请稍后重试");
                        }

                    }

                }
            }
        });
    }

    private void addContentWatcher() {
        // Long-press is turned off on the input field.
        etContent.setLongClickable(false);
        TextWatcher contentWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the raw, untrimmed length. With leading or trailing spaces it
                // can read above what validation counts: 198 letters plus 5 spaces shows 203/200
                // and still passes.
                tvContentNumber.setText(s.length() + "/200");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        };

        etContent.addTextChangedListener(contentWatcher);

    }

    public void showLoading(String message) {
        loadingDialog = new LoadingDialog(this, message);
        loadingDialog.applyCancelable(false);
        loadingDialog.create();
        loadingDialog.show();
    }

    public void dismissLoading() {
        // Nothing is dismissed once the activity is finishing. Otherwise the dialog is dismissed
        // only if it exists and is showing.
        if (!isFinishing()) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        // The watcher is attached last, after the views have been bound and the header texts set.
        initStatusBarWithView(viewGlobalStatusBar);
        tvGlobalTitle.setText("意见反馈");
        tvGlobalNotice.setText("老乡出行");
        tvCommit.setText("提交");
        tvCommit.setVisibility(View.VISIBLE);
        addContentWatcher();
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden both on a back press and on the close that follows a successful
        // post, since the success path calls this method.
        KeyboardUtils.hideKeyboard(this);
        super.onBackPressed();
    }

}
