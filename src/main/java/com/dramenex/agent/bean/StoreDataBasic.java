/*
 * Holds a merchant's basic registration data as a mutable bean: identity, contact and
 * legal-representative details, ID-card data and images, location, and a few coded values. Each
 * field has a plain getter and setter that store and return the value unchanged, with no
 * validation or conversion. Most String fields start as "", so a new instance reads empty rather
 * than null. email, legal_mobile, legalFlag, partCode, totalCode and mcc_cd have no initializer
 * and start as null, crp_gender and crp_profession start as 0, and longTime starts as false. No
 * accessor reads any other field, so setters can be called in any order.
 */
package com.dramenex.agent.bean;

/**
 * Accessor names follow the snake_case field names, so merchant_id is exposed as getMerchant_id
 * and setMerchant_id. Renaming a field's accessors changes the bean property name derived from
 * them.
 */
public class StoreDataBasic {
    /**
     * 商户ID
     */
    private String merchant_id = "";
    /**
     * 联系人邮箱
     */
    private String email;
    /**
     * 商户类型（0：企业， 1：个体
     */
    private String merchant_type = "";

    /**
     * 商户名称
     */
    private String merchant_name = "";
    /**
     * 店铺图标
     */
    private String user_wx = "";

    /**
     * 联系人姓名
     */
    private String contact_name = "";
    /**
     * 法人姓名
     */
    private String legal_name = "";
    /**
     * 联系人手机号
     */
    private String contact_mobile = "";
    /**
     * 法人手机号
     */
    private String legal_mobile;
    /**
     * 登录密码
     */
    private String password = "";
    /**
     * 法人证件号码身份证
     */
    private String legal_id_card_no = "";
    /**
     * 法人证件开始有效期
     */
    private String legal_id_card_start = "";

    /**
     * 法人证件到期日期
     */
    private String legal_id_card_end = "";

    /**
     * 身份证正面图片
     */
    private String legal_id_card_front_url = "";
    /**
     * 身份证反面图片
     */
    private String legal_id_card_back_url = "";
    /**
     * 法人与联系人是否为同一人标识
     */
    private String legalFlag;

    /**
     * 省
     */
    private String province = "";
    /**
     * 市
     */
    private String city = "";
    /**
     * 区
     */
    private String area = "";
    /**
     * 开道帮省份ID
     */
    private String kdb_province_id = "";
    /**
     * 开道帮市ID
     */
    private String kdb_city_id = "";
    /**
     * 开道帮区域ID
     */
    private String kdb_area_id = "";

    /**
     * 经营地址
     */
    private String address = "";
    /**
     * 经度
     */
    private String lng = "";
    /**
     * 纬度
     */
    private String lat = "";

    /**
     * 联系人证件有效期标记
     */
    private boolean longTime;
    /**
     * 商户简称
     */
    private String partCode;

    /**
     * totalCode has no initializer, so it stays null until setTotalCode is called, unlike the ""
     * defaults of most fields around it.
     */
    private String totalCode;

    /**
     * Returns null on a new instance, because email has no initializer.
     */
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * legal_mobile has no initializer and reads null until set, while contact_mobile starts as "".
     */
    public String getLegal_mobile() {
        return legal_mobile;
    }

    public void setLegal_mobile(String legal_mobile) {
        this.legal_mobile = legal_mobile;
    }
    /**
     * 性别
     */
    private int crp_gender;
    /**
     * 职业
     */
    private int crp_profession;

    /**
     * mcc_cd is null until setMcc_cd stores a value, so callers that compare or concatenate it
     * must allow for null.
     */
    private String mcc_cd;

    /**
     * crp_gender is a primitive int, so it reads 0 before any setter call and cannot tell "not
     * provided" apart from an explicit 0.
     */
    public int getCrp_gender() {
        return crp_gender;
    }

    public void setCrp_gender(int crp_gender) {
        this.crp_gender = crp_gender;
    }

    /**
     * Like crp_gender, this is a primitive int that defaults to 0 and is returned as stored.
     */
    public int getCrp_profession() {
        return crp_profession;
    }

