/*
 * Shows a paged list of trip results, picking its endpoint from the webType argument and loading
 * pages through ListPresenter. The first load runs once, when the fragment first becomes visible,
 * and pull-to-refresh repeats it; both ask for page 1 with from = 1, while load-more raises page
 * and asks with from = 2. The presenter answers through showResult, which fills or extends the
 * adapter and switches between the list and the loading, empty, no-network and error layouts. A
 * trip event delivered on the main thread updates the state of matching rows in place.
 */
package com.torviza.carpooltravel.collection.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.ToastUtil;

import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.base.BaseFragment;
import com.torviza.carpooltravel.base.ResultConstants;
import com.torviza.carpooltravel.list.presenter.ListPresenter;
import com.torviza.carpooltravel.list.view.ResultView;
import com.torviza.carpooltravel.find.adapter.FindResultAdapter;
import com.torviza.carpooltravel.find.bean.FindResultBean;
import com.torviza.carpooltravel.model.CarpoolTrip;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectionFragment extends BaseFragment implements ResultView, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.ll_global_default_no_net)
    LinearLayout llGlobalDefaultNoNet;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rl_global_loading)
    RelativeLayout rlGlobalLoading;
    @BindView(R.id.ll_global_default_404)
    LinearLayout llGlobalDefault404;
    @BindView(R.id.ll_global_default_empty)
    LinearLayout llGlobalDefaultEmpty;
    private ListPresenter presenter;
    private FindResultAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Reset to 1 when a refresh arrives. Raised before a load-more request and lowered again when
     * that request fails, so it tracks the last page loaded.
     */
    private int page = 1;

    /**
     * Chosen in readArguments from webType, where only "1" and "2" map to an endpoint; any other
     * webType leaves it unset.
     */
    private String url;
    private String webType;
    /**
     * Sent as the type parameter with every page request, first page and load-more alike.
     */
    private String type;

    /**
     * Asks for page 1 with from = 1; the page counter itself is only reset when a successful
     * answer reaches showResult. Does nothing until initView has created the presenter.
     */
    private void loadFirstPage() {
        if (presenter != null) {
            // Re-enabled because an empty first page, the end of the list or a failed first load
            // turns load-more off.
            srlRefresh.setEnableLoadMore(true);
            Map<String, String> params = new HashMap<>();
            params.put("page", "1");
            params.put("type", type);
            presenter.requestList(url, params, 1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common;
    }

    private void readArguments() {
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                webType = bundle.getString("webType");
                type = bundle.getString("type");
                if(TextUtils.equals("1",webType)){
                    url= "https://api.service.example/v1/collect/page";
                }else if(TextUtils.equals("2",webType)){
                    url= "https://api.service.example/v1/carpool/release_list";
                }
            }
        }

    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // Arguments are read before the adapter is built because webType is handed to it.
        readArguments();
        // The presenter holds this fragment as its view and reports every answer back through
        // showResult.
        presenter = new ListPresenter(this);
        layoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(layoutManager);
        adapter = new FindResultAdapter(getActivity());
        adapter.setWebType(webType);
        rvList.setAdapter(adapter);
        srlRefresh.setEnableRefresh(true);
        srlRefresh.setEnableLoadMore(true);
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setOnLoadMoreListener(this);
    }


    @Override
    public void onVisible() {
        super.onVisible();
        // lazyDisabled gates the first load: the first visible pass shows the loading layout,
        // marks the load as started and requests page 1. That same pass and every later one then
        // redraw the rows already in the adapter.
        if (!lazyDisabled) {
            showLoading();
            lazyDisabled = true;
            loadFirstPage();
        }
        if (lazyDisabled) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showLoading() {
        // ivLoading is null before binding and after unbind, and in those cases none of the state
        // layouts are touched.
        if (ivLoading != null) {
            rlGlobalLoading.setVisibility(View.VISIBLE);
            llGlobalDefaultNoNet.setVisibility(View.GONE);
            llGlobalDefaultEmpty.setVisibility(View.GONE);
            llGlobalDefault404.setVisibility(View.GONE);
            // The animation is loaded fresh on each call and given a linear interpolator so the
            // spinner turns at a constant speed.
            Animation operatingAnim = AnimationUtils.loadAnimation(getHostActivity(), R.anim.loading);
            operatingAnim.setInterpolator(new LinearInterpolator());
            ivLoading.startAnimation(operatingAnim);
        }
    }

    // result: RESULT_SUCCESS, RESULT_NETWORK_ERROR, otherwise a server error; from: 1 first page, 2 load more
    @Override
    public void showResult(int result, String message, List<Object> list, int from) {
        // The loading layout and the refresh indicator are closed for every answer, whatever its
        // result code or source.
        hideLoading();
        srlRefresh.finishRefresh();
        if (result == ResultConstants.RESULT_SUCCESS) {
            if (from == 1) {
                // A successful first page resets the counter, so the next load-more asks for page
                // 2.
                page = 1;

                if (list != null && list.size() > 0) {
                    adapter.setItems(list);
                    rvList.setVisibility(View.VISIBLE);
                    srlRefresh.setEnableLoadMore(true);
                } else {
                    // An empty page also empties the adapter, so a later failure finds no rows.
                    adapter.clearItems();
                    rvList.setVisibility(View.GONE);
                    srlRefresh.setEnableLoadMore(false);
                    llGlobalDefaultEmpty.setVisibility(View.VISIBLE);
                }

            } else if (from == 2) {
                srlRefresh.finishLoadMore();
                if (list != null && list.size() > 0) {
                    adapter.addItems(list);
                    srlRefresh.setEnableLoadMore(true);
                } else {
                    // An empty or null further page ends paging. A marker string is appended as a
                    // last row, and load-more stays off until a refresh turns it back on.
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    list.add("没有更多内容了");
                    adapter.addItems(list);
                    srlRefresh.setEnableLoadMore(false);
                }
            }
        } else if (result == ResultConstants.RESULT_NETWORK_ERROR) {
            if (from == 1) {
                // A failed first load replaces the list with the no-network layout only when there
                // are no rows yet. When rows are already shown, as after a pull-to-refresh, the
                // old rows stay and only a toast appears.
                if (adapter == null || adapter.getItemCount() <= 0) {
                    rvList.setVisibility(View.GONE);
                    llGlobalDefaultNoNet.setVisibility(View.VISIBLE);
                    srlRefresh.setEnableLoadMore(false);
                } else {
                    ToastUtil.show("⽹络出错了，请检查⽹络后重试");
                }
            } else if (from == 2) {
                ToastUtil.show("⽹络出错了，请检查⽹络后重试");
                // Undo the increment from onLoadMore, so the next load-more asks for the same page again.
                page--;
                srlRefresh.finishLoadMore();
            }
        } else {
            // Any other result code is treated as a server error, split the same way as the
            // network case but showing the 404 layout.
            if (from == 1) {
                if (adapter == null || adapter.getItemCount() <= 0) {
                    rvList.setVisibility(View.GONE);
                    llGlobalDefault404.setVisibility(View.VISIBLE);
                    srlRefresh.setEnableLoadMore(false);
                } else {
                    ToastUtil.show("服务器数据异常，请稍后重试");
                }
            } else if (from == 2) {
                ToastUtil.show("服务器数据异常，请稍后重试");
                // Same rollback as for a network error: page 3 after the increment returns to 2,
                // and the next load-more asks for 3 again.
                page--;
                srlRefresh.finishLoadMore();
            }

        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads from page 1; the rows are replaced or cleared only if that
        // answer succeeds.
        loadFirstPage();
    }

    @Override
    public void hideLoading() {
        if (ivLoading != null) {
            ivLoading.clearAnimation();
            rlGlobalLoading.setVisibility(View.GONE);
            llGlobalDefaultNoNet.setVisibility(View.GONE);
            llGlobalDefaultEmpty.setVisibility(View.GONE);
            llGlobalDefault404.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is null when initView never ran.
        if (presenter != null) {
            presenter.detachView();
        }
    }


    /**
     * Runs on the main thread. Matches a bean when its id equals event.getId() and its type
     * equals event.getType(), then sets its state from event.getState().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void publicStateEvent(CarpoolTrip event) {
        if (event != null) {
            if (adapter != null) {
                List<Object> items = adapter.getItems();
                if (items != null && items.size() > 0) {
                    // Every row is checked, so all rows with the same id and type get the new
                    // state. Rows that are not FindResultBean, such as the end marker string, are
                    // skipped.
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i) instanceof FindResultBean) {
                            FindResultBean bean = (FindResultBean) items.get(i);
                            if (TextUtils.equals(bean.getId(), event.getId()) &&
                                    TextUtils.equals(bean.getType(), event.getType())) {
                               bean.setState(event.getState());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }

        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is raised before the request is sent. For example, 1 becomes 2 here and drops back
        // to 1 if showResult reports a failure for this request.
        srlRefresh.setEnableLoadMore(true);
        page++;
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("type", type);
        presenter.requestList(url, params, 2);
    }


}
