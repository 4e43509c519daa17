/*
 * Shows the details of one carpool posting and lets the user copy, share, call, report, collect or
 * change the posting's state. initView injects the routed extras and sets the car rows by
 * fromType. initData then shows the loading overlay and asks the presenter for the detail. The
 * presenter answers through the model built in createModel, whose showResult either binds the
 * result or shows an error panel. The bound bean is kept in resultBean, and every action except
 * back does nothing while it is null.
 */
package com.torviza.carpooltravel.find.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import core.lib.base.net.NetworkParams;
import app.util.PhoneUtils;
import app.util.ToastUtil;
import app.util.UserPreferences;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.base.ResultConstants;
import com.torviza.carpooltravel.find.bean.FindResultBean;
import com.torviza.carpooltravel.contract.CollectContract;
import com.torviza.carpooltravel.model.CarpoolTrip;
import com.torviza.carpooltravel.find.presenter.FindResultDetailPresenter;
import com.torviza.carpooltravel.mine.message.MessagePresenter;
import com.torviza.carpooltravel.mine.message.MessageView;
import com.torviza.carpooltravel.mine.bean.MineMessageBean;
import com.torviza.carpooltravel.mvp.base.BaseMvpView;
import com.torviza.carpooltravel.utils.CollectionSelectorDialog;
import com.torviza.carpooltravel.utils.DateFormatter;
import com.torviza.carpooltravel.utils.DialogUtil;
import com.torviza.carpooltravel.utils.RouteNavigator;
import com.torviza.carpooltravel.utils.ShareDialog;
import com.torviza.carpooltravel.utils.ShareHelper;
import com.velvavo.lib.view.StokeTextView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;

/**
 *  功能 查找结果的详细信息
 */
@Route(path = "/find/FindResultDetailActivity")
public class FindResultDetailActivity extends BaseMvpView<FindResultDetailPresenter, CollectContract.DetailView> implements CancelAdapt, MessageView {
    /**
     * Filled by ARouter injection in initView. "1" selects the car-seeks-people layout and "2"
     * selects the people-seek-car layout; it also picks the share title and decides whether the
     * car fields get filled.
     */
    @Autowired
    String fromType;
    /**
     * Comes from the extra "info_id". It is the id sent for the detail request and for collect or
     * uncollect, rather than the id on the loaded bean.
     */
    @Autowired
    String infoId;
    /**
     * A value of "2" is one of the two conditions for showing the owner's state menu instead of
     * the collection menu.
     */
    @Autowired
    String webType;

    @BindView(R.id.iv_share) TextView ivShare;
    @BindView(R.id.ll_car_model) LinearLayout llCarModel;
    @BindView(R.id.line_car_model) View lineCarModel;
    @BindView(R.id.ll_car_number) LinearLayout llCarNumber;
    @BindView(R.id.line_car_number) View lineCarNumber;
    @BindView(R.id.ll_global_title) RelativeLayout llGlobalTitle;
    @BindView(R.id.view_global_status_bar) View viewGlobalStatusBar;
    @BindView(R.id.rl_global_loading) RelativeLayout rlGlobalLoading;
    @BindView(R.id.iv_loading) ImageView ivLoading;
    @BindView(R.id.ll_global_default_empty) LinearLayout llGlobalDefaultEmpty;
    @BindView(R.id.tv_global_default_notice) TextView tvGlobalDefaultNotice;
    @BindView(R.id.ll_global_default_404) LinearLayout llGlobalDefault404;
    @BindView(R.id.ll_global_default_no_net) LinearLayout llGlobalDefaultNoNet;
    @BindView(R.id.ll_global_back) LinearLayout llGlobalBack;
    @BindView(R.id.tv_global_notice) TextView tvGlobalNotice;
    @BindView(R.id.tv_global_title) StokeTextView tvGlobalTitle;
    @BindView(R.id.tv_commit) TextView tvCommit;
    @BindView(R.id.tv_public_type) TextView tvPublicType;
    @BindView(R.id.tv_public_state) TextView tvPublicState;
    @BindView(R.id.tv_public_time) TextView tvPublicTime;
    @BindView(R.id.tv_from_district) TextView tvFromDistrict;
    @BindView(R.id.et_from_address) TextView etFromAddress;
    @BindView(R.id.tv_to_district) TextView tvToDistrict;
    @BindView(R.id.et_to_address) TextView etToAddress;
    @BindView(R.id.tv_people_number) TextView tvPeopleNumber;
    @BindView(R.id.tv_from_time) TextView tvFromTime;
    @BindView(R.id.et_people_cost) TextView etPeopleCost;
    @BindView(R.id.et_nick_name) TextView etNickName;
    @BindView(R.id.tv_gender) TextView tvGender;
    @BindView(R.id.et_phone_number) TextView etPhoneNumber;
    @BindView(R.id.et_car_model) TextView etCarModel;
    @BindView(R.id.et_car_number) TextView etCarNumber;
    @BindView(R.id.et_remarks) TextView etRemarks;
    @BindView(R.id.iv_copy) TextView ivCopy;

