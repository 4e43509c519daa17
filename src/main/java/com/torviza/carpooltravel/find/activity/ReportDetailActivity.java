/*
 * Shows one feedback or report entry: its filing time, its content, its handling time and the
 * handling note. initView injects infoId and infoType, fills the title bar with commit hidden,
 * opens a loading dialog and calls checkNetworkThenLoad. requestDetail chooses the endpoint and id
 * parameter from infoType. Its success callback fills the four text views from the data object
 * when code is "0", and otherwise shows the server message.
 */
package com.torviza.carpooltravel.find.activity;

import android.text.TextUtils;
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
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.ToastUtil;
import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.base.BaseCompatActivity;
import com.torviza.carpooltravel.utils.DateFormatter;
import com.torviza.carpooltravel.utils.KeyboardUtils;
import com.velvavo.lib.view.StokeTextView;
import com.velvavo.lib.view.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 信息反馈/举报 详情
 */
@Route(path = "/find/ReportDetailActivity")
public class ReportDetailActivity extends BaseCompatActivity {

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
    @BindView(R.id.tv_time_public)
    TextView tvTimePublic;
    @BindView(R.id.tv_report_content)
    TextView tvReportContent;
    @BindView(R.id.tv_time_result)
    TextView tvTimeResult;
    @BindView(R.id.tv_report_result)
    TextView tvReportResult;
    /**
     * Set from intent extras by inject in initView; infoType chooses the endpoint and infoId is
     * sent as that endpoint's id parameter.
     */
    @Autowired
    String infoId;
    @Autowired
    String infoType;

    private LoadingDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_detail;
    }


    /**
     * 检测网络，并加载
     */
    private void checkNetworkThenLoad() {
        // If the network is down, a toast is shown, the loading dialog closes and no request is made.
        KeyboardUtils.hideKeyboard(this);
        if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
            ToastUtil.show("⽹络出错了，请检查⽹络后重试");
            dismissLoadingDialog();
            return;
        }
        requestDetail();
    }

    /**
     * 查询详情
     */
    private void requestDetail() {

        // url stays null when infoType is neither "1" nor "2", and params is then empty; the post
        // still runs with those values.
        String url = null;
        Map<String, String> params = new HashMap<>();
        // For example, infoType "1" with infoId "42" sends feedback_id=42 to the feedback detail
        // endpoint, while "2" sends report_id=42 to the report detail endpoint.
        if (TextUtils.equals("1", infoType)) {
            params.put("feedback_id", infoId);
            url = "https://api.service.example/v1/feedback/detail";
        } else if (TextUtils.equals("2", infoType)) {
            params.put("report_id", infoId);
            url = "https://api.service.example/v1/report/detail";
        }
        // Logs the chosen url and parameters under the testMessage tag.
        Logger.info("testMessage", "url = " + url);
        Logger.info("testMessage", "params = " + params.toString());

        ApiHelper.post("1", url, params, new ApiCallback() {
            @Override
            public void onFailure(String id, ApiResult apiResult) {

                // The failure path closes the dialog but leaves the detail views empty; nothing
                // requests the detail again.
                ToastUtil.show("⽹络出错了，请检查⽹络后重试");
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(String id, String response, ApiResult apiResult) {
                // tvCommit is hidden on this screen, so enabling it has no visible effect.
                tvCommit.setEnabled(true);
                dismissLoadingDialog();
                if (TextUtils.equals(id, "1")) {
                    if (!TextUtils.isEmpty(response)) {
                        try {
                            JSONObject object = new JSONObject(response);
                            if (TextUtils.equals("0", object.optString("code"))) {
                                // If data is missing, optJSONObject returns null and the next line
                                // throws a NullPointerException, which the catch below turns into
                                // the failure toast.
                                JSONObject data = object.optJSONObject("data");
                                // ctime is shown as the filing time and utime as the handling
                                // time, each passed through DateFormatter.formatTime.
                                tvTimePublic.setText(DateFormatter.formatTime(data.optString("ctime")));
                                tvTimeResult.setText(DateFormatter.formatTime(data.optString("utime")));
                                tvReportContent.setText(data.optString("content"));
                                tvReportResult.setText(data.optString("note"));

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
     * 显示加载对话框
     */
    public void showLoadingDialog(String content) {
        // Replaces any earlier dialog reference, so only the latest dialog can be dismissed.
        loadingDialog = new LoadingDialog(this, content);
        loadingDialog.applyCancelable(false);
        loadingDialog.create();
        loadingDialog.show();
    }

    /**
     * 隐藏加载对话框
     */
    public void dismissLoadingDialog() {
        // A second call finds the field null and does nothing.
        if (!isFinishing()) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
    }


    @Override
    public void initView() {
        // Must run before checkNetworkThenLoad, because requestDetail reads infoId and infoType.
        ARouter.getInstance().inject(this);

        initStatusBarWithView(viewGlobalStatusBar);
        tvGlobalTitle.setText("信息反馈详情");
        tvGlobalNotice.setText("消息中心");
        // Hidden because this screen has no submit action.
        tvCommit.setVisibility(View.GONE);

        // The dialog opens before loading starts. The offline path and both callbacks dismiss it.
        showLoadingDialog("获取信息中...");
        checkNetworkThenLoad();
    }

    @Override
    public void onBackPressed() {
        KeyboardUtils.hideKeyboard(this);
        super.onBackPressed();
    }

    /**
     * Only the back layout has a click binding here.
     */
    @OnClick(R.id.ll_global_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_global_back:
                //关闭键盘
                onBackPressed();
                break;

        }
    }
}
