/*
 * Shows the personal centre screen: nickname and phone from stored preferences, entry rows that
 * open other screens, an app-rating prompt and a share dialog. initView fills the title and text
 * fields, then loadUserInfo fetches the profile from the server and saves it through UserManager.
 * Every tap on a bound row reaches onViewClicked, which switches on the view id. The share entry
 * sets three share fields and passes shareListener to the share helper, which shows toasts for the
 * results. onActivityResult hands results to the share SDK so those callbacks arrive, and a
 * successful Outcome event closes the screen.
 */
package com.torviza.carpooltravel.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.resources.AppContext;
import app.callback.ApiCallback;
import app.network.ApiHelper;
import app.network.model.ApiResult;
import app.util.NetworkUtils;
import app.util.UserPreferences;
import app.util.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.base.BaseCompatActivity;
import com.torviza.carpooltravel.mine.bean.UserInfoBean;
import com.torviza.carpooltravel.session.Outcome;
import com.torviza.carpooltravel.utils.AppRater;
import com.torviza.carpooltravel.utils.RouteNavigator;
import com.torviza.carpooltravel.utils.ShareDialog;
import com.torviza.carpooltravel.utils.ShareHelper;
import com.torviza.carpooltravel.utils.UserManager;
import com.velvavo.lib.view.StokeTextView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

@Route(path = "/mine/PersonalInfoActivity")
public class PersonalInfoActivity extends BaseCompatActivity {


