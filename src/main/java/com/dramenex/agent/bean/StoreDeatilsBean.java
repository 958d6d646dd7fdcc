/*
 * Carries one store's detail record as a response: the outer class extends BaseResponseBean and
 * adds a single DataBean payload reachable through getData and setData. DataBean is a flat holder
 * of merchant, legal-person, licence, settlement-account, picture and channel fields, each with a
 * plain getter and setter that store and return the value unchanged, with no validation,
 * conversion or cross-field checks. Most String fields start as null and every int field starts as
 * 0, while the reserved* group starts as empty strings, so a value that was never set reads
 * differently depending on which group it belongs to. No method depends on another or on call
 * order.
 */
package com.dramenex.agent.bean;

import java.io.Serializable;

/**
 * Adds only the data payload to what BaseResponseBean already carries; all store fields live in
 * the nested DataBean rather than on this outer object.
 */
public class StoreDeatilsBean extends BaseResponseBean {

    /**
     * Stays null until setData is called, so code reading getData().getX() must check for null
     * first or it will throw a NullPointerException.
     */
    private DataBean data;

    /**
     * Returns the held DataBean itself rather than a copy, so changing fields on the returned
     * object changes this response's payload.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole payload in one step; passing null leaves the response with no data, and
     * getData then returns null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so an instance holds no reference to an outer StoreDeatilsBean and
     * can be built and passed around alone. It declares no constructor, so only the implicit
     * no-argument one exists and every field keeps its declared default until a setter runs.
     * Because it implements Serializable and declares no serialVersionUID, Java derives one from
     * the class structure, so adding, removing or retyping a field changes that ID and stops older
     * serialized copies from being read back.
     */
    public static class DataBean implements Serializable {

        /**
         * These String fields have no initialiser and so are null until set; a getter on a field
         * that was never filled returns null, not an empty string.
         */
        private String bank_code;
        private String total_code;
        private String part_code;
        private String total_industry;
        private String part_industry;
        /**
         * Like every int field here, id defaults to 0, so a missing value cannot be told apart
         * from a real 0 through the getter alone.
         */
        private int id;
        private String store_no;
        /**
         * merchant_type, credential_type, legal_flag, account_type, shop_type, settle_to and
         * terminal_type are stored as bare ints with no enum or range check, so any int, negative
         * ones included, is accepted and returned as given.
         */
        private int merchant_type;
        private String merchant_name;
        private String merchant_phone;
        private String mcc_code;
        private String legal_name;
        private int credential_type;
        private String legal_id_card_no;
        private String legal_id_card_start;
        private String legal_id_card_end;
        private String legal_id_card_front_pic;
        private String legal_id_card_back_pic;
        private String legal_id_card_hand_pic;
        private String contact_name;
        private String contact_mobile;
        private String province;
        private String city;
        private String area;
        private String address;
        private String license_no;
        private String license_full_name;
        private String license_address;
        private String license_start;
        private String license_end;
        private String license_pic;
        private int legal_flag;
        private int account_type;
        private String bank;
        private String branch_province;
        private String branch_city;
        private String branch;
        private String unionpay;
        private String holder;
        private String holder_id_card_no;
        private String holder_mobile;
        private String bank_card_no;
        private String bank_card_front_pic;
        private String non_leg_settle_auth_pic;
        private String non_leg_idcard_front_pic;
        private String non_leg_idcard_back_pic;
        private int shop_type;
        private String head_merchant_id;
        private int settle_to;
        private String inside_pic;
        private String collect_pic;
        private String collect_pic_two;
        private String merchant_register_pic;
        private String door_pic;
        private String cashier_desk_pic;
        private int is_industry_dining;
        private String food_health_permission_pic;
        private int terminal_type;
        /**
         * create_time and update_time are 32-bit ints with no unit conversion here; the largest
         * value they can hold is 2,147,483,647, and a larger incoming number cannot fit.
         */
        private int create_time;
        private int update_time;
        private String kdb_mcc;
        private String kdb_bank_code;
        private String kdb_province_id;
        private String kdb_city_id;
        private String kdb_area_id;
        /**
         * reg_capital is a whole-number int, so it cannot hold a fractional amount; by contrast
         * rate and lowest_stl_amt below are kept as Strings.
         */
        private int reg_capital;
        private int quick_income;
        /**
         * rate, lng and lat are Strings that are never parsed here, so a non-numeric or empty
         * value is stored and returned unchanged; any numeric check falls to the code that reads
         * them.
         */
        private String rate;
        private String lng;
        private String lat;
        private String s_code;
        private String c_code;
        private String q_code;
        private String mcc_cd;
        private String unincorporated_name;
        private String unincorporated_id;
        private String bank_account_permit_pic;
        private String crp_profession;
        private int crp_gender;
        private String bank_card_back_pic;
        /**
         * settlement_cycle is an int with no allowed-value list in this class; whatever number is
         * set is returned as is.
         */
        private int settlement_cycle;
        private String yinsheng_sys_flowId;
        private String yinsheng_change_flowId;
        private String yinsheng_sys_sign_flow_id;
        private String bank_type;
        private String open_acc_area;
        /**
         * Kept as a String, so comparing amounts needs parsing first; for example, as Strings
         * "100" sorts before "20" although 100 is the larger amount.
         */
        private String lowest_stl_amt;
        private String sign_pic;
        private int quick_times;
        private int is_cs;
        private String user_wx;
        private int is_upload_yinsheng;
        private String qianyue_url;
        private String yinsheng_change_pic;
        private int quick_income_times;
        /**
         * Unlike the fields above, every reserved* field starts as an empty string, so new
         * DataBean().getReservedBankName().isEmpty() is true and throws no NullPointerException; a
         * setter called with null still makes the getter return null afterwards.
         */
        private String reservedBankImg ="";
        private String reservedBankImgBack ="";
        private String reservedOpenAccAreaName ="";
        private String reservedOpenAccArea ="";
        private String reservedOpenAccCity ="";
        private String reservedOpenAccProvince ="";
        private String reservedOpenAccBankname ="";
        private String reservedOpenAccBanktype ="";
        private String reservedBankName ="";
        private String reservedBankType ="";
        private String reservedBalanceAccName ="";
        private String reservedBalanceAccCardno ="";
        /**
         * Uses snake_case unlike the camelCase reserved* fields above it, yet starts as an empty
         * string just as they do.
         */
        private String reserved_bank_account ="";

