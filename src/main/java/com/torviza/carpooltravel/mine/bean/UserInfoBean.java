/*
 * Holds a signed-in user's token and profile as plain mutable Strings with getters and setters.
 * Birthday, gender and drive_begin are Strings too, so no parsing or range check happens here, and
 * every field is null until its setter runs. The class defines no equals or hashCode, so two beans
 * holding the same values are not equal.
 */
package com.torviza.carpooltravel.mine.bean;

/**
 * 用户信息：token及user/userinfo的data（id存为userId）
 */
public class UserInfoBean {

    private String userToken;
    /**
     * userId is set from the data's id field, under a different name from the source key.
     */
    private String userId;
    private String nick;
    private String mobile;
    private String email;
    private String weixin;
    private String header;
    private String birthday;
    private String gender;
    private String home;
    /**
     * car_model, car_number and drive_begin keep snake_case, so their accessors are getCar_model
     * and similar; renaming a field means renaming those methods and their callers.
     */
    private String car_model;
    private String car_number;
    private String drive_begin;

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }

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

    public String getDrive_begin() {
        return drive_begin;
    }

    public void setDrive_begin(String drive_begin) {
        this.drive_begin = drive_begin;
    }
}
