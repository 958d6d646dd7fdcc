/*
 * Holds the image references and one terminal setting of a merchant store application. These cover
 * storefront, interior and cashier photos, licence and bank-card images, legal-representative and
 * non-legal-settler ID images, and authorization documents. Every field is a String with a plain
 * getter and setter that store and return the value unchanged. All fields start as "" except
 * terminal_type, which starts as "2". Nothing is computed or checked, so an instance only carries
 * the values its setters last received.
 */
package com.dramenex.agent.bean;

/**
 * Field declarations sit both before and after the first block of accessors. Their order in the
 * class has no effect on behaviour or on the bean property names.
 */
public class StoreDataBean {
    /**
     * 开户许可证照片
     */
    private String bank_account_permit_pic="";
    /**
     * 结算银行卡背面
     */
    private String bank_card_back_pic="";
    /**
     * 手持营业执照照片
     */
    private String handhold_business_license_in_store="";

    /**
     * 非法人结算的委托书
     */
    private String non_leg_settle_auth_pic="";
    /**
     * 非法人结算人身份证正面
     */
    private String non_leg_idcard_front_pic="";
    /**
     * 非法人结算人身份证反面
     */
    private String non_leg_idcard_back_pic="";

    /**
     * The permit image starts as "", so an unset picture reads as an empty string rather than
     * null.
     */
    public String getBank_account_permit_pic() {
        return bank_account_permit_pic;
    }

    public void setBank_account_permit_pic(String bank_account_permit_pic) {
        this.bank_account_permit_pic = bank_account_permit_pic;
    }

    /**
     * The card-back image is a separate field from bank_card_front_pic. Setting one side never
     * fills or clears the other.
     */
    public String getBank_card_back_pic() {
        return bank_card_back_pic;
    }

    public void setBank_card_back_pic(String bank_card_back_pic) {
        this.bank_card_back_pic = bank_card_back_pic;
    }

    public String getHandhold_business_license_in_store() {
        return handhold_business_license_in_store;
    }

    public void setHandhold_business_license_in_store(String handhold_business_license_in_store) {
        this.handhold_business_license_in_store = handhold_business_license_in_store;
    }

    /**
     * The three non_leg_* fields form one group, but nothing here requires them to be set
     * together. Any of them can stay at "" while the others hold values.
     */
    public String getNon_leg_settle_auth_pic() {
        return non_leg_settle_auth_pic;
    }

    public void setNon_leg_settle_auth_pic(String non_leg_settle_auth_pic) {
        this.non_leg_settle_auth_pic = non_leg_settle_auth_pic;
    }

    public String getNon_leg_idcard_front_pic() {
        return non_leg_idcard_front_pic;
    }

    public void setNon_leg_idcard_front_pic(String non_leg_idcard_front_pic) {
        this.non_leg_idcard_front_pic = non_leg_idcard_front_pic;
    }

    public String getNon_leg_idcard_back_pic() {
        return non_leg_idcard_back_pic;
    }

    public void setNon_leg_idcard_back_pic(String non_leg_idcard_back_pic) {
        this.non_leg_idcard_back_pic = non_leg_idcard_back_pic;
    }

    /**
     * 商户门店外景照片
     */
    private String door_pic="";
    /**
     * 商户门店内景照片
     */
    private String inside_pic="";
    /**
     *收银台照片
     */
    private String cashier_desk_pic="";
    /**
     * 营业执照
     */
    private String license_pic="";
    /**
     * 结算银行卡正面
     */
    private String bank_card_front_pic="";
    /**
     * 法人身份证正面
     */
    private String legal_id_card_front_pic="";
    /**
     * 法人身份证反面
     */
    private String legal_id_card_back_pic="";
    /**
     * 法人手持身份证
     */
    private String legal_id_card_hand_pic="";
    /**
     * terminal_type defaults to "2", not "", so an instance that never calls setTerminal_type
     * still reports "2". Changing this literal changes what every untouched instance carries.
     */
    private String terminal_type="2";
    /**
     * collect_pic has no comment of its own. Like the other images, it starts as "" and is set
     * independently of collect_pic_two.
     */
    private String collect_pic="";
    /**
     * 入网授权书
     */
    private String collect_pic_two = "";
    /**
     * 下单时进件收费凭证
     */
    private String merchant_register_pic = "";

    public String getDoor_pic() {
        return door_pic;
    }

    public void setDoor_pic(String door_pic) {
        this.door_pic = door_pic;
    }

    public String getInside_pic() {
        return inside_pic;
    }

    public void setInside_pic(String inside_pic) {
        this.inside_pic = inside_pic;
    }

    public String getCashier_desk_pic() {
        return cashier_desk_pic;
    }

    public void setCashier_desk_pic(String cashier_desk_pic) {
        this.cashier_desk_pic = cashier_desk_pic;
    }

    public String getLicense_pic() {
        return license_pic;
    }

    public void setLicense_pic(String license_pic) {
        this.license_pic = license_pic;
    }

    public String getBank_card_front_pic() {
        return bank_card_front_pic;
    }

    public void setBank_card_front_pic(String bank_card_front_pic) {
        this.bank_card_front_pic = bank_card_front_pic;
    }

    public String getLegal_id_card_front_pic() {
        return legal_id_card_front_pic;
    }

    /**
     * The parameter is named legal_id_card_front_url, but the value is stored in
     * legal_id_card_front_pic. Only the accessor names define the bean property, so the pair is
     * still exposed as legal_id_card_front_pic.
     */
    public void setLegal_id_card_front_pic(String legal_id_card_front_url) {
        this.legal_id_card_front_pic = legal_id_card_front_url;
    }

    public String getLegal_id_card_back_pic() {
        return legal_id_card_back_pic;
    }

    /**
     * As with the front image, the parameter name differs from the field, but the value lands in
     * legal_id_card_back_pic.
     */
    public void setLegal_id_card_back_pic(String legal_id_card_back_url) {
        this.legal_id_card_back_pic = legal_id_card_back_url;
    }

    public String getLegal_id_card_hand_pic() {
        return legal_id_card_hand_pic;
    }

    /**
     * The value passed as legal_id_card_hand_url is stored in legal_id_card_hand_pic and returned
     * by getLegal_id_card_hand_pic.
     */
    public void setLegal_id_card_hand_pic(String legal_id_card_hand_url) {
        this.legal_id_card_hand_pic = legal_id_card_hand_url;
    }

    public String getTerminal_type() {
        return terminal_type;
    }

    /**
     * Any argument, including "" or null, replaces the "2" default outright.
     */
    public void setTerminal_type(String terminal_type) {
        this.terminal_type = terminal_type;
    }

    public String getCollect_pic() {
        return collect_pic;
    }

    public void setCollect_pic(String collect_pic) {
        this.collect_pic = collect_pic;
    }

    public String getCollect_pic_two() {
        return collect_pic_two;
    }

    public void setCollect_pic_two(String collect_pic_two) {
        this.collect_pic_two = collect_pic_two;
    }

    /**
     * The registration-fee voucher image starts as "" and is returned exactly as last set.
     */
    public String getMerchant_register_pic() {
        return merchant_register_pic;
    }

    public void setMerchant_register_pic(String merchant_register_pic) {
        this.merchant_register_pic = merchant_register_pic;
    }
}