        /**
         * Returns "" when the field was never set, and null only when setReserved_bank_account was
         * called with null.
         */
        public String getReserved_bank_account() {
            return reserved_bank_account;
        }

        public void setReserved_bank_account(String reserved_bank_account) {
            this.reserved_bank_account = reserved_bank_account;
        }

        /**
         * Each reserved* getter from here on behaves the same way: "" by default, otherwise the
         * last value passed to its setter, including null.
         */
        public String getReservedBankImg() {
            return reservedBankImg;
        }

        public void setReservedBankImg(String reservedBankImg) {
            this.reservedBankImg = reservedBankImg;
        }

        public String getReservedBankImgBack() {
            return reservedBankImgBack;
        }

        public void setReservedBankImgBack(String reservedBankImgBack) {
            this.reservedBankImgBack = reservedBankImgBack;
        }

        public String getReservedOpenAccAreaName() {
            return reservedOpenAccAreaName;
        }

        public void setReservedOpenAccAreaName(String reservedOpenAccAreaName) {
            this.reservedOpenAccAreaName = reservedOpenAccAreaName;
        }

        public String getReservedOpenAccArea() {
            return reservedOpenAccArea;
        }

        public void setReservedOpenAccArea(String reservedOpenAccArea) {
            this.reservedOpenAccArea = reservedOpenAccArea;
        }

        public String getReservedOpenAccCity() {
            return reservedOpenAccCity;
        }

        public void setReservedOpenAccCity(String reservedOpenAccCity) {
            this.reservedOpenAccCity = reservedOpenAccCity;
        }

        public String getReservedOpenAccProvince() {
            return reservedOpenAccProvince;
        }

        public void setReservedOpenAccProvince(String reservedOpenAccProvince) {
            this.reservedOpenAccProvince = reservedOpenAccProvince;
        }

        public String getReservedOpenAccBankname() {
            return reservedOpenAccBankname;
        }

        public void setReservedOpenAccBankname(String reservedOpenAccBankname) {
            this.reservedOpenAccBankname = reservedOpenAccBankname;
        }

