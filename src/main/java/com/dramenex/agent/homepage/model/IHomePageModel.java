/*
 * Declares the callback-based requests behind the home page screens: messages, agents and their
 * limits, devices and transfers, store onboarding and profiles, bank and area lookups, and income
 * and business-data reports. Every method returns void and takes a DataCallBack as its last
 * parameter, typed with the reply's bean, so results arrive only through that callback. Most
 * inputs are positional Strings, so argument order, not type, keeps the long signatures correct.
 * Several beans are shared across calls, for example IncomeListBean by three income queries and
 * AreaListBean by four area lookups.
 */
package com.dramenex.agent.homepage.model;

import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.AccountOpeningPermitBean;
import com.dramenex.agent.bean.ActivateResultBean;
import com.dramenex.agent.bean.ActiveListBean;
import com.dramenex.agent.bean.AgentBean;
import com.dramenex.agent.bean.AgentProductionBean;
import com.dramenex.agent.bean.AgentRankListBean;
import com.dramenex.agent.bean.AgentShowBean;
import com.dramenex.agent.bean.AreaInfoBean;
import com.dramenex.agent.bean.AreaListBean;
import com.dramenex.agent.bean.BankCardBean;
import com.dramenex.agent.bean.BankDeposiAddressListBean;
import com.dramenex.agent.bean.BankGetBankBean;
import com.dramenex.agent.bean.BankGetCityBean;
import com.dramenex.agent.bean.BankInfoBean;
import com.dramenex.agent.bean.BankListBean;
import com.dramenex.agent.bean.BaseResponseBean;
import com.dramenex.agent.bean.BranchBrankListBean;
import com.dramenex.agent.bean.BusinessDataOverviewBean;
import com.dramenex.agent.bean.BusinessDataTodayBean;
import com.dramenex.agent.bean.BusinessMerchantInfoBean;
import com.dramenex.agent.bean.BusinessProviderInfoBean;
import com.dramenex.agent.bean.BusinessProviderOrMerchantInfoBean;
import com.dramenex.agent.bean.CardBinInfoBean;
import com.dramenex.agent.bean.ChannelTypeBean;
import com.dramenex.agent.bean.DailyStatisticsBean;
import com.dramenex.agent.bean.DeviceUnifyBean;
import com.dramenex.agent.bean.DeviceUnifyListBean;
import com.dramenex.agent.bean.DeviceUnifyNewBean;
import com.dramenex.agent.bean.DeviceUnifyReceivedBean;
import com.dramenex.agent.bean.DeviceUnifyReceivedNewBean;
import com.dramenex.agent.bean.EBankIndustryListBean;
import com.dramenex.agent.bean.ExtensionCodeBean;
import com.dramenex.agent.bean.GetWxMercIdBean;
import com.dramenex.agent.bean.IdCardBean;
import com.dramenex.agent.bean.ImageBean;
import com.dramenex.agent.bean.IncomeListBean;
import com.dramenex.agent.bean.IncomeNewBean;
import com.dramenex.agent.bean.IndexMessageBean;
import com.dramenex.agent.bean.IndustryInfoBean;
import com.dramenex.agent.bean.IndustryListBean;
import com.dramenex.agent.bean.KDBAllIndustryListBean;
import com.dramenex.agent.bean.LicenseInfoBean;
import com.dramenex.agent.bean.MachinesInfoBean;
import com.dramenex.agent.bean.MerchantBean;
import com.dramenex.agent.bean.MerchantDetailsBean;
import com.dramenex.agent.bean.MerchantDetailsListBean;
import com.dramenex.agent.bean.MerchantIndustryNumberBean;
import com.dramenex.agent.bean.MerchantShowBean;
import com.dramenex.agent.bean.OrderFeeBean;
import com.dramenex.agent.bean.QueryOrderBean;
import com.dramenex.agent.bean.QueryOrderListBean;
import com.dramenex.agent.bean.RateNewBean;
import com.dramenex.agent.bean.ReturncashListBean;
import com.dramenex.agent.bean.ScanActivateBean;
import com.dramenex.agent.bean.ServiceProviderBean;
import com.dramenex.agent.bean.StoreActiveBean;
import com.dramenex.agent.bean.StoreDeatilsBean;
import com.dramenex.agent.bean.StoreHuaBeiRateBean;
import com.dramenex.agent.bean.StoreListBean;
import com.dramenex.agent.bean.StoreStatisticsBean;
import com.dramenex.agent.bean.SubBranchListBean;
import com.dramenex.agent.bean.TransferAgentBean;
import com.dramenex.agent.bean.TransferAgentNewBean;
import com.dramenex.agent.bean.VersionBean;
import com.dramenex.agent.bean.WithdrawListBean;
import com.dramenex.agent.bean.YPImageBean;
import java.util.List;

