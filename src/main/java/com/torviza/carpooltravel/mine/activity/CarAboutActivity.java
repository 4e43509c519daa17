package com.torviza.carpooltravel.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import app.util.AppInfoUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.base.BaseCompatActivity;
import com.velvavo.lib.view.StokeTextView;

/**
 * 应用信息页面。
 */
@Route(path = "/mine/CarAboutActivity")
public class CarAboutActivity extends BaseCompatActivity {

    @BindView(R.id.view_global_status_bar)
    View viewGlobalStatusBar;
    @BindView(R.id.ll_global_back)
    LinearLayout llGlobalBack;
    @BindView(R.id.tv_global_title)
    StokeTextView tvGlobalTitle;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;

    @Override
    public void initView() {
        // The status bar spacer is sized before the title is set, so the header sits below the
        // system bar.
        initStatusBarWithView(viewGlobalStatusBar);
        ARouter.getInstance().inject(this);

        tvGlobalTitle.setText("应用信息");

        // The version name is read at runtime, so a build named "1.2.0" shows "应用版本 v1.2.0
        // ©2020-2021 版权所有".
        tvDescribe.setText("应用版本 v" + AppInfoUtils.getVersionName(this) + " ©2020-2021 版权所有");
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_car_about;
    }

    @OnClick(R.id.ll_global_back)
    public void onViewClicked(View view) {
        // Only the back row is bound to this handler; the id check makes any other view a no-op.
        if (view.getId() == R.id.ll_global_back) {
            onBackPressed();
        }
    }
}
