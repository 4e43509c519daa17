/*
 * Shows the stored search history in a pull-to-refresh list and lets the user clear it after a
 * confirmation dialog. initView sets up the list, adapter and refresh layout, shows the loading
 * view, reads the history once from SearchHistoryManager and then binds the click handlers. Each
 * pull-to-refresh runs the same loadHistory path again. loadHistory and the clear path both switch
 * the empty view and replace or empty the adapter's items. The clear button reads the adapter's
 * item count to decide between opening the dialog and showing a toast.
 */
package com.torviza.carpooltravel.mine.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.base.BaseCompatActivity;
import com.torviza.carpooltravel.mine.adapter.SearchHistoryAdapter;
import com.torviza.carpooltravel.mine.bean.SearchHistoryBean;
import com.torviza.carpooltravel.utils.SearchHistoryManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velvavo.lib.view.StokeTextView;
import com.velvavo.lib.view.dialog.DoubleOperationDialog;
import com.velvavo.lib.view.dialog.listener.DialogCallback;
import app.util.ToastUtil;

import java.util.List;

/**
 * Reachable through the route path "/mine/SearchHistoryActivity". As an OnRefreshListener, it registers itself on
 * srlRefresh through setOnRefreshListener(this) in initView.
 */
@Route(path = "/mine/SearchHistoryActivity")
public class SearchHistoryActivity extends BaseCompatActivity implements OnRefreshListener{
    /**
     * Every bound field below is assigned by SearchHistoryActivity_ViewBinding from the inflated
     * layout and set back to null on unbind, so each id must exist in the layout returned by
     * getLayoutId.
     */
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
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_global_default_404)
    LinearLayout llGlobalDefault404;
    @BindView(R.id.tv_global_default_notice)
    TextView tvGlobalDefaultNotice;
    @BindView(R.id.ll_global_default_empty)
    LinearLayout llGlobalDefaultEmpty;
    @BindView(R.id.ll_global_default_no_net)
    LinearLayout llGlobalDefaultNoNet;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rl_global_loading)
    RelativeLayout rlGlobalLoading;


    private LinearLayoutManager layoutManager;

    /**
     * Created in initView; the null checks elsewhere guard any call that runs before that.
     */
    private SearchHistoryAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_message;
    }

    /**
     * Keeps the last confirm dialog so that a new request first dismisses one that is still
     * showing, leaving at most one on screen.
     */
    private DoubleOperationDialog dialog = null;

    /**
     * @Description: 加载搜索历史
     */
    private void loadHistory() {
        // Hides the loading, no-network, 404 and empty views before choosing a state, so the
        // loading view shown by initView or an earlier empty view does not linger.
        hideStatusViews();
        List<SearchHistoryBean> list = SearchHistoryManager.getInstance().getHistory();
        // Ends the refresh animation whether or not any history was found; on the first call from
        // initView no refresh is running.
        srlRefresh.finishRefresh();
        // A null list and an empty list both lead to the empty view; a list of 3 items makes the
        // list visible and hands those 3 items to the adapter.
        if (list != null && list.size() > 0) {
            rvList.setVisibility(View.VISIBLE);

            if (adapter != null) {
                adapter.setItems(list);
            }
        } else {
            llGlobalDefaultEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void bindClickListeners() {
        llGlobalBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Opens the confirm dialog only when the adapter holds at least one item; a null adapter,
        // null items or zero items all show the same toast instead.
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null && adapter.getItems() != null) {
                    if (adapter.getItems().size() > 0) {
                        showClearConfirmDialog(SearchHistoryActivity.this);
                    } else {
                        ToastUtil.show("暂无内容");
                    }
                } else {
                    ToastUtil.show("暂无内容");
                }

            }
        });
    }

    private void showClearConfirmDialog(Context context) {
        // Builds nothing unless the context is an Activity.
        if (context != null && context instanceof Activity) {

            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            // Back presses and outside touches cannot cancel the dialog, so it closes only through
            // one of its two buttons.
            dialog = new DoubleOperationDialog.DoubleOperationBuilder(context)
                    .setTitle("删除历史")
                    .setContent("确定要删除搜索历史吗？")
                    .setDisagreeText("关闭")
                    .setAgreeText("确定")
                    .setGravity(Gravity.CENTER)
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setListener(new DialogCallback() {
                        @Override
                        public void onBack(Dialog dialog) {

                        }

                        @Override
                        public void onAgree(Dialog dialog) {
                            // Clears the stored history and then empties the adapter, so a later
                            // tap on the clear button finds zero items and shows the toast.
                            dialog.dismiss();
                            SearchHistoryManager.getInstance().clearHistory();
                            llGlobalDefaultEmpty.setVisibility(View.VISIBLE);

                            if (adapter != null) {
                                adapter.clearItems();
                            }
                        }

                        @Override
                        public void onDisagree(Dialog dialog) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    })
                    .create();
            dialog.show();
        }
    }


    @Override
    public void initView() {
        initStatusBarWithView(viewGlobalStatusBar);
        tvGlobalTitle.setText("搜索历史");
        tvGlobalNotice.setText("示例应用");

        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setText("清空");

        // The adapter and layout manager must be attached before loadHistory so that loaded items
        // reach a live adapter.
        layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);

        adapter = new SearchHistoryAdapter(this);
        rvList.setAdapter(adapter);

        // Load-more stays off because loadHistory always reads the whole history in one call.
        srlRefresh.setEnableRefresh(true);
        srlRefresh.setEnableLoadMore(false);
        srlRefresh.setOnRefreshListener(this);

        // loadHistory reads the history synchronously and calls hideStatusViews first, so the
        // loading view is hidden again within the same call.
        showLoading();

        loadHistory();

        bindClickListeners();
    }


    public void hideStatusViews() {
        if (ivLoading != null) {
            // Stops the animation started by showLoading before its container is hidden.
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
            // The linear interpolator makes the loading animation run at a steady rate.
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.loading);
            anim.setInterpolator(new LinearInterpolator());
            ivLoading.startAnimation(anim);
        }
    }

    /**
     * Called through the OnRefreshListener registration made in initView. Each call reloads the whole history
     * from SearchHistoryManager.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadHistory();
    }
}