/**
 * The requests of the home page screens; HomePageModelImpl posts them to the server.
 */
public interface IHomePageModel {
    /**
     * page is an int here and in every other paged query. requestIndexIsNewMessage adds an int
     * isNew filter and replies with the same IndexMessageBean.
     */
    void requestIndexMessage(int page, DataCallBack<IndexMessageBean> callBack);

    void requestIndexIsNewMessage(int page, int isNew, DataCallBack<IndexMessageBean> callBack);

    /**
     * Replies with IndexMessageBean, while requestSaveNewStatus takes a similar number and replies
     * with BaseResponseBean, so the two are not interchangeable.
     */
    void requestSaveNewStatusMessage(String message_no, DataCallBack<IndexMessageBean> callBack);

    void requestDailyStatistics(String date, DataCallBack<DailyStatisticsBean> callBack);

    void requestAgentAdd(String mobile, String name, String password, String channelType, DataCallBack<AgentBean> callBack);

    /**
     * Extends the argument list of requestAgentAdd with code, id_name and id_card, and names the
     * channel cType; both reply with AgentBean.
     */
    void requestNewAgentAdd(String mobile, String code, String name, String password, String cType, String id_name, String id_card, DataCallBack<AgentBean> callBack);

    /**
     * Replies with BaseResponseBean, the reply type shared by many of the update and submit calls
     * here.
     */
    void requestAgentUpdateName(String name, DataCallBack<BaseResponseBean> callBack);

    void requestShareMoneyRateNewMy(DataCallBack<RateNewBean> callBack);

    void requestShareMoneyRateNew(String setAgentId, DataCallBack<RateNewBean> callBack);

    /**
     * rateList uses RateNewBean.DataBean, the element type the two rate queries above reply with,
     * so a fetched list can be edited and sent back for setAgentId.
     */
    void requestSetShareMoneyRateNew(String setAgentId, List<RateNewBean.DataBean> rateList, DataCallBack<BaseResponseBean> callBack);

    /**
     * Takes eight Strings in a fixed order; swapping settleName and settleMobile, or bankName and
     * bankType, still compiles.
     */
    void requestVerifyBankFourFactor(String settleName, String settleMobile, String idCard, String cardNo, String bankName, String bankType, String bankCity, String settleType, DataCallBack<BaseResponseBean> callBack);

    /**
     * isChild is a String here but an int in requestMerchantIndex, so the two cannot share a value
     * without conversion.
     */
    void requestAgentIndex(int page, String isChild, String agentField, String agentSearch, String upTime, String downTime, DataCallBack<ServiceProviderBean> callBack);

    void requestAddYsbInComeProfile(String userName, String userID, String bankCard, String userMobile, String postName, String postPhone, String password, DataCallBack<BaseResponseBean> callBack);

    void requestMerchantIndex(int page, int isChild, String name, DataCallBack<MerchantBean> callBack);

    void requestAgentWithdrawalAdd(String money, DataCallBack<BaseResponseBean> callBack);

    /**
     * Has the same signature as requestAgentWithdrawalAdd, so only the method name selects which
     * one is called.
     */
    void requestAgentWithdrawalAddFx(String money, DataCallBack<BaseResponseBean> callBack);

