/*
 * Shows a paged list of carpool search results for a route passed in as ARouter extras, filtered
 * by a date and time slots the user can change. initData, onRefresh and onLoadMore each call the
 * presenter's search with the same route, date and timeIds fields, and differ only in page.
 * Results come back through the ListView built in createModel, whose showList replaces or appends
 * rows by refreshMode and shows an empty, no-network or server-error panel. Picking a date or time
 * slots first updates date or timeIds and then calls autoRefresh, so the refresh request carries
 * the new filter.
 */
package com.torviza.carpooltravel.find.activity;

import android.graphics.Color;
import android.text.TextUtils;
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

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.Logger;
import app.util.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.base.ResultConstants;
import com.torviza.carpooltravel.contract.CarpoolContract;
import com.torviza.carpooltravel.find.adapter.FindResultAdapter;
import com.torviza.carpooltravel.find.bean.TimeSelectBean;
import com.torviza.carpooltravel.find.presenter.FindResultPresenter;
import com.torviza.carpooltravel.mvp.base.BaseMvpView;
import com.torviza.carpooltravel.view.TimeSelectDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velvavo.lib.view.StokeTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

@Route(path = "/find/FindResultActivity")
public class FindResultActivity extends BaseMvpView<FindResultPresenter, CarpoolContract.ListView> implements OnRefreshListener, OnLoadMoreListener, CancelAdapt {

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
    @BindView(R.id.ll_date_day)
    LinearLayout llDateDay;
    @BindView(R.id.tv_date_day)
    TextView tvDateDay;
    @BindView(R.id.ll_date_hour)
    LinearLayout llDateHour;
    @BindView(R.id.tv_date_hour)
    TextView tvDateHour;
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
    private FindResultAdapter adapter;

    /**
     * The time slots last confirmed in the time dialog; they are handed back to the dialog on each
     * open and are replaced or cleared by its result.
     */
    private ArrayList<TimeSelectBean> selectedTimes = new ArrayList<>();
    /**
     * 1-based page of the last page loaded. A refresh that arrives resets it, onLoadMore bumps it,
     * and a failed append steps it back.
     */
    private int page = 1;
    /**
     * Comma-joined time ids of selectedTimes, sent with every search; null until the time dialog
     * returns a selection, and set back to null when it returns none.
     */
    private String timeIds;

    /**
     * Compared with "1" and "2" in initView to choose the notice text, and passed as the first
     * argument of every search.
     */
    @Autowired
    String fromType;

    @Autowired
    String fromProvince;
    @Autowired
    String fromCity;
    @Autowired
    String fromCounty;
    @Autowired
    String toProvince;
    @Autowired
    String toCity;
    @Autowired
    String toCounty;

    @Autowired
    String date;

    @Override
    public void initView() {
        // Must run before the fields below are read, since until then the extras have not been
        // copied in and every @Autowired field is still null.
        ARouter.getInstance().inject(this);
        initStatusBarWithView(viewGlobalStatusBar);
        tvGlobalTitle.setText("查找结果");
        // A fromType other than "1" or "2", null included, leaves the notice text untouched.
        if (TextUtils.equals("1", fromType)) {
            tvGlobalNotice.setText("车找人");
        } else if (TextUtils.equals("2", fromType)) {
            tvGlobalNotice.setText("人找车");
        }
        if (TextUtils.isEmpty(date)) {
            tvDateDay.setText("-");
        } else {
            tvDateDay.setText(date);
        }
        // timeIds is only assigned by the time dialog, so before any pick this shows "-".
        if (TextUtils.isEmpty(timeIds)) {
            tvDateHour.setText("-");
        } else {
            tvDateHour.setText(timeIds);
        }
        layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        adapter = new FindResultAdapter(this);
        adapter.setWebType("3");
        rvList.setAdapter(adapter);

        srlRefresh.setEnableRefresh(true);
        srlRefresh.setEnableLoadMore(true);
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setOnLoadMoreListener(this);

    }

    @Override
    protected void initData() {
        showLoading();
        // The first request always asks for page 1, matching the starting value of page;
        // showLoading runs first, so the spinner covers the list until showList hides it.
        presenter.getData().search(fromType, 1, fromProvince, fromCity, fromCounty, toProvince, toCity, toCounty, date, timeIds);

    }

