/*
 * Screen reached through its ARouter path that shows two CollectionFragment tabs in a ViewPager.
 * The webType extra, injected in initView, chooses the title. webType is also passed to both
 * fragments, together with a type of "1" or "2" that follows the tab order.
 */
package com.torviza.carpooltravel.collection.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.base.BaseCompatActivity;
import com.torviza.carpooltravel.base.ResultConstants;
import com.torviza.carpooltravel.collection.adapter.CollectionTabAdapter;
import com.torviza.carpooltravel.collection.fragment.CollectionFragment;
import com.velvavo.lib.view.StokeTextView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/collection/CollectionActivity")
public class CollectionActivity extends BaseCompatActivity {

    /**
     * Null when the extra is missing; then neither title branch matches, the title keeps the
     * layout's text, and both fragments receive a null webType.
     */
    @Autowired
    String webType;//1=收藏管理,2=发布管理

    private List<String> titles;
    private FragmentManager fragmentManager;
    private List<Fragment> fragments;
    private CollectionTabAdapter adapter;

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
    @BindView(R.id.sl_tab)
    SlidingTabLayout slTab;
    @BindView(R.id.vp_list)
    ViewPager vpList;

    /**
     * Fragments and titles must be added in the same order, because the adapter pairs them by
     * index; the fragment with type "1" sits under the first title. The ViewPager needs its
     * adapter before slTab.setViewPager, which reads the pages to build the tabs.
     */
    private void initViewPager() {
        fragmentManager = getSupportFragmentManager();

        fragments = new ArrayList<>();

        titles = new ArrayList<>();
        titles.add("车找人");
        titles.add("人找车");

        Fragment fragment1 = new CollectionFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("webType",webType);
        bundle1.putString("type","1");
        fragment1.setArguments(bundle1);

        Fragment fragment2 = new CollectionFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("webType",webType);
        bundle2.putString("type","2");
        fragment2.setArguments(bundle2);

        fragments.add(fragment1);
        fragments.add(fragment2);

        adapter = new CollectionTabAdapter(fragmentManager,fragments,titles);
        vpList.setAdapter(adapter);
        slTab.setViewPager(vpList);

        // Opens on the first tab.
        vpList.setCurrentItem(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    public void initView() {
        // Injection must run before the title check and initViewPager, since both read webType. It
        // runs here because BaseCompatActivity calls initView from onCreate after the views are
        // bound.
        ARouter.getInstance().inject(this);

        initStatusBarWithView(viewGlobalStatusBar);
        // TextUtils.equals accepts null, so a missing webType falls through without throwing.
        if (TextUtils.equals(ResultConstants.TYPE_1,webType)){
            tvGlobalTitle.setText("收藏管理");
        }else if (TextUtils.equals(ResultConstants.TYPE_2,webType)){
            tvGlobalTitle.setText("发布管理");
        }
        tvGlobalNotice.setText("老乡出行");

        initViewPager();
    }

    @OnClick({R.id.ll_global_back})
    public void onViewClicked(View view) {
        // The id check keeps this handler correct if more ids are added to @OnClick.
        if (view.getId() == R.id.ll_global_back){
            onBackPressed();
        }
    }
}