    /**
     * Stays 1 until the presenter calls the model's setState. It is read only when the collection
     * selector opens.
     */
    private int collectState = 1;//传给更多菜单的状态
    /**
     * Set by bindResult from the bean's state, and forced to 2 by setFinished once the posting is
     * closed.
     */
    private int publicState = 1;//1.进行中，2.已完成，传给状态选择框

    /**
     * These three fields are filled on each share click and read later by the share dialog
     * callbacks, so they always hold the values from the latest share click.
     */
    private String shareTitle = null;
    private String shareContent = null;
    private String shareUrl = null;

    /**
     * Null until showResult succeeds with a FindResultBean. Most click handlers check it first.
     */
    private FindResultBean resultBean;
    /**
     * Built with this activity as its MessageView. It is used only for checkReleasable, whose
     * reply comes back through showReleasable.
     */
    private MessagePresenter messagePresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_result_detail;
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public void initView() {
        // Must run before fromType is tested below. If fromType is null or has any other value,
        // neither branch matches, and the type label and car rows keep their layout defaults.
        ARouter.getInstance().inject(this);
        initStatusBarWithView(viewGlobalStatusBar);
        messagePresenter = new MessagePresenter(this);

        tvGlobalTitle.setText("详情");
        tvGlobalNotice.setText("查找结果");
        tvCommit.setText("更多");
        tvCommit.setVisibility(View.VISIBLE);
        ivShare.setVisibility(View.VISIBLE);

        if (TextUtils.equals("1", fromType)) {//1.车找人包含信息；2.人找车包含信息
            tvPublicType.setText("车找人");
            llCarModel.setVisibility(View.VISIBLE);
            lineCarModel.setVisibility(View.VISIBLE);
            llCarNumber.setVisibility(View.VISIBLE);
            lineCarNumber.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("2", fromType)) {
            tvPublicType.setText("人找车");
            llCarModel.setVisibility(View.GONE);
            lineCarModel.setVisibility(View.GONE);
            llCarNumber.setVisibility(View.GONE);
            lineCarNumber.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // showLoading also hides any error panel left over from an earlier attempt.
        showLoading();
        // The answer comes back asynchronously through showResult on the model returned by
        // createModel.
        presenter.getData().getDetail(fromType, infoId);

    }

    @Override
    public CollectContract.DetailView createModel() {
        return new CollectContract.DetailView() {
            @Override
            public void setState(int state) {
                // Stores the collect state reported by the presenter; the next opening of the
                // collection selector reads it.
                collectState = state;
            }

            @Override
            public void showToast(String msg) {
                ToastUtil.show(msg);
            }

            @Override
            public void showResult(int flag, String msg, Object obj) {
                // hideLoading runs first and clears every error panel, so after this method at
                // most one panel is visible. A success flag binds the result. A network-error flag
                // shows the no-network panel plus a toast. Any other flag shows the 404 panel.
                hideLoading();
                if (flag == ResultConstants.RESULT_SUCCESS) {
                    bindResult(obj);
                } else if (flag == ResultConstants.RESULT_NETWORK_ERROR) {
                    llGlobalDefaultNoNet.setVisibility(View.VISIBLE);
                    ToastUtil.show(msg);
                } else {
                    llGlobalDefault404.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void setFinished(boolean finished) {
                // A false value changes nothing. A true value marks the page as completed. The
                // bean's state is set to "1", which bindResult would also treat as completed,
                // because only "0" counts as in progress.
                if (finished) {
                    publicState = 2;
                    if (resultBean != null) {
                        //更新本页数据
                        resultBean.setState("1");
                        tvPublicState.setText("已完成");
                        //发送关闭信息事件
                        EventBus.getDefault().post(new CarpoolTrip(resultBean.getState(), resultBean.getType(), resultBean.getId()));
                    }
                }
            }
        };
    }

    @Override
    public FindResultDetailPresenter createPresenter() {
            return new FindResultDetailPresenter();
        }

    @Override
    public void showMessages(List<MineMessageBean> beanList, String type) {

    }

    //显示详细信息
    private void bindResult(Object obj){
        // Any other object type leaves both resultBean and the views unchanged.
        if (obj instanceof FindResultBean) {
            resultBean = (FindResultBean) obj;
            // "0" means in progress. Every other value, including null, is shown as completed and
            // sets publicState to 2.
            if (TextUtils.equals("0", resultBean.getState())) {
                tvPublicState.setText("进行中");
                publicState = 1;
            } else {
                tvPublicState.setText("已完成");
                publicState = 2;
            }
            // Each text field shows "-" when its value is null or empty.
            tvFromDistrict.setText(TextUtils.isEmpty(resultBean.getFrom_district()) ? "-" : resultBean.getFrom_district());
            etFromAddress.setText(TextUtils.isEmpty(resultBean.getFrom_address()) ? "-" : resultBean.getFrom_address());
            tvToDistrict.setText(TextUtils.isEmpty(resultBean.getTo_district()) ? "-" : resultBean.getTo_district());
            etToAddress.setText(TextUtils.isEmpty(resultBean.getTo_address()) ? "-" : resultBean.getTo_address());
            // Only getTime decides whether "-" is shown. Otherwise the formatted date, the time
            // and ":00" are joined; for example, a time of "08" ends in "08:00".
            tvFromTime.setText(TextUtils.isEmpty(resultBean.getTime()) ? "-" : DateFormatter.formatDate(resultBean.getDate()) + resultBean.getTime() + ":00");
            // For example, a count of "3" is shown as "3人", and a price of "20" is shown as
            // "20元/人".
            tvPeopleNumber.setText(TextUtils.isEmpty(resultBean.getCount()) ? "-" : resultBean.getCount() + "人");
            etPeopleCost.setText(TextUtils.isEmpty(resultBean.getPrice()) ? "-" : resultBean.getPrice() + "元/人");
            etNickName.setText(TextUtils.isEmpty(resultBean.getName()) ? "-" : resultBean.getName());
            // Code "1" maps to 先生 and "2" to 女士. Any other non-empty code shows 保密.
            if (TextUtils.isEmpty(resultBean.getGender())) {
                tvGender.setText("-");
            } else if (TextUtils.equals("1", resultBean.getGender())) {
                tvGender.setText("先生");
            } else if (TextUtils.equals("2", resultBean.getGender())) {
                tvGender.setText("女士");
            } else {
                tvGender.setText("保密");
            }
            if (TextUtils.isEmpty(resultBean.getTel())) {
                etPhoneNumber.setText("-");
            } else {
                etPhoneNumber.setText(resultBean.getTel());
            }
            // Matches initView, which makes the car rows visible only for fromType "1".
            if (TextUtils.equals("1", fromType)) {
                //车找人才会显示车辆信息
                etCarModel.setText(TextUtils.isEmpty(resultBean.getCar_model()) ? "-" : resultBean.getCar_model());
                etCarNumber.setText(TextUtils.isEmpty(resultBean.getCar_number()) ? "-" : resultBean.getCar_number());
            }
            etRemarks.setText(TextUtils.isEmpty(resultBean.getNote()) ? "-" : resultBean.getNote());
            tvPublicTime.setText(TextUtils.isEmpty(resultBean.getCtime()) ? "-" : DateFormatter.formatTime(resultBean.getCtime()));
        }

    }

    /**
     * 显示加载中动画
     */
    public void showLoading() {
        // A null ivLoading means the views are not bound, so the method does nothing in that case.
        if (ivLoading != null) {
            rlGlobalLoading.setVisibility(View.VISIBLE);
            llGlobalDefaultNoNet.setVisibility(View.GONE);
            llGlobalDefaultEmpty.setVisibility(View.GONE);
            llGlobalDefault404.setVisibility(View.GONE);
            // A new animation is loaded on each call and driven at a constant rate by the linear
            // interpolator.
            final Animation loading = AnimationUtils.loadAnimation(this, R.anim.loading);
            loading.setInterpolator(new LinearInterpolator());
            ivLoading.startAnimation(loading);
        }
    }

    /**
     * 隐藏加载中动画
     */
    public void hideLoading() {
        if (ivLoading != null) {
            // Clearing the animation stops the spinner before the overlay is hidden.
            ivLoading.clearAnimation();
            rlGlobalLoading.setVisibility(View.GONE);
            llGlobalDefaultNoNet.setVisibility(View.GONE);
            llGlobalDefaultEmpty.setVisibility(View.GONE);
            llGlobalDefault404.setVisibility(View.GONE);
        }
    }
    /**
     * 显示Toast
     */
    @Override
    public void showError(String msg) {
        // Re-enables "More", which the checkReleasable path disables, so a failure never leaves
        // the button stuck.
        tvCommit.setEnabled(true);
        ToastUtil.show(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so that the share SDK can deliver its outcome to
        // shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showReleasable(boolean result, int feeType) {
        // The button is re-enabled whatever the result. Navigation to the publishing screen
        // happens only when result is true and a bean is loaded.
        tvCommit.setEnabled(true);
        if (result && resultBean != null) {
            RouteNavigator.navigateToPublicCarpoolingInfo(resultBean.getType(), resultBean);
        }
    }

    @OnClick({R.id.ll_global_back, R.id.tv_commit, R.id.iv_copy, R.id.iv_share, R.id.et_phone_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_global_back://返回
                onBackPressed();
                break;
            case R.id.tv_commit://更多
                if (resultBean == null) {
                    return;
                }
                // The owner's state menu appears only when the bean's user id equals the stored
                // user id and webType is "2". Every other case opens the collection selector.
                if (TextUtils.equals(resultBean.getUser_id(), UserPreferences.getString(UserPreferences.USER_ID_KEY))
                        && TextUtils.equals("2", webType)) {//自己发布的信息
                    DialogUtil.showStateDialog(this, publicState, new DialogUtil.OnStateSelectListener() {
                        @Override
                        public void onStateSelected(int which) {
                            // Choice 1 asks the presenter to finish the posting, and the reply
                            // comes through setFinished. Choice 2 disables "More" until
                            // showReleasable or showError answers. Integer.parseInt throws
                            // NumberFormatException if the type is not numeric.
                            if (which == 1) {
                                if (presenter != null) {
                                    presenter.getData().finishInfo(resultBean.getType(), resultBean.getId());
                                }
                            } else if (which == 2) {
                                if (messagePresenter != null) {
                                    tvCommit.setEnabled(false);
                                    messagePresenter.checkReleasable(Integer.parseInt(resultBean.getType()));
                                }
                            }
                        }
                    });
                } else {
                    CollectionSelectorDialog.showCollectionSelector(this, collectState, new CollectionSelectorDialog.CollectionSelectListener() {
                        @Override
                        public void onOptionSelected(String option) {
                            // Only the "report" option is handled here. It passes the bean's id,
                            // type and user id to the report screen.
                            if (TextUtils.equals("report", option)) {//举报
                                RouteNavigator.navigateToReport(resultBean.getId(), resultBean.getType(), resultBean.getUser_id());
                            }
                        }

                        @Override
                        public void onCollectToggled(int collected) {
                            if (presenter != null) {
                                // 1 collects and 2 uncollects; any other value is ignored. Both
                                // requests use infoId.
                                if (collected == 1) {
                                    presenter.getData().collectInfo(infoId);
                                } else if (collected == 2) {
                                    presenter.getData().cancelCollectInfo(infoId);
                                }
                            }
                        }
                    });
                }
                break;
            case R.id.iv_copy://复制
                if (resultBean != null) {
                    // type stays null when the bean's type is neither "1" nor "2", and the buffer
                    // then appends the text "null".
                    String type = null;
                    if (TextUtils.equals("1", resultBean.getType())) {
                        type = "车找人";
                    } else if (TextUtils.equals("2", resultBean.getType())) {
                        type = "人找车";
                    }
                    String fromDistrict = resultBean.getFrom_district();
                    // Keeps only the last dash-separated segment; for example, "A-B-C" becomes
                    // "C". A value without a dash is used whole, and a null value stays null.
                    if (!TextUtils.isEmpty(resultBean.getFrom_district()) && resultBean.getFrom_district().contains("-")) {
                        String[] arr = resultBean.getFrom_district().split("-");
                        fromDistrict = arr[arr.length - 1];
                    }
                    String toDistrict = resultBean.getTo_district();
                    if (!TextUtils.isEmpty(resultBean.getTo_district()) && resultBean.getTo_district().contains("-")) {
                        String[] arr = resultBean.getTo_district().split("-");
                        toDistrict = arr[arr.length - 1];
                    }

                    StringBuffer sb = new StringBuffer();
                    sb.append("【类型】 ");
                    sb.append(type);
                    sb.append("【人数】 ");
                    sb.append(resultBean.getCount());
                    sb.append("位");
                    sb.append("\n");
                    sb.append("【时间】 ");
                    // Reuses the time text already formatted on screen by bindResult, not the raw
                    // bean fields.
                    sb.append(tvFromTime.getText().toString());
                    sb.append("\n");
                    sb.append("【始点】 ");
                    sb.append(fromDistrict + "-" + resultBean.getFrom_address());
                    sb.append("\n");
                    sb.append("【终点】 ");
                    sb.append(toDistrict + "-" + resultBean.getTo_address());
                    sb.append("\n");
                    sb.append("【电话】 ");
                    sb.append(resultBean.getTel());
                    sb.append("\n");
                    sb.append("【备注】 ");
                    sb.append(resultBean.getNote());
                    sb.append("\n");
                    sb.append("  信息复制于【同路拼车APP】");

                    // API levels above HONEYCOMB use the content ClipboardManager with ClipData.
                    // Older levels fall back to the android.text ClipboardManager.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
                        ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData data = ClipData.newPlainText("同路拼车", sb.toString());
                        manager.setPrimaryClip(data);
                    } else {
                        android.text.ClipboardManager manager = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        manager.setText(sb.toString());
                    }
                    ToastUtil.show("拼车信息已复制到剪切板");
                }
                break;
            case R.id.iv_share://分享
                if (resultBean == null) {
                    return;
                }
                // Any other fromType keeps the title from an earlier click, which is null on the
                // first share.
                if (TextUtils.equals("1", fromType)) {
                    shareTitle = "同路拼车-车找人";
                } else if (TextUtils.equals("2", fromType)) {
                    shareTitle = "同路拼车-人找车";
                }
                // Uses the full districts, unlike the copy action, which keeps only the last
                // segment of each.
                shareContent = resultBean.getFrom_district() + "-" + resultBean.getFrom_address() + "  到  " +
                        resultBean.getTo_district() + "-" + resultBean.getTo_address();

                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("id", resultBean.getId());
                paramsMap.put("type", resultBean.getType());
                // The query string comes from signing the id and type parameters through
                // NetworkParams.
                shareUrl = "http://m.carpool.example/carpool/detail.html?" + NetworkParams.sign(NetworkParams.buildParams(paramsMap));
                // All four callbacks pass the same title, empty string, icon, URL, content, "web"
                // and listener. Only the target platform method differs.
                ShareDialog.showShareDialog(this, new ShareDialog.ShareListener() {
                    @Override
                    public void onQqShare() {//分享到qq
                        ShareHelper.getInstance().shareToQq(FindResultDetailActivity.this,
                                shareTitle,
                                "",
                                R.mipmap.share_icon,
                                shareUrl,
                                shareContent,
                                "web",
                                shareListener);
                    }

                    @Override
                    public void onQzoneShare() {//分享到qq空间
                        ShareHelper.getInstance().shareToQzone(FindResultDetailActivity.this,
                                shareTitle,
                                "",
                                R.mipmap.share_icon,
                                shareUrl,
                                shareContent,
                                "web",
                                shareListener);
                    }

                    @Override
                    public void onWechatShare() {//分享到微信
                        ShareHelper.getInstance().shareToWeixin(FindResultDetailActivity.this,
                                shareTitle,
                                "",
                                R.mipmap.share_icon,
                                shareUrl,
                                shareContent,
                                "web",
                                shareListener);
                    }

                    @Override
                    public void onCircleShare() {//分享到朋友圈
                        ShareHelper.getInstance().shareToWeixinCircle(FindResultDetailActivity.this,
                                shareTitle,
                                "",
                                R.mipmap.share_icon,
                                shareUrl,
                                shareContent,
                                "web",
                                shareListener);
                    }
                });
                break;
            case R.id.et_phone_number://拨打电话
                try {
                    // Numbers that contain "*" are masked and are never dialed. Any exception from
                    // the check or the dial is swallowed, including one caused by a null number,
                    // so the click then does nothing.
                    if (resultBean != null && !resultBean.getTel().contains("*")) {//加密号码不用拨打电话
                        PhoneUtils.dial(this,resultBean.getTel());
                    }
                } catch (Exception e) {}
                break;
        }
    }

    /**
     * Set when the activity object is created, so it exists before any share callback. onStart is
     * a no-op, and the other callbacks show a success, failure or cancel toast from string
     * resources.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.show(getResources().getString(R.string.share_success));
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.show(getResources().getString(R.string.share_failed));
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.show(getResources().getString(R.string.share_cancel));
        }
    };

}
