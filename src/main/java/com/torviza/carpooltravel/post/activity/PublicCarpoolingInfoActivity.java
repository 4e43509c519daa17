/*
 * Screen for publishing a carpool post, either type "1" (车找人, with car model and number rows) or
 * type "2" (人找车, without them). initView injects the router extras, then initFormData fills the
 * form from user preferences and, when detailInfo is present, overrides it with detailInfo's
 * non-empty values. Picker and dialog callbacks write ids, district text, date, time, count and
 * gender into private fields and their views, while typed text is read back from the edit fields
 * at submit time. submitPost validates the fields, builds a parameter map and hands it to
 * ReleasePresenter, whose reply arrives in onResult.
 */
package com.torviza.carpooltravel.post.activity;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import butterknife.BindView;
import butterknife.OnClick;

import app.resources.AppContext;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.PhoneUtils;
import app.util.ToastUtil;
import app.util.UserPreferences;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.base.BaseCompatActivity;
import com.torviza.carpooltravel.find.bean.FindResultBean;
import com.torviza.carpooltravel.find.bean.TimeSelectBean;
import com.torviza.carpooltravel.release.ReleaseView;
import com.torviza.carpooltravel.release.presenter.ReleasePresenter;
import com.torviza.carpooltravel.utils.AddressDataUtils;
import com.torviza.carpooltravel.utils.GenderSelectorDialog;
import com.torviza.carpooltravel.utils.KeyboardUtils;
import com.torviza.carpooltravel.view.ScrollEditText;
import com.torviza.carpooltravel.view.TimeSelectDialog;
import com.velvavo.lib.view.StokeTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 发布拼车信息
 **/
@Route(path = "/post/PublicCarpoolingInfoActivity")
public class PublicCarpoolingInfoActivity extends BaseCompatActivity implements CancelAdapt, ReleaseView {