        public String getReservedOpenAccBanktype() {
            return reservedOpenAccBanktype;
        }

        public void setReservedOpenAccBanktype(String reservedOpenAccBanktype) {
            this.reservedOpenAccBanktype = reservedOpenAccBanktype;
        }

        public String getReservedBankName() {
            return reservedBankName;
        }

        public void setReservedBankName(String reservedBankName) {
            this.reservedBankName = reservedBankName;
        }

        public String getReservedBankType() {
            return reservedBankType;
        }

        public void setReservedBankType(String reservedBankType) {
            this.reservedBankType = reservedBankType;
        }

        public String getReservedBalanceAccName() {
            return reservedBalanceAccName;
        }

        public void setReservedBalanceAccName(String reservedBalanceAccName) {
            this.reservedBalanceAccName = reservedBalanceAccName;
        }

        public String getReservedBalanceAccCardno() {
            return reservedBalanceAccCardno;
        }

        public void setReservedBalanceAccCardno(String reservedBalanceAccCardno) {
            this.reservedBalanceAccCardno = reservedBalanceAccCardno;
        }

        /**
         * The accessors from here on return or store their field directly; a getter on a String
         * field that was never set returns null.
         */
        public String getBank_code() {
            return bank_code;
        }

        public void setBank_code(String bank_code) {
            this.bank_code = bank_code;
        }

        public String getTotal_code() {
            return total_code;
        }

        public void setTotal_code(String total_code) {
            this.total_code = total_code;
        }

        public String getPart_code() {
            return part_code;
        }

        public void setPart_code(String part_code) {
            this.part_code = part_code;
        }

        public String getTotal_industry() {
            return total_industry;
        }

        public void setTotal_industry(String total_industry) {
            this.total_industry = total_industry;
        }

        public String getPart_industry() {
            return part_industry;
        }

        public void setPart_industry(String part_industry) {
            this.part_industry = part_industry;
        }

        /**
         * getChannel_type and getChannelType read the same channel_type field, and both setters
         * write it, so a value set through either name is seen through both; for example
         * setChannelType(3) makes getChannel_type() return 3.
         */
        public int getChannel_type() {
            return channel_type;
        }

        public void setChannel_type(int channel_type) {
            this.channel_type = channel_type;
        }

        public void setChannelType(int channelType) {
            this.channel_type = channelType;
        }

        public int getChannelType() {
            return channel_type;
        }

        /**
         * Declared after the methods that use it, which Java allows; like the other int fields it
         * is 0 until a setter runs.
         */
        private int channel_type;

        /**
         * Stores the given string as is, including null; nothing in this class hides or transforms
         * it.
         */
        public void setPassword(String password) {
            this.password = password;
        }

        /**
         * A plain non-transient field, so it is written out along with all other fields when a
         * DataBean is serialized.
         */
        private String password;

        public String getPassword() {
            return password;
        }

        public String getS_code() {
            return s_code;
        }

        public void setS_code(String s_code) {
            this.s_code = s_code;
        }

        public String getC_code() {
            return c_code;
        }

        public void setC_code(String c_code) {
            this.c_code = c_code;
        }

        public String getQ_code() {
            return q_code;
        }

        public void setQ_code(String q_code) {
            this.q_code = q_code;
        }

        public String getMcc_cd() {
            return mcc_cd;
        }

        public void setMcc_cd(String mcc_cd) {
            this.mcc_cd = mcc_cd;
        }

        public String getUnincorporated_name() {
            return unincorporated_name;
        }

        public void setUnincorporated_name(String unincorporated_name) {
            this.unincorporated_name = unincorporated_name;
        }

        public String getUnincorporated_id() {
            return unincorporated_id;
        }

        public void setUnincorporated_id(String unincorporated_id) {
            this.unincorporated_id = unincorporated_id;
        }

        public String getBank_account_permit_pic() {
            return bank_account_permit_pic;
        }

        public void setBank_account_permit_pic(String bank_account_permit_pic) {
            this.bank_account_permit_pic = bank_account_permit_pic;
        }

        /**
         * Returns null until setEmail is called, because email has no initialiser, unlike the
         * reserved* fields.
         */
        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        /**
         * Declared between methods rather than with the field list at the top; its position has no
         * effect on initialisation order or behaviour.
         */
        private String email;

