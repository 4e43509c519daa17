// Stand-in for AndroidPicker's City entity: a city, its province's code and its counties.
package cn.qqtheme.framework.entity;

import java.util.List;

public class City extends Area {
    private String provinceId;
    private List<County> counties;

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public List<County> getCounties() {
        return counties;
    }

    public void setCounties(List<County> counties) {
        this.counties = counties;
    }
}