    void requestAgentWithdrawalList(int page, String status, DataCallBack<WithdrawListBean> callBack);

    void requestDailyNew(String startTime, String endTime, DataCallBack<QueryOrderBean> callBack);

    /**
     * sTime and eTime are Strings here; requestDailyNew takes the same kind of range as startTime
     * and endTime.
     */
    void requestDailyNewList(int page, String has_children, String payStatus, String name, String sTime, String eTime, DataCallBack<QueryOrderListBean> callBack);

    /**
     * This method, requestReturncashOrderDetailList and requestMoneyDetailIndexNew all reply with
     * IncomeListBean, whose ItemListBean rows are what ShareIncomeListNewAdapter displays.
     */
    void requestOrderShareMoneyDetailList(int page, String name, String sTime, String eTime, DataCallBack<IncomeListBean> callBack);

    void requestReturncashOrderDetailList(int page, String sTime, String eTime, DataCallBack<IncomeListBean> callBack);

    /**
     * Takes no filter. requestDeviceUnifyReceived narrows by agentId and replies with
     * DeviceUnifyReceivedBean instead of DeviceUnifyBean.
     */
    void requestDeviceUnifyTypeReceived(DataCallBack<DeviceUnifyBean> callBack);

    void requestDeviceUnifyReceived(String agentId, DataCallBack<DeviceUnifyReceivedBean> callBack);

    /**
     * Takes both statu and status as separate Strings around type and name, so their positions
     * must be kept.
     */
    void requestDeviceUnifyReceivedList(int page, String agentId, String statu, String type, String name, String status, DataCallBack<DeviceUnifyListBean> callBack);

    /**
     * Selects by a start and end pair. requestSelectTransferAgent takes an explicit idLists
     * instead, after the same agentId, type and pre.
     */
    void requestTransferAgent(String agentId, String type, String pre, String start, String end, DataCallBack<BaseResponseBean> callBack);

    void requestSelectTransferAgent(String agentId, String type, String pre, List<String> idLists, DataCallBack<BaseResponseBean> callBack);

    void requestTransferAgentIndex(DataCallBack<ServiceProviderBean> callBack);

    /**
     * Overloaded: this no-argument form replies with StoreListBean, and the paged form with page
     * and agentId replies with TransferAgentBean.
     */
    void requestStoreIndex(DataCallBack<StoreListBean> callBack);

    /**
     * Has the same shape as requestTransferAgent and requestSelectTransferAgent but for stores,
     * with start and end or an id list after agentId, type and pre.
     */
    void requesTransferStore(String agentId, String type, String pre, String start, String end, DataCallBack<BaseResponseBean> callBack);

    void requesSelectTransferStore(String agentId, String type, String pre, List<String> idLists, DataCallBack<BaseResponseBean> callBack);

    void requestStoreIndex(int page, String agentId, DataCallBack<TransferAgentBean> callBack);

    void requestSonIndex(int page, String agentId, String type, DataCallBack<DeviceUnifyListBean> callBack);

    /**
     * Takes min and max before id and pre, an order unlike the transfer calls;
     * requestSelectCancelTransferAgent puts the id list first.
     */
    void requestCancelTransferAgent(String min, String max, String id, String pre, DataCallBack<BaseResponseBean> callBack);

    void requestSelectCancelTransferAgent(List<String> idlist, String id, String pre, DataCallBack<BaseResponseBean> callBack);

    void requestDeviceUnifyShow(String id, DataCallBack<MachinesInfoBean> callBack);

    /**
     * Takes four Strings in the order id, no, mernum, terminalNum; the reply is a
     * ScanActivateBean.
     */
    void requestDeviceEnable(String id, String no, String mernum, String terminalNum, DataCallBack<ScanActivateBean> callBack);

    void requestReturncashOrderShow(String orderNo, DataCallBack<ActivateResultBean> callBack);

    void requestTestCloudHorn(String fullCode, DataCallBack<BaseResponseBean> callBack);