    public void setCrp_profession(int crp_profession) {
        this.crp_profession = crp_profession;
    }

    /**
     * legalFlag is a String with a null default, kept apart from the boolean longTime; setting one
     * never changes the other.
     */
    public String getLegalFlag() {
        return legalFlag;
    }

    public void setLegalFlag(String legalFlag) {
        this.legalFlag = legalFlag;
    }

    /**
     * partCode has no initializer, so this returns null until setPartCode is called.
     */
    public String getPartCode() {
        return partCode;
    }

    public void setPartCode(String partCode) {
        this.partCode = partCode;
    }

    /**
     * The front and back ID-card image fields start as "". Whatever the setter receives, including
     * null, replaces that default.
     */
    public String getLegal_id_card_front_url() {
        return legal_id_card_front_url;
    }

    public void setLegal_id_card_front_url(String legal_id_card_front_url) {
        this.legal_id_card_front_url = legal_id_card_front_url;
    }

    public String getLegal_id_card_back_url() {
        return legal_id_card_back_url;
    }

    public void setLegal_id_card_back_url(String legal_id_card_back_url) {
        this.legal_id_card_back_url = legal_id_card_back_url;
    }

    public String getTotalCode() {
        return totalCode;
    }

    public void setTotalCode(String totalCode) {
        this.totalCode = totalCode;
    }

    public String getMcc_cd() {
        return mcc_cd;
    }

    public void setMcc_cd(String mcc_cd) {
        this.mcc_cd = mcc_cd;
    }

    /**
     * The three kdb_*_id fields are held apart from province, city and area. Setting one group
     * never updates the other, so callers must keep both in step themselves.
     */
    public String getKdb_province_id() {
        return kdb_province_id;
    }

    public void setKdb_province_id(String kdb_province_id) {
        this.kdb_province_id = kdb_province_id;
    }

    public String getKdb_city_id() {
        return kdb_city_id;
    }

    public void setKdb_city_id(String kdb_city_id) {
        this.kdb_city_id = kdb_city_id;
    }

    public String getKdb_area_id() {
        return kdb_area_id;
    }

    public void setKdb_area_id(String kdb_area_id) {
        this.kdb_area_id = kdb_area_id;
    }

    /**
     * longTime is a primitive boolean and reads false until setLongTime(true). Its is-prefixed
     * getter makes the bean property name longTime.
     */
    public boolean isLongTime() {
        return longTime;
    }

    public void setLongTime(boolean longTime) {
        this.longTime = longTime;
    }

    /**
     * merchant_id starts as "", so an id that was never set reads as an empty string, not null.
     */
    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getMerchant_type() {
        return merchant_type;
    }

    public void setMerchant_type(String merchant_type) {
        this.merchant_type = merchant_type;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getUser_wx() {
        return user_wx;
    }

    public void setUser_wx(String user_wx) {
        this.user_wx = user_wx;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getLegal_name() {
        return legal_name;
    }

    public void setLegal_name(String legal_name) {
        this.legal_name = legal_name;
    }

    public String getContact_mobile() {
        return contact_mobile;
    }

    public void setContact_mobile(String contact_mobile) {
        this.contact_mobile = contact_mobile;
    }

    /**
     * The password is stored and returned exactly as given; this bean does no hashing or masking.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLegal_id_card_no() {
        return legal_id_card_no;
    }

    public void setLegal_id_card_no(String legal_id_card_no) {
        this.legal_id_card_no = legal_id_card_no;
    }

    /**
     * The start and end dates are free-form Strings; nothing here checks their format or that the
     * start comes before the end.
     */
    public String getLegal_id_card_start() {
        return legal_id_card_start;
    }

    public void setLegal_id_card_start(String legal_id_card_start) {
        this.legal_id_card_start = legal_id_card_start;
    }

    public String getLegal_id_card_end() {
        return legal_id_card_end;
    }

    public void setLegal_id_card_end(String legal_id_card_end) {
        this.legal_id_card_end = legal_id_card_end;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * lng and lat are kept as Strings, so no numeric parsing or range check is done here. A value
     * such as "121.5" is returned exactly as set.
     */
    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

}
