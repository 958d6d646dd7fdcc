/*
 * Holds the settlement and bank-account part of a merchant application. This covers shop type,
 * industry and rate, and account ownership and type codes. It also covers bank and branch
 * identification, holder details, account-permit data and images, and a parallel set of reserved*
 * fields. Every field is a String that starts as "", except settle_to, which starts as "0". Each
 * field has a plain getter and setter with no validation. Coded values are stored exactly as
 * given, so keeping related fields consistent is left to whoever fills the bean.
 */
package com.dramenex.agent.bean;

/**
 * All fields are declared before any accessor, and the accessors for the reserved* group come
 * first. Declaration order does not affect behaviour.
 */
public class StoreDataInfo {

    /**
     * 店铺类型
     */
    private String shop_type = "";
    /**
     * //结算账户(0：行内结算， 1：跨行结算)
     */
    private String settle_to = "0";
    /**
     * //所属行业 id
     */
    private String industry_id = "";
    /**
     * //成本费率
     */
    private String rate = "";
    /**
     *  //商户法人标记(0：非法人，1：法人)
     */
    private String legal_flag = "";
    /**
     * //账户持有人
     */
    private String unincorporated_name = "";
    /**
     * //非法人身份证号
     */
    private String unincorporated_id = "";
    /**
     * //账户类型(0：对私，1：对公)
     */
    private String account_type = "";
    /**
     *  //银行卡类型(0：储蓄卡 1：信用卡)
     */
    private String bank_card_type = "";
    /**
     *  //结算账户类型：2 对私，3对公
     */
    private String settle_account_type = "";
    /**
     * //开户行
     */
    private String bank = "";
    /**
     * 跨行用的bankCardType
     */
    private String bank_type = "";
    /**
     * //开户支行
     */
    private String branch = "";
    /**
     * //开户支行code
     */
    private String branchCode = "";
    /**
     * //开户银行code
     */
    private String bankCode = "";
    /**
     * //银联号
     */
    private String unionpay = "";
    /**
     * //持卡人
     */
    private String holder = "";
    /**
     * //身份证号
     */
    private String holder_id_card_no = "";
    /**
     * //持卡人手机号
     */
    private String holder_mobile = "";
    /**
     * //银行卡号
     */
    private String bank_card_no = "";
    /**
     * 开户许可号
     */
    private String accountPermisNo = "";

    /**
     * 省份
     */
    private String branch_province = "";
    /**
     * 城市
     */
    private String branch_city = "";
    /**
     * 开户区域
     */
    private String open_acc_area = "";

    /**
     * 银行卡正面
     */
    private String bankCardFrontUrl = "";
    /**
     * 银行卡反面
     */
    private String bankCardBackUrl = "";

    /**结算周期*/
    private String settlement_cycle = "";

    //开户许可证
    private String openAccountPermissUrl = "";

    //预留开户许可证
    private String reservedBankImg = "";
    //预留银行图片反面
    private String reservedBankImgBack = "";
    //预留开户地域名称
    private String reservedOpenAccAreaName = "";


    //预留开户地域
    private String reservedOpenAccArea = "";
    //预留开户城市
    private String reservedOpenAccCity = "";
    //预留开户省份
    private String reservedOpenAccProvince = "";
    //预留银行名称
    private String reservedOpenAccBankname = "";
    //预留银行类型
    private String reservedOpenAccBanktype = "";

    //预留银行名称(跨行)
    private String reservedBankName = "";
    //预留银行类型(跨行)
    private String reservedBankType = "";
    //预留开户名（跨行）
    private String reservedBalanceAccName = "";

    //预留账号(跨行)
    private String reservedBalanceAccCardno = "";

    /**
     * The reserved* fields sit alongside the main bank fields, covering images, area, city,
     * province, bank name and bank type. They are stored separately, and setting a main field
     * never copies a value into a reserved one or back.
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

    /**
     * reservedOpenAccAreaName and reservedOpenAccArea are separate fields. A caller changing the
     * area must set both if they are to agree.
     */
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

    /**
     * reservedOpenAccBankname and reservedOpenAccBanktype form one pair, and reservedBankName and
     * reservedBankType form another. Their accessor names differ only by "OpenAcc" and letter
     * case, so check which pair a caller means.
     */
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

    /**
     * The reserved card number is kept as a String, so leading zeros and long digit runs survive
     * unchanged. No masking is applied.
     */
    public String getReservedBalanceAccCardno() {
        return reservedBalanceAccCardno;
    }

    public void setReservedBalanceAccCardno(String reservedBalanceAccCardno) {
        this.reservedBalanceAccCardno = reservedBalanceAccCardno;
    }