    /**
     * requestBankGetBranch adds bankCity after the same two arguments and replies with the same
     * BankGetCityBean type.
     */
    void requestBankGetCity(String cardType, String bankProvince, DataCallBack<BankGetCityBean> callBack);

    void requestBankGetBranch(String cardType, String bankProvince, String bankCity, DataCallBack<BankGetCityBean> callBack);

    void requestBankGetBranchKDB(String bankName, String cityName, DataCallBack<BankGetBankBean> callBack);

    /**
     * requestIndustryType and requestKDBIndustryType reply with their own list beans, so the three
     * industry lists are not interchangeable.
     */
    void requestIndustryIndex(DataCallBack<IndustryListBean> callBack);

    /**
     * The image is passed as a String in byteImage, after naem.
     */
    void requestUploadFile(String naem, String byteImage, DataCallBack<ImageBean> callBack);

    /**
     * This method and the next three each take an imageUrl String and reply with their own bean;
     * only requestAliIdCard also takes imageType.
     */
    void requestAliIdCard(String imageUrl, String imageType, DataCallBack<IdCardBean> callBack);

    void requestAliLicenseInfo(String imageUrl, DataCallBack<LicenseInfoBean> callBack);

    void requestAliBankCard(String imageUrl, DataCallBack<BankCardBean> callBack);

    void requestAccountOpeningPermit(String imageUrl, DataCallBack<AccountOpeningPermitBean> callBack);

    /**
     * Takes a long list of positional arguments. requestStoreSaveProfile replaces merchantId with
     * storeNo and drops password, and requestStoreIncomeProfileTemp leads with updateStoreNo, then
     * reservedBankAccount, then merchantId, so calls cannot be converted by renaming alone.
     * quickIncome, crpProfession and crpGender are the only int parameters.
     */
    void requestStoreIncomeProfile(String merchantId, String reservedBankAccount, int quickIncome, String merchantType, String merchantName, String userWx, String contactName, String legalName, String contactMobile, String password, String legalIdCardNo, String legalIdCardStart, String legalIdCardEnd, String province, String city, String area, String address, String lng, String lat, String licenseNo, String licenseFullName, String licenseAddress, String licenseStart, String licenseEnd, String shopType, String settleTo, String industryId, String rate, String legalFlag, String unincorporatedId, String unincorporatedName, String accountType, String branch, String holder, String holderIdCardNo, String holderMobile, String bankCardNo, String doorPic, String insidePic, String cashierDeskPic, String licensePic, String bankCardFrontPic, String legalIdCardFrontPic, String legalIdCardBackPic, String legalIdCardHandPic, String nonLegSettleAuthPic, String nonLegIdcardFrontPic, String nonLegIdcardBackPic, String terminalType, String collectPic, String collectPicTwo, String merchantRegisterPic, String settlementCycle, String regCapital, String kdbProvinceId, String kdbCityId, String kdbAreaId, String kdbBankCode, int crpProfession, int crpGender, String legalMobile, String email, String bank, String bankCardBackPic, String unionpay, String bankType, String branchProvince, String branchCity, String openAccArea, String bankAccountPermitPic, String channelType, String mccCode, DataCallBack<BaseResponseBean> callBack);

    /**
     * Matches requestStoreIncomeProfile from reservedBankAccount onward except that password is
     * absent, so every argument after contactMobile sits one position earlier.
     */
    void requestStoreSaveProfile(String storeNo, String reservedBankAccount, int quickIncome, String merchantType, String merchantName, String userWx, String contactName, String legalName, String contactMobile, String legalIdCardNo, String legalIdCardStart, String legalIdCardEnd, String province, String city, String area, String address, String lng, String lat, String licenseNo, String licenseFullName, String licenseAddress, String licenseStart, String licenseEnd, String shopType, String settleTo, String industryId, String rate, String legalFlag, String unincorporatedId, String unincorporatedName, String accountType, String branch, String holder, String holderIdCardNo, String holderMobile, String bankCardNo, String doorPic, String insidePic, String cashierDeskPic, String licensePic, String bankCardFrontPic, String legalIdCardFrontPic, String legalIdCardBackPic, String legalIdCardHandPic, String nonLegSettleAuthPic, String nonLegIdcardFrontPic, String nonLegIdcardBackPic, String terminalType, String collectPic, String collectPicTwo, String merchantRegisterPic, String settlementCycle, String regCapital, String kdbProvinceId, String kdbCityId, String kdbAreaId, String kdbBankCode, int crpProfession, int crpGender, String legalMobile, String email, String bank, String bankCardBackPic, String unionpay, String bankType, String branchProvince, String branchCity, String openAccArea, String bankAccountPermitPic, String channelType, String mccCode, DataCallBack<BaseResponseBean> callBack);