    @Override
    public CarpoolContract.ListView createModel() {
        return new CarpoolContract.ListView() {
            @Override
            public void showList(int resultCode, String resultMessage, List<Object> data, int refreshMode) {
                // finishRefresh and hideLoading run for every result, whatever its mode or code,
                // so the spinner and all placeholder panels are cleared before a branch below
                // shows the right one.
                srlRefresh.finishRefresh();

                hideLoading();

                if (resultCode == ResultConstants.RESULT_SUCCESS) {
                    if (refreshMode == 1) {
                        // refreshMode 1 replaces the list, so page returns to 1 and the next
                        // onLoadMore asks for page 2.
                        page = 1;
                        if (data != null && data.size() > 0) {
                            adapter.setItems(data);
                            rvList.setVisibility(View.VISIBLE);
                            // Load-more is switched back on here because an earlier empty or
                            // failed refresh may have turned it off.
                            srlRefresh.setEnableLoadMore(true);
                        } else {
                            // An empty page also empties the adapter, so a later failure finds no
                            // rows.
                            adapter.clearItems();
                            rvList.setVisibility(View.GONE);
                            llGlobalDefaultEmpty.setVisibility(View.VISIBLE);
                            srlRefresh.setEnableLoadMore(false);
                        }
                    } else if (refreshMode == 2) {
                        srlRefresh.finishLoadMore();
                        if (data != null && data.size() > 0) {
                            adapter.addItems(data);
                            srlRefresh.setEnableLoadMore(true);
                        } else {
                            if (data == null) {
                                data = new ArrayList<>();
                            }
                            // An empty or missing page becomes a one-item list holding a text row,
                            // which the adapter appends as the end marker; load-more is then
                            // switched off, so no further page is requested.
                            data.add("没有更多内容了");
                            adapter.addItems(data);
                            srlRefresh.setEnableLoadMore(false);
                        }
                    }
                } else if (resultCode == ResultConstants.RESULT_NETWORK_ERROR) {
                    if (refreshMode == 1) {
                        // When rows from an earlier load are still shown, a failed refresh keeps
                        // them and only shows a toast; with no rows, the no-network panel takes
                        // the list's place.
                        if (adapter != null && adapter.getItemCount() > 0) {
                            ToastUtil.show("⽹络出错了，请检查⽹络后重试");
                        } else {
                            rvList.setVisibility(View.GONE);
                            llGlobalDefaultNoNet.setVisibility(View.VISIBLE);
                            srlRefresh.setEnableLoadMore(false);
                        }
                    } else if (refreshMode == 2) {
                        ToastUtil.show("⽹络出错了，请检查⽹络后重试");
                        // onLoadMore has already bumped page, so a failed append steps it back: if
                        // page 3 fails, page returns to 2 and the next pull-up asks for 3 again.
                        page--;
                        srlRefresh.finishLoadMore();
                    }
                } else {
                    // Any result code other than success or network error is handled the same way
                    // as a network error, with the 404 panel in place of the no-network one.
                    if (refreshMode == 1) {
                        if (adapter != null && adapter.getItemCount() > 0) {
                            ToastUtil.show("服务器数据异常，请稍后重试");
                        } else {
                            rvList.setVisibility(View.GONE);
                            llGlobalDefault404.setVisibility(View.VISIBLE);
                            srlRefresh.setEnableLoadMore(false);
                        }
                    } else if (refreshMode == 2) {
                        ToastUtil.show("服务器数据异常，请稍后重试");
                        page--;
                        srlRefresh.finishLoadMore();
                    }
                }
            }
        };
    }

    @Override
    public FindResultPresenter createPresenter() {
        return new FindResultPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_result;
    }

    /**
     * Guarded on ivLoading, so a call after the views are unbound does nothing; it hides the
     * spinner and all three placeholder panels together.
     */
    public void hideLoading() {
        if (ivLoading != null) {
            ivLoading.clearAnimation();
            rlGlobalLoading.setVisibility(View.GONE);
            llGlobalDefaultNoNet.setVisibility(View.GONE);
            llGlobalDefaultEmpty.setVisibility(View.GONE);
            llGlobalDefault404.setVisibility(View.GONE);
        }
    }

    /**
     * Hides every placeholder panel before starting R.anim.loading on ivLoading, so an earlier
     * empty or error panel never shows under the spinner; the linear interpolator keeps its rate
     * steady.
     */
    public void showLoading() {
        if (ivLoading != null) {
            rlGlobalLoading.setVisibility(View.VISIBLE);
            llGlobalDefaultNoNet.setVisibility(View.GONE);
            llGlobalDefaultEmpty.setVisibility(View.GONE);
            llGlobalDefault404.setVisibility(View.GONE);
            Animation animation = AnimationUtils.loadAnimation(this,
                    R.anim.loading);
            animation.setInterpolator(new LinearInterpolator());
            ivLoading.startAnimation(animation);
        }

    }