        public String getLegal_mobile() {
            return legal_mobile;
        }

        public void setLegal_mobile(String legal_mobile) {
            this.legal_mobile = legal_mobile;
        }

        /**
         * Declared between methods like email; it has no initialiser and so stays null until
         * setLegal_mobile is called.
         */
        private String legal_mobile;

        /**
         * crp_gender is an int, so 0 means either never set or an explicit 0; there is no separate
         * unset marker.
         */
        public int getCrp_gender() {
            return crp_gender;
        }

        public void setCrp_gender(int crp_gender) {
            this.crp_gender = crp_gender;
        }

        public String getCrp_profession() {
            return crp_profession;
        }

        public void setCrp_profession(String crp_profession) {
            this.crp_profession = crp_profession;
        }

        public String getKdb_mcc() {
            return kdb_mcc;
        }

        public void setKdb_mcc(String kdb_mcc) {
            this.kdb_mcc = kdb_mcc;
        }

        public String getKdb_bank_code() {
            return kdb_bank_code;
        }

        public void setKdb_bank_code(String kdb_bank_code) {
            this.kdb_bank_code = kdb_bank_code;
        }

        public String getKdb_province_id() {
            return kdb_province_id;
        }

        public void setKdb_province_id(String kdb_province_id) {
            this.kdb_province_id = kdb_province_id;
        }

        public String getBank_card_back_pic() {
            return bank_card_back_pic;
        }