    /**
     * Carries updateStoreNo as well as merchantId and password, so it has one argument more than
     * requestStoreIncomeProfile.
     */
    void requestStoreIncomeProfileTemp(String updateStoreNo, String reservedBankAccount, String merchantId, int quickIncome, String merchantType, String merchantName, String userWx, String contactName, String legalName, String contactMobile, String password, String legalIdCardNo, String legalIdCardStart, String legalIdCardEnd, String province, String city, String area, String address, String lng, String lat, String licenseNo, String licenseFullName, String licenseAddress, String licenseStart, String licenseEnd, String shopType, String settleTo, String industryId, String rate, String legalFlag, String unincorporatedId, String unincorporatedName, String accountType, String branch, String holder, String holderIdCardNo, String holderMobile, String bankCardNo, String doorPic, String insidePic, String cashierDeskPic, String licensePic, String bankCardFrontPic, String legalIdCardFrontPic, String legalIdCardBackPic, String legalIdCardHandPic, String nonLegSettleAuthPic, String nonLegIdcardFrontPic, String nonLegIdcardBackPic, String terminalType, String collectPic, String collectPicTwo, String merchantRegisterPic, String settlementCycle, String regCapital, String kdbProvinceId, String kdbCityId, String kdbAreaId, String kdbBankCode, int crpProfession, int crpGender, String legalMobile, String email, String bank, String bankCardBackPic, String unionpay, String bankType, String branchProvince, String branchCity, String openAccArea, String bankAccountPermitPic, String channelType, String mccCode, DataCallBack<BaseResponseBean> callBack);

    /**
     * requestEBankStoreIncomeProfile has the same fields, except that password follows
     * merchantName in place of storeNo at the front.
     */
    void requestEBankStoreSaveProfile(String storeNo, String merchantType, String merchantName, String licenseNo, String licenseFullName, String licenseAddress, String licenseStart, String licenseEnd, String licensePic, String province, String city, String area, String address, String lng, String lat, String contactName, String contactMobile, String legalName, String legalIdCardNo, String legalIdCardStart, String legalIdCardEnd, String bank, String branch, String branchProvince, String branchCity, String bankCardNo, String holderMobile, String unionpay, String doorPic, String bankCardFrontPic, String legalIdCardFrontPic, String legalIdCardBackPic, String legalIdCardHandPic, String insidePic, String cashierDeskPic, String signPic, String mccCode, DataCallBack<BaseResponseBean> callBack);

    void requestEBankStoreIncomeProfile(String merchantType, String merchantName, String password, String licenseNo, String licenseFullName, String licenseAddress, String licenseStart, String licenseEnd, String licensePic, String province, String city, String area, String address, String lng, String lat, String contactName, String contactMobile, String legalName, String legalIdCardNo, String legalIdCardStart, String legalIdCardEnd, String bank, String branch, String branchProvince, String branchCity, String bankCardNo, String holderMobile, String unionpay, String doorPic, String bankCardFrontPic, String legalIdCardFrontPic, String legalIdCardBackPic, String legalIdCardHandPic, String insidePic, String cashierDeskPic, String signPic, String mccCode, DataCallBack<BaseResponseBean> callBack);

    /**
     * Replies with MerchantShowBean, the same type getSmsCodeOrSignUrl replies with.
     */
    void requestStoreSendSignSms(String name, DataCallBack<MerchantShowBean> callBack);