    @BindView(R.id.view_global_status_bar)
    View viewGlobalStatusBar;
    @BindView(R.id.ll_global_back)
    LinearLayout llGlobalBack;
    @BindView(R.id.tv_global_title)
    StokeTextView tvGlobalTitle;
    @BindView(R.id.ll_global_title)
    RelativeLayout llGlobalTitle;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.rl_user_info)
    RelativeLayout rlUserInfo;
    @BindView(R.id.ll_search_history)
    LinearLayout llSearchHistory;
    @BindView(R.id.ll_app_evaluate)
    LinearLayout llAppEvaluate;
    @BindView(R.id.ll_agreement)
    LinearLayout llAgreement;
    @BindView(R.id.ll_about)
    LinearLayout llAbout;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.ll_privacy)
    LinearLayout llPrivacy;
    @BindView(R.id.ll_to_friend)
    LinearLayout llToFriend;


    /**
     * Share title, text and link. They are set in the share-to-friend case just before the dialog
     * opens, and each platform callback reads them.
     */
    private String shareTitle;
    private String shareContent;
    private String shareUrl;


    /**
     * Does nothing when offline. Otherwise it posts with tag "1" and no parameters, and for a
     * response whose code is "0" it copies twelve fields of the data object into a UserInfoBean
     * and saves it. No views are updated here; initView filled them from preferences before this
     * call.
     */
    private void loadUserInfo(){
        // 判断网络，加载用户信息
        if(NetworkUtils.isNetworkAvailable(AppContext.getContext())){
            ApiHelper.post("1", "https://api.rideshare.example/v1/user/userinfo", null, new ApiCallback() {
                @Override
                public void onSuccess(String tag, String data, ApiResult apiResult) {
                    // Only a tag of "1" with a non-empty body is parsed; anything else
                    // is dropped silently.
                    if(TextUtils.equals(tag,"1")&&!TextUtils.isEmpty(data)){
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // code is compared as a string, and optString turns a numeric 0 into
                            // "0", so that also matches. A missing code gives "" and the response
                            // is skipped.
                            if (TextUtils.equals("0", jsonObject.optString("code"))) {
                                // 接口请求成功
                                try {
                                    // optJSONObject returns null when data is absent or not an
                                    // object. The first setter call then throws, the inner catch
                                    // prints the error and nothing is saved.
                                    JSONObject userData = jsonObject.optJSONObject("data");
                                    UserInfoBean userInfoBean = new UserInfoBean();
                                    // optString gives "" for a missing key, so absent fields are
                                    // saved as empty strings rather than null.
                                    userInfoBean.setUserId(userData.optString("id"));
                                    userInfoBean.setNick(userData.optString("nick"));
                                    userInfoBean.setMobile(userData.optString("mobile"));
                                    userInfoBean.setEmail(userData.optString("email"));
                                    userInfoBean.setWeixin(userData.optString("weixin"));
                                    userInfoBean.setHeader(userData.optString("header"));
                                    userInfoBean.setBirthday(userData.optString("birthday"));
                                    userInfoBean.setGender(userData.optString("gender"));
                                    userInfoBean.setHome(userData.optString("home"));
                                    userInfoBean.setCar_model(userData.optString("car_model"));
                                    userInfoBean.setCar_number(userData.optString("car_number"));
                                    userInfoBean.setDrive_begin(userData.optString("drive_begin"));

                                    // 保存用户信息
                                    UserManager.getInstance().saveUserInfo(userInfoBean);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(String tag, ApiResult apiResult) {

                }
            });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing the result on lets the share SDK complete a share started from this screen and
        // then call shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reports each share outcome as a toast: success, failure or cancel. onStart shows nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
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


    @Override
    public void initView() {
        initStatusBarWithView(viewGlobalStatusBar);
        tvGlobalTitle.setText("个人中心");
        // A missing or empty stored nickname shows "-". The phone number below follows the same
        // rule.
        if(TextUtils.isEmpty(UserPreferences.getString(UserPreferences.USER_NICKNAME_KEY))){
            tvNickName.setText("-");
        }else{
            tvNickName.setText(UserPreferences.getString(UserPreferences.USER_NICKNAME_KEY));
        }
        if(TextUtils.isEmpty(UserPreferences.getString(UserPreferences.USER_MOBILE_KEY))){
            tvPhoneNumber.setText("-");
        }else{
            tvPhoneNumber.setText(UserPreferences.getString(UserPreferences.USER_MOBILE_KEY));
        }
        // Called after the fields are set, so the stored values stay on screen even when offline
        // or when the request fails.
        loadUserInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logoutEvent(Outcome outcome){
        if(outcome.isSuccess()){
            finish();
        }
    }

    /**
     * Every id in this list has a case below, and the binding attaches this method to each of
     * those views. A new entry row therefore needs both an id here and a matching case.
     */
    @OnClick({R.id.ll_global_back, R.id.ll_search_history, R.id.ll_app_evaluate, R.id.ll_agreement, R.id.ll_about, R.id.rl_user_info, R.id.ll_setting, R.id.ll_privacy, R.id.ll_to_friend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_global_back:
                onBackPressed();
                break;
            case R.id.rl_user_info:
                RouteNavigator.navigateToEditPersonalInfo();
                break;
            case R.id.ll_search_history:
                RouteNavigator.navigateToSearchHistory();
                break;
            case R.id.ll_app_evaluate:
                AppRater.rateApp(PersonalInfoActivity.this);
                break;
            case R.id.ll_agreement:
                RouteNavigator.navigateToCommonWeb("使用协议","http://m.rideshare.example/about/agreement.html");
                break;
            case R.id.ll_about:
                RouteNavigator.navigateToCarAbout();
                break;
            case R.id.ll_setting:
                RouteNavigator.navigateToSetting();
                break;
            case R.id.ll_privacy:
                RouteNavigator.navigateToCommonWeb("隐私政策","http://m.rideshare.example/about/privacy.html");
                break;
            case R.id.ll_to_friend:
                // The fields are set on each tap, before the dialog opens, so all four platform
                // callbacks share the same title, text and link.
                shareTitle = "老乡出行";
                shareContent = "免费发布和查询拼车信息。老乡出行·拼车出行·绿色出行！";
                shareUrl = "http://m.rideshare.example/share/recommend.html";
                ShareDialog.showShareDialog(this, new ShareDialog.ShareListener() {
                    @Override
                    public void onQzoneShare() {
                        // Each platform call passes an empty second argument, the app's share
                        // icon, the link and text, the type "web", and shareListener for the
                        // result toast.
                        ShareHelper.getInstance().shareToQzone(PersonalInfoActivity.this,shareTitle,"",R.mipmap.share_icon,shareUrl,shareContent,"web",shareListener);
                    }

                    @Override
                    public void onQqShare() {
                        ShareHelper.getInstance().shareToQq(PersonalInfoActivity.this,shareTitle,"",R.mipmap.share_icon,shareUrl,shareContent,"web",shareListener);

                    }

                    @Override
                    public void onCircleShare() {
                        ShareHelper.getInstance().shareToWeixinCircle(PersonalInfoActivity.this,shareTitle,"",R.mipmap.share_icon,shareUrl,shareContent,"web",shareListener);
                    }

                    @Override
                    public void onWechatShare() {
                        ShareHelper.getInstance().shareToWeixin(PersonalInfoActivity.this,shareTitle,"",R.mipmap.share_icon,shareUrl,shareContent,"web",shareListener);

                    }
                });


                break;
        }
    }
}
