/*
 * Carries one search result row, with every value held as a String, including counts, prices,
 * dates and ids. FindResultViewHolder reads type, count, state, date, time and the from and to
 * district and address, and hands type plus either id or info_id to the detail screen depending on
 * the web type. Every field is set and read through plain getters and setters that do no checking
 * or conversion.
 */
package com.torviza.carpooltravel.find.bean;

import com.torviza.carpooltravel.base.BaseBean;

public class FindResultBean extends BaseBean {

    private static final long serialVersionUID = -5729655107863096950L;

    private String car_model;
    private String car_number;
    /**
     * Shown in the type label right after the type text for both type "1" and type "2"; kept as
     * text and never parsed.
     */
    private String count;
    private String ctime;
    /**
     * Passed through DateFormatter.formatDate and followed directly by time and ":00" on the
     * departure line.
     */
    private String date;
    private String from_address;
    private String from_city;
    private String from_county;
    /**
     * May hold several parts joined by "-"; the result row shows only the part after the last
     * dash, so "X-Y-Z" shows as "Z".
     */
    private String from_district;
    private String from_province;
    private String gender;
    /**
     * Detail id sent on click when the web type is anything other than "1".
     */
    private String id;
    /**
     * Detail id sent on click in place of id when the web type is "1".
     */
    private String info_id;
    private String info_user_id;
    private String name;
    private String note;
    private String price;
    /**
     * Read only when the web type is "2": "0" selects the first status text, and any other value,
     * null included, selects the second.
     */
    private String state;
    private String tel;
    /**
     * Appended after the formatted date and before ":00", so a value such as "8" ends the
     * departure line as "8:00".
     */
    private String time;
    private String to_address;
    private String to_city;
    private String to_county;
    /**
     * Cut the same way as from_district before display, keeping only the part after the last dash.
     */
    private String to_district;
    private String to_province;
    /**
     * "1" and "2" pick the two type labels, and any other value leaves the label text null; also
     * passed to the detail screen on click.
     */
    private String type;
    private String user_id;
    private String weixin;

    public String getCar_model() {
        return car_model;
    }

    public String getCar_number() {
        return car_number;
    }

    public String getCount() {
        return count;
    }

    public String getCtime() {
        return ctime;
    }

    public String getDate() {
        return date;
    }

    public String getFrom_address() {
        return from_address;
    }

    public String getFrom_city() {
        return from_city;
    }

    public String getFrom_county() {
        return from_county;
    }

    public String getFrom_district() {
        return from_district;
    }

    public String getFrom_province() {
        return from_province;
    }

    public String getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public String getInfo_id() {
        return info_id;
    }

    public String getInfo_user_id() {
        return info_user_id;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public String getPrice() {
        return price;
    }

    public String getState() {
        return state;
    }

    public String getTel() {
        return tel;
    }

    public String getTime() {
        return time;
    }

    public String getTo_address() {
        return to_address;
    }

    public String getTo_city() {
        return to_city;
    }

    public String getTo_county() {
        return to_county;
    }

    public String getTo_district() {
        return to_district;
    }

    public String getTo_province() {
        return to_province;
    }

    public String getType() {
        return type;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setCar_model(String car_model) {
        this.car_model = car_model;
    }

    public void setCar_number(String car_number) {
        this.car_number = car_number;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFrom_address(String from_address) {
        this.from_address = from_address;
    }

    public void setFrom_city(String from_city) {
        this.from_city = from_city;
    }

    public void setFrom_county(String from_county) {
        this.from_county = from_county;
    }

    public void setFrom_district(String from_district) {
        this.from_district = from_district;
    }

    public void setFrom_province(String from_province) {
        this.from_province = from_province;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfo_id(String info_id) {
        this.info_id = info_id;
    }

    public void setInfo_user_id(String info_user_id) {
        this.info_user_id = info_user_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTo_address(String to_address) {
        this.to_address = to_address;
    }

    public void setTo_city(String to_city) {
        this.to_city = to_city;
    }

    public void setTo_county(String to_county) {
        this.to_county = to_county;
    }

    public void setTo_district(String to_district) {
        this.to_district = to_district;
    }

    public void setTo_province(String to_province) {
        this.to_province = to_province;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
