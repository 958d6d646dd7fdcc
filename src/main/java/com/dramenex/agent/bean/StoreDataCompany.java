/*
 * Holds a company merchant's business-licence details as a mutable bean: licence number, full
 * name, registered address, validity dates, registered capital and a licence marker, plus a
 * longTime boolean. All String fields start as "" and longTime starts as false. Each accessor
 * stores or returns the value unchanged, and nothing is validated or derived from another field.
 */
package com.dramenex.agent.bean;

public class StoreDataCompany {
    /**
     * longTime is independent of license_end. Setting it true neither clears nor alters the end
     * date, so both can hold values at once.
     */
    private boolean longTime;
    /**
     * //统一社会信用代码
     */
    private String license_no = "";
    /**
     * //公司名称
     */
    private String license_full_name = "";
    /**
     *   //企业注册地址
     */
    private String license_address = "";
    /**
     *   //营业执照开始日期
     */
    private String license_start = "";
    /**
     * //到期日期
     */
    private String license_end = "";
    /**
     * 注册资本
     */
    private String reg_capital = "";

    /**
     * 营业执照标记位
     */
    private String listensePic = "";

    /**
     * reg_capital is a String, so no numeric parsing, unit handling or rounding happens here.
     */
    public String getReg_capital() {
        return reg_capital;
    }

    public void setReg_capital(String reg_capital) {
        this.reg_capital = reg_capital;
    }

    public boolean isLongTime() {
        return longTime;
    }

    public void setLongTime(boolean longTime) {
        this.longTime = longTime;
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

    /**
     * The start and end dates are free-form Strings, and nothing here compares them or checks
     * their format.
     */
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

    /**
     * The accessors are spelled ListensePic, so that spelling is the bean property name; renaming
     * them changes the property name.
     */
    public String getListensePic() {
        return listensePic;
    }

    public void setListensePic(String listensePic) {
        this.listensePic = listensePic;
    }

}
