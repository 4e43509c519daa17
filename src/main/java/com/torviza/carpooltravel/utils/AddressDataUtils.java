/*
 * Loads a province, city and district hierarchy from the bundled asset province_data.json and
 * converts it into the picker library's Province, City and County entities. readProvinceJson
 * returns the raw text, which callers pass to parseProvinceJson. Both methods swallow failures and
 * return what they have built so far instead of throwing.
 */
package com.torviza.carpooltravel.utils;

import android.content.Context;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import app.util.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddressDataUtils {
    /**
     * Reads the whole asset into one string. Lines are appended without separators, which does no
     * harm to JSON. If the asset cannot be opened or read, the IOException is printed and an empty
     * or partial string is returned.
     */
    public static String readProvinceJson(Context context) {
        StringBuilder builder = new StringBuilder();
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            inputStreamReader = new InputStreamReader(context.getAssets().open("province_data.json"));
            bufferedReader = new BufferedReader(inputStreamReader);
            String line = "";
            while (null != (line = bufferedReader.readLine())) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Each reader is checked separately, so cleanup works whether opening failed
                // before either reader was assigned or after.
                if (null != inputStreamReader)
                    inputStreamReader.close();
                if (null != bufferedReader) {
                    bufferedReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return builder.toString();
    }

    /**
     * Expects an object with a "province" array. Each province has zipcode, name and a "city"
     * array, and each city has a "district" array. For example,
     * {"province":[{"zipcode":"1","name":"A","city":[{"zipcode":"2","name":"B","district":[]}]}]}
     * yields one Province holding one City whose counties are never set, because an empty district
     * array is skipped.
     */
    public static ArrayList<Province> parseProvinceJson(String address) {
        // Logs the whole input, which can be the entire asset text.
        Logger.info("testAddress", "address : " + address);
        ArrayList<Province> parseList = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(address);
            JSONArray provinceArray = object.optJSONArray("province");
            if (null != provinceArray && provinceArray.length() > 0) {
                for (int i = 0; i < provinceArray.length(); i++) {
                    Province province = new Province();
                    JSONObject provinceObj = provinceArray.optJSONObject(i);
                    province.setAreaId(provinceObj.optString("zipcode"));
                    province.setAreaName(provinceObj.optString("name"));
                    // Unlike the optJSONArray calls, getJSONArray throws when a province lacks
                    // "city". The outer catch then ends parsing, so the returned list holds only
                    // the provinces parsed before that one.
                    JSONArray cityArray = provinceObj.getJSONArray("city");
                    if (null != cityArray && cityArray.length() > 0) {
                        ArrayList<City> cityList = new ArrayList<>();
                        for (int j = 0; j < cityArray.length(); j++) {
                            City city = new City();
                            JSONObject cityObj = cityArray.optJSONObject(j);
                            city.setAreaId(cityObj.optString("zipcode"));
                            city.setAreaName(cityObj.optString("name"));
                            // Children carry their parent's zipcode: each City gets its province's
                            // zipcode, and each County below gets its city's zipcode.
                            city.setProvinceId(provinceObj.optString("zipcode"));
                            JSONArray districtArray = cityObj.optJSONArray("district");
                            if (null != districtArray && districtArray.length() > 0) {
                                ArrayList<County> countyList = new ArrayList<>();
                                for (int k = 0; k < districtArray.length(); k++) {
                                    County county = new County();
                                    JSONObject districtObj = districtArray.optJSONObject(k);
                                    county.setAreaId(districtObj.optString("zipcode"));
                                    county.setAreaName(districtObj.optString("name"));
                                    county.setCityId(cityObj.optString("zipcode"));
                                    countyList.add(county);
                                }
                                city.setCounties(countyList);
                            }
                            cityList.add(city);
                        }
                        province.setCities(cityList);
                    }
                    parseList.add(province);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return parseList;
    }
}
