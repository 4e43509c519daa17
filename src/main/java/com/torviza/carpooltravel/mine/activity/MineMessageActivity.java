/*
 * Message-center list that loads pages through the presenter's model and shows them in a
 * RecyclerView with pull-to-refresh and load-more. initData shows a full-screen loading view and
 * requests page 1. Refresh requests page 1; load-more raises page and requests it. Every result
 * returns through the callback built in createModel. It ends the refresh, hides the loading and
 * placeholder views, then, by result code and load type, replaces or appends items, shows an
 * empty, no-network or server-error view, or shows a toast when items are already listed.
 */
package com.torviza.carpooltravel.mine.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.base.ResultConstants;
import com.torviza.carpooltravel.mine.adapter.MineMessageAdapter;
import com.torviza.carpooltravel.page.contract.PageContract;
import com.torviza.carpooltravel.mine.contract.MineMessagePresenter;
import com.torviza.carpooltravel.mvp.base.BaseMvpView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velvavo.lib.view.StokeTextView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * CancelAdapt opts this screen out of AndroidAutoSize's screen adaptation. The two listener
 * interfaces let the refresh layout call onRefresh and onLoadMore here.
 */
@Route(path = "/mine/MineMessageActivity")
public class MineMessageActivity extends BaseMvpView<MineMessagePresenter, PageContract.ResultCallback>
        implements OnRefreshListener, OnLoadMoreListener, CancelAdapt {

    @BindView(R.id.ll_global_back)
    LinearLayout llGlobalBack;

    @BindView(R.id.tv_global_title)
    StokeTextView tvGlobalTitle;

    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @BindView(R.id.ll_global_title)
    RelativeLayout llGlobalTitle;


    @BindView(R.id.view_global_status_bar)
    View viewGlobalStatusBar;

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    @BindView(R.id.tv_global_notice)
    TextView tvGlobalNotice;

    /**
     * This view and the empty and no-network views below are placeholders. hideLoading hides all
     * three, and a result then shows at most one of them.
     */
    @BindView(R.id.ll_global_default_404)
    LinearLayout llGlobalDefault404;

    @BindView(R.id.ll_global_default_empty)
    LinearLayout llGlobalDefaultEmpty;

    @BindView(R.id.tv_global_default_notice)
    TextView tvGlobalDefaultNotice;

    @BindView(R.id.ll_global_default_no_net)
    LinearLayout llGlobalDefaultNoNet;

    @BindView(R.id.rl_global_loading)
    RelativeLayout rlGlobalLoading;

    @BindView(R.id.iv_loading)
    ImageView ivLoading;

    private LinearLayoutManager layoutManager;

    private MineMessageAdapter adapter;

    /**
     * Last page loaded. It is 1 after a refresh arrives, raised by load-more and lowered again
     * when that load fails, so a retry asks for the same page.
     */
    private int page = 1;

    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
        initStatusBarWithView(viewGlobalStatusBar);
        tvGlobalTitle.setText("消息中心");
        tvGlobalNotice.setText("老乡出行");
        layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        adapter = new MineMessageAdapter(this);
        rvList.setAdapter(adapter);
        // Both gestures start enabled. The callback turns load-more off when a page comes back
        // empty or when a first load fails with nothing listed.
        srlRefresh.setEnableRefresh(true);
        srlRefresh.setEnableLoadMore(true);
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The full-screen loading view is used only for the first load. Refresh and load-more rely
        // on the refresh layout's own indicators.
        showLoading();
        presenter.model.getModel().loadPage(1);
    }

    @Override
    public PageContract.ResultCallback createModel() {
        return new PageContract.ResultCallback() {
            @Override
            public void onResult(int resultCode, String resultMessage, List<Object> data, int loadType) {
                // finishRefresh runs for every result, load-more results included. finishLoadMore
                // is called only in the load-type-2 branches.
                srlRefresh.finishRefresh();
                // Hiding the loading view also hides any placeholder left over from an earlier
                // result, before this result picks what to show.
                hideLoading();
                // 196609: data loaded, 196613: network error, other codes: server error;
                // loadType 1 replaces the list, 2 appends the next page
                if (resultCode == ResultConstants.RESULT_SUCCESS) {
                    if (loadType == 1) {
                        page = 1;
                        // A first page with no items shows the empty placeholder and disables
                        // load-more, since there is nothing to page from.
                        if (data != null && data.size() > 0) {
                            adapter.replaceMessages(data);
                            rvList.setVisibility(View.VISIBLE);
                            srlRefresh.setEnableLoadMore(true);
                        } else {
                            rvList.setVisibility(View.GONE);
                            llGlobalDefaultEmpty.setVisibility(View.VISIBLE);
                            srlRefresh.setEnableLoadMore(false);
                        }
                    } else if (loadType == 2) {
                        srlRefresh.finishLoadMore();
                        if (data != null && data.size() > 0) {
                            adapter.addMessages(data);
                            srlRefresh.setEnableLoadMore(true);
                        } else {
                            // An empty or null next page appends a single text item as an end
                            // marker and turns load-more off. For example, if page 3 returns [],
                            // one text row is added and page stays 3.
                            if (data == null) {
                                data = new ArrayList<>();
                            }
                            data.add("没有更多内容了");
                            adapter.addMessages(data);
                            srlRefresh.setEnableLoadMore(false);
                        }
                    }
                } else if (resultCode == ResultConstants.RESULT_NETWORK_ERROR) {
                    if (loadType == 1) {
                        // A failed refresh keeps the items already shown and only shows a toast.
                        // With nothing shown, it switches to the no-network placeholder.
                        if (adapter != null && adapter.getItemCount() > 0) {
                            ToastUtil.show("⽹络出错了，请检查⽹络后重试");
                        } else {
                            rvList.setVisibility(View.GONE);
                            llGlobalDefaultNoNet.setVisibility(View.VISIBLE);
                            srlRefresh.setEnableLoadMore(false);
                        }
                    } else if (loadType == 2) {
                        ToastUtil.show("⽹络出错了，请检查⽹络后重试");
                        // Undoes the increment from onLoadMore. For example, if the request for
                        // page 2 fails, page drops back to 1 and the next load-more asks for 2
                        // again.
                        page--;
                        srlRefresh.finishLoadMore();
                    }
                } else {
                    // Any result code other than the two handled above is treated as a server
                    // error, with the same keep-list-or-placeholder rule.
                    if (loadType == 1) {
                        if (adapter != null && adapter.getItemCount() > 0) {
                            ToastUtil.show("服务器数据异常，请稍后重试");
                        } else {
                            rvList.setVisibility(View.GONE);
                            llGlobalDefault404.setVisibility(View.VISIBLE);
                            srlRefresh.setEnableLoadMore(false);
                        }
                    } else if (loadType == 2) {
                        ToastUtil.show("服务器数据异常，请稍后重试");
                        page--;
                        srlRefresh.finishLoadMore();
                    }
                }

            }
        };
    }

    @Override
    public MineMessagePresenter createPresenter() {
        return new MineMessagePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_message;
    }

    public void hideLoading() {
        // Does nothing when ivLoading is null, as after unbinding, so a late result does not touch
        // cleared views.
        if (ivLoading != null) {
            ivLoading.clearAnimation();
            rlGlobalLoading.setVisibility(View.GONE);
            llGlobalDefaultNoNet.setVisibility(View.GONE);
            llGlobalDefaultEmpty.setVisibility(View.GONE);
            llGlobalDefault404.setVisibility(View.GONE);
        }
    }

    public void showLoading() {
        if (ivLoading != null) {
            rlGlobalLoading.setVisibility(View.VISIBLE);
            llGlobalDefaultNoNet.setVisibility(View.GONE);
            llGlobalDefaultEmpty.setVisibility(View.GONE);
            llGlobalDefault404.setVisibility(View.GONE);
            Animation rotateAnim = AnimationUtils.loadAnimation(this, R.anim.loading);
            // A linear interpolator keeps the loading rotation at a steady speed instead of easing
            // in and out.
            rotateAnim.setInterpolator(new LinearInterpolator());
            ivLoading.startAnimation(rotateAnim);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh always asks for page 1; page goes back to 1 when it arrives.
        presenter.model.getModel().loadPage(1);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is raised before the request. After page 1 the first load-more asks for 2, and the
        // result callback lowers it again on failure.
        srlRefresh.setEnableLoadMore(true);
        page += 1;
        presenter.model.getModel().loadPage(page);
    }

    @OnClick({R.id.ll_global_back})
    public void onViewClicked(View view) {
        // Only the back button is wired to this handler.
        switch (view.getId()) {
            case R.id.ll_global_back:
                onBackPressed();
        }
    }

}