        public void setBank_card_back_pic(String bank_card_back_pic) {
            this.bank_card_back_pic = bank_card_back_pic;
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
         * Returns 0 both when no capital was given and when a 0 was set.
         */
        public int getReg_capital() {
            return reg_capital;
        }

        public void setReg_capital(int reg_capital) {
            this.reg_capital = reg_capital;
        }

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public String getBranch_province() {
            return branch_province;
        }

        public void setBranch_province(String branch_province) {
            this.branch_province = branch_province;
        }

        public String getBranch_city() {
            return branch_city;
        }

        public void setBranch_city(String branch_city) {
            this.branch_city = branch_city;
        }

        public int getQuick_income() {
            return quick_income;
        }

        public void setQuick_income(int quick_income) {
            this.quick_income = quick_income;
        }

        /**
         * Returns 0 for a bean that was never filled, so code using this id as a lookup key should
         * treat 0 carefully.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getStore_no() {
            return store_no;
        }

        public void setStore_no(String store_no) {
            this.store_no = store_no;
        }

        public int getMerchant_type() {
            return merchant_type;
        }

        public void setMerchant_type(int merchant_type) {
            this.merchant_type = merchant_type;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public void setMerchant_name(String merchant_name) {
            this.merchant_name = merchant_name;
        }

        public String getMerchant_phone() {
            return merchant_phone;
        }

        public void setMerchant_phone(String merchant_phone) {
            this.merchant_phone = merchant_phone;
        }

        public String getUser_wx() {
            return user_wx;
        }

        public void setUser_wx(String user_wx) {
            this.user_wx = user_wx;
        }

        public String getMcc_code() {
            return mcc_code;
        }

        public void setMcc_code(String mcc_code) {
            this.mcc_code = mcc_code;
        }

        public String getLegal_name() {
            return legal_name;
        }

        public void setLegal_name(String legal_name) {
            this.legal_name = legal_name;
        }

        public int getCredential_type() {
            return credential_type;
        }

        public void setCredential_type(int credential_type) {
            this.credential_type = credential_type;
        }

        public String getLegal_id_card_no() {
            return legal_id_card_no;
        }

        public void setLegal_id_card_no(String legal_id_card_no) {
            this.legal_id_card_no = legal_id_card_no;
        }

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

        public String getLegal_id_card_front_pic() {
            return legal_id_card_front_pic;
        }

        public void setLegal_id_card_front_pic(String legal_id_card_front_pic) {
            this.legal_id_card_front_pic = legal_id_card_front_pic;
        }

        public String getLegal_id_card_back_pic() {
            return legal_id_card_back_pic;
        }

        public void setLegal_id_card_back_pic(String legal_id_card_back_pic) {
            this.legal_id_card_back_pic = legal_id_card_back_pic;
        }

        public String getLegal_id_card_hand_pic() {
            return legal_id_card_hand_pic;
        }

        public void setLegal_id_card_hand_pic(String legal_id_card_hand_pic) {
            this.legal_id_card_hand_pic = legal_id_card_hand_pic;
        }

        public String getContact_name() {
            return contact_name;
        }

        public void setContact_name(String contact_name) {
            this.contact_name = contact_name;
        }

        public String getContact_mobile() {
            return contact_mobile;
        }

        public void setContact_mobile(String contact_mobile) {
            this.contact_mobile = contact_mobile;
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

        public String getLicense_no() {
            return license_no;
        }

        public void setLicense_no(String license_no) {
            this.license_no = license_no;
        }

        public String getLicense_full_name() {
            return license_full_name;
        }

        public void setLicense_full_name(String license_full_name) {
            this.license_full_name = license_full_name;
        }

        public String getLicense_address() {
            return license_address;
        }

        public void setLicense_address(String license_address) {
            this.license_address = license_address;
        }

        public String getLicense_start() {
            return license_start;
        }

        public void setLicense_start(String license_start) {
            this.license_start = license_start;
        }

        public String getLicense_end() {
            return license_end;
        }

        public void setLicense_end(String license_end) {
            this.license_end = license_end;
        }

        public String getLicense_pic() {
            return license_pic;
        }

        public void setLicense_pic(String license_pic) {
            this.license_pic = license_pic;
        }

        public int getLegal_flag() {
            return legal_flag;
        }

        public void setLegal_flag(int legal_flag) {
            this.legal_flag = legal_flag;
        }

        public int getAccount_type() {
            return account_type;
        }

        public void setAccount_type(int account_type) {
            this.account_type = account_type;
        }

        public String getBranch() {
            return branch;
        }

        public void setBranch(String branch) {
            this.branch = branch;
        }

        public String getUnionpay() {
            return unionpay;
        }

        public void setUnionpay(String unionpay) {
            this.unionpay = unionpay;
        }

        public String getHolder() {
            return holder;
        }

        public void setHolder(String holder) {
            this.holder = holder;
        }

        public String getHolder_id_card_no() {
            return holder_id_card_no;
        }

        public void setHolder_id_card_no(String holder_id_card_no) {
            this.holder_id_card_no = holder_id_card_no;
        }

        public String getHolder_mobile() {
            return holder_mobile;
        }

        public void setHolder_mobile(String holder_mobile) {
            this.holder_mobile = holder_mobile;
        }

        public String getBank_card_no() {
            return bank_card_no;
        }

        public void setBank_card_no(String bank_card_no) {
            this.bank_card_no = bank_card_no;
        }

        public String getBank_card_front_pic() {
            return bank_card_front_pic;
        }

        public void setBank_card_front_pic(String bank_card_front_pic) {
            this.bank_card_front_pic = bank_card_front_pic;
        }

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

        public int getShop_type() {
            return shop_type;
        }

        public void setShop_type(int shop_type) {
            this.shop_type = shop_type;
        }

        public String getHead_merchant_id() {
            return head_merchant_id;
        }

        public void setHead_merchant_id(String head_merchant_id) {
            this.head_merchant_id = head_merchant_id;
        }

        public int getSettle_to() {
            return settle_to;
        }

        public void setSettle_to(int settle_to) {
            this.settle_to = settle_to;
        }

        public String getInside_pic() {
            return inside_pic;
        }

        public void setInside_pic(String inside_pic) {
            this.inside_pic = inside_pic;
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

        public String getMerchant_register_pic() {
            return merchant_register_pic;
        }

        public void setMerchant_register_pic(String merchant_register_pic) {
            this.merchant_register_pic = merchant_register_pic;
        }

        public String getDoor_pic() {
            return door_pic;
        }

        public void setDoor_pic(String door_pic) {
            this.door_pic = door_pic;
        }

        public String getCashier_desk_pic() {
            return cashier_desk_pic;
        }

        public void setCashier_desk_pic(String cashier_desk_pic) {
            this.cashier_desk_pic = cashier_desk_pic;
        }

        /**
         * is_industry_dining is an int, not a boolean, so values other than 0 and 1 are accepted
         * and callers decide how to read them.
         */
        public int getIs_industry_dining() {
            return is_industry_dining;
        }

        public void setIs_industry_dining(int is_industry_dining) {
            this.is_industry_dining = is_industry_dining;
        }

        public String getFood_health_permission_pic() {
            return food_health_permission_pic;
        }

        public void setFood_health_permission_pic(String food_health_permission_pic) {
            this.food_health_permission_pic = food_health_permission_pic;
        }

        public int getTerminal_type() {
            return terminal_type;
        }

        public void setTerminal_type(int terminal_type) {
            this.terminal_type = terminal_type;
        }

        /**
         * Returns the raw int with no time-zone or unit handling; any conversion to a date belongs
         * to the caller.
         */
        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }

        /**
         * Returns the stored text as given; for example "0.38" comes back as the same string, not
         * a number.
         */
        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        /**
         * lng and lat are returned as stored text, so an empty or null value passes straight
         * through to whatever draws or parses the position.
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

        public int getSettlement_cycle() {
            return settlement_cycle;
        }

        public void setSettlement_cycle(int settlement_cycle) {
            this.settlement_cycle = settlement_cycle;
        }

        public String getYinsheng_sys_sign_flow_id() {
            return yinsheng_sys_sign_flow_id;
        }

        public void setYinsheng_sys_sign_flow_id(String yinsheng_sys_sign_flow_id) {
            this.yinsheng_sys_sign_flow_id = yinsheng_sys_sign_flow_id;
        }

        public String getBank_type() {
            return bank_type;
        }

        public void setBank_type(String bank_type) {
            this.bank_type = bank_type;
        }

        public String getOpen_acc_area() {
            return open_acc_area;
        }

        public void setOpen_acc_area(String open_acc_area) {
            this.open_acc_area = open_acc_area;
        }

        /**
         * Returns the String form of the amount; callers must parse it and handle null or
         * non-numeric input themselves.
         */
        public String getLowest_stl_amt() {
            return lowest_stl_amt;
        }

        public void setLowest_stl_amt(String lowest_stl_amt) {
            this.lowest_stl_amt = lowest_stl_amt;
        }

        public String getSign_pic() {
            return sign_pic;
        }

        public void setSign_pic(String sign_pic) {
            this.sign_pic = sign_pic;
        }

        /**
         * quick_times and quick_income_times are separate int fields with no link between them
         * here; setting one leaves the other unchanged.
         */
        public int getQuick_times() {
            return quick_times;
        }

        public void setQuick_times(int quick_times) {
            this.quick_times = quick_times;
        }

        public String getYinsheng_sys_flowId() {
            return yinsheng_sys_flowId;
        }

        public void setYinsheng_sys_flowId(String yinsheng_sys_flowId) {
            this.yinsheng_sys_flowId = yinsheng_sys_flowId;
        }

        public String getYinsheng_change_flowId() {
            return yinsheng_change_flowId;
        }

        public void setYinsheng_change_flowId(String yinsheng_change_flowId) {
            this.yinsheng_change_flowId = yinsheng_change_flowId;
        }

        /**
         * is_cs is an int flag and defaults to 0 when never set; no boolean conversion happens
         * here.
         */
        public int getIs_cs() {
            return is_cs;
        }

        public void setIs_cs(int is_cs) {
            this.is_cs = is_cs;
        }

        /**
         * is_upload_yinsheng is an int like the other flags and accepts any value, so callers
         * compare against the specific values they expect.
         */
        public int getIs_upload_yinsheng() {
            return is_upload_yinsheng;
        }

        public void setIs_upload_yinsheng(int is_upload_yinsheng) {
            this.is_upload_yinsheng = is_upload_yinsheng;
        }

        public String getQianyue_url() {
            return qianyue_url;
        }

        public void setQianyue_url(String qianyue_url) {
            this.qianyue_url = qianyue_url;
        }

        public String getYinsheng_change_pic() {
            return yinsheng_change_pic;
        }

        public void setYinsheng_change_pic(String yinsheng_change_pic) {
            this.yinsheng_change_pic = yinsheng_change_pic;
        }

        /**
         * Returns 0 when never set, like the other int accessors in this class.
         */
        public int getQuick_income_times() {
            return quick_income_times;
        }

        public void setQuick_income_times(int quick_income_times) {
            this.quick_income_times = quick_income_times;
        }
    }
}
