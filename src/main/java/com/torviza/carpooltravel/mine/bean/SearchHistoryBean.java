/*
 * Carries one search history record as a flat set of String properties, each with a plain getter
 * and setter and no validation. It extends BaseBean and fixes a serialVersionUID.
 * SearchHistoryViewHolder reads only from_district and to_district; the other properties are
 * stored and returned unchanged.
 */
package com.torviza.carpooltravel.mine.bean;

import com.torviza.carpooltravel.base.BaseBean;

public class SearchHistoryBean extends BaseBean {

    /**
     * Fixed identity for Java serialization of this class; changing it stops older serialized
     * instances from being read back.
     */
    private static final long serialVersionUID = 8617444836344772844L;

    /**
     * Every property is a String, including count, price, date and time, so any numeric or date
     * handling is left to callers; every one starts as null.
     */
    private String car_model;
    private String car_number;
    private String count;
    private String ctime;
    private String date;
    /**
     * Held alongside info_id and info_user_id as separate values; the setters do not keep them
     * consistent with each other.
     */
    private String detailId;
    private String from_address;
    private String from_city;
    private String from_county;
    private String from_district;
    private String from_province;
    private String gender;
    private String info_id;
    private String info_user_id;
    private String name;
    private String note;
    private String price;
    private String state;
    private String tel;
    private String time;
    private String to_address;
    private String to_city;
    private String to_county;
    private String to_district;
    private String to_province;
    private String type;
    private String user_id;
    private String weixin;

    public String getCar_model() {
        return car_model;
    }

    public void setCar_model(String car_model) {
        this.car_model = car_model;
    }

    public String getCar_number() {
        return car_number;
    }

    public void setCar_number(String car_number) {
        this.car_number = car_number;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getFrom_address() {
        return from_address;
    }

    public void setFrom_address(String from_address) {
        this.from_address = from_address;
    }

    public String getFrom_city() {
        return from_city;
    }

    public void setFrom_city(String from_city) {
        this.from_city = from_city;
    }

    public String getFrom_county() {
        return from_county;
    }

    public void setFrom_county(String from_county) {
        this.from_county = from_county;
    }

    /**
     * Shown in the search history row after a fixed label; a null value appears there as the text
     * "null".
     */
    public String getFrom_district() {
        return from_district;
    }

    public void setFrom_district(String from_district) {
        this.from_district = from_district;
    }

    public String getFrom_province() {
        return from_province;
    }

    public void setFrom_province(String from_province) {
        this.from_province = from_province;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getInfo_id() {
        return info_id;
    }

    public void setInfo_id(String info_id) {
        this.info_id = info_id;
    }

    public String getInfo_user_id() {
        return info_user_id;
    }

    public void setInfo_user_id(String info_user_id) {
        this.info_user_id = info_user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTo_address() {
        return to_address;
    }

    public void setTo_address(String to_address) {
        this.to_address = to_address;
    }

    public String getTo_city() {
        return to_city;
    }

    public void setTo_city(String to_city) {
        this.to_city = to_city;
    }

    public String getTo_county() {
        return to_county;
    }

    public void setTo_county(String to_county) {
        this.to_county = to_county;
    }

    /**
     * The counterpart of from_district in the row; null is likewise shown as "null".
     */
    public String getTo_district() {
        return to_district;
    }

    public void setTo_district(String to_district) {
        this.to_district = to_district;
    }

    public String getTo_province() {
        return to_province;
    }

    public void setTo_province(String to_province) {
        this.to_province = to_province;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    /**
     * Returns a copy of the literal instead of reading the constant, so both must be edited
     * together or they will disagree.
     */
    public static long getSerialVersionUID() {
        return 8617444836344772844L;
    }
}