    /**
     * Always reloads from page 1 with the current date and timeIds; page itself is reset only when
     * showList receives the refresh result.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.getData().search(fromType, 1, fromProvince, fromCity, fromCounty, toProvince, toCity, toCounty, date, timeIds);

    }

    @OnClick({R.id.ll_global_back, R.id.ll_date_day, R.id.ll_date_hour})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_global_back:
                onBackPressed();
                break;
            case R.id.ll_date_day:
                showDatePicker();
                break;
            case R.id.ll_date_hour:
                // A new dialog is built on each tap, with mode 2 and the current selectedTimes.
                final TimeSelectDialog timeSelectDialog = new TimeSelectDialog(this, 2, selectedTimes);
                timeSelectDialog.show();
                timeSelectDialog.setListener(new TimeSelectDialog.OnTimeSelectListener() {
                    @Override
                    public void onSelected(int mode, ArrayList<TimeSelectBean> selectedData) {
                        // Only mode 2 results change the filter, while the log line below runs for
                        // every result.
                        if (mode == 2) {
                            if (selectedData != null && selectedData.size() > 0) {
                                // Later requests from onRefresh and onLoadMore read timeIds and
                                // date, so both are set before srlRefresh.autoRefresh().
                                selectedTimes = selectedData;
                                StringBuffer timeIdsTemp = new StringBuffer();
                                StringBuffer timeShowTemp = new StringBuffer();
                                for (int i = 0; i < selectedData.size(); i++) {
                                    timeIdsTemp.append(selectedData.get(i).getTimeId());
                                    timeIdsTemp.append(",");
                                    timeShowTemp.append(selectedData.get(i).getTimeShow());
                                    timeShowTemp.append(" ");
                                }
                                // The selection is not empty here, so each string ends in one
                                // separator, which is cut off: ids 3 and 5 build "3,5," and that
                                // becomes "3,5". The shown labels are joined the same way with
                                // spaces.
                                timeIds = timeIdsTemp.toString().substring(0, timeIdsTemp.toString().length() - 1);
                                tvDateHour.setText(timeShowTemp.toString().substring(0, timeShowTemp.toString().length() - 1));
                                srlRefresh.autoRefresh();
                            } else {
                                // An empty selection removes the time filter: later searches
                                // receive null timeIds, and the label returns to "-".
                                selectedTimes.clear();
                                timeIds = null;
                                tvDateHour.setText("-");
                                srlRefresh.autoRefresh();
                            }
                        }
                        Logger.info("testTime", "time 2 = " + timeIds);
                    }
                });
                break;
        }
    }

    private void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        // Moved 100 days ahead to give the last day that can be picked; the range runs from today
        // to that day, with today preselected.
        calendar.add(Calendar.DATE, 100);

        DatePicker datePicker = new DatePicker(this);
        datePicker.setCanceledOnTouchOutside(true);
        datePicker.setUseWeight(true);
        datePicker.setTopPadding(ConvertUtils.toPx(this, 10.0f));
        datePicker.setCancelTextColor(Color.parseColor("#303133"));
        datePicker.setSubmitTextColor(Color.parseColor("#02A5B5"));
        datePicker.setBackgroundColor(Color.parseColor("#ffffff"));
        //年月日的选择范围
        datePicker.setRangeEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        // Calendar.MONTH counts from 0, so 1 is added to give the picker a month from 1 to 12.
        datePicker.setRangeStart(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        //默认选中的日期
        datePicker.setSelectedItem(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        datePicker.setResetWhileWheel(false);

        datePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picker's year, month and day strings are joined with "-"; the new date
                // reaches the server through the refresh that autoRefresh starts.
                date = year + "-" + month + "-" + day;
                tvDateDay.setText(date);
                srlRefresh.autoRefresh();
            }
        });

        datePicker.show();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        srlRefresh.setEnableLoadMore(true);
        // page is bumped before the request so that it names the page being asked for; showList
        // steps it back if that page fails.
        page++;
        presenter.getData().search(fromType, page, fromProvince, fromCity, fromCounty, toProvince, toCity, toCounty, date, timeIds);

    }
}