    void requestMerchantShow(String id, DataCallBack<MerchantDetailsBean> callBack);

    /**
     * Takes store_no, while requestMerchantShow takes an id; the replies differ as
     * StoreDeatilsBean and MerchantDetailsBean.
     */
    void requestStoreProfile(String store_no, DataCallBack<StoreDeatilsBean> callBack);

    void requestGetWxMercId(String storeNo, String type, String ysWxMercId, DataCallBack<GetWxMercIdBean> callBack);

    void requestReturncashOrder(String name, DataCallBack<ReturncashListBean> callBack);

    /**
     * requestSharefliterSumNew adds a type String; it and requestReturnfliterSum reply with the
     * same OrderFeeBean.
     */
    void requestSharefliterSum(DataCallBack<OrderFeeBean> callBack);

    void requestSharefliterSumNew(String type, DataCallBack<OrderFeeBean> callBack);

    void requestReturnfliterSum(DataCallBack<OrderFeeBean> callBack);

    void requestStoreFilterCount(DataCallBack<StoreActiveBean> callBack);

    /**
     * Pages ActiveListBean by a storeFilterIndex String, the same argument name
     * requestGetStoreStatisticsEach takes; requestStoreFilterCount replies with StoreActiveBean
     * instead.
     */
    void requestStoreFilterIndex(int page, String storeFilterIndex, DataCallBack<ActiveListBean> callBack);

    void requestGetStoreHuaBeiRate(String storeNo, DataCallBack<StoreHuaBeiRateBean> callBack);

    /**
     * HuaBeiRatePic is a String after rate; requestGetStoreHuaBeiRate reads by the same storeNo.
     */
    void requestSetStoreHuaBeiRate(String storeNo, String rate, String HuaBeiRatePic, DataCallBack<BaseResponseBean> callBack);

    /**
     * Takes no argument. requestGetCity and requestGetArea take int codes, and requestGetRegion
     * adds an int level and replies with BankDeposiAddressListBean.
     */
    void requestGetProvince(DataCallBack<AreaListBean> callBack);

    void requestGetCity(int code, DataCallBack<AreaListBean> callBack);

    void requestGetRegion(int code, int level, DataCallBack<BankDeposiAddressListBean> callBack);

    void requestGetBank(String bankName, DataCallBack<BankListBean> callBack);

    /**
     * bankId and regionCode are Strings here, although requestGetRegion and requestGetArea take
     * their codes as ints.
     */
    void requesGetOpenBank(String bankId, String regionCode, DataCallBack<SubBranchListBean> callBack);

    void requestGetArea(int regionCode, DataCallBack<AreaListBean> callBack);

    void requestGetBankName(String bankName, DataCallBack<AreaListBean> callBack);

    /**
     * page is the only int; the four Strings follow in the order given, and provinceCode is a
     * String, unlike the int codes above.
     */
    void requestGetBranchBankName(int page, String provideIdOrMerchantId, String bankTypeOrCardName, String bankNameOrCardCode, String provinceCode, DataCallBack<BranchBrankListBean> callBack);

    /**
     * isClose is a String, not a boolean, so the caller supplies its exact text.
     */
    void requestChangeStoreCloseStatus(String storeNo, String isClose, DataCallBack<BaseResponseBean> callBack);

    /**
     * This method and the next two share the shape myAgentId, monthMoney, control;
     * requestChangeAgentInviteLimit takes agentID, limit, control instead.
     */
    void requestChangeAgentWithdrawLimit(String myAgentId, String monthMoney, String control, DataCallBack<BaseResponseBean> callBack);

    void requestChangeAgentLoginLimit(String myAgentId, String monthMoney, String control, DataCallBack<BaseResponseBean> callBack);

    void requestChangeAgentIncomeLimit(String myAgentId, String monthMoney, String control, DataCallBack<BaseResponseBean> callBack);

    void requestChangeAgentInviteLimit(String agentID, String limit, String control, DataCallBack<BaseResponseBean> callBack);