    /**
     * openAccountPermissUrl holds an image reference and accountPermisNo a permit number. The two
     * spellings, Permiss and Permis, are part of the property names.
     */
    public String getOpenAccountPermissUrl() {
        return openAccountPermissUrl;
    }

    public void setOpenAccountPermissUrl(String openAccountPermissUrl) {
        this.openAccountPermissUrl = openAccountPermissUrl;
    }

    public String getBankCardFrontUrl() {
        return bankCardFrontUrl;
    }

    public void setBankCardFrontUrl(String bankCardFrontUrl) {
        this.bankCardFrontUrl = bankCardFrontUrl;
    }

    public String getBankCardBackUrl() {
        return bankCardBackUrl;
    }

    public void setBankCardBackUrl(String bankCardBackUrl) {
        this.bankCardBackUrl = bankCardBackUrl;
    }

    /**
     * bankCode and bank are set independently, and neither is looked up from the other. The same
     * holds for branchCode and branch, and for unionpay.
     */
    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    /**
     * bank_card_type is kept apart from bank_type. Both are codes held as Strings, so "0" and "00"
     * count as different values.
     */
    public String getBank_card_type() {
        return bank_card_type;
    }

    public void setBank_card_type(String bank_card_type) {
        this.bank_card_type = bank_card_type;
    }

    /**
     * settle_account_type is stored separately from account_type, and nothing here derives one
     * from the other. Callers that send both must set both.
     */
    public String getSettle_account_type() {
        return settle_account_type;
    }

    public void setSettle_account_type(String settle_account_type) {
        this.settle_account_type = settle_account_type;
    }

    public String getBranch_province() {
        return branch_province;
    }

    public void setBranch_province(String branch_province) {
        this.branch_province = branch_province;
    }

    /**
     * unincorporated_name and unincorporated_id are not gated by legal_flag. They keep whatever
     * was set even after legal_flag changes.
     */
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

    /**
     * branch_city, branch_province and open_acc_area are independent Strings. Nothing here checks
     * that the city lies in the province.
     */
    public String getBranch_city() {
        return branch_city;
    }

    public void setBranch_city(String branch_city) {
        this.branch_city = branch_city;
    }

    public String getOpen_acc_area() {
        return open_acc_area;
    }

    public void setOpen_acc_area(String open_acc_area) {
        this.open_acc_area = open_acc_area;
    }

    public String getBank_type() {
        return bank_type;
    }

    public void setBank_type(String bank_type) {
        this.bank_type = bank_type;
    }

    public String getUnionpay() {
        return unionpay;
    }

    public void setUnionpay(String unionpay) {
        this.unionpay = unionpay;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getShop_type() {
        return shop_type;
    }

    public void setShop_type(String shop_type) {
        this.shop_type = shop_type;
    }

    /**
     * settle_to starts as "0" rather than "". An instance that never calls setSettle_to already
     * reports "0", so a test for an empty value will not treat it as unset.
     */
    public String getSettle_to() {
        return settle_to;
    }

    public void setSettle_to(String settle_to) {
        this.settle_to = settle_to;
    }

    public String getIndustry_id() {
        return industry_id;
    }

    public void setIndustry_id(String industry_id) {
        this.industry_id = industry_id;
    }

    /**
     * rate is a String, so no numeric parsing, rounding or range check happens here; "0.38" and
     * "0.380" stay distinct values.
     */
    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    /**
     * legal_flag is a field of this bean only. It is not linked to the legalFlag field of
     * StoreDataBasic, so each must be set on its own.
     */
    public String getLegal_flag() {
        return legal_flag;
    }

    public void setLegal_flag(String legal_flag) {
        this.legal_flag = legal_flag;
    }

    public String getAccount_type() {
        return account_type;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getHolder() {
        return holder;
    }

    public void setHolder(String holder) {
        this.holder = holder;
    }

    /**
     * The holder's ID number and mobile are returned as set, with no format or length check.
     */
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

    /**
     * The card number is held as a String, so its digits, including any leading zeros, are kept
     * exactly as supplied.
     */
    public String getBank_card_no() {
        return bank_card_no;
    }

    public void setBank_card_no(String bank_card_no) {
        this.bank_card_no = bank_card_no;
    }

    /**
     * settlement_cycle is free text that starts as "". No allowed set of values is enforced here.
     */
    public String getSettlement_cycle() {
        return settlement_cycle;
    }

    public void setSettlement_cycle(String settlement_cycle) {
        this.settlement_cycle = settlement_cycle;
    }

    public String getAccountPermisNo() {
        return accountPermisNo;
    }

    public void setAccountPermisNo(String accountPermisNo) {
        this.accountPermisNo = accountPermisNo;
    }
}
