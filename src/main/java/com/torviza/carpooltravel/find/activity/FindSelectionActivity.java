/*
 * Lets the user choose a departure area and a destination area (province, city, county) and a
 * departure date, then starts a search. The two pickers write names, ids and display text into the
 * activity's fields. The commit handler saves a history entry only when all six ids are set, but
 * it always navigates to the result page, passing the ids, the date and fromType. The history list
 * is reloaded on every resume, and tapping an entry refills the ids and district labels. ARouter
 * injection in initView fills fromType, which sets the title and is forwarded with the search.
 */
package com.torviza.carpooltravel.find.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.base.BaseCompatActivity;
import com.torviza.carpooltravel.find.adapter.FindSearchHistoryAdapter;
import com.torviza.carpooltravel.find.viewholder.FindSearchHistoryViewHolder;
import com.torviza.carpooltravel.mine.bean.SearchHistoryBean;
import com.torviza.carpooltravel.utils.AddressDataUtils;
import com.torviza.carpooltravel.utils.RouteNavigator;
import com.torviza.carpooltravel.utils.SearchHistoryManager;
import com.velvavo.lib.view.StokeTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * @Description: 拼车查找条件选择页面
 */
@Route(path = "/find/FindSelectionActivity")
public class FindSelectionActivity extends BaseCompatActivity implements CancelAdapt {