    void requestAgentShow(String id, DataCallBack<AgentShowBean> callBack);

    /**
     * requestAgentGetParents and requestAgentGetChilds both reply with AgentRankListBean and
     * differ only by name.
     */
    void requestAgentGetParents(String id, DataCallBack<AgentRankListBean> callBack);

    void requestAgentGetChilds(String id, DataCallBack<AgentRankListBean> callBack);

    void requestGetStoreStatistics(DataCallBack<StoreStatisticsBean> callBack);

    /**
     * agent_id, storeFilterIndex, start and end are all Strings after the int page.
     */
    void requestGetStoreStatisticsEach(int page, String agent_id, String storeFilterIndex, String start, String end, DataCallBack<MerchantDetailsListBean> callBack);

    void requestSaveNewStatus(String messgaeNo, DataCallBack<BaseResponseBean> callBack);

    void requestClientVersion(DataCallBack<VersionBean> callBack);

    void requestMoneyDetailIsNew(DataCallBack<IncomeNewBean> callBack);

    /**
     * Takes the same arguments as requestOrderShareMoneyDetailList, with a type String added
     * before the callback.
     */
    void requestMoneyDetailIndexNew(int page, String name, String sTime, String eTime, String type, DataCallBack<IncomeListBean> callBack);

    void requestChildDeviceStatistics(String agentId, DataCallBack<DeviceUnifyNewBean> callBack);

    void requestChildDeviceStatisticsByUse(String myAgentId, String label_pos, DataCallBack<DeviceUnifyReceivedNewBean> callBack);

    /**
     * pos_id and label_pos are Strings; label_pos also appears in
     * requestChildDeviceStatisticsByUse.
     */
    void requestChildDeviceNotBelong(int page, String pos_id, String label_pos, DataCallBack<TransferAgentNewBean> callBack);

    void requestIndustryType(String type, DataCallBack<EBankIndustryListBean> callBack);

    void requestKDBIndustryType(DataCallBack<KDBAllIndustryListBean> callBack);

    void requestGetMcc(DataCallBack<MerchantIndustryNumberBean> callBack);

    /**
     * agentCodeNew adds a type String and replies with the same ExtensionCodeBean.
     */
    void agentCode(DataCallBack<ExtensionCodeBean> callBack);

    void agentCodeNew(String type, DataCallBack<ExtensionCodeBean> callBack);

    void requestGetAgentType(String merQcode, DataCallBack<ChannelTypeBean> callBack);

    void getBusinessDataToday(String productVersion, DataCallBack<BusinessDataTodayBean> callBack);

    /**
     * Every input is a String: productVersion, then byDay and byMonth, then the startTime and
     * endTime pair.
     */
    void getDataOverview(String productVersion, String byDay, String byMonth, String startTime, String endTime, DataCallBack<BusinessDataOverviewBean> callBack);

    /**
     * getMerchantInfo takes the same arguments with storeSearch in place of agentSearch and
     * replies with BusinessMerchantInfoBean; pageSize comes before pageNum in both.
     */
    void getProviderInfo(String productVersion, String agentId, int pageSize, int pageNum, String agentSearch, String byDay, String byMonth, String startTime, String endTime, String moneySort, String storeSort, DataCallBack<BusinessProviderInfoBean> callBack);

    void getMerchantInfo(String productVersion, String agentId, int pageSize, int pageNum, String storeSearch, String byDay, String byMonth, String startTime, String endTime, String moneySort, String storeSort, DataCallBack<BusinessMerchantInfoBean> callBack);

    /**
     * Combines the two calls above: both agentSearch and storeSearch are present, and an int type
     * follows storeSort. Its DataBean rows are the type ProviderOrMerchantDataListAdapter lists.
     */
    void getProviderOrMerchantInfo(String productVersion, String agentId, int pageSize, int pageNum, String agentSearch, String storeSearch, String byDay, String byMonth, String startTime, String endTime, String moneySort, String storeSort, int type, DataCallBack<BusinessProviderOrMerchantInfoBean> callBack);