    @BindView(R.id.ll_global_back)
    LinearLayout llGlobalBack;
    @BindView(R.id.ll_global_title)
    RelativeLayout llGlobalTitle;
    @BindView(R.id.tv_global_title)
    StokeTextView tvGlobalTitle;
    @BindView(R.id.tv_global_notice)
    TextView tvGlobalNotice;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.view_global_status_bar)
    View viewGlobalStatusBar;
    /**
     * Set by the injector from the "carpoolType" extra; "1" shows the car rows and sends car
     * fields, "2" hides them, and any other value leaves the layout's default visibility and no
     * title.
     */
    @Autowired
    String carpoolType;
    @BindView(R.id.tv_from_date)
    TextView tvFromDate;
    @BindView(R.id.tv_from_time)
    TextView tvFromTime;
    @BindView(R.id.tv_from_district)
    TextView tvFromDistrict;
    @BindView(R.id.et_from_address)
    ScrollEditText etFromAddress;
    @BindView(R.id.tv_to_district)
    TextView tvToDistrict;
    @BindView(R.id.et_to_address)
    ScrollEditText etToAddress;
    @BindView(R.id.tv_people_number)
    TextView tvPeopleNumber;
    @BindView(R.id.et_people_cost)
    ScrollEditText etPeopleCost;
    @BindView(R.id.et_nick_name)
    ScrollEditText etNickName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.et_phone_number)
    TextView etPhoneNumber;
    @BindView(R.id.ll_car_model)
    LinearLayout llCarModel;
    @BindView(R.id.line_car_model)
    View lineCarModel;
    @BindView(R.id.et_car_model)
    ScrollEditText etCarModel;
    @BindView(R.id.ll_car_number)
    LinearLayout llCarNumber;
    @BindView(R.id.et_car_number)
    ScrollEditText etCarNumber;
    @BindView(R.id.line_car_number)
    View lineCarNumber;
    @BindView(R.id.et_remarks)
    ScrollEditText etRemarks;
    /**
     * Set from the "detailInfo" extra; when it is null the form starts from preference values
     * only.
     */
    @Autowired
    FindResultBean detailInfo;

    private ReleasePresenter presenter;
    /**
     * Values sent by submitPost; typed ones are reread from their edit fields at submit, while
     * district, date, time and count come only from pickers or detailInfo.
     */
    private String phone;
    private String date;
    private String time;
    /**
     * Ids set either by the area picker or, with the district text, by detailInfo.
     */
    private String fromProvinceId;
    private String fromCityId;
    private String fromCountyId;
    /**
     * Names are set only by the area picker and are used to preselect it when reopened.
     */
    private String fromProvinceName;
    private String fromCityName;
    private String fromCountyName;
    private String fromDistrict;
    private String fromAddress;
    private String toProvinceId;
    private String toCityId;
    private String toCountyId;
    private String toProvinceName;
    private String toCityName;
    private String toCountyName;
    private String toDistrict;
    private String toAddress;
    private String nickName;
    private String gender;
    /**
     * Holds the picked option string, "1" to "6", or detailInfo's count.
     */
    private String count;
    private String price;
    private String carModel;
    private String carNumber;
    private String remarks;
    /**
     * Passed back into the time dialog so it reopens with the last selection; replaced by the
     * dialog's list on a non-empty pick and cleared on an empty one.
     */
    private ArrayList<TimeSelectBean> timeSelectList = new ArrayList<>();
    private String extraCarInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_public_carpooling_info;
    }

    @Override
    public void initView() {
        initStatusBarWithView(viewGlobalStatusBar);
        // Must run before initFormData, which reads carpoolType and detailInfo; both are null
        // until injection.
        ARouter.getInstance().inject(this);
        tvGlobalNotice.setVisibility(View.VISIBLE);
        tvGlobalNotice.setText("老乡出行");
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setText("发布");
        initFormData();
        // Created after the form is filled; submitPost sends nothing while this is still null.
        presenter=new ReleasePresenter(this);

    }

    private void initFormData() {
        if (TextUtils.equals("1", carpoolType)) {
            tvGlobalTitle.setText("发布-车找人");
            llCarModel.setVisibility(View.VISIBLE);
            lineCarModel.setVisibility(View.VISIBLE);
            llCarNumber.setVisibility(View.VISIBLE);
            lineCarNumber.setVisibility(View.VISIBLE);
            // Car model and number are prefilled from preferences only for type "1"; detailInfo
            // may overwrite them below.
            carModel = UserPreferences.getString(UserPreferences.USER_CAR_MODEL_KEY);
            etCarModel.setText(carModel);
            carNumber = UserPreferences.getString(UserPreferences.USER_CAR_NUMBER_KEY);
            etCarNumber.setText(carNumber);
        } else if (TextUtils.equals("2", carpoolType)) {
            tvGlobalTitle.setText("发布-人找车");
            llCarModel.setVisibility(View.GONE);
            lineCarModel.setVisibility(View.GONE);
            llCarNumber.setVisibility(View.GONE);
            lineCarNumber.setVisibility(View.GONE);
        }
        // Nick name, gender and phone come from preferences first; detailInfo replaces each one
        // only when its own value is non-empty.
        nickName = UserPreferences.getString(UserPreferences.USER_NICKNAME_KEY);
        etNickName.setText(nickName);
        // Preference "1" gives 先生, "2" gives 女士, and anything else, including a missing value,
        // gives 保密 with gender "0".
        if (TextUtils.equals("1", UserPreferences.getString(UserPreferences.USER_GENDER_KEY))) {
            gender = "1";
            tvGender.setText("先生");
        } else if (TextUtils.equals("2", UserPreferences.getString(UserPreferences.USER_GENDER_KEY))) {
            gender = "2";
            tvGender.setText("女士");
        } else {
            gender = "0";
            tvGender.setText("保密");
        }
        phone = UserPreferences.getString(UserPreferences.USER_MOBILE_KEY);
        etPhoneNumber.setText(phone);
        // Each detailInfo value replaces both the view text and the matching field only when
        // non-empty, so empty ones keep the preference value or stay unset.
        if (detailInfo != null) {
            // The from ids are taken together with the from district, as on the to side.
            if (!TextUtils.isEmpty(detailInfo.getFrom_district())) {
                tvFromDistrict.setText(detailInfo.getFrom_district());
                fromDistrict = detailInfo.getFrom_district();
                fromProvinceId = detailInfo.getFrom_province();
                fromCityId = detailInfo.getFrom_city();
                fromCountyId = detailInfo.getFrom_county();
            }
            if (!TextUtils.isEmpty(detailInfo.getFrom_address())) {
                etFromAddress.setText(detailInfo.getFrom_address());
                fromAddress = detailInfo.getFrom_address();
            }
            if (!TextUtils.isEmpty(detailInfo.getTo_district())) {
                tvToDistrict.setText(detailInfo.getTo_district());
                toDistrict = detailInfo.getTo_district();
                toProvinceId = detailInfo.getTo_province();
                toCityId = detailInfo.getTo_city();
                toCountyId = detailInfo.getTo_county();
            }
            if (!TextUtils.isEmpty(detailInfo.getTo_address())) {
                etToAddress.setText(detailInfo.getTo_address());
                toAddress = detailInfo.getTo_address();
            }
            if (!TextUtils.isEmpty(detailInfo.getCount())) {
                tvPeopleNumber.setText(detailInfo.getCount());
                count = detailInfo.getCount();
            }
            if (!TextUtils.isEmpty(detailInfo.getPrice())) {
                etPeopleCost.setText(detailInfo.getPrice());
                price = detailInfo.getPrice();
            }
            if (!TextUtils.isEmpty(detailInfo.getNote())) {
                etRemarks.setText(detailInfo.getNote());
                remarks = detailInfo.getNote();
            }
            if (!TextUtils.isEmpty(detailInfo.getName())) {
                etNickName.setText(detailInfo.getName());
                nickName = detailInfo.getName();
            }
            // Same mapping as for the preference value; an empty detailInfo gender keeps the
            // preference result.
            if (!TextUtils.isEmpty(detailInfo.getGender())) {
                if (TextUtils.equals("1", detailInfo.getGender())) {
                    gender = "1";
                    tvGender.setText("先生");
                } else if (TextUtils.equals("2", detailInfo.getGender())) {
                    gender = "2";
                    tvGender.setText("女士");
                } else {
                    gender = "0";
                    tvGender.setText("保密");
                }
            }
            if (!TextUtils.isEmpty(detailInfo.getTel())) {
                etPhoneNumber.setText(detailInfo.getTel());
                phone = detailInfo.getTel();
            }
            // Car fields are copied whatever the type, but submitPost sends them only for type
            // "1".
            if (!TextUtils.isEmpty(detailInfo.getCar_model())) {
                etCarModel.setText(detailInfo.getCar_model());
                carModel = detailInfo.getCar_model();
            }
            if (!TextUtils.isEmpty(detailInfo.getCar_number())) {
                etCarNumber.setText(detailInfo.getCar_number());
                carNumber = detailInfo.getCar_number();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Hides the soft keyboard before leaving so it does not stay open over the previous
        // screen.
        KeyboardUtils.hideKeyboard(this);
        super.onBackPressed();
    }

    @OnClick({R.id.ll_global_back, R.id.tv_commit, R.id.tv_from_date
            , R.id.tv_from_time, R.id.tv_from_district, R.id.tv_to_district, R.id.tv_people_number,R.id.tv_gender})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_global_back:
                // Routed through onBackPressed so the keyboard is hidden here too.
                onBackPressed();
                break;
            case R.id.tv_commit://发布
                submitPost();
                break;
            case R.id.tv_from_date://出发日期
                showDatePicker();
                break;
            case R.id.tv_from_time://出发时间
                // Opened in mode 1 with the current list as its initial selection.
                TimeSelectDialog timeSelectDialog = new TimeSelectDialog(this
                        , 1, timeSelectList);
                timeSelectDialog.show();
                timeSelectDialog.setListener(new TimeSelectDialog.OnTimeSelectListener() {
                    @Override
                    public void onSelected(int type, ArrayList<TimeSelectBean> list) {
                        // Only type 2 callbacks change the time: the first entry's id becomes time
                        // and its display text is shown; a null or empty list clears time, so
                        // submitPost then stops at the time check.
                        if (type == 2) {
                            if (list != null && list.size() > 0) {
                                timeSelectList = list;
                                time = list.get(0).getTimeId();
                                tvFromTime.setText(list.get(0).getTimeShow());

                            } else {
                                timeSelectList.clear();
                                time = null;
                                tvFromTime.setText("");
                            }
                        }
                        Logger.info("testTime", "timeParams 1 = " + time);
                    }
                });
                break;
            case R.id.tv_from_district://出发地区县
                showAreaPicker("from");
                break;
            case R.id.tv_to_district://到达地区县
                showAreaPicker("to");
                break;
            case R.id.tv_people_number://拼车人数
                showPeopleNumberPicker();
                break;
            case R.id.tv_gender://性别
                // The dialog reports "man", "woman" or another value, mapped to gender "1", "2" or
                // "0"; the callback parameter shadows the field, so the outer instance is named
                // explicitly.
                GenderSelectorDialog.showGenderSelector(this, new GenderSelectorDialog.GenderSelectListener() {
                    @Override
                    public void onGenderSelected(String gender) {
                        if (TextUtils.equals("man", gender)) {
                            tvGender.setText("先生");
                            PublicCarpoolingInfoActivity.this.gender = "1";
                        } else if (TextUtils.equals("woman", gender)) {
                            tvGender.setText("女士");
                            PublicCarpoolingInfoActivity.this.gender = "2";
                        } else {
                            tvGender.setText("保密");
                            PublicCarpoolingInfoActivity.this.gender = "0";
                        }
                    }
                });
                break;
        }
    }


    /**
     * 提交拼车信息
     */
    private void submitPost() {
        // Car fields are reread only for type "1"; for other types they keep any prefilled values
        // but are not sent.
        if (TextUtils.equals("1", carpoolType)) {
            carModel = etCarModel.getText().toString().trim();
            carNumber = etCarNumber.getText().toString().trim();
        }
        // Typed values are trimmed, so a price of only spaces becomes empty and fails its check
        // below.
        fromAddress = etFromAddress.getText().toString().trim();
        toAddress = etToAddress.getText().toString().trim();
        price = etPeopleCost.getText().toString().trim();
        nickName = etNickName.getText().toString().trim();
        remarks = etRemarks.getText().toString().trim();
        phone = etPhoneNumber.getText().toString().trim();
        // Checks run in a fixed order and the first failure shows a toast and returns with the
        // commit button still enabled; for example, a valid phone with no departure district stops
        // at the district check even if the date is also missing.
        if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
            ToastUtil.show("\u2f79\u7edc\u51fa\u9519\u4e86\uff0c\u8bf7\u68c0\u67e5\u2f79\u7edc\u540e\u91cd\u8bd5");
            return;
        }
        if (!PhoneUtils.isValidMobile(phone)) {
            ToastUtil.show("请输入正确的手机号");
            return;
        }
        // District, date, time and count are only filled by pickers or detailInfo, so these checks
        // catch pickers the user never used.
        if (TextUtils.isEmpty(fromDistrict)) {
            ToastUtil.show("请选择出发区县");
            return;
        }
        if (TextUtils.isEmpty(toDistrict)) {
            ToastUtil.show("请选择到达区县");
            return;
        }
        if (TextUtils.isEmpty(date)) {
            ToastUtil.show("请选择出发日期");
            return;
        }
        if (TextUtils.isEmpty(time)) {
            ToastUtil.show("请选择出发时间");
            return;
        }
        if (TextUtils.isEmpty(count)) {
            ToastUtil.show("请选择拼车人数");
            return;
        }
        if (TextUtils.isEmpty(price)) {
            ToastUtil.show("请输入拼车费用");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The button is disabled only once a request is actually sent and is re-enabled in
        // onResult; with no presenter nothing is sent and no message is shown.
        if (presenter != null) {
            tvCommit.setEnabled(false);
            // HashMap accepts null values; ids not set by the picker or detailInfo are left out by
            // ParamsHelper.process.
            params.put("type", carpoolType);
            params.put("date", date);
            params.put("time", time);
            params.put("from_province", fromProvinceId);
            params.put("from_city", fromCityId);
            params.put("from_county", fromCountyId);
            params.put("from_district", fromDistrict);
            params.put("to_province", toProvinceId);
            params.put("to_city", toCityId);
            params.put("to_county", toCountyId);
            params.put("to_district", toDistrict);
            params.put("price", price);
            params.put("count", count);
            params.put("tel", phone);
            params.put("from_address", fromAddress);
            params.put("to_address", toAddress);
            params.put("name", nickName);
            params.put("gender", gender);
            // Car fields are added only for type "1".
            if (TextUtils.equals("1", carpoolType)) {
                params.put("car_model", carModel);
                params.put("car_number", carNumber);
            }
            params.put("note", remarks);
            // The outcome comes back through onResult.
            presenter.submitRelease(params);
        }
    }

    /**
     * 显示日期选择器
     */
    private void showDatePicker() {
        Calendar calendar = Calendar.getInstance();// 获取Calendar实例
        // Range end is 100 days from now; Calendar.add rolls over month and year boundaries.
        calendar.add(Calendar.DAY_OF_MONTH, 100);//增加100天的日期
        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10.0f));
        picker.setCancelTextColor(Color.parseColor("#303133"));
        picker.setSubmitTextColor(Color.parseColor("#02A5B5"));
        picker.setBackgroundColor(Color.parseColor("#ffffff"));
        // Calendar.MONTH is zero-based, so January (0) is passed to the picker as 1.
        picker.setRangeEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        // Start and preselection are both today; each Calendar.getInstance call reads the clock
        // separately.
        picker.setRangeStart(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        picker.setSelectedItem(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Stores the picker's year, month and day strings joined by hyphens in that order;
                // any pick makes date non-empty for validation.
                date = year + "-" + month + "-" + day;
                tvFromDate.setText(date);
            }
        });
        picker.show();
    }

    /**
     * 显示地区选择器
     */
    private void showAreaPicker(String mode) {
        // Province data is read and parsed again each time the picker opens.
        String jsonStr = AddressDataUtils.readProvinceJson(PublicCarpoolingInfoActivity.this);
        ArrayList<Province> provinceList = AddressDataUtils.parseProvinceJson(jsonStr);
        AddressPicker picker = new AddressPicker(PublicCarpoolingInfoActivity.this, provinceList);
        picker.setHideProvince(false);
        picker.setHideCounty(false);
        // Weights 1/4 + 3/8 + 3/8 sum to 1, making the province column narrower than city and
        // county.
        picker.setColumnWeight(1.0f / 4.0f, 3.0f / 8.0f, 3.0f / 8.0f);
        if (TextUtils.equals("from", mode)) {
            // Preselects only when all three names are known, which only an earlier pick on this
            // screen sets; a district prefilled from detailInfo opens at the picker's default.
            if (!(TextUtils.isEmpty(fromProvinceName) || TextUtils.isEmpty(fromCityName) || TextUtils.isEmpty(fromCountyName))) {
                picker.setSelectedItem(fromProvinceName, fromCityName, fromCountyName);
            }
            picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {

                @Override
                public void onAddressPicked(Province province, City city, County county) {
                    // Ids go to the request, names feed preselection and display; picking names A,
                    // B and C gives fromDistrict "A-B-C".
                    fromProvinceId = province.getAreaId();
                    fromCityId = city.getAreaId();
                    fromCountyId = county.getAreaId();
                    fromProvinceName = province.getAreaName();
                    fromCityName = city.getAreaName();
                    fromCountyName = county.getAreaName();
                    fromDistrict = fromProvinceName + "-" + fromCityName + "-" + fromCountyName;
                    tvFromDistrict.setText(fromDistrict);
                }

            });
        } else if (TextUtils.equals("to", mode)) {
            if (!(TextUtils.isEmpty(toProvinceName) || TextUtils.isEmpty(toCityName) || TextUtils.isEmpty(toCountyName))) {
                picker.setSelectedItem(toProvinceName, toCityName, toCountyName);
            }
            picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                @Override
                public void onAddressPicked(Province province, City city, County county) {
                    // Same handling as the departure side, writing the to fields.
                    toProvinceId = province.getAreaId();
                    toCityId = city.getAreaId();
                    toCountyId = county.getAreaId();
                    toProvinceName = province.getAreaName();
                    toCityName = city.getAreaName();
                    toCountyName = county.getAreaName();
                    toDistrict = toProvinceName + "-" + toCityName + "-" + toCountyName;
                    tvToDistrict.setText(toDistrict);
                }
            });
        }

        picker.show();
    }

    public void showPeopleNumberPicker() {
        // Choices are the strings "1" to "6".
        OptionPicker picker = new OptionPicker(this, new String[]{"1", "2", "3", "4", "5", "6"});
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0f);
        picker.setShadowColor(Color.RED, 40);
        // Index 1 preselects "2".
        picker.setSelectedIndex(1);
        picker.setCycleDisable(true);
        picker.setTextSize(16);

        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // count holds the chosen item string itself, not its index.
                count = item;
                tvPeopleNumber.setText(count);
            }
        });
        picker.show();
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public void onResult(boolean isSuccess, String hint) {
        tvCommit.setEnabled(true);
        ToastUtil.show(hint);
        if (isSuccess) {
            onBackPressed();
        }
    }

}