    @BindView(R.id.view_global_status_bar)
    View viewGlobalStatusBar;
    @BindView(R.id.ll_global_back)
    LinearLayout llGlobalBack;
    @BindView(R.id.tv_global_title)
    StokeTextView tvGlobalTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_global_notice)
    TextView tvGlobalNotice;
    @BindView(R.id.tv_from_district)
    TextView tvFromDistrict;
    @BindView(R.id.tv_to_district)
    TextView tvToDistrict;
    @BindView(R.id.tv_from_date)
    TextView tvFromDate;
    /**
     * The area names are kept only to preselect the address picker when it is reopened. Area picks
     * are the only thing that sets them.
     */
    private String fromProvinceName;
    private String fromCityName;
    private String fromCountyName;
    private String toProvinceName;
    private String toCityName;
    private String toCountyName;
    /**
     * The area ids sent to the search and saved in history. They are set by an area pick or by
     * tapping a history entry, and stay null until then.
     */
    private String fromProvinceId;
    private String fromCityId;
    private String fromCountyId;
    private String toProvinceId;
    private String toCityId;
    private String toCountyId;
    /**
     * Display text in the form "Province-City-County". It is set only by the address picker.
     */
    private String fromDistrictText;
    private String toDistrictText;
    /**
     * Set only by the date picker, as year, month and day joined by hyphens. If no date is picked,
     * it stays null when passed to navigation.
     */
    private String departureDate;


    /**
     * Filled from the intent extra "fromType" by the ARouter injector; "1" and "2" pick the title.
     */
    @Autowired
    String fromType;
    private LinearLayoutManager layoutManager;
    /**
     * Created in initView. loadSearchHistory checks it for null, so it does nothing to the list if
     * it runs before initView.
     */
    private FindSearchHistoryAdapter historyAdapter;
    @BindView(R.id.ll_search_history)
    LinearLayout llSearchHistory;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * @Description: 加载查询历史
    */
    private void loadSearchHistory(){
        // A null result is treated the same as an empty list: the history section is hidden.
        List<SearchHistoryBean> history = SearchHistoryManager.getInstance().getHistory();
        if (history != null && history.size() > 0){
            llSearchHistory.setVisibility(View.VISIBLE);
            if (historyAdapter != null) {
                historyAdapter.setItems(history);
            }
        } else {
            // GONE also removes the section's space from the layout. Emptying the history
            // therefore collapses the block instead of leaving a blank area.
            llSearchHistory.setVisibility(View.GONE);
        }
    }

    /**
     * @Description: 选择日期
     */
    private void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        // The selectable range ends 100 days from today. For example, on March 1 it ends on June
        // 9.
        calendar.add(Calendar.DATE, 100);
        DatePicker datePicker = new DatePicker(this);
        datePicker.setCanceledOnTouchOutside(true);
        datePicker.setUseWeight(true);
        datePicker.setTopPadding(ConvertUtils.toPx(this, 10f));

        datePicker.setCancelTextColor(Color.parseColor("#303133"));
        datePicker.setSubmitTextColor(Color.parseColor("#02A5B5"));
        datePicker.setBackgroundColor(Color.parseColor("#ffffff"));

        // Calendar.MONTH is zero-based and the picker takes months 1–12, hence the +1 here and in
        // the two calls below.
        datePicker.setRangeEnd(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        // The range starts today and today is preselected, so the picker offers no past dates.
        datePicker.setRangeStart(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH)+1, Calendar.getInstance().get(Calendar.DATE));
        datePicker.setSelectedItem(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH)+1, Calendar.getInstance().get(Calendar.DATE));
        datePicker.setResetWhileWheel(false);
        datePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                departureDate = year + "-" + month + "-" + day;
                tvFromDate.setText(departureDate);
            }
        });
        datePicker.show();
    }

    /**
     * @param districtType from 出发地点 to 目的地点
     * @Description: 选择区域
     */
    private void showAddressPicker(String districtType) {
        // The province JSON is read and parsed each time the picker opens. The resulting tree of
        // provinces, cities and counties feeds the picker's three columns.
        String json = AddressDataUtils.readProvinceJson(this);
        ArrayList<Province> provinceList = AddressDataUtils.parseProvinceJson(json);
        AddressPicker addressPicker = new AddressPicker(this, provinceList);
        addressPicker.setHideProvince(false);
        addressPicker.setHideCounty(false);
        // The column weights add up to 1: 0.25 for province and 0.375 each for city and county.
        addressPicker.setColumnWeight(0.25f, 0.375f, 0.375f);
        // onViewClicked passes only "from" or "to". Any other value would show a picker with no
        // pick listener, so a choice there would change nothing.
        if (TextUtils.equals("from", districtType)) {
            // The picker is preselected only when all three names exist, which happens only after
            // an earlier pick of this side. A history tap sets ids but not names, so it leaves the
            // picker unselected.
            if (!TextUtils.isEmpty(fromProvinceName) && !TextUtils.isEmpty(fromCityName) && !TextUtils.isEmpty(fromCountyName)){
                addressPicker.setSelectedItem(fromProvinceName, fromCityName, fromCountyName);
            }
            addressPicker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                @Override
                public void onAddressPicked(Province province, City city, County county) {
                    // Ids go to search and history, names to preselection, and the joined text to
                    // the label. All three sets are replaced together on each pick.
                    fromProvinceId = province.getAreaId();
                    fromCityId = city.getAreaId();
                    fromCountyId = county.getAreaId();
                    fromProvinceName = province.getAreaName();
                    fromCityName = city.getAreaName();
                    fromCountyName = county.getAreaName();
                    // For example, picking Guangdong, Shenzhen and Nanshan yields
                    // "Guangdong-Shenzhen-Nanshan".
                    fromDistrictText = fromProvinceName + "-" +fromCityName + "-"+ fromCountyName;
                    tvFromDistrict.setText(fromDistrictText);
                }
            });
        } else if (TextUtils.equals("to", districtType)) {
            if (!TextUtils.isEmpty(toProvinceName) && !TextUtils.isEmpty(toCityName) && !TextUtils.isEmpty(toCountyName)){
                addressPicker.setSelectedItem(toProvinceName, toCityName, toCountyName);
            }
            addressPicker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                @Override
                public void onAddressPicked(Province province, City city, County county) {
                    // Mirrors the "from" listener, but writes the destination fields and label.
                    toProvinceId = province.getAreaId();
                    toCityId = city.getAreaId();
                    toCountyId = county.getAreaId();
                    toProvinceName = province.getAreaName();
                    toCityName = city.getAreaName();
                    toCountyName = county.getAreaName();
                    toDistrictText = toProvinceName + "-" +toCityName + "-"+ toCountyName;
                    tvToDistrict.setText(toDistrictText);
                }
            });
        }
        addressPicker.show();
    }

    @Override
    public void initView() {
        initStatusBarWithView(viewGlobalStatusBar);
        // Injection must come before the fromType check below, because fromType is null until
        // then.
        ARouter.getInstance().inject(this);
        // The commit button is relabelled as the search action. The title changes only for "1" or
        // "2"; any other value, null included, leaves the layout's title text.
        tvCommit.setText("查找");
        if (TextUtils.equals("1", fromType)){
            tvGlobalTitle.setText("车找人");
        } else  if (TextUtils.equals("2", fromType)){
            tvGlobalTitle.setText("人找车");
        }
        layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        historyAdapter = new FindSearchHistoryAdapter(this);
        rvList.setAdapter(historyAdapter);
        // A history tap copies the six ids and both district labels. It leaves the date and the
        // stored area names as they were, so a later search uses the tapped route with whatever
        // date was already picked.
        historyAdapter.setListener(new FindSearchHistoryViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(SearchHistoryBean bean, int position) {
                if (bean != null){
                    fromProvinceId = bean.getFrom_province();
                    fromCityId = bean.getFrom_city();
                    fromCountyId = bean.getFrom_county();
                    toProvinceId = bean.getTo_province();
                    toCityId = bean.getTo_city();
                    toCountyId = bean.getTo_county();
                    tvFromDistrict.setText(bean.getFrom_district());
                    tvToDistrict.setText(bean.getTo_district());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume makes an entry saved just before navigating show up when the
        // user comes back to this screen.
        loadSearchHistory();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_car_select;
    }

    @OnClick({R.id.ll_global_back, R.id.tv_from_district, R.id.tv_to_district, R.id.tv_from_date,
            R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_global_back:
                onBackPressed();
                break;
            case R.id.tv_commit:
                // History is saved only when all six ids are non-empty. Navigation below runs
                // either way, so it may receive null ids or a null date.
                if (!TextUtils.isEmpty(fromProvinceId) && !TextUtils.isEmpty(fromCityId) && !TextUtils.isEmpty(fromCountyId)
                && !TextUtils.isEmpty(toProvinceId) && !TextUtils.isEmpty(toCityId) && !TextUtils.isEmpty(toCountyId)){
                    SearchHistoryBean searchHistoryBean = new SearchHistoryBean();
                    // The labels are stored as displayed, whether a picker or a history tap set
                    // them. That text is what the history list later shows.
                    searchHistoryBean.setFrom_district(tvFromDistrict.getText().toString());
                    searchHistoryBean.setTo_district(tvToDistrict.getText().toString());
                    searchHistoryBean.setFrom_province(fromProvinceId);
                    searchHistoryBean.setFrom_city(fromCityId);
                    searchHistoryBean.setFrom_county(fromCountyId);
                    searchHistoryBean.setTo_province(toProvinceId);
                    searchHistoryBean.setTo_city(toCityId);
                    searchHistoryBean.setTo_county(toCountyId);
                    SearchHistoryManager.getInstance().saveHistory(searchHistoryBean);
                }

                RouteNavigator.navigateToFindResult(fromType, fromProvinceId, fromCityId, fromCountyId,
                        toProvinceId, toCityId, toCountyId, departureDate);
                break;
            case R.id.tv_from_district:
                showAddressPicker("from");
                break;
            case R.id.tv_to_district:
                showAddressPicker("to");
                break;
            case R.id.tv_from_date:
                showDatePicker();
                break;
            // Clicks on ids not listed in @OnClick fall here and are ignored.
            default:
        }
    }
}