    /**
     * getYPCardBinInfo and uploadYPFileInfo take plain Strings; imgUrl comes before imgName.
     */
    void getYPCardBinInfo(String card, DataCallBack<CardBinInfoBean> callBack);

    void uploadYPFileInfo(String imgUrl, String imgName, DataCallBack<YPImageBean> callBack);

    /**
     * totalCode has the same name as the totalCode argument of incomeLargeMerchant.
     */
    void getIndustryInfo(String totalCode, DataCallBack<IndustryInfoBean> callBack);

    /**
     * sCode and cCode are Strings, unlike the int codes of requestGetCity.
     */
    void getAreaInfo(String sCode, String cCode, DataCallBack<AreaInfoBean> callBack);

    /**
     * incomeMicroMerchantSave has the identical signature, so only the method name tells the two
     * apart; updateStoreNo is the last argument before the callback in both.
     */
    void incomeMicroMerchant(String merchantType, String idCardHeaderPic, String idCardBackPic, String legalName, String legalIdCardNo, String legalMobile, String contactMobile, String password, String merchantName, String province, String city, String district, String address, String lng, String lat, String legalFlag, String rate, String bankCardNo, String holder, String bankCardType, String bankCode, String settleAccountType, String doorPic, String insidePic, String bankCardHeaderPic, String updateStoreNo, DataCallBack<BaseResponseBean> callBack);

    void incomeMicroMerchantSave(String merchantType, String idCardHeaderPic, String idCardBackPic, String legalName, String legalIdCardNo, String legalMobile, String contactMobile, String password, String merchantName, String province, String city, String district, String address, String lng, String lat, String legalFlag, String rate, String bankCardNo, String holder, String bankCardType, String bankCode, String settleAccountType, String doorPic, String insidePic, String bankCardHeaderPic, String updateStoreNo, DataCallBack<BaseResponseBean> callBack);

    /**
     * Pairs with incomeLargeMerchantSave, which shares this exact signature, as the micro-merchant
     * calls do. Unlike them it takes totalCode and partCode after merchantName and has no
     * legalMobile.
     */
    void incomeLargeMerchant(String merchantType, String idCardHeaderPic, String idCardBackPic, String legalName, String legalIdCardNo, String contactMobile, String password, String merchantName, String totalCode, String partCode, String province, String city, String district, String address, String lng, String lat, String legalFlag, String rate, String bankCardNo, String holder, String bankCardType, String bankCode, String settleAccountType, String doorPic, String insidePic, String contactName, String email, String handHeld, String businessPic, String businessNumber, String businessName, String businessAddress, String businessStartTime, String businessEndTime, String openingPermit, String openingPermitNumber, String updateStoreNo, DataCallBack<BaseResponseBean> callBack);

    void incomeLargeMerchantSave(String merchantType, String idCardHeaderPic, String idCardBackPic, String legalName, String legalIdCardNo, String contactMobile, String password, String merchantName, String totalCode, String partCode, String province, String city, String district, String address, String lng, String lat, String legalFlag, String rate, String bankCardNo, String holder, String bankCardType, String bankCode, String settleAccountType, String doorPic, String insidePic, String contactName, String email, String handHeld, String businessPic, String businessNumber, String businessName, String businessAddress, String businessStartTime, String businessEndTime, String openingPermit, String openingPermitNumber, String updateStoreNo, DataCallBack<BaseResponseBean> callBack);

    void getBankCode(String keyword, DataCallBack<BankInfoBean> callBack);

    void alterSettleCard(String storeNo, String cardNumber, String bankCode, DataCallBack<BaseResponseBean> callBack);

    void getSmsCodeOrSignUrl(String storeNo, DataCallBack<MerchantShowBean> callBack);

    /**
     * Takes storeNo, then rate, both Strings; rate is also a String in requestStoreIncomeProfile
     * and requestSetStoreHuaBeiRate.
     */
    void alterProductRate(String storeNo, String rate, DataCallBack<BaseResponseBean> callBack);

    void getProduction(DataCallBack<AgentProductionBean> callBack);
}
