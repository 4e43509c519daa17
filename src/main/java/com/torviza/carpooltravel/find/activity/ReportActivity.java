/*
 * Collects a report of 10 to 200 characters about an item named by intent extras and posts it to
 * the report endpoint. initView injects the extras, fills the title bar and attaches a live
 * character counter. A commit tap validates the trimmed text. submitReport then checks the
 * network, opens a loading dialog, disables commit and calls postReport. The postReport callback
 * re-enables commit, closes the dialog, and either leaves the screen on code "0" or shows the
 * server's message.
 */
package com.torviza.carpooltravel.find.activity;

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
import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.base.BaseCompatActivity;
import com.torviza.carpooltravel.utils.KeyboardUtils;
import com.torviza.carpooltravel.view.ScrollEditText;
import com.velvavo.lib.view.StokeTextView;
import com.velvavo.lib.view.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 活动 上报
 */
@Route(path = "/find/ReportActivity")
public class ReportActivity extends BaseCompatActivity {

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
    @BindView(R.id.ll_global_title)
    RelativeLayout llGlobalTitle;
    @BindView(R.id.et_content)
    ScrollEditText etContent;
    @BindView(R.id.tv_content_number)
    TextView tvContentNumber;

    /**
     * Set from intent extras by ARouter injection in initView and sent unchanged as the info_id,
     * info_type and info_user_id form parameters; each stays null until inject runs.
     */
    @Autowired
    String infoId;
    @Autowired
    String infoType;
    @Autowired
    String infoUserId;
    private LoadingDialog loadingDialog;


    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }


    /**
     * Returns the trimmed input, so leading and trailing spaces do not count toward the 10 to 200
     * limit; an unbound field gives the empty string.
     */
    private String getContent() {
        if (etContent != null) {
            return etContent.getText().toString().trim();
        } else {
            return "";
        }
    }

    /**
     * Runs only after onViewClicked has checked the length. When offline it returns after the
     * toast, with the button still enabled and no dialog open.
     */
    private void submitReport() {
        //关闭键盘
        KeyboardUtils.hideKeyboard(this);
        if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
            ToastUtil.show("⽹络出错了，请检查⽹络后重试");
            return;
        }
        showLoadingDialog("上传中…");
        // Disabling commit prevents a second post while this one is pending; both callbacks enable
        // it again.
        tvCommit.setEnabled(false);
        postReport();
    }

    private void postReport() {

        Map<String, String> params = new HashMap<>();
        params.put("info_id", infoId);
        params.put("info_type", infoType);
        params.put("info_user_id", infoUserId);
        params.put("content", getContent());

        // The request id "1" comes back as the id argument of onSuccess, which parses the response
        // only when it still equals "1".
        ApiHelper.post("1", "https://api.service.example/v1/report/report", params, new ApiCallback() {
            @Override
            public void onFailure(String id, ApiResult apiResult) {
                ToastUtil.show("⽹络出错了，请检查⽹络后重试");
                dismissLoadingDialog();
                tvCommit.setEnabled(true);
            }

            @Override
            public void onSuccess(String id, String response, ApiResult apiResult) {
                tvCommit.setEnabled(true);
                dismissLoadingDialog();
                if (TextUtils.equals(id, "1")) {
                    if (!TextUtils.isEmpty(response)) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // Only a code of "0" counts as accepted; the screen then closes
                            // through onBackPressed, which also hides the keyboard. Any other code
                            // shows the server's msg text.
                            if (TextUtils.equals("0", object.optString("code"))) {

                                ToastUtil.show("提交成功");
                                onBackPressed();
                            } else {
                                ToastUtil.show(object.optString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.show("操作失败，请稍后重试");
                        }
                    }
                }
            }
        });

    }

    /**
     * 字数监听
     */
    private void setupContentCounter() {
        etContent.setLongClickable(false);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the raw, untrimmed length against 200, so typing 12 characters gives
                // "12/200"; trailing spaces count here but not in the commit check.
                tvContentNumber.setText(s.length() + "" + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }


    /**
     * 显示加载对话框
     */
    public void showLoadingDialog(String content) {
        // Each call builds a new non-cancelable dialog and overwrites the field, so only the
        // newest one can be dismissed later.
        loadingDialog = new LoadingDialog(this, content);
        loadingDialog.applyCancelable(false);
        loadingDialog.create();
        loadingDialog.show();
    }

    /**
     * 隐藏加载对话框
     */
    public void dismissLoadingDialog() {
        // Does nothing once the activity is finishing or no dialog is showing; after a real
        // dismissal the field is cleared.
        if (!isFinishing()) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
    }


    @Override
    public void initView() {
        // Injection comes first so infoId, infoType and infoUserId are set before any request can
        // read them.
        ARouter.getInstance().inject(this);

        initStatusBarWithView(viewGlobalStatusBar);
        tvGlobalTitle.setText("信息举报");
        tvGlobalNotice.setText("详情");
        tvCommit.setText("提交");
        tvCommit.setVisibility(View.VISIBLE);

        setupContentCounter();


    }

    @Override
    public void onBackPressed() {
        KeyboardUtils.hideKeyboard(this);
        super.onBackPressed();
    }

    @OnClick({R.id.ll_global_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_global_back:
                //关闭键盘
                onBackPressed();
                break;
            case R.id.tv_commit:
                // Checks the trimmed text. Empty text asks for content. Nine characters or fewer,
                // or more than 200, shows the 10 to 200 limit, so both 10 and 200 pass through to
                // submitReport.
                if (TextUtils.isEmpty(getContent())) {
                    ToastUtil.show("必须添加反馈内容");
                } else if (getContent().length() < 10) {
                    ToastUtil.show("字数限制10-200字");
                } else if (getContent().length() > 200) {
                    ToastUtil.show("字数限制10-200字");
                } else {
                    submitReport();
                }

                break;
        }
    }
}
