// Stand-in for AndroidPicker's AddressPicker: province, city and county columns over the given data.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

public class AddressPicker extends WheelPicker {

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    private final List<Province> provinces;
    private String[] selected = new String[3];
    private OnAddressPickListener listener;
    private NumberPicker provinceColumn;
    private NumberPicker cityColumn;
    private NumberPicker countyColumn;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    /** The callers keep all three columns. */
    public void setHideProvince(boolean hide) {
    }

    /** The callers keep all three columns. */
    public void setHideCounty(boolean hide) {
    }

    public void setColumnWeight(float province, float city, float county) {
        weights = new float[]{province, city, county};
    }

    /** By names. */
    public void setSelectedItem(String province, String city, String county) {
        selected = new String[]{province, city, county};
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    /**
     * The columns are plain NumberPickers here, unlike AndroidPicker, which draws its own wheel
     * views. Any province change rebuilds the city and county columns on their first rows.
     */
    @Override
    NumberPicker[] columns() {
        provinceColumn = column();
        cityColumn = column();
        countyColumn = column();
        fill(provinceColumn, provinces, selected[0]);
        fill(cityColumn, cities(), selected[1]);
        fill(countyColumn, counties(), selected[2]);
        provinceColumn.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fill(cityColumn, cities(), null);
            fill(countyColumn, counties(), null);
        });
        cityColumn.setOnValueChangedListener((picker, oldVal, newVal) -> fill(countyColumn, counties(), null));
        return new NumberPicker[]{provinceColumn, cityColumn, countyColumn};
    }

    private List<City> cities() {
        Province province = pick(provinces, provinceColumn);
        return province == null ? null : province.getCities();
    }

    private List<County> counties() {
        City city = pick(cities(), cityColumn);
        return city == null ? null : city.getCounties();
    }

    private static <T> T pick(List<T> list, NumberPicker column) {
        return list == null || list.isEmpty() ? null : list.get(column.getValue());
    }

    /** Shows the names of the list (one blank row when empty), on the named one if present. */
    private static void fill(NumberPicker column, List<? extends Area> list, String name) {
        int size = list == null ? 0 : list.size();
        String[] names = new String[Math.max(size, 1)];
        names[0] = "";
        int index = 0;
        for (int i = 0; i < size; i++) {
            names[i] = list.get(i).getAreaName();
            if (TextUtils.equals(names[i], name)) index = i;
        }
        column.setDisplayedValues(null);
        range(column, 0, names.length - 1);
        column.setDisplayedValues(names);
        column.setValue(index);
    }

    @Override
    void submit() {
        Province province = pick(provinces, provinceColumn);
        City city = pick(cities(), cityColumn);
        County county = pick(counties(), countyColumn);
        if (listener != null && province != null && city != null && county != null) {
            listener.onAddressPicked(province, city, county);
        }
    }
}
