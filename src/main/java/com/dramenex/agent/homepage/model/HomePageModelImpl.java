/*
 * Turns the agent app's home-page, agent, device, store and reporting actions into POST requests
 * through the RetrofitHelper singleton. Each method picks a server path, copies its arguments into
 * a fresh map under the server's snake_case keys, and passes RetrofitHelper an anonymous
 * ResponseObserver typed to the bean it expects; on success that bean goes to the caller's
 * DataCallBack. On failure most methods toast the server message, and only some also call
 * onFailed, so a caller that ends a loading state in onFailed must check which kind it calls. The
 * class keeps no fields, and the only outside state it reads is the OEM number from MyApplication
 * and the production version from SPManager. Most lists fix 50 rows per page, a few send a limit
 * of -1, and the operating-data lists take page size and number from the caller.
 */
package com.dramenex.agent.homepage.model;

import com.google.gson.Gson;
import com.dramenex.agent.MyApplication;
import com.dramenex.agent.appconst.MethodType;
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
import com.dramenex.agent.retorfit_manager.ResponseObserver;
import com.dramenex.agent.retorfit_manager.RetrofitHelper;
import com.dramenex.agent.utils.LogUtils;
import com.dramenex.agent.utils.SPManager;
import com.dramenex.agent.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The class holds no fields, so separate calls share nothing but the singletons they reach, and
 * each call builds its own map and observer. Every method returns void, so results come back only
 * through the DataCallBack it is given.
 */
public class HomePageModelImpl implements IHomePageModel {

    /**
     * Loads one page of the message centre, 50 items per page. page is sent unchanged. A caller
     * that detects the last page by counting items must compare against 50. Failures reach both the
     * callback and a toast.
     */
    @Override
    public void requestIndexMessage(int page, final DataCallBack<IndexMessageBean> callBack) {
        // Paths carry no leading slash. Most start with index.php/, but some in this class do not,
        // such as the quickAdd, StoreExcelToTable, StoreCardBin and YbIncomeProfile ones. Copy the
        // exact form of a neighbouring path when adding one.
        String url = "index.php/agent/MessageCenter/index";
        Map<String, Object> map = new HashMap<>();
        // page is put as an Integer, not as text. With limit fixed at 50, page 3 sends page=3 and
        // limit=50.
        map.put("page", page);
        map.put("limit", 50);
        // The observer only relays the reply. None of the parsing of the reply into
        // IndexMessageBean happens in this class.
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<IndexMessageBean>() {
            @Override
            public void onSuccessful(IndexMessageBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(IndexMessageBean data, String msg, String code) {
                // onFailed runs before the toast, so the caller is told first, whatever ToastUtil
                // then does with msg.
                callBack.onFailed(msg, code);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Uses the same path and fixed page size as requestIndexMessage, plus is_new passed through as
     * an int, so isNew 1 sends is_new=1 along with page and limit. Unlike requestIndexMessage, a
     * failure here only shows the toast. callBack gets neither onSuccessful nor onFailed, so a
     * caller that waits on this callback to clear a loading flag gets no reply on failure.
     */
    @Override
    public void requestIndexIsNewMessage(int page, int isNew, final DataCallBack<IndexMessageBean> callBack) {
        String url = "index.php/agent/MessageCenter/index";
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", 50);
        map.put("is_new", isNew);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<IndexMessageBean>() {
            @Override
            public void onSuccessful(IndexMessageBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(IndexMessageBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Posts one message_no to MessageCenter/saveNewStatus and reads the reply as IndexMessageBean.
     * requestSaveNewStatus posts the same path and key but reads BaseResponseBean, so choose the
     * one whose bean the caller handles. The number is sent as given, with no null or empty check.
     * On failure only the toast shows.
     */
    @Override
    public void requestSaveNewStatusMessage(String message_no, final DataCallBack<IndexMessageBean> callBack) {
        String url = "index.php/agent/MessageCenter/saveNewStatus";
        Map<String, Object> map = new HashMap<>();
        map.put("message_no", message_no);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<IndexMessageBean>() {
            @Override
            public void onSuccessful(IndexMessageBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(IndexMessageBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Sends date as text, with no format or null check in this method, and hands on the
     * DailyStatisticsBean reply unchanged. On failure only the toast shows and callBack is not
     * called.
     */
    @Override
    public void requestDailyStatistics(String date, final DataCallBack<DailyStatisticsBean> callBack) {
        String url = "index.php/agent/Report/dailyStatistics";
        Map<String, Object> map = new HashMap<>();
        map.put("date", date);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<DailyStatisticsBean>() {
            @Override
            public void onSuccessful(DailyStatisticsBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(DailyStatisticsBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Posts mobile, name, password and channel_type to Agent/add as four plain form fields, with
     * no trimming or checks here; a null argument goes into the map as null. requestNewAgentAdd
     * posts to authadd instead and adds code, id_name and id_card. The password travels in the
     * request map, and this method writes no log. On failure only the toast shows.
     */
    @Override
    public void requestAgentAdd(String mobile, String name, String password, String channelType, final DataCallBack<AgentBean> callBack) {
        String url = "index.php/agent/Agent/add";
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("name", name);
        map.put("password", password);
        map.put("channel_type", channelType);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<AgentBean>() {
            @Override
            public void onSuccessful(AgentBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(AgentBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Posts to Agent/authadd with requestAgentAdd's four fields plus code, id_name and id_card;
     * cType fills channel_type. All seven arguments are Strings, and their order (mobile, code,
     * name, password, cType, id_name, id_card) is not the order the keys are put, so a swapped
     * pair at a call site still compiles and sends wrong values. On failure only the toast shows
     * and callBack is not told.
     */
    @Override
    public void requestNewAgentAdd(String mobile, String code, String name, String password,
                                   String cType, String id_name, String id_card, final DataCallBack<AgentBean> callBack) {
        String url = "index.php/agent/Agent/authadd";
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("name", name);
        map.put("code", code);
        map.put("password", password);
        map.put("channel_type", cType);
        map.put("id_card", id_card);
        map.put("id_name", id_name);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<AgentBean>() {
            @Override
            public void onSuccessful(AgentBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(AgentBean data, String msg, String errCode) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Sends only the new name, with no agent id beside it. On failure only the toast shows and
     * callBack is not called.
     */
    @Override
    public void requestAgentUpdateName(String name, final DataCallBack<BaseResponseBean> callBack) {
        String url = "index.php/agent/Agent/updateName";
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(BaseResponseBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }


    /**
     * Passes null instead of a map, so this method adds no form fields. requestShareMoneyRateNew
     * is the variant that names another agent through set_agent_id. The reply is RateNewBean. On
     * failure only the toast shows and callBack is not called.
     */
    @Override
    public void requestShareMoneyRateNewMy(final DataCallBack<RateNewBean> callBack) {
        String url = "index.php/agent/Agent/getShareMoneyRateNewMy";
        RetrofitHelper.getInstance().request(MethodType.POST, url, null, new ResponseObserver<RateNewBean>() {
            @Override
            public void onSuccessful(RateNewBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(RateNewBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Reads share-money rates for the agent given in setAgentId, sent as set_agent_id. Failures
     * reach both the callback and a toast.
     */
    @Override
    public void requestShareMoneyRateNew(String setAgentId, final DataCallBack<RateNewBean> callBack) {
        String url = "index.php/agent/Agent/getShareMoneyRateNew";
        Map<String, Object> map = new HashMap<>();
        map.put("set_agent_id", setAgentId);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<RateNewBean>() {
            @Override
            public void onSuccessful(RateNewBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(RateNewBean data, String msg, String code) {
                callBack.onFailed(msg, code);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Saves a rate list for the agent in setAgentId. The list is not spread over form fields. Gson
     * turns it into one JSON text under rate_list, so two entries become a single value shaped
     * like [{...},{...}], an empty list becomes [] and a null list becomes the text null. The JSON
     * keys come from RateNewBean.DataBean's fields as Gson maps them, so renaming a field there
     * changes what is sent. On failure only the toast shows.
     */
    @Override
    public void requestSetShareMoneyRateNew(String setAgentId, List<RateNewBean.DataBean> rateList, final DataCallBack<BaseResponseBean> callBack) {
        String url = "index.php/agent/Agent/setShareMoneyRateNew";
        Map<String, Object> map = new HashMap<>();
        map.put("set_agent_id", setAgentId);
        // A fresh Gson with default settings is used, so a field that is null inside an entry is
        // left out of that entry's JSON object rather than sent as null.
        map.put("rate_list", new Gson().toJson(rateList));
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(BaseResponseBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Sends eight settlement fields to verifyBankFourFactor in one POST and returns
     * BaseResponseBean. Nothing is trimmed or checked here, so a card number typed with spaces
     * goes out with them, and a null argument stays null in the map. The argument order matches
     * the key order, from settle_name first to settle_type last. On failure only the toast shows
     * and callBack is not told.
     */
    @Override
    public void requestVerifyBankFourFactor(String settleName, String settleMobile, String idCard, String cardNo,
                                            String bankName, String bankType, String bankCity, String settleType,
                                            final DataCallBack<BaseResponseBean> callBack) {
        String url = "index.php/agent/Agent/verifyBankFourFactor";
        Map<String, Object> map = new HashMap<>();
        map.put("settle_name", settleName);
        map.put("settle_mobile", settleMobile);
        map.put("id_card", idCard);
        map.put("card_no", cardNo);
        map.put("bank_name", bankName);
        map.put("bank_type", bankType);
        map.put("bank_city", bankCity);
        map.put("settle_type", settleType);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(BaseResponseBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Pages the agent list 50 rows at a time. isChild goes out as has_children, agentField as
     * agent_field_name, agentSearch as agent_field_value, and upTime and downTime as start_time
     * and end_time; all are Strings passed through unchanged. requestTransferAgentIndex posts to
     * the same path without page or filters. Failures reach the callback as well as the toast, so
     * a pull-to-refresh can be ended in onFailed.
     */
    @Override
    public void requestAgentIndex(int page, String isChild, String agentField, String agentSearch, String upTime, String downTime, final DataCallBack<ServiceProviderBean> callBack) {
        String url = "index.php/agent/Agent/index";
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", 50);
        map.put("has_children", isChild);
        map.put("agent_field_name", agentField);
        map.put("agent_field_value", agentSearch);
        map.put("start_time", upTime);
        map.put("end_time", downTime);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<ServiceProviderBean>() {
            @Override
            public void onSuccessful(ServiceProviderBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(ServiceProviderBean data, String msg, String code) {
                callBack.onFailed(msg, code);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Posts a merchant profile to store/YsbIncomeProfile/incomeProfile, a path outside
     * index.php/agent. The argument names do not match the keys, so go by this mapping: userName
     * to legal_name, userID to legal_id_card_no, bankCard to bank_card_no, userMobile to
     * holder_mobile, postName to merchant_name, postPhone to contact_mobile, password to password.
     * Nulls are put as null, not replaced. Failures reach both the callback and the toast.
     */
    @Override
    public void requestAddYsbInComeProfile(String userName, String userID, String bankCard, String userMobile,
                                           String postName, String postPhone, String password, final DataCallBack<BaseResponseBean> callBack) {
        String url = "store/YsbIncomeProfile/incomeProfile";
        Map<String, Object> map = new HashMap<>();
        map.put("legal_name", userName);
        map.put("legal_id_card_no", userID);
        map.put("bank_card_no", bankCard);
        map.put("holder_mobile", userMobile);
        map.put("merchant_name", postName);
        map.put("contact_mobile", postPhone);
        map.put("password", password);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(BaseResponseBean data, String msg, String code) {
                callBack.onFailed(msg, code);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Pages merchants 50 at a time. isChild is an int here, while requestAgentIndex sends
     * has_children as a String under the same key. name goes out as merchant_field_value with no
     * merchant_field_name beside it. On failure only the toast shows and callBack is not called,
     * so a list that pages on scroll gets no signal to stop loading.
     */
    @Override
    public void requestMerchantIndex(int page, int isChild, String name, final DataCallBack<MerchantBean> callBack) {
        String url = "index.php/agent/Merchant/index";
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", 50);
        map.put("has_children", isChild);
        map.put("merchant_field_value", name);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<MerchantBean>() {
            @Override
            public void onSuccessful(MerchantBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(MerchantBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Sends money as the text the caller gives, with no parsing or rounding here, so "12.5" and
     * "12.50" reach the server as different strings. requestAgentWithdrawalAddFx posts the same
     * single field to addFx. On failure only the toast shows and callBack is not called.
     */
    @Override
    public void requestAgentWithdrawalAdd(String money, final DataCallBack<BaseResponseBean> callBack) {
        String url = "index.php/agent/AgentWithdrawal/add";
        Map<String, Object> map = new HashMap<>();
        map.put("money", money);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(BaseResponseBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Sends the same single money field as requestAgentWithdrawalAdd, posted to
     * AgentWithdrawal/addFx instead of add. On failure only the toast shows and callBack is not
     * called.
     */
    @Override
    public void requestAgentWithdrawalAddFx(String money, final DataCallBack<BaseResponseBean> callBack) {
        String url = "index.php/agent/AgentWithdrawal/addFx";
        Map<String, Object> map = new HashMap<>();
        map.put("money", money);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(BaseResponseBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Pages withdrawals 50 at a time, filtered by status text passed through unchanged. On failure
     * only the toast shows and callBack is not called.
     */
    @Override
    public void requestAgentWithdrawalList(int page, String status, final DataCallBack<WithdrawListBean> callBack) {
        String url = "index.php/agent/AgentWithdrawal/index";
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("status", status);
        map.put("limit", 50);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<WithdrawListBean>() {
            @Override
            public void onSuccessful(WithdrawListBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(WithdrawListBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * The date range goes out as start_date and end_date. Most other ranges in this class use
     * start_time and end_time. Failures reach both the callback and a toast.
     */
    @Override
    public void requestDailyNew(String startTime, String endTime, final DataCallBack<QueryOrderBean> callBack) {
        String url = "index.php/agent/Report/getDailyNew";
        Map<String, Object> map = new HashMap<>();
        map.put("start_date", startTime);
        map.put("end_date", endTime);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<QueryOrderBean>() {
            @Override
            public void onSuccessful(QueryOrderBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(QueryOrderBean data, String msg, String code) {
                callBack.onFailed(msg, code);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Pages store orders from StoreOrder/index, 50 at a time. has_children goes out as given,
     * payStatus as pay_status, name as store_name, and sTime and eTime as start_time and end_time;
     * every value is passed through unchanged. Failures reach both the callback and the toast.
     */
    @Override
    public void requestDailyNewList(int page, String has_children, String payStatus, String name, String sTime, String eTime, final DataCallBack<QueryOrderListBean> callBack) {
        String url = "index.php/agent/StoreOrder/index";
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", 50);
        map.put("has_children", has_children);
        map.put("pay_status", payStatus);
        map.put("store_name", name);
        map.put("start_time", sTime);
        map.put("end_time", eTime);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<QueryOrderListBean>() {
            @Override
            public void onSuccessful(QueryOrderListBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(QueryOrderListBean data, String msg, String code) {
                callBack.onFailed(msg, code);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Paged share-money detail list, 50 per page, filtered by store name and time range. Failures
     * reach both the callback and a toast.
     */
    @Override
    public void requestOrderShareMoneyDetailList(int page, String name, String sTime, String eTime, final DataCallBack<IncomeListBean> callBack) {
        String url = "index.php/agent/OrderShareMoneyDetail/index";
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", 50);
        map.put("store_name", name);
        map.put("start_time", sTime);
        map.put("end_time", eTime);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<IncomeListBean>() {
            @Override
            public void onSuccessful(IncomeListBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(IncomeListBean data, String msg, String code) {
                callBack.onFailed(msg, code);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Paged return-cash detail list, 50 per page, filtered by time range only. Failures reach both
     * the callback and a toast.
     */
    @Override
    public void requestReturncashOrderDetailList(int page, String sTime, String eTime, final DataCallBack<IncomeListBean> callBack) {
        String url = "index.php/agent/ReturncashOrderDetail/index";
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", 50);
        map.put("start_time", sTime);
        map.put("end_time", eTime);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<IncomeListBean>() {
            @Override
            public void onSuccessful(IncomeListBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(IncomeListBean data, String msg, String code) {
                callBack.onFailed(msg, code);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Passes null rather than a map, so this method adds no form fields. The reply is
     * DeviceUnifyBean. On failure only the toast shows and callBack is not called.
     */
    @Override
    public void requestDeviceUnifyTypeReceived(final DataCallBack<DeviceUnifyBean> callBack) {
        String url = "index.php/agent/Report/deviceUnifyTypeReceived";
        RetrofitHelper.getInstance().request(MethodType.POST, url, null, new ResponseObserver<DeviceUnifyBean>() {
            @Override
            public void onSuccessful(DeviceUnifyBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(DeviceUnifyBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * The single argument, agentId, goes out under the key type, so pass whatever that key needs.
     * The path DeviceUnifyReceived differs from deviceUnifyTypeReceived in more than one letter's
     * case, so copy it exactly. On failure only the toast shows.
     */
    @Override
    public void requestDeviceUnifyReceived(String agentId, final DataCallBack<DeviceUnifyReceivedBean> callBack) {
        String url = "index.php/agent/Report/DeviceUnifyReceived";
        Map<String, Object> map = new HashMap<>();
        map.put("type", agentId);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<DeviceUnifyReceivedBean>() {
            @Override
            public void onSuccessful(DeviceUnifyReceivedBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(DeviceUnifyReceivedBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Pages devices 50 at a time. The two similar parameters go to different keys: statu goes to
     * status, while status goes to condition_value. agentId goes to child_agent_id, type to type
     * and name to condition_name. Swapping statu and status at a call site still compiles but
     * changes the filter. Failures reach both the callback and the toast.
     */
    @Override
    public void requestDeviceUnifyReceivedList(int page, String agentId, String statu, String type,
                                               String name, String status, final DataCallBack<DeviceUnifyListBean> callBack) {
        String url = "index.php/agent/DeviceUnify/index";
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", 50);
        map.put("status", statu);
        map.put("child_agent_id", agentId);
        map.put("type", type);
        map.put("condition_name", name);
        map.put("condition_value", status);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<DeviceUnifyListBean>() {
            @Override
            public void onSuccessful(DeviceUnifyListBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(DeviceUnifyListBean data, String msg, String code) {
                callBack.onFailed(msg, code);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Posts a numbered device range to transferAgent: agentId as agent_id, type, pre as prefix,
     * start as min_no and end as max_no. The range ends are Strings, so leading zeros survive;
     * start "0001" and end "0050" go out exactly so. This method does not check that start is
     * below end. On failure only the toast shows and callBack is not called.
     */
    @Override
    public void requestTransferAgent(String agentId, String type, String pre, String start, String end, final DataCallBack<BaseResponseBean> callBack) {
        String url = "index.php/agent/DeviceUnify/transferAgent";
        Map<String, Object> map = new HashMap<>();
        map.put("agent_id", agentId);
        map.put("type", type);
        map.put("prefix", pre);
        map.put("min_no", start);
        map.put("max_no", end);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(BaseResponseBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Posts a chosen set of devices to selectTransferAgent. The agent key here is in_agent_id, not
     * the agent_id that requestTransferAgent uses. idLists becomes one JSON text, so a list of "7"
     * and "9" gives ["7","9"] and an empty list gives []. On failure only the toast shows.
     */
    @Override
    public void requestSelectTransferAgent(String agentId, String type, String pre, List<String> idLists, final DataCallBack<BaseResponseBean> callBack) {
        String url = "index.php/agent/DeviceUnify/selectTransferAgent";
        Map<String, Object> map = new HashMap<>();
        map.put("in_agent_id", agentId);
        map.put("type", type);
        map.put("prefix", pre);
        String agentIdLists = new Gson().toJson(idLists);
        map.put("device_id_list", agentIdLists);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(BaseResponseBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Posts to the same path as requestAgentIndex but sends only limit -1, with no page, child
     * flag, search or time range. The reply is the same ServiceProviderBean. On failure only the
     * toast shows and callBack is not called.
     */
    @Override
    public void requestTransferAgentIndex(final DataCallBack<ServiceProviderBean> callBack) {
        String url = "index.php/agent/Agent/index";
        Map<String, Object> map = new HashMap<>();
        map.put("limit", -1);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<ServiceProviderBean>() {
            @Override
            public void onSuccessful(ServiceProviderBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(ServiceProviderBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Posts limit -1 and nothing else to Store/index and reads StoreListBean. The overload that
     * takes page and agentId goes to DeviceUnify/agentList and reads TransferAgentBean, so the two
     * share only a name. On failure only the toast shows.
     */
    @Override
    public void requestStoreIndex(final DataCallBack<StoreListBean> callBack) {
        String url = "index.php/agent/Store/index";
        Map<String, Object> map = new HashMap<>();
        map.put("limit", -1);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<StoreListBean>() {
            @Override
            public void onSuccessful(StoreListBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(StoreListBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Mirrors requestTransferAgent for a store: agentId goes out as store_no, then type, pre as
     * prefix, start as min_no and end as max_no, all as text. On failure only the toast shows and
     * callBack is not called.
     */
    @Override
    public void requesTransferStore(String agentId, String type, String pre, String start, String end, final DataCallBack<BaseResponseBean> callBack) {
        String url = "index.php/agent/DeviceUnify/transferStore";
        Map<String, Object> map = new HashMap<>();
        map.put("store_no", agentId);
        map.put("type", type);
        map.put("prefix", pre);
        map.put("min_no", start);
        map.put("max_no", end);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(BaseResponseBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Mirrors requestSelectTransferAgent for a store: agentId goes out as store_no and idLists as
     * one JSON array text under device_id_list, such as ["3","4"]. On failure only the toast shows
     * and callBack is not called.
     */
    @Override
    public void requesSelectTransferStore(String agentId, String type, String pre, List<String> idLists, final DataCallBack<BaseResponseBean> callBack) {
        String url = "index.php/agent/DeviceUnify/selectTransferStore";
        Map<String, Object> map = new HashMap<>();
        map.put("store_no", agentId);
        map.put("type", type);
        map.put("prefix", pre);
        String agentIdLists = new Gson().toJson(idLists);
        map.put("device_id_list", agentIdLists);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(BaseResponseBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Pages DeviceUnify/agentList 50 at a time and sends agentId under the key type. Despite
     * sharing requestStoreIndex's name, its path, keys and TransferAgentBean reply differ from the
     * no-argument version. On failure only the toast shows.
     */
    @Override
    public void requestStoreIndex(int page, String agentId, final DataCallBack<TransferAgentBean> callBack) {
        String url = "index.php/agent/DeviceUnify/agentList";
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", 50);
        map.put("type", agentId);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<TransferAgentBean>() {
            @Override
            public void onSuccessful(TransferAgentBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(TransferAgentBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Pages the devices of agentId, sent as bind_agent_id, 50 at a time and filtered by type. On
     * failure only the toast shows and callBack is not called.
     */
    @Override
    public void requestSonIndex(int page, String agentId, String type, final DataCallBack<DeviceUnifyListBean> callBack) {
        String url = "index.php/agent/DeviceUnify/sonIndex";
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", 50);
        map.put("bind_agent_id", agentId);
        map.put("type", type);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<DeviceUnifyListBean>() {
            @Override
            public void onSuccessful(DeviceUnifyListBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(DeviceUnifyListBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Posts a numbered range to cancelTransferAgent. The parameter order differs from
     * requestTransferAgent, and the names do not match the keys: pre goes to type, id to prefix,
     * min to min_no and max to max_no. No agent or store key is sent. On failure only the toast
     * shows.
     */
    @Override
    public void requestCancelTransferAgent(String min, String max, String id, String pre, final DataCallBack<BaseResponseBean> callBack) {
        String url = "index.php/agent/DeviceUnify/cancelTransferAgent";
        Map<String, Object> map = new HashMap<>();
        map.put("type", pre);
        map.put("prefix", id);
        map.put("min_no", min);
        map.put("max_no", max);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(BaseResponseBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Uses the same keys as requestCancelTransferAgent, with a device list in place of the range:
     * pre goes to type, id to prefix, and idlist becomes one JSON array text under device_id_list,
     * such as ["5"] for a one-item list. On failure only the toast shows and callBack is not
     * called.
     */
    @Override
    public void requestSelectCancelTransferAgent(List<String> idlist, String id, String pre, final DataCallBack<BaseResponseBean> callBack) {
        String url = "index.php/agent/DeviceUnify/selectCancelTransferAgent";
        Map<String, Object> map = new HashMap<>();
        map.put("type", pre);
        map.put("prefix", id);
        map.put("device_id_list", new Gson().toJson(idlist));
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(BaseResponseBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Reads one device by id into MachinesInfoBean. On failure only the toast shows and callBack
     * is not called.
     */
    @Override
    public void requestDeviceUnifyShow(String id, final DataCallBack<MachinesInfoBean> callBack) {
        String url = "index.php/agent/DeviceUnify/show";
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<MachinesInfoBean>() {
            @Override
            public void onSuccessful(MachinesInfoBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(MachinesInfoBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Posts four fields to deviceEnable: id, no, mernum as qrcode and terminalNum as prefix. The
     * reply is ScanActivateBean. Failures reach both the callback and the toast, so a scan screen
     * can reset in onFailed.
     */
    @Override
    public void requestDeviceEnable(String id, String no, String mernum, String terminalNum, final DataCallBack<ScanActivateBean> callBack) {
        String url = "index.php/agent/DeviceUnify/deviceEnable";
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("no", no);
        map.put("qrcode", mernum);
        map.put("prefix", terminalNum);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<ScanActivateBean>() {
            @Override
            public void onSuccessful(ScanActivateBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(ScanActivateBean data, String msg, String code) {
                callBack.onFailed(msg, code);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Posts order_no to ReturncashOrder/show and reads ActivateResultBean. requestReturncashOrder
     * posts the same path and key but reads ReturncashListBean and only toasts on failure, while
     * this one also calls onFailed.
     */
    @Override
    public void requestReturncashOrderShow(String orderNo, final DataCallBack<ActivateResultBean> callBack) {
        String url = "index.php/agent/ReturncashOrder/show";
        Map<String, Object> map = new HashMap<>();
        map.put("order_no", orderNo);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<ActivateResultBean>() {
            @Override
            public void onSuccessful(ActivateResultBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(ActivateResultBean data, String msg, String code) {
                callBack.onFailed(msg, code);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Sends full_code to testCloudHorn and reads only a BaseResponseBean. On failure only the
     * toast shows and callBack is not called.
     */
    @Override
    public void requestTestCloudHorn(String fullCode, final DataCallBack<BaseResponseBean> callBack) {
        String url = "index.php/agent/DeviceUnify/testCloudHorn";
        Map<String, Object> map = new HashMap<>();
        map.put("full_code", fullCode);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(BaseResponseBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * cardType goes out as bank_name and bankProvince as bank_area, not under keys that match
     * their names. requestBankGetBranch adds bank_city to the same pair and reads the same
     * BankGetCityBean. On failure only the toast shows.
     */
    @Override
    public void requestBankGetCity(String cardType, String bankProvince, final DataCallBack<BankGetCityBean> callBack) {
        String url = "index.php/agent/Bank/getCity";
        Map<String, Object> map = new HashMap<>();
        map.put("bank_name", cardType);
        map.put("bank_area", bankProvince);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<BankGetCityBean>() {
            @Override
            public void onSuccessful(BankGetCityBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(BankGetCityBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Sends the same bank_name and bank_area as requestBankGetCity plus bank_city, posted to
     * getBranch; the reply type is still BankGetCityBean. On failure only the toast shows and
     * callBack is not called.
     */
    @Override
    public void requestBankGetBranch(String cardType, String bankProvince, String bankCity, final DataCallBack<BankGetCityBean> callBack) {
        String url = "index.php/agent/Bank/getBranch";
        Map<String, Object> map = new HashMap<>();
        map.put("bank_name", cardType);
        map.put("bank_area", bankProvince);
        map.put("bank_city", bankCity);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<BankGetCityBean>() {
            @Override
            public void onSuccessful(BankGetCityBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(BankGetCityBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Unlike the rest of this class, the keys here are camelCase, bankName and cityName, and the
     * path is under open/KaiDianBao. The reply is BankGetBankBean. On failure only the toast shows
     * and callBack is not called.
     */
    @Override
    public void requestBankGetBranchKDB(String bankName, String cityName, final DataCallBack<BankGetBankBean> callBack) {
        String url = "index.php/open/KaiDianBao/getBandCodeByBankNameCityName";
        Map<String, Object> map = new HashMap<>();
        map.put("bankName", bankName);
        map.put("cityName", cityName);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<BankGetBankBean>() {
            @Override
            public void onSuccessful(BankGetBankBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(BankGetBankBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Always asks for page 1 with limit 50 and never requests a later page. On failure only the
     * toast shows and callBack is not called.
     */
    @Override
    public void requestIndustryIndex(final DataCallBack<IndustryListBean> callBack) {
        String url = "index.php/agent/Industry/index";
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("limit", 50);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<IndustryListBean>() {
            @Override
            public void onSuccessful(IndustryListBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(IndustryListBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Uploads one image as a data URI. byteImage must be base64 text with no prefix, because this
     * method prepends data:image/png;base64, itself; "AAAA" becomes data:image/png;base64,AAAA.
     * naem is sent as dir_name. The map is a raw Map, so the compiler does not check key or value
     * types. On failure only the toast shows.
     */
    @Override
    public void requestUploadFile(String naem, String byteImage, final DataCallBack<ImageBean> callBack) {
        String url = "index.php/agent/Upload/file";
        Map map = new HashMap<>();
        map.put("dir_name", naem);
        map.put("file", "data:image/png;base64," + byteImage);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<ImageBean>() {
            @Override
            public void onSuccessful(ImageBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(ImageBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Sends a path string under file_path, not the image itself, and imageType under side. The
     * reply is IdCardBean. On failure only the toast shows and callBack is not called.
     */
    @Override
    public void requestAliIdCard(String imageUrl, String imageType, final DataCallBack<IdCardBean> callBack) {
        String url = "index.php/open/DianYin/aliIdCard";
        Map<String, Object> map = new HashMap<>();
        map.put("file_path", imageUrl);
        map.put("side", imageType);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<IdCardBean>() {
            @Override
            public void onSuccessful(IdCardBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(IdCardBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Sends one file_path field in the same way as requestAliIdCard but with no side; the reply is
     * LicenseInfoBean. On failure only the toast shows and callBack is not called.
     */
    @Override
    public void requestAliLicenseInfo(String imageUrl, final DataCallBack<LicenseInfoBean> callBack) {
        String url = "index.php/open/DianYin/aliLicenseInfo";
        Map<String, Object> map = new HashMap<>();
        map.put("file_path", imageUrl);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<LicenseInfoBean>() {
            @Override
            public void onSuccessful(LicenseInfoBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(LicenseInfoBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Sends one file_path field to aliBankCard and reads BankCardBean. On failure only the toast
     * shows and callBack is not called.
     */
    @Override
    public void requestAliBankCard(String imageUrl, final DataCallBack<BankCardBean> callBack) {
        String url = "index.php/open/DianYin/aliBankCard";
        Map<String, Object> map = new HashMap<>();
        map.put("file_path", imageUrl);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<BankCardBean>() {
            @Override
            public void onSuccessful(BankCardBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(BankCardBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Sends one file_path field to aliBankAccountPermit and reads AccountOpeningPermitBean. On
     * failure only the toast shows and callBack is not called.
     */
    @Override
    public void requestAccountOpeningPermit(String imageUrl, final DataCallBack<AccountOpeningPermitBean> callBack) {
        String url = "index.php/open/DianYin/aliBankAccountPermit";
        Map<String, Object> map = new HashMap<>();
        map.put("file_path", imageUrl);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<AccountOpeningPermitBean>() {
            @Override
            public void onSuccessful(AccountOpeningPermitBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(AccountOpeningPermitBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Submits a full store onboarding form to Store/incomeProfile. Each String argument becomes ""
     * when null before going into the map, so every key is always present; the three ints go in as
     * numbers. The arguments are positional and almost all Strings, so a call site that swaps two
     * of them still compiles. Check a new field's place against this signature and the interface
     * together. Failures reach both the callback and the toast.
     */
    @Override
    public void requestStoreIncomeProfile(String merchantId, String reservedBankAccount, int quickIncome,
                                          String merchantType, String merchantName, String userWx, String contactName,
                                          String legalName, String contactMobile, String password, String legalIdCardNo,
                                          String legalIdCardStart, String legalIdCardEnd, String province, String city,
                                          String area, String address, String lng, String lat, String licenseNo,
                                          String licenseFullName, String licenseAddress, String licenseStart,
                                          String licenseEnd, String shopType, String settleTo, String industryId,
                                          String rate, String legalFlag, String unincorporatedId,
                                          String unincorporatedName, String accountType, String branch, String holder,
                                          String holderIdCardNo, String holderMobile, String bankCardNo, String doorPic,
                                          String insidePic, String cashierDeskPic, String licensePic,
                                          String bankCardFrontPic, String legalIdCardFrontPic, String legalIdCardBackPic,
                                          String legalIdCardHandPic, String nonLegSettleAuthPic,
                                          String nonLegIdcardFrontPic, String nonLegIdcardBackPic, String terminalType,
                                          String collectPic, String collectPicTwo, String merchantRegisterPic,
                                          String settlementCycle, String regCapital, String kdbProvinceId,
                                          String kdbCityId, String kdbAreaId, String kdbBankCode, int crpProfession,
                                          int crpGender, String legalMobile, String email, String bank,
                                          String bankCardBackPic, String unionpay, String bankType,
                                          String branchProvince, String branchCity, String openAccArea,
                                          String bankAccountPermitPic, String channelType, String mccCode,
                                          final DataCallBack<BaseResponseBean> callBack) {
        String url = "index.php/agent/Store/incomeProfile";
        Map<String, Object> map = new HashMap<>();
        // merchant_id and password set this form apart from requestStoreSaveProfile, which sends
        // store_no and has no password key.
        map.put("merchant_id", merchantId == null ? "" : merchantId);
        map.put("reserved_bank_account", reservedBankAccount == null ? "" : reservedBankAccount);
        // quick_income here, and crp_profession and crp_gender below, are ints, so they go in as
        // numbers and can never be null.
        map.put("quick_income", quickIncome);
        map.put("merchant_type", merchantType == null ? "" : merchantType);
        map.put("merchant_name", merchantName == null ? "" : merchantName);
        map.put("user_wx", userWx == null ? "" : userWx);
        map.put("contact_name", contactName == null ? "" : contactName);
        map.put("legal_name", legalName == null ? "" : legalName);
        map.put("contact_mobile", contactMobile == null ? "" : contactMobile);
        map.put("password", password == null ? "" : password);
        map.put("legal_id_card_no", legalIdCardNo == null ? "" : legalIdCardNo);
        map.put("legal_id_card_start", legalIdCardStart == null ? "" : legalIdCardStart);
        map.put("legal_id_card_end", legalIdCardEnd == null ? "" : legalIdCardEnd);
        map.put("province", province == null ? "" : province);
        map.put("city", city == null ? "" : city);
        map.put("area", area == null ? "" : area);
        map.put("address", address == null ? "" : address);
        map.put("lng", lng == null ? "" : lng);
        map.put("lat", lat == null ? "" : lat);
        map.put("license_no", licenseNo == null ? "" : licenseNo);
        map.put("license_full_name", licenseFullName == null ? "" : licenseFullName);
        map.put("license_address", licenseAddress == null ? "" : licenseAddress);
        map.put("license_start", licenseStart == null ? "" : licenseStart);
        map.put("license_end", licenseEnd == null ? "" : licenseEnd);
        map.put("shop_type", shopType == null ? "" : shopType);
        map.put("settle_to", settleTo == null ? "" : settleTo);
        map.put("industry_id", industryId == null ? "" : industryId);
        map.put("rate", rate == null ? "" : rate);
        map.put("legal_flag", legalFlag == null ? "" : legalFlag);
        map.put("unincorporated_id", unincorporatedId == null ? "" : unincorporatedId);
        map.put("unincorporated_name", unincorporatedName == null ? "" : unincorporatedName);
        map.put("account_type", accountType == null ? "" : accountType);
        map.put("branch", branch == null ? "" : branch);
        map.put("holder", holder == null ? "" : holder);
        map.put("holder_id_card_no", holderIdCardNo == null ? "" : holderIdCardNo);
        map.put("holder_mobile", holderMobile == null ? "" : holderMobile);
        map.put("bank_card_no", bankCardNo == null ? "" : bankCardNo);
        map.put("door_pic", doorPic == null ? "" : doorPic);
        map.put("inside_pic", insidePic == null ? "" : insidePic);
        map.put("cashier_desk_pic", cashierDeskPic == null ? "" : cashierDeskPic);
        map.put("license_pic", licensePic == null ? "" : licensePic);
        map.put("bank_card_front_pic", bankCardFrontPic == null ? "" : bankCardFrontPic);
        map.put("legal_id_card_front_pic", legalIdCardFrontPic == null ? "" : legalIdCardFrontPic);
        map.put("legal_id_card_back_pic", legalIdCardBackPic == null ? "" : legalIdCardBackPic);
        map.put("legal_id_card_hand_pic", legalIdCardHandPic == null ? "" : legalIdCardHandPic);
        map.put("non_leg_settle_auth_pic", nonLegSettleAuthPic == null ? "" : nonLegSettleAuthPic);
        map.put("non_leg_idcard_front_pic", nonLegIdcardFrontPic == null ? "" : nonLegIdcardFrontPic);
        map.put("non_leg_idcard_back_pic", nonLegIdcardBackPic == null ? "" : nonLegIdcardBackPic);
        map.put("terminal_type", terminalType == null ? "" : terminalType);
        map.put("collect_pic", collectPic == null ? "" : collectPic);
        map.put("collect_pic_two", collectPicTwo == null ? "" : collectPicTwo);
        map.put("merchant_register_pic", merchantRegisterPic == null ? "" : merchantRegisterPic);
        // mccCode is sent twice, under mcc_code here and mcc_cd at the end of the map. Both carry
        // the same value, and editing one line without the other makes them differ.
        map.put("mcc_code", mccCode == null ? "" : mccCode);
        map.put("crp_profession", crpProfession);
        map.put("crp_gender", crpGender);
        map.put("legal_mobile", legalMobile == null ? "" : legalMobile);
        map.put("email", email == null ? "" : email);
        map.put("unionpay", unionpay == null ? "" : unionpay);
        map.put("bank_card_back_pic", bankCardBackPic == null ? "" : bankCardBackPic);
        map.put("settlement_cycle", settlementCycle == null ? "" : settlementCycle);
        map.put("reg_capital", regCapital == null ? "" : regCapital);
        map.put("kdb_province_id", kdbProvinceId == null ? "" : kdbProvinceId);
        map.put("kdb_city_id", kdbCityId == null ? "" : kdbCityId);
        map.put("kdb_area_id", kdbAreaId == null ? "" : kdbAreaId);
        map.put("kdb_bank_code", kdbBankCode == null ? "" : kdbBankCode);
        map.put("bank", bank == null ? "" : bank);
        map.put("bank_type", bankType == null ? "" : bankType);
        map.put("branch_province", branchProvince == null ? "" : branchProvince);
        map.put("branch_city", branchCity == null ? "" : branchCity);
        map.put("open_acc_area", openAccArea == null ? "" : openAccArea);
        map.put("bank_account_permit_pic", bankAccountPermitPic == null ? "" : bankAccountPermitPic);
        map.put("channel_type", channelType == null ? "" : channelType);
        map.put("mcc_cd", mccCode == null ? "" : mccCode);
        // The log gets a copy, so removing a key there leaves the map that is posted untouched;
        // removing from map itself would send the form without its password.
        Map<String, Object> logMap = new HashMap<>(map);
        // the password stays out of the log
        logMap.remove("password");
        // Logs the copied form as one JSON string, so every key except password appears in it, ID
        // and card numbers included.
        LogUtils.e("新增门店 开店宝", new Gson().toJson(logMap));
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(BaseResponseBean data, String msg, String code) {
                // Both onFailed and the toast run, so a submit button can be re-enabled in
                // onFailed.
                callBack.onFailed(msg, code);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Saves an existing store's profile to index.php/agent/store/saveProfile, with a lower-case
     * store in the path. It sends the same field set as requestStoreIncomeProfile, except that
     * storeNo replaces merchantId and there is no password. Null Strings become "" and the ints go
     * in as numbers. Failures reach both the callback and the toast.
     */
    @Override
    public void requestStoreSaveProfile(String storeNo, String reservedBankAccount, int quickIncome,
                                        String merchantType, String merchantName, String userWx, String contactName,
                                        String legalName, String contactMobile, String legalIdCardNo,
                                        String legalIdCardStart, String legalIdCardEnd, String province, String city,
                                        String area, String address, String lng, String lat, String licenseNo,
                                        String licenseFullName, String licenseAddress, String licenseStart,
                                        String licenseEnd, String shopType, String settleTo, String industryId,
                                        String rate, String legalFlag, String unincorporatedId,
                                        String unincorporatedName, String accountType, String branch, String holder,
                                        String holderIdCardNo, String holderMobile, String bankCardNo, String doorPic,
                                        String insidePic, String cashierDeskPic, String licensePic,
                                        String bankCardFrontPic, String legalIdCardFrontPic, String legalIdCardBackPic,
                                        String legalIdCardHandPic, String nonLegSettleAuthPic,
                                        String nonLegIdcardFrontPic, String nonLegIdcardBackPic, String terminalType,
                                        String collectPic, String collectPicTwo, String merchantRegisterPic,
                                        String settlementCycle, String regCapital, String kdbProvinceId,
                                        String kdbCityId, String kdbAreaId, String kdbBankCode, int crpProfession,
                                        int crpGender, String legalMobile, String email, String bank,
                                        String bankCardBackPic, String unionpay, String bankType,
                                        String branchProvince, String branchCity, String openAccArea,
                                        String bankAccountPermitPic, String channelType, String mccCode,
                                        final DataCallBack<BaseResponseBean> callBack) {
        String url = "index.php/agent/store/saveProfile";
        Map<String, Object> map = new HashMap<>();
        // store_no takes the place of merchant_id here.
        map.put("store_no", storeNo == null ? "" : storeNo);
        map.put("reserved_bank_account", reservedBankAccount == null ? "" : reservedBankAccount);
        map.put("quick_income", quickIncome);
        map.put("merchant_type", merchantType == null ? "" : merchantType);
        map.put("merchant_name", merchantName == null ? "" : merchantName);
        map.put("user_wx", userWx == null ? "" : userWx);
        map.put("contact_name", contactName == null ? "" : contactName);
        map.put("legal_name", legalName == null ? "" : legalName);
        map.put("contact_mobile", contactMobile == null ? "" : contactMobile);
        map.put("legal_id_card_no", legalIdCardNo == null ? "" : legalIdCardNo);
        map.put("legal_id_card_start", legalIdCardStart == null ? "" : legalIdCardStart);
        map.put("legal_id_card_end", legalIdCardEnd == null ? "" : legalIdCardEnd);
        map.put("province", province == null ? "" : province);
        map.put("city", city == null ? "" : city);
        map.put("area", area == null ? "" : area);
        map.put("address", address == null ? "" : address);
        map.put("lng", lng == null ? "" : lng);
        map.put("lat", lat == null ? "" : lat);
        map.put("license_no", licenseNo == null ? "" : licenseNo);
        map.put("license_full_name", licenseFullName == null ? "" : licenseFullName);
        map.put("license_address", licenseAddress == null ? "" : licenseAddress);
        map.put("license_start", licenseStart == null ? "" : licenseStart);
        map.put("license_end", licenseEnd == null ? "" : licenseEnd);
        map.put("shop_type", shopType == null ? "" : shopType);
        map.put("settle_to", settleTo == null ? "" : settleTo);
        map.put("industry_id", industryId == null ? "" : industryId);
        map.put("rate", rate == null ? "" : rate);
        map.put("legal_flag", legalFlag == null ? "" : legalFlag);
        map.put("unincorporated_id", unincorporatedId == null ? "" : unincorporatedId);
        map.put("unincorporated_name", unincorporatedName == null ? "" : unincorporatedName);
        map.put("account_type", accountType == null ? "" : accountType);
        map.put("branch", branch == null ? "" : branch);
        map.put("holder", holder == null ? "" : holder);
        map.put("holder_id_card_no", holderIdCardNo == null ? "" : holderIdCardNo);
        map.put("holder_mobile", holderMobile == null ? "" : holderMobile);
        map.put("bank_card_no", bankCardNo == null ? "" : bankCardNo);
        map.put("door_pic", doorPic == null ? "" : doorPic);
        map.put("inside_pic", insidePic == null ? "" : insidePic);
        map.put("cashier_desk_pic", cashierDeskPic == null ? "" : cashierDeskPic);
        map.put("license_pic", licensePic == null ? "" : licensePic);
        map.put("bank_card_front_pic", bankCardFrontPic == null ? "" : bankCardFrontPic);
        map.put("legal_id_card_front_pic", legalIdCardFrontPic == null ? "" : legalIdCardFrontPic);
        map.put("legal_id_card_back_pic", legalIdCardBackPic == null ? "" : legalIdCardBackPic);
        map.put("legal_id_card_hand_pic", legalIdCardHandPic == null ? "" : legalIdCardHandPic);
        map.put("non_leg_settle_auth_pic", nonLegSettleAuthPic == null ? "" : nonLegSettleAuthPic);
        map.put("non_leg_idcard_front_pic", nonLegIdcardFrontPic == null ? "" : nonLegIdcardFrontPic);
        map.put("non_leg_idcard_back_pic", nonLegIdcardBackPic == null ? "" : nonLegIdcardBackPic);
        map.put("terminal_type", terminalType == null ? "" : terminalType);
        map.put("collect_pic", collectPic == null ? "" : collectPic);
        map.put("collect_pic_two", collectPicTwo == null ? "" : collectPicTwo);
        map.put("merchant_register_pic", merchantRegisterPic == null ? "" : merchantRegisterPic);
        // Like the income form, mccCode fills both mcc_code here and mcc_cd at the end.
        map.put("mcc_code", mccCode == null ? "" : mccCode);
        map.put("crp_profession", crpProfession);
        map.put("crp_gender", crpGender);
        map.put("legal_mobile", legalMobile == null ? "" : legalMobile);
        map.put("email", email == null ? "" : email);
        map.put("unionpay", unionpay == null ? "" : unionpay);
        map.put("bank_card_back_pic", bankCardBackPic == null ? "" : bankCardBackPic);
        map.put("settlement_cycle", settlementCycle == null ? "" : settlementCycle);
        map.put("reg_capital", regCapital == null ? "" : regCapital);
        map.put("kdb_province_id", kdbProvinceId == null ? "" : kdbProvinceId);
        map.put("kdb_city_id", kdbCityId == null ? "" : kdbCityId);
        map.put("kdb_area_id", kdbAreaId == null ? "" : kdbAreaId);
        map.put("kdb_bank_code", kdbBankCode == null ? "" : kdbBankCode);
        map.put("bank", bank == null ? "" : bank);
        map.put("bank_type", bankType == null ? "" : bankType);
        map.put("branch_province", branchProvince == null ? "" : branchProvince);
        map.put("branch_city", branchCity == null ? "" : branchCity);
        map.put("open_acc_area", openAccArea == null ? "" : openAccArea);
        map.put("bank_account_permit_pic", bankAccountPermitPic == null ? "" : bankAccountPermitPic);
        map.put("channel_type", channelType == null ? "" : channelType);
        map.put("mcc_cd", mccCode == null ? "" : mccCode);
        // Logs the whole map with no key removed; no password key is ever put into this map.
        LogUtils.e("保存门店资料", new Gson().toJson(map));
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(BaseResponseBean data, String msg, String code) {
                callBack.onFailed(msg, code);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Posts the same fields as requestStoreIncomeProfile plus update_store_no to
     * agent/store/quickAdd, the path that incomeMicroMerchantSave and incomeLargeMerchantSave also
     * use. The argument order differs from requestStoreIncomeProfile: updateStoreNo and
     * reservedBankAccount come before merchantId, so copying a call from that method and adding
     * one argument shifts every value. Nulls become "". Failures reach both the callback and the
     * toast.
     */
    @Override
    public void requestStoreIncomeProfileTemp(String updateStoreNo, String reservedBankAccount, String merchantId,
                                              int quickIncome, String merchantType, String merchantName,
                                              String userWx, String contactName, String legalName,
                                              String contactMobile, String password, String legalIdCardNo,
                                              String legalIdCardStart, String legalIdCardEnd, String province,
                                              String city, String area, String address, String lng, String lat,
                                              String licenseNo, String licenseFullName, String licenseAddress,
                                              String licenseStart, String licenseEnd, String shopType, String settleTo,
                                              String industryId, String rate, String legalFlag, String unincorporatedId,
                                              String unincorporatedName, String accountType, String branch,
                                              String holder, String holderIdCardNo, String holderMobile,
                                              String bankCardNo, String doorPic, String insidePic,
                                              String cashierDeskPic, String licensePic, String bankCardFrontPic,
                                              String legalIdCardFrontPic, String legalIdCardBackPic,
                                              String legalIdCardHandPic, String nonLegSettleAuthPic,
                                              String nonLegIdcardFrontPic, String nonLegIdcardBackPic,
                                              String terminalType, String collectPic, String collectPicTwo,
                                              String merchantRegisterPic, String settlementCycle, String regCapital,
                                              String kdbProvinceId, String kdbCityId, String kdbAreaId,
                                              String kdbBankCode, int crpProfession, int crpGender,
                                              String legalMobile, String email, String bank, String bankCardBackPic,
                                              String unionpay, String bankType, String branchProvince,
                                              String branchCity, String openAccArea, String bankAccountPermitPic,
                                              String channelType, String mccCode,
                                              final DataCallBack<BaseResponseBean> callBack) {
        String url = "agent/store/quickAdd";
        Map<String, Object> map = new HashMap<>();
        map.put("merchant_id", merchantId == null ? "" : merchantId);
        map.put("reserved_bank_account", reservedBankAccount == null ? "" : reservedBankAccount);
        // update_store_no is the only key this form adds to requestStoreIncomeProfile's set; a
        // null becomes "" like every other String.
        map.put("update_store_no", updateStoreNo == null ? "" : updateStoreNo);
        map.put("quick_income", quickIncome);
        map.put("merchant_type", merchantType == null ? "" : merchantType);
        map.put("merchant_name", merchantName == null ? "" : merchantName);
        map.put("user_wx", userWx == null ? "" : userWx);
        map.put("contact_name", contactName == null ? "" : contactName);
        map.put("legal_name", legalName == null ? "" : legalName);
        map.put("contact_mobile", contactMobile == null ? "" : contactMobile);
        map.put("password", password == null ? "" : password);
        map.put("legal_id_card_no", legalIdCardNo == null ? "" : legalIdCardNo);
        map.put("legal_id_card_start", legalIdCardStart == null ? "" : legalIdCardStart);
        map.put("legal_id_card_end", legalIdCardEnd == null ? "" : legalIdCardEnd);
        map.put("province", province == null ? "" : province);
        map.put("city", city == null ? "" : city);
        map.put("area", area == null ? "" : area);
        map.put("address", address == null ? "" : address);
        map.put("lng", lng == null ? "" : lng);
        map.put("lat", lat == null ? "" : lat);
        map.put("license_no", licenseNo == null ? "" : licenseNo);
        map.put("license_full_name", licenseFullName == null ? "" : licenseFullName);
        map.put("license_address", licenseAddress == null ? "" : licenseAddress);
        map.put("license_start", licenseStart == null ? "" : licenseStart);
        map.put("license_end", licenseEnd == null ? "" : licenseEnd);
        map.put("shop_type", shopType == null ? "" : shopType);
        map.put("settle_to", settleTo == null ? "" : settleTo);
        map.put("industry_id", industryId == null ? "" : industryId);
        map.put("rate", rate == null ? "" : rate);
        map.put("legal_flag", legalFlag == null ? "" : legalFlag);
        map.put("unincorporated_id", unincorporatedId == null ? "" : unincorporatedId);
        map.put("unincorporated_name", unincorporatedName == null ? "" : unincorporatedName);
        map.put("account_type", accountType == null ? "" : accountType);
        map.put("branch", branch == null ? "" : branch);
        map.put("holder", holder == null ? "" : holder);
        map.put("holder_id_card_no", holderIdCardNo == null ? "" : holderIdCardNo);
        map.put("holder_mobile", holderMobile == null ? "" : holderMobile);
        map.put("bank_card_no", bankCardNo == null ? "" : bankCardNo);
        map.put("door_pic", doorPic == null ? "" : doorPic);
        map.put("inside_pic", insidePic == null ? "" : insidePic);
        map.put("cashier_desk_pic", cashierDeskPic == null ? "" : cashierDeskPic);
        map.put("license_pic", licensePic == null ? "" : licensePic);
        map.put("bank_card_front_pic", bankCardFrontPic == null ? "" : bankCardFrontPic);
        map.put("legal_id_card_front_pic", legalIdCardFrontPic == null ? "" : legalIdCardFrontPic);
        map.put("legal_id_card_back_pic", legalIdCardBackPic == null ? "" : legalIdCardBackPic);
        map.put("legal_id_card_hand_pic", legalIdCardHandPic == null ? "" : legalIdCardHandPic);
        map.put("non_leg_settle_auth_pic", nonLegSettleAuthPic == null ? "" : nonLegSettleAuthPic);
        map.put("non_leg_idcard_front_pic", nonLegIdcardFrontPic == null ? "" : nonLegIdcardFrontPic);
        map.put("non_leg_idcard_back_pic", nonLegIdcardBackPic == null ? "" : nonLegIdcardBackPic);
        map.put("terminal_type", terminalType == null ? "" : terminalType);
        map.put("collect_pic", collectPic == null ? "" : collectPic);
        map.put("collect_pic_two", collectPicTwo == null ? "" : collectPicTwo);
        map.put("merchant_register_pic", merchantRegisterPic == null ? "" : merchantRegisterPic);
        map.put("mcc_code", mccCode == null ? "" : mccCode);
        map.put("crp_profession", crpProfession);
        map.put("crp_gender", crpGender);
        map.put("legal_mobile", legalMobile == null ? "" : legalMobile);
        map.put("email", email == null ? "" : email);
        map.put("unionpay", unionpay == null ? "" : unionpay);
        map.put("bank_card_back_pic", bankCardBackPic == null ? "" : bankCardBackPic);
        map.put("settlement_cycle", settlementCycle == null ? "" : settlementCycle);
        map.put("reg_capital", regCapital == null ? "" : regCapital);
        map.put("kdb_province_id", kdbProvinceId == null ? "" : kdbProvinceId);
        map.put("kdb_city_id", kdbCityId == null ? "" : kdbCityId);
        map.put("kdb_area_id", kdbAreaId == null ? "" : kdbAreaId);
        map.put("kdb_bank_code", kdbBankCode == null ? "" : kdbBankCode);
        map.put("bank", bank == null ? "" : bank);
        map.put("bank_type", bankType == null ? "" : bankType);
        map.put("branch_province", branchProvince == null ? "" : branchProvince);
        map.put("branch_city", branchCity == null ? "" : branchCity);
        map.put("open_acc_area", openAccArea == null ? "" : openAccArea);
        map.put("bank_account_permit_pic", bankAccountPermitPic == null ? "" : bankAccountPermitPic);
        map.put("channel_type", channelType == null ? "" : channelType);
        map.put("mcc_cd", mccCode == null ? "" : mccCode);
        // The copy is made for the same reason as in requestStoreIncomeProfile: the posted map
        // keeps its password.
        Map<String, Object> logMap = new HashMap<>(map);
        // the password stays out of the log
        logMap.remove("password");
        LogUtils.e("新增门店 开店宝", new Gson().toJson(logMap));
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(BaseResponseBean data, String msg, String code) {
                callBack.onFailed(msg, code);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Saves a shorter profile for an existing store to Store/saveIncomeToQuick. Nulls become ""
     * for every argument. It adds sign_pic and a fixed account_type but has no password, rate or
     * settlement fields. Nothing is logged. Failures reach both the callback and the toast.
     */
    @Override
    public void requestEBankStoreSaveProfile(String storeNo, String merchantType, String merchantName, String licenseNo,
                                             String licenseFullName, String licenseAddress, String licenseStart,
                                             String licenseEnd, String licensePic, String province, String city,
                                             String area, String address, String lng, String lat, String contactName,
                                             String contactMobile, String legalName, String legalIdCardNo,
                                             String legalIdCardStart, String legalIdCardEnd, String bank, String branch,
                                             String branchProvince, String branchCity, String bankCardNo,
                                             String holderMobile, String unionpay, String doorPic,
                                             String bankCardFrontPic, String legalIdCardFrontPic,
                                             String legalIdCardBackPic, String legalIdCardHandPic, String insidePic,
                                             String cashierDeskPic, String signPic, String mccCode,
                                             final DataCallBack<BaseResponseBean> callBack) {
        String url = "index.php/agent/Store/saveIncomeToQuick";
        Map<String, Object> map = new HashMap<>();
        map.put("store_no", storeNo == null ? "" : storeNo);
        map.put("merchant_type", merchantType == null ? "" : merchantType);
        map.put("merchant_name", merchantName == null ? "" : merchantName);
        map.put("contact_name", contactName == null ? "" : contactName);
        map.put("license_no", licenseNo == null ? "" : licenseNo);
        map.put("license_full_name", licenseFullName == null ? "" : licenseFullName);
        map.put("license_address", licenseAddress == null ? "" : licenseAddress);
        map.put("license_start", licenseStart == null ? "" : licenseStart);
        map.put("license_end", licenseEnd == null ? "" : licenseEnd);
        map.put("license_pic", licensePic == null ? "" : licensePic);
        map.put("inside_pic", insidePic == null ? "" : insidePic);
        map.put("cashier_desk_pic", cashierDeskPic == null ? "" : cashierDeskPic);
        map.put("legal_name", legalName == null ? "" : legalName);
        map.put("contact_mobile", contactMobile == null ? "" : contactMobile);
        map.put("legal_id_card_no", legalIdCardNo == null ? "" : legalIdCardNo);
        map.put("legal_id_card_start", legalIdCardStart == null ? "" : legalIdCardStart);
        map.put("legal_id_card_end", legalIdCardEnd == null ? "" : legalIdCardEnd);
        map.put("province", province == null ? "" : province);
        map.put("city", city == null ? "" : city);
        map.put("area", area == null ? "" : area);
        map.put("address", address == null ? "" : address);
        map.put("bank", bank == null ? "" : bank);
        map.put("branch", branch == null ? "" : branch);
        map.put("branch_province", branchProvince == null ? "" : branchProvince);
        map.put("branch_city", branchCity == null ? "" : branchCity);
        map.put("holder_mobile", holderMobile == null ? "" : holderMobile);
        map.put("bank_card_no", bankCardNo == null ? "" : bankCardNo);
        map.put("door_pic", doorPic == null ? "" : doorPic);
        map.put("bank_card_front_pic", bankCardFrontPic == null ? "" : bankCardFrontPic);
        map.put("legal_id_card_front_pic", legalIdCardFrontPic == null ? "" : legalIdCardFrontPic);
        map.put("legal_id_card_back_pic", legalIdCardBackPic == null ? "" : legalIdCardBackPic);
        map.put("legal_id_card_hand_pic", legalIdCardHandPic == null ? "" : legalIdCardHandPic);
        map.put("mcc_code", mccCode == null ? "" : mccCode);
        map.put("unionpay", unionpay == null ? "" : unionpay);
        // account_type is always "0" here, and callers cannot choose it.
        map.put("account_type", "0");
        map.put("lng", lng == null ? "" : lng);
        map.put("lat", lat == null ? "" : lat);
        // sign_pic appears only in the two EBank forms.
        map.put("sign_pic", signPic == null ? "" : signPic);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(BaseResponseBean data, String msg, String code) {
                callBack.onFailed(msg, code);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Creates a store from the same short form as requestEBankStoreSaveProfile, posted to
     * Store/incomeToQuick. It sends password and has no store_no. Nulls become "" for the other
     * Strings, and account_type is fixed to "0" again. Failures reach both the callback and the
     * toast.
     */
    @Override
    public void requestEBankStoreIncomeProfile(String merchantType, String merchantName, String password, String licenseNo,
                                               String licenseFullName, String licenseAddress, String licenseStart,
                                               String licenseEnd, String licensePic, String province, String city,
                                               String area, String address, String lng, String lat, String contactName,
                                               String contactMobile, String legalName, String legalIdCardNo,
                                               String legalIdCardStart, String legalIdCardEnd, String bank,
                                               String branch, String branchProvince, String branchCity,
                                               String bankCardNo, String holderMobile, String unionpay, String doorPic,
                                               String bankCardFrontPic, String legalIdCardFrontPic,
                                               String legalIdCardBackPic, String legalIdCardHandPic, String insidePic,
                                               String cashierDeskPic, String signPic, String mccCode,
                                               final DataCallBack<BaseResponseBean> callBack) {
        String url = "index.php/agent/Store/incomeToQuick";
        Map<String, Object> map = new HashMap<>();
        map.put("merchant_type", merchantType == null ? "" : merchantType);
        map.put("merchant_name", merchantName == null ? "" : merchantName);
        // The password goes into the posted map, and this method writes no log.
        map.put("password", password == null ? "" : password);
        map.put("contact_name", contactName == null ? "" : contactName);
        map.put("license_no", licenseNo == null ? "" : licenseNo);
        map.put("license_full_name", licenseFullName == null ? "" : licenseFullName);
        map.put("license_address", licenseAddress == null ? "" : licenseAddress);
        map.put("license_start", licenseStart == null ? "" : licenseStart);
        map.put("license_end", licenseEnd == null ? "" : licenseEnd);
        map.put("license_pic", licensePic == null ? "" : licensePic);
        map.put("inside_pic", insidePic == null ? "" : insidePic);
        map.put("cashier_desk_pic", cashierDeskPic == null ? "" : cashierDeskPic);
        map.put("legal_name", legalName == null ? "" : legalName);
        map.put("contact_mobile", contactMobile == null ? "" : contactMobile);
        map.put("legal_id_card_no", legalIdCardNo == null ? "" : legalIdCardNo);
        map.put("legal_id_card_start", legalIdCardStart == null ? "" : legalIdCardStart);
        map.put("legal_id_card_end", legalIdCardEnd == null ? "" : legalIdCardEnd);
        map.put("province", province == null ? "" : province);
        map.put("city", city == null ? "" : city);
        map.put("area", area == null ? "" : area);
        map.put("address", address == null ? "" : address);
        map.put("bank", bank == null ? "" : bank);
        map.put("branch", branch == null ? "" : branch);
        map.put("branch_province", branchProvince == null ? "" : branchProvince);
        map.put("branch_city", branchCity == null ? "" : branchCity);
        map.put("holder_mobile", holderMobile == null ? "" : holderMobile);
        map.put("bank_card_no", bankCardNo == null ? "" : bankCardNo);
        map.put("door_pic", doorPic == null ? "" : doorPic);
        map.put("bank_card_front_pic", bankCardFrontPic == null ? "" : bankCardFrontPic);
        map.put("legal_id_card_front_pic", legalIdCardFrontPic == null ? "" : legalIdCardFrontPic);
        map.put("legal_id_card_back_pic", legalIdCardBackPic == null ? "" : legalIdCardBackPic);
        map.put("legal_id_card_hand_pic", legalIdCardHandPic == null ? "" : legalIdCardHandPic);
        map.put("mcc_code", mccCode);
        map.put("unionpay", unionpay == null ? "" : unionpay);
        map.put("account_type", "0");
        map.put("lng", lng == null ? "" : lng);
        map.put("lat", lat == null ? "" : lat);
        map.put("sign_pic", signPic == null ? "" : signPic);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(BaseResponseBean data, String msg, String code) {
                callBack.onFailed(msg, code);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Sends name as store_no to index.php/agent/store/sendSignSms and reads MerchantShowBean.
     * getSmsCodeOrSignUrl posts the same key to store/Store/sendSignSms and also calls onFailed,
     * while this one only toasts on failure.
     */
    @Override
    public void requestStoreSendSignSms(String name, final DataCallBack<MerchantShowBean> callBack) {
        String url = "index.php/agent/store/sendSignSms";
        Map<String, Object> map = new HashMap<>();
        map.put("store_no", name);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<MerchantShowBean>() {
            @Override
            public void onSuccessful(MerchantShowBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(MerchantShowBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Reads one merchant by id into MerchantDetailsBean. On failure only the toast shows and
     * callBack is not called.
     */
    @Override
    public void requestMerchantShow(String id, final DataCallBack<MerchantDetailsBean> callBack) {
        String url = "index.php/agent/Merchant/show";
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<MerchantDetailsBean>() {
            @Override
            public void onSuccessful(MerchantDetailsBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(MerchantDetailsBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Sends store_no to Store/getStoreProfile and reads StoreDeatilsBean. On failure only the
     * toast shows and callBack is not called.
     */
    @Override
    public void requestStoreProfile(String store_no, final DataCallBack<StoreDeatilsBean> callBack) {
        String url = "index.php/agent/Store/getStoreProfile";
        Map<String, Object> map = new HashMap<>();
        map.put("store_no", store_no);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<StoreDeatilsBean>() {
            @Override
            public void onSuccessful(StoreDeatilsBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(StoreDeatilsBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Sends storeNo as store_no, ysWxMercId as ys_merc_id and type as type to getWxMercId. On
     * failure only the toast shows and callBack is not called.
     */
    @Override
    public void requestGetWxMercId(String storeNo, String type, String ysWxMercId, final DataCallBack<GetWxMercIdBean> callBack) {
        String url = "index.php/agent/Store/getWxMercId";
        Map<String, Object> map = new HashMap<>();
        map.put("store_no", storeNo);
        map.put("ys_merc_id", ysWxMercId);
        map.put("type", type);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<GetWxMercIdBean>() {
            @Override
            public void onSuccessful(GetWxMercIdBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(GetWxMercIdBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Posts to the same path and key as requestReturncashOrderShow but reads ReturncashListBean,
     * and on failure only toasts without telling callBack.
     */
    @Override
    public void requestReturncashOrder(String name, final DataCallBack<ReturncashListBean> callBack) {
        String url = "index.php/agent/ReturncashOrder/show";
        Map<String, Object> map = new HashMap<>();
        map.put("order_no", name);

        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<ReturncashListBean>() {
            @Override
            public void onSuccessful(ReturncashListBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(ReturncashListBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Sends an empty map rather than null, so no filters are applied. Failures reach both the
     * callback and a toast.
     */
    @Override
    public void requestSharefliterSum(final DataCallBack<OrderFeeBean> callBack) {
        String url = "index.php/agent/OrderShareMoneyDetail/fliterSum";
        HashMap<String, Object> map = new HashMap<>();
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<OrderFeeBean>() {
            @Override
            public void onSuccessful(OrderFeeBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(OrderFeeBean data, String msg, String code) {
                callBack.onFailed(msg, code);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Sums share money, filtered by relation_type only when type is not the empty string. type ""
     * sends an empty map, while type "2" sends relation_type=2. On failure only the toast shows
     * and callBack is not called.
     */
    @Override
    public void requestSharefliterSumNew(String type, final DataCallBack<OrderFeeBean> callBack) {
        String url = "index.php/agent/OrderShareMoneyDetail/fliterSumNew";
        Map<String, Object> map = new HashMap<>();
        // "".equals(null) is false, so a null type still adds relation_type, with a null value.
        if (!"".equals(type)) {
            map.put("relation_type", type);
        }
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<OrderFeeBean>() {
            @Override
            public void onSuccessful(OrderFeeBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(OrderFeeBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Empty map, no filters. Failures reach both the callback and a toast.
     */
    @Override
    public void requestReturnfliterSum(final DataCallBack<OrderFeeBean> callBack) {
        String url = "index.php/agent/ReturncashOrderDetail/fliterSum";
        HashMap<String, Object> map = new HashMap<>();
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<OrderFeeBean>() {
            @Override
            public void onSuccessful(OrderFeeBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(OrderFeeBean data, String msg, String code) {
                callBack.onFailed(msg, code);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Reads the store filter counts with an empty map. On failure nothing happens at all: no toast
     * and no call to callBack.
     */
    @Override
    public void requestStoreFilterCount(final DataCallBack<StoreActiveBean> callBack) {
        String url = "index.php/agent/StoreFilter/filterCount";
        HashMap<String, Object> map = new HashMap<>();
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<StoreActiveBean>() {
            @Override
            public void onSuccessful(StoreActiveBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(StoreActiveBean data, String msg, String code) {
            }
        });
    }

    /**
     * Paged, 50 per page. storeFilterIndex is sent as type. Failures reach both the callback and a
     * toast.
     */
    @Override
    public void requestStoreFilterIndex(int page, String storeFilterIndex, final DataCallBack<ActiveListBean> callBack) {
        String url = "index.php/agent/StoreFilter/index";
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", 50);
        map.put("type", storeFilterIndex);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<ActiveListBean>() {
            @Override
            public void onSuccessful(ActiveListBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(ActiveListBean data, String msg, String code) {
                callBack.onFailed(msg, code);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Sends store_no to Store/getDianYinRate and reads StoreHuaBeiRateBean. On failure only the
     * toast shows and callBack is not called.
     */
    @Override
    public void requestGetStoreHuaBeiRate(String storeNo, final DataCallBack<StoreHuaBeiRateBean> callBack) {
        String url = "index.php/agent/Store/getDianYinRate";
        Map<String, Object> map = new HashMap<>();
        map.put("store_no", storeNo);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<StoreHuaBeiRateBean>() {
            @Override
            public void onSuccessful(StoreHuaBeiRateBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(StoreHuaBeiRateBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Posts store_no, rate and the picture to Store/changeMerOnlineFee; HuaBeiRatePic goes out as
     * yinsheng_change_pic. alterProductRate posts store_no and rate without a picture to
     * changeMerOnlineFeeYb. On failure only the toast shows.
     */
    @Override
    public void requestSetStoreHuaBeiRate(String storeNo, String rate, String HuaBeiRatePic, final DataCallBack<BaseResponseBean> callBack) {
        String url = "index.php/agent/Store/changeMerOnlineFee";
        Map<String, Object> map = new HashMap<>();
        map.put("store_no", storeNo);
        map.put("rate", rate);
        map.put("yinsheng_change_pic", HuaBeiRatePic);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(BaseResponseBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Empty map. It returns the top level of the area list used by requestGetCity and
     * requestGetArea. Failures reach both the callback and a toast.
     */
    @Override
    public void requestGetProvince(final DataCallBack<AreaListBean> callBack) {
        String url = "index.php/open/DianYin/getProvince";
        HashMap<String, Object> map = new HashMap<>();
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<AreaListBean>() {
            @Override
            public void onSuccessful(AreaListBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(AreaListBean data, String msg, String code) {
                callBack.onFailed(msg, code);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * code is an int sent as province_code. Failures reach both the callback and a toast.
     */
    @Override
    public void requestGetCity(int code, final DataCallBack<AreaListBean> callBack) {
        String url = "index.php/open/DianYin/getCity";
        Map<String, Object> map = new HashMap<>();
        map.put("province_code", code);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<AreaListBean>() {
            @Override
            public void onSuccessful(AreaListBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(AreaListBean data, String msg, String errCode) {
                callBack.onFailed(msg, errCode);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Sends code and level as ints to agent/Area/getRegion, not the open/DianYin area paths, and
     * reads BankDeposiAddressListBean. On failure only the toast shows and callBack is not called.
     */
    @Override
    public void requestGetRegion(int code, int level, final DataCallBack<BankDeposiAddressListBean> callBack) {
        String url = "index.php/agent/Area/getRegion";
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("level", level);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<BankDeposiAddressListBean>() {
            @Override
            public void onSuccessful(BankDeposiAddressListBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(BankDeposiAddressListBean data, String msg, String errCode) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * A null bankName is sent as "", so the key is always present. On failure only the toast shows
     * and callBack is not called.
     */
    @Override
    public void requestGetBank(String bankName, final DataCallBack<BankListBean> callBack) {
        String url = "index.php/agent/Bank/getBank";
        Map<String, Object> map = new HashMap<>();
        map.put("bank_name", bankName == null ? "" : bankName);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<BankListBean>() {
            @Override
            public void onSuccessful(BankListBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(BankListBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * bankId goes out as bank_type and regionCode as city_code; here city_code is a String, while
     * requestGetArea sends it as an int. On failure only the toast shows.
     */
    @Override
    public void requesGetOpenBank(String bankId, String regionCode, final DataCallBack<SubBranchListBean> callBack) {
        String url = "index.php/agent/Bank/getOpenBank";
        Map<String, Object> map = new HashMap<>();
        map.put("bank_type", bankId);
        map.put("city_code", regionCode);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<SubBranchListBean>() {
            @Override
            public void onSuccessful(SubBranchListBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(SubBranchListBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * regionCode is an int sent as city_code. Failures reach both the callback and a toast.
     */
    @Override
    public void requestGetArea(int regionCode, final DataCallBack<AreaListBean> callBack) {
        String url = "index.php/open/DianYin/getArea";
        Map<String, Object> map = new HashMap<>();
        map.put("city_code", regionCode);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<AreaListBean>() {
            @Override
            public void onSuccessful(AreaListBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(AreaListBean data, String msg, String code) {
                callBack.onFailed(msg, code);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * A null bankName is sent as "". The reply is read as AreaListBean, the same bean as the area
     * lookups. On failure only the toast shows and callBack is not called.
     */
    @Override
    public void requestGetBankName(String bankName, final DataCallBack<AreaListBean> callBack) {
        String url = "index.php/open/DianYin/getBankName";
        Map<String, Object> map = new HashMap<>();
        map.put("bank_name", bankName == null ? "" : bankName);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<AreaListBean>() {
            @Override
            public void onSuccessful(AreaListBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(AreaListBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Pages bank branches 50 at a time from open/DianYin/getDyBankCode. The parameter names do not
     * match the keys, so go by position: provideIdOrMerchantId to key, bankTypeOrCardName to
     * bank_name, bankNameOrCardCode to province_name and provinceCode to city_name. The last three
     * become "" when null, but key does not. On failure only the toast shows.
     */
    @Override
    public void requestGetBranchBankName(int page, String provideIdOrMerchantId, String bankTypeOrCardName, String bankNameOrCardCode,
                                         String provinceCode, final DataCallBack<BranchBrankListBean> callBack) {
        String url = "index.php/open/DianYin/getDyBankCode";
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", 50);
        map.put("key", provideIdOrMerchantId);
        map.put("bank_name", bankTypeOrCardName == null ? "" : bankTypeOrCardName);
        map.put("province_name", bankNameOrCardCode == null ? "" : bankNameOrCardCode);
        map.put("city_name", provinceCode == null ? "" : provinceCode);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<BranchBrankListBean>() {
            @Override
            public void onSuccessful(BranchBrankListBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(BranchBrankListBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * is_close is sent as text, exactly as passed. On failure only the toast shows and callBack is
     * not called.
     */
    @Override
    public void requestChangeStoreCloseStatus(String storeNo, String isClose, final DataCallBack<BaseResponseBean> callBack) {
        String url = "index.php/agent/Store/changeStoreCloseStatus";
        Map<String, Object> map = new HashMap<>();
        map.put("store_no", storeNo);
        map.put("is_close", isClose);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(BaseResponseBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Sends set_agent_id, limit and agent_line to changeAgentWithdrawLimit. The three login,
     * income and invite methods below send the same three keys to their own paths. monthMoney
     * fills limit and control fills agent_line, both as text. On failure only the toast shows.
     */
    @Override
    public void requestChangeAgentWithdrawLimit(String myAgentId, String monthMoney, String control, final DataCallBack<BaseResponseBean> callBack) {
        String url = "index.php/agent/Agent/changeAgentWithdrawLimit";
        Map<String, Object> map = new HashMap<>();
        map.put("set_agent_id", myAgentId);
        map.put("limit", monthMoney);
        map.put("agent_line", control);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(BaseResponseBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Has the same three keys and argument roles as requestChangeAgentWithdrawLimit, posted to
     * changeAgentLoginLimit. On failure only the toast shows.
     */
    @Override
    public void requestChangeAgentLoginLimit(String myAgentId, String monthMoney, String control, final DataCallBack<BaseResponseBean> callBack) {
        String url = "index.php/agent/Agent/changeAgentLoginLimit";
        Map<String, Object> map = new HashMap<>();
        map.put("set_agent_id", myAgentId);
        map.put("limit", monthMoney);
        map.put("agent_line", control);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(BaseResponseBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Has the same three keys as requestChangeAgentWithdrawLimit, posted to
     * changeAgentIncomeLimit. On failure only the toast shows.
     */
    @Override
    public void requestChangeAgentIncomeLimit(String myAgentId, String monthMoney, String control, final DataCallBack<BaseResponseBean> callBack) {
        String url = "index.php/agent/Agent/changeAgentIncomeLimit";
        Map<String, Object> map = new HashMap<>();
        map.put("set_agent_id", myAgentId);
        map.put("limit", monthMoney);
        map.put("agent_line", control);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(BaseResponseBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Has the same three keys as the other limit methods, with agentID to set_agent_id and limit
     * to limit, posted to changeAgentInviteLimit. On failure only the toast shows.
     */
    @Override
    public void requestChangeAgentInviteLimit(String agentID, String limit, String control, final DataCallBack<BaseResponseBean> callBack) {
        String url = "index.php/agent/Agent/changeAgentInviteLimit";
        Map<String, Object> map = new HashMap<>();
        map.put("set_agent_id", agentID);
        map.put("limit", limit);
        map.put("agent_line", control);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(BaseResponseBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Reads one agent by id into AgentShowBean. On failure only the toast shows and callBack is
     * not called.
     */
    @Override
    public void requestAgentShow(String id, final DataCallBack<AgentShowBean> callBack) {
        String url = "index.php/agent/Agent/show";
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<AgentShowBean>() {
            @Override
            public void onSuccessful(AgentShowBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(AgentShowBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Sends id as check_agent_id to getParents. requestAgentGetChilds sends the same key to
     * getChilds, and both read AgentRankListBean. On failure only the toast shows.
     */
    @Override
    public void requestAgentGetParents(String id, final DataCallBack<AgentRankListBean> callBack) {
        String url = "index.php/agent/Agent/getParents";
        Map<String, Object> map = new HashMap<>();
        map.put("check_agent_id", id);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<AgentRankListBean>() {
            @Override
            public void onSuccessful(AgentRankListBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(AgentRankListBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Sends the same check_agent_id as requestAgentGetParents, posted to getChilds. On failure
     * only the toast shows and callBack is not called.
     */
    @Override
    public void requestAgentGetChilds(String id, final DataCallBack<AgentRankListBean> callBack) {
        String url = "index.php/agent/Agent/getChilds";
        Map<String, Object> map = new HashMap<>();
        map.put("check_agent_id", id);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<AgentRankListBean>() {
            @Override
            public void onSuccessful(AgentRankListBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(AgentRankListBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Sends an empty map to Store/statistics. On failure only the toast shows and callBack is not
     * called.
     */
    @Override
    public void requestGetStoreStatistics(final DataCallBack<StoreStatisticsBean> callBack) {
        String url = "index.php/agent/Store/statistics";
        HashMap<String, Object> map = new HashMap<>();
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<StoreStatisticsBean>() {
            @Override
            public void onSuccessful(StoreStatisticsBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(StoreStatisticsBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Pages per-store statistics 50 at a time. The names do not match the keys: agent_id goes out
     * as type and storeFilterIndex as merchant_field_value, while start and end fill start_time
     * and end_time. Failures reach both the callback and the toast.
     */
    @Override
    public void requestGetStoreStatisticsEach(int page, String agent_id, String storeFilterIndex, String start, String end, final DataCallBack<MerchantDetailsListBean> callBack) {
        String url = "index.php/agent/Store/statisticsEach";
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("type", agent_id);
        map.put("limit", 50);
        map.put("merchant_field_value", storeFilterIndex);
        map.put("start_time", start);
        map.put("end_time", end);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<MerchantDetailsListBean>() {
            @Override
            public void onSuccessful(MerchantDetailsListBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(MerchantDetailsListBean data, String msg, String code) {
                callBack.onFailed(msg, code);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Posts the same path and key as requestSaveNewStatusMessage but reads the reply as
     * BaseResponseBean. On failure only the toast shows and callBack is not called.
     */
    @Override
    public void requestSaveNewStatus(String messgaeNo, final DataCallBack<BaseResponseBean> callBack) {
        String url = "index.php/agent/MessageCenter/saveNewStatus";
        Map<String, Object> map = new HashMap<>();
        map.put("message_no", messgaeNo);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(BaseResponseBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Asks index/Index/clientVersion, a path with no index.php prefix, for version data. oem_no is
     * read from MyApplication at call time, and app_type is always the fixed text Agent. On
     * failure only the toast shows and callBack is not called.
     */
    @Override
    public void requestClientVersion(final DataCallBack<VersionBean> callBack) {
        String url = "index/Index/clientVersion";
        Map<String, Object> map = new HashMap<>();
        map.put("oem_no", MyApplication.getOem_no());
        map.put("app_type", "Agent");
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<VersionBean>() {
            @Override
            public void onSuccessful(VersionBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(VersionBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Passes null instead of a map, so this method adds no form fields. The reply is
     * IncomeNewBean. On failure only the toast shows and callBack is not called.
     */
    @Override
    public void requestMoneyDetailIsNew(final DataCallBack<IncomeNewBean> callBack) {
        String url = "index.php/agent/OrderShareMoneyDetail/isNew";
        RetrofitHelper.getInstance().request(MethodType.POST, url, null, new ResponseObserver<IncomeNewBean>() {
            @Override
            public void onSuccessful(IncomeNewBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(IncomeNewBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Paged, 50 per page, filtered by store name and time range. relation_type is added only when
     * type is not the empty string. Failures reach both the callback and a toast.
     */
    @Override
    public void requestMoneyDetailIndexNew(int page, String name, String sTime, String eTime, String type, final DataCallBack<IncomeListBean> callBack) {
        String url = "index.php/agent/OrderShareMoneyDetail/indexNew";
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", 50);
        map.put("store_name", name);
        map.put("start_time", sTime);
        map.put("end_time", eTime);
        // "".equals(null) is false, so a null type adds relation_type with a null value.
        if (!"".equals(type)) {
            map.put("relation_type", type);
        }
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<IncomeListBean>() {
            @Override
            public void onSuccessful(IncomeListBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(IncomeListBean data, String msg, String code) {
                callBack.onFailed(msg, code);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Sends agentId as child_agent_id and reads DeviceUnifyNewBean. On failure only the toast
     * shows and callBack is not called.
     */
    @Override
    public void requestChildDeviceStatistics(String agentId, final DataCallBack<DeviceUnifyNewBean> callBack) {
        String url = "index.php/agent/DeviceUnify/childDeviceStatistics";
        Map<String, Object> map = new HashMap<>();
        map.put("child_agent_id", agentId);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<DeviceUnifyNewBean>() {
            @Override
            public void onSuccessful(DeviceUnifyNewBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(DeviceUnifyNewBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * myAgentId goes out as child_agent_id and label_pos as type. On failure only the toast shows
     * and callBack is not called.
     */
    @Override
    public void requestChildDeviceStatisticsByUse(String myAgentId, String label_pos, final DataCallBack<DeviceUnifyReceivedNewBean> callBack) {
        String url = "index.php/agent/DeviceUnify/childDeviceStatisticsByUse";
        Map<String, Object> map = new HashMap<>();
        map.put("child_agent_id", myAgentId);
        map.put("type", label_pos);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<DeviceUnifyReceivedNewBean>() {
            @Override
            public void onSuccessful(DeviceUnifyReceivedNewBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(DeviceUnifyReceivedNewBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }


    /**
     * Sends page together with limit -1; pos_id goes out as child_agent_id and label_pos as type.
     * The reply is TransferAgentNewBean. On failure only the toast shows.
     */
    @Override
    public void requestChildDeviceNotBelong(int page, String pos_id, String label_pos, final DataCallBack<TransferAgentNewBean> callBack) {
        String url = "index.php/agent/DeviceUnify/childDeviceNotBelong";
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", -1);
        map.put("child_agent_id", pos_id);
        map.put("type", label_pos);

        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<TransferAgentNewBean>() {
            @Override
            public void onSuccessful(TransferAgentNewBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(TransferAgentNewBean data, String msg, String code) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Sends type as mcc_type to open/DianYin/getMcc and reads EBankIndustryListBean. Failures
     * reach both the callback and the toast.
     */
    @Override
    public void requestIndustryType(String type, final DataCallBack<EBankIndustryListBean> callBack) {
        String url = "index.php/open/DianYin/getMcc";
        Map<String, Object> map = new HashMap<>();
        map.put("mcc_type", type);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<EBankIndustryListBean>() {
            @Override
            public void onSuccessful(EBankIndustryListBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(EBankIndustryListBean data, String msg, String code) {
                callBack.onFailed(msg, code);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Sends an empty map to open/KaiDianBao/findAnyBusiness. Failures reach both the callback and
     * the toast.
     */
    @Override
    public void requestKDBIndustryType(final DataCallBack<KDBAllIndustryListBean> callBack) {
        String url = "index.php/open/KaiDianBao/findAnyBusiness";
        Map<String, Object> map = new HashMap<>();
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<KDBAllIndustryListBean>() {
            @Override
            public void onSuccessful(KDBAllIndustryListBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(KDBAllIndustryListBean data, String msg, String code) {
                callBack.onFailed(msg, code);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Sends an empty map to agent/Store/getMcc, a different path from requestIndustryType's
     * open/DianYin/getMcc. Failures reach both the callback and the toast.
     */
    @Override
    public void requestGetMcc(final DataCallBack<MerchantIndustryNumberBean> callBack) {
        String url = "index.php/agent/Store/getMcc";
        Map<String, Object> map = new HashMap<>();
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<MerchantIndustryNumberBean>() {
            @Override
            public void onSuccessful(MerchantIndustryNumberBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(MerchantIndustryNumberBean data, String msg, String code) {
                callBack.onFailed(msg, code);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Sends an empty map to Agent/agentCode. agentCodeNew posts to the same path with channel_type
     * added, and both read ExtensionCodeBean. Failures reach both the callback and the toast.
     */
    @Override
    public void agentCode(final DataCallBack<ExtensionCodeBean> callBack) {
        String url = "index.php/agent/Agent/agentCode";
        Map<String, Object> map = new HashMap<>();
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<ExtensionCodeBean>() {
            @Override
            public void onSuccessful(ExtensionCodeBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(ExtensionCodeBean data, String msg, String code) {
                callBack.onFailed(msg, code);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Has the same path and bean as agentCode, plus type sent as channel_type. Failures reach both
     * the callback and the toast.
     */
    @Override
    public void agentCodeNew(String type, final DataCallBack<ExtensionCodeBean> callBack) {
        String url = "index.php/agent/Agent/agentCode";
        Map<String, Object> map = new HashMap<>();
        map.put("channel_type", type);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<ExtensionCodeBean>() {
            @Override
            public void onSuccessful(ExtensionCodeBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(ExtensionCodeBean data, String msg, String code) {
                callBack.onFailed(msg, code);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Sends merQcode as qr_code_data to store/YsIncomeProfile/getAgentType and reads
     * ChannelTypeBean. Failures reach both the callback and the toast.
     */
    @Override
    public void requestGetAgentType(String merQcode, final DataCallBack<ChannelTypeBean> callBack) {
        String url = "index.php/store/YsIncomeProfile/getAgentType";
        Map<String, Object> map = new HashMap<>();
        map.put("qr_code_data", merQcode);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<ChannelTypeBean>() {
            @Override
            public void onSuccessful(ChannelTypeBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(ChannelTypeBean data, String msg, String code) {
                callBack.onFailed(msg, code);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Reads today's operating data for productVersion, sent as product_version. Failures reach
     * both the callback and the toast.
     */
    @Override
    public void getBusinessDataToday(String productVersion, final DataCallBack<BusinessDataTodayBean> callBack) {
        String url = "index.php/agent/operatingData/todayData";
        Map<String, Object> map = new HashMap<>();
        map.put("product_version", productVersion);
        // Both log lines run before the request, so the log shows what was sent even when no reply
        // comes back.
        LogUtils.e("经营数据req", "getBusinessDataToday - Url：" + url);
        LogUtils.e("经营数据req", "getBusinessDataToday：" + new Gson().toJson(map));
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<BusinessDataTodayBean>() {
            @Override
            public void onSuccessful(BusinessDataTodayBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(BusinessDataTodayBean data, String msg, String code) {
                callBack.onFailed(msg, code);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Sends product_version, by_day, by_month, start_time and end_time, all as text passed through
     * unchanged. This method does not choose between day and month, so both keys are always sent.
     * Failures reach both the callback and the toast.
     */
    @Override
    public void getDataOverview(String productVersion, String byDay, String byMonth, String startTime, String endTime, final DataCallBack<BusinessDataOverviewBean> callBack) {
        String url = "index.php/agent/operatingData/dataOverview";
        Map<String, Object> map = new HashMap<>();
        map.put("product_version", productVersion);
        map.put("by_day", byDay);
        map.put("by_month", byMonth);
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        LogUtils.e("经营数据req", "getDataOverview - Url：" + url);
        LogUtils.e("经营数据req", "getDataOverview：" + new Gson().toJson(map));
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<BusinessDataOverviewBean>() {
            @Override
            public void onSuccessful(BusinessDataOverviewBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(BusinessDataOverviewBean data, String msg, String code) {
                callBack.onFailed(msg, code);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Unlike the fixed 50-row lists, the page size and number come from the caller, as page_size
     * and page_num. agentSearch goes to agent_search, and moneySort and storeSort to money_sort
     * and store_sort. getMerchantInfo sends the same keys with store_search in place of
     * agent_search. Failures reach both the callback and the toast.
     */
    @Override
    public void getProviderInfo(String productVersion, String agentId, int pageSize, int pageNum, String agentSearch,
                                String byDay, String byMonth, String startTime, String endTime, String moneySort, String storeSort,
                                final DataCallBack<BusinessProviderInfoBean> callBack) {
        String url = "index.php/agent/operatingData/nextAgent";
        Map<String, Object> map = new HashMap<>();
        map.put("product_version", productVersion);
        map.put("agent_id", agentId);
        map.put("page_size", pageSize);
        map.put("page_num", pageNum);
        map.put("agent_search", agentSearch);
        map.put("by_day", byDay);
        map.put("by_month", byMonth);
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        map.put("money_sort", moneySort);
        map.put("store_sort", storeSort);
        LogUtils.e("经营数据req", "getProviderInfo - Url：" + url);
        LogUtils.e("经营数据req", "getProviderInfo：" + new Gson().toJson(map));
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<BusinessProviderInfoBean>() {
            @Override
            public void onSuccessful(BusinessProviderInfoBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(BusinessProviderInfoBean data, String msg, String code) {
                callBack.onFailed(msg, code);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Takes the same arguments as getProviderInfo, except that storeSearch goes out as
     * store_search, posted to nextStore and read as BusinessMerchantInfoBean. Failures reach both
     * the callback and the toast.
     */
    @Override
    public void getMerchantInfo(String productVersion, String agentId, int pageSize, int pageNum, String storeSearch,
                                String byDay, String byMonth, String startTime, String endTime, String moneySort, String storeSort,
                                final DataCallBack<BusinessMerchantInfoBean> callBack) {
        String url = "index.php/agent/operatingData/nextStore";
        Map<String, Object> map = new HashMap<>();
        map.put("product_version", productVersion);
        map.put("agent_id", agentId);
        map.put("page_size", pageSize);
        map.put("page_num", pageNum);
        map.put("store_search", storeSearch);
        map.put("by_day", byDay);
        map.put("by_month", byMonth);
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        map.put("money_sort", moneySort);
        map.put("store_sort", storeSort);
        LogUtils.e("经营数据req", "getMerchantInfo - Url：" + url);
        LogUtils.e("经营数据req", "getMerchantInfo：" + new Gson().toJson(map));
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<BusinessMerchantInfoBean>() {
            @Override
            public void onSuccessful(BusinessMerchantInfoBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(BusinessMerchantInfoBean data, String msg, String code) {
                callBack.onFailed(msg, code);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Merges getProviderInfo and getMerchantInfo into one call whose path depends on type. It
     * reads a single BusinessProviderOrMerchantInfoBean whichever path is used. Failures reach
     * both the callback and the toast.
     */
    @Override
    public void getProviderOrMerchantInfo(String productVersion, String agentId, int pageSize, int pageNum, String agentSearch,
                                          String storeSearch, String byDay, String byMonth, String startTime, String endTime, String moneySort,
                                          String storeSort, int type, final DataCallBack<BusinessProviderOrMerchantInfoBean> callBack) {
        // The map is filled before the path is chosen, so agent_search and store_search are both
        // sent whichever list is asked for.
        Map<String, Object> map = new HashMap<>();
        map.put("product_version", productVersion);
        map.put("agent_id", agentId);
        map.put("page_size", pageSize);
        map.put("page_num", pageNum);
        map.put("agent_search", agentSearch);
        map.put("store_search", storeSearch);
        map.put("by_day", byDay);
        map.put("by_month", byMonth);
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        map.put("money_sort", moneySort);
        map.put("store_sort", storeSort);
        String url = "index.php/agent/operatingData/nextAgent";
        // type 0 picks nextAgent and type 1 picks nextStore. Any other value, such as 2 or -1,
        // matches no case and keeps the nextAgent path set on the line above.
        switch (type) {
            case 0:
                url = "index.php/agent/operatingData/nextAgent";
                break;
            case 1:
                url = "index.php/agent/operatingData/nextStore";
                break;
        }
        LogUtils.e("经营数据req", "getProviderOrMerchantInfo - Url：" + url);
        LogUtils.e("经营数据req", "getProviderOrMerchantInfo：" + new Gson().toJson(map));
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<BusinessProviderOrMerchantInfoBean>() {
            @Override
            public void onSuccessful(BusinessProviderOrMerchantInfoBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(BusinessProviderOrMerchantInfoBean data, String msg, String code) {
                callBack.onFailed(msg, code);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Sends card to agent/StoreCardBin/index and logs the path and map first. callBack is not
     * declared final, but the anonymous class can still use it because it is never reassigned;
     * reassigning it would stop this compiling. Failures reach both the callback and the toast.
     */
    @Override
    public void getYPCardBinInfo(String card, DataCallBack<CardBinInfoBean> callBack) {
        String url = "agent/StoreCardBin/index";
        Map<String, Object> map = new HashMap<>();
        map.put("card", card);
        LogUtils.e("商户进件req", "getYPCardBinInfo - Url：" + url);
        LogUtils.e("商户进件req", "getYPCardBinInfo：" + new Gson().toJson(map));
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<CardBinInfoBean>() {
            @Override
            public void onSuccessful(CardBinInfoBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(CardBinInfoBean data, String msg, String code) {
                callBack.onFailed(msg, code);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Uploads an image to agent/StoreExcelToTable/file with dir_name always set to ybImage. imgUrl
     * is placed after the data:image/png;base64, prefix, so it must hold base64 text, not a link.
     * The full map, image text included, is logged before sending. Failures reach both the
     * callback and the toast.
     */
    @Override
    public void uploadYPFileInfo(String imgUrl, String imgName, DataCallBack<YPImageBean> callBack) {
        String url = "agent/StoreExcelToTable/file";
        Map<String, Object> map = new HashMap<>();
        map.put("file", "data:image/png;base64," + imgUrl);
        map.put("dir_name", "ybImage");
        LogUtils.e("商户进件req", "uploadYPFileInfo - Url：" + url);
        LogUtils.e("商户进件req", "uploadYPFileInfo：" + new Gson().toJson(map));
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<YPImageBean>() {
            @Override
            public void onSuccessful(YPImageBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(YPImageBean data, String msg, String code) {
                callBack.onFailed(msg, code);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Sends totalCode as total_code and reads IndustryInfoBean. Failures reach both the callback
     * and the toast.
     */
    @Override
    public void getIndustryInfo(String totalCode, DataCallBack<IndustryInfoBean> callBack) {
        String url = "agent/StoreExcelToTable/industry";
        Map<String, Object> map = new HashMap<>();
        map.put("total_code", totalCode);
        LogUtils.e("商户进件req", "getIndustryInfo - Url：" + url);
        LogUtils.e("商户进件req", "getIndustryInfo：" + new Gson().toJson(map));
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<IndustryInfoBean>() {
            @Override
            public void onSuccessful(IndustryInfoBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(IndustryInfoBean data, String msg, String code) {
                callBack.onFailed(msg, code);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Sends sCode as s_code and cCode as c_code and reads AreaInfoBean. Failures reach both the
     * callback and the toast.
     */
    @Override
    public void getAreaInfo(String sCode, String cCode, DataCallBack<AreaInfoBean> callBack) {
        String url = "agent/StoreExcelToTable/area";
        Map<String, Object> map = new HashMap<>();
        map.put("s_code", sCode);
        map.put("c_code", cCode);
        LogUtils.e("商户进件req", "getAreaInfo - Url：" + url);
        LogUtils.e("商户进件req", "getAreaInfo：" + new Gson().toJson(map));
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<AreaInfoBean>() {
            @Override
            public void onSuccessful(AreaInfoBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(AreaInfoBean data, String msg, String code) {
                callBack.onFailed(msg, code);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Submits a micro-merchant form to store/YbIncomeProfile/index. Unlike
     * incomeMicroMerchantSave, no null is replaced here, so a null argument stays null in the map.
     * No channel_type is sent. The password is removed only from the logged copy. Failures reach
     * both the callback and the toast.
     */
    @Override
    public void incomeMicroMerchant(String merchantType, String idCardHeaderPic, String idCardBackPic, String legalName, String legalIdCardNo,
                                    String legalMobile, String contactMobile, String password, String merchantName, String province, String city,
                                    String district, String address, String lng, String lat, String legalFlag, String rate, String bankCardNo,
                                    String holder, String bankCardType, String bankCode, String settleAccountType, String doorPic, String insidePic,
                                    String bankCardHeaderPic, String updateStoreNo, final DataCallBack<BaseResponseBean> callBack) {
        String url = "store/YbIncomeProfile/index";
        Map<String, Object> map = new HashMap<>();
        map.put("merchant_type", merchantType);
        map.put("id_card_header_pic", idCardHeaderPic);
        map.put("id_card_back_pic", idCardBackPic);
        map.put("legal_name", legalName);
        map.put("legal_id_card_no", legalIdCardNo);
        map.put("legal_mobile", legalMobile);
        map.put("contact_mobile", contactMobile);
        map.put("password", password);
        map.put("merchant_name", merchantName);
        map.put("province", province);
        map.put("city", city);
        map.put("district", district);
        map.put("address", address);
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("legal_flag", legalFlag);
        map.put("rate", rate);
        map.put("bank_card_no", bankCardNo);
        map.put("holder", holder);
        map.put("bank_card_type", bankCardType);
        map.put("bank_code", bankCode);
        map.put("settle_account_type", settleAccountType);
        map.put("door_pic", doorPic);
        map.put("inside_pic", insidePic);
        map.put("bank_card_header_pic", bankCardHeaderPic);
        map.put("update_store_no", updateStoreNo);
        LogUtils.e("商户进件req", "incomeMicroMerchant - Url：" + url);
        Map<String, Object> logMap = new HashMap<>(map);
        // the password stays out of the log
        logMap.remove("password");
        LogUtils.e("商户进件req", "incomeMicroMerchant：" + new Gson().toJson(logMap));
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(BaseResponseBean data, String msg, String code) {
                callBack.onFailed(msg, code);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Takes the same fields as incomeMicroMerchant but posts to agent/store/quickAdd, turns every
     * null String into "", and adds channel_type. Failures reach both the callback and the toast.
     */
    @Override
    public void incomeMicroMerchantSave(String merchantType, String idCardHeaderPic, String idCardBackPic, String legalName, String legalIdCardNo,
                                        String legalMobile, String contactMobile, String password, String merchantName, String province, String city,
                                        String district, String address, String lng, String lat, String legalFlag, String rate, String bankCardNo,
                                        String holder, String bankCardType, String bankCode, String settleAccountType, String doorPic, String insidePic,
                                        String bankCardHeaderPic, String updateStoreNo, final DataCallBack<BaseResponseBean> callBack) {
        String url = "agent/store/quickAdd";
        Map<String, Object> map = new HashMap<>();
        map.put("merchant_type", merchantType == null ? "" : merchantType);
        map.put("id_card_header_pic", idCardHeaderPic == null ? "" : idCardHeaderPic);
        map.put("id_card_back_pic", idCardBackPic == null ? "" : idCardBackPic);
        map.put("legal_name", legalName == null ? "" : legalName);
        map.put("legal_id_card_no", legalIdCardNo == null ? "" : legalIdCardNo);
        map.put("legal_mobile", legalMobile == null ? "" : legalMobile);
        map.put("contact_mobile", contactMobile == null ? "" : contactMobile);
        map.put("password", password == null ? "" : password);
        map.put("merchant_name", merchantName == null ? "" : merchantName);
        map.put("province", province == null ? "" : province);
        map.put("city", city == null ? "" : city);
        map.put("district", district == null ? "" : district);
        map.put("address", address == null ? "" : address);
        map.put("lng", lng == null ? "" : lng);
        map.put("lat", lat == null ? "" : lat);
        map.put("legal_flag", legalFlag == null ? "" : legalFlag);
        map.put("rate", rate == null ? "" : rate);
        map.put("bank_card_no", bankCardNo == null ? "" : bankCardNo);
        map.put("holder", holder == null ? "" : holder);
        map.put("bank_card_type", bankCardType == null ? "" : bankCardType);
        map.put("bank_code", bankCode == null ? "" : bankCode);
        map.put("settle_account_type", settleAccountType == null ? "" : settleAccountType);
        map.put("door_pic", doorPic == null ? "" : doorPic);
        map.put("inside_pic", insidePic == null ? "" : insidePic);
        map.put("bank_card_header_pic", bankCardHeaderPic == null ? "" : bankCardHeaderPic);
        map.put("update_store_no", updateStoreNo == null ? "" : updateStoreNo);
        // channel_type is read from SPManager at call time, not passed in, so the request carries
        // whatever production version SPManager holds at that moment.
        map.put("channel_type", SPManager.getInstance().getProductionVersion());
        LogUtils.e("商户进件req", "incomeMicroMerchant - Url：" + url);
        Map<String, Object> logMap = new HashMap<>(map);
        // the password stays out of the log
        logMap.remove("password");
        LogUtils.e("商户进件req", "incomeMicroMerchant：" + new Gson().toJson(logMap));
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(BaseResponseBean data, String msg, String code) {
                callBack.onFailed(msg, code);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Submits the larger merchant form to store/YbIncomeProfile/index, the same path as
     * incomeMicroMerchant. It adds the industry codes, licence, permit and contact fields. No null
     * is replaced and no channel_type is sent. The password is removed only from the logged copy.
     * Failures reach both the callback and the toast.
     */
    @Override
    public void incomeLargeMerchant(String merchantType, String idCardHeaderPic, String idCardBackPic, String legalName, String legalIdCardNo,
                                    String contactMobile, String password, String merchantName, String totalCode, String partCode, String province,
                                    String city, String district, String address, String lng, String lat, String legalFlag, String rate,
                                    String bankCardNo, String holder, String bankCardType, String bankCode, String settleAccountType,
                                    String doorPic, String insidePic, String contactName, String email, String handHeld, String businessPic,
                                    String businessNumber, String businessName, String businessAddress, String businessStartTime, String businessEndTime,
                                    String openingPermit, String openingPermitNumber, String updateStoreNo, final DataCallBack<BaseResponseBean> callBack) {
        String url = "store/YbIncomeProfile/index";
        Map<String, Object> map = new HashMap<>();
        map.put("merchant_type", merchantType);
        map.put("id_card_header_pic", idCardHeaderPic);
        map.put("id_card_back_pic", idCardBackPic);
        map.put("legal_name", legalName);
        map.put("legal_id_card_no", legalIdCardNo);
        map.put("contact_mobile", contactMobile);
        map.put("password", password);
        map.put("merchant_name", merchantName);
        map.put("total_code", totalCode);
        map.put("part_code", partCode);
        map.put("province", province);
        map.put("city", city);
        map.put("district", district);
        map.put("address", address);
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("legal_flag", legalFlag);
        map.put("rate", rate);
        map.put("bank_card_no", bankCardNo);
        map.put("holder", holder);
        map.put("bank_card_type", bankCardType);
        map.put("bank_code", bankCode);
        map.put("settle_account_type", settleAccountType);
        map.put("door_pic", doorPic);
        map.put("inside_pic", insidePic);
        map.put("contact_name", contactName);
        map.put("email", email);
        map.put("hand_held", handHeld);
        map.put("business_pic", businessPic);
        map.put("business_number", businessNumber);
        map.put("business_name", businessName);
        map.put("business_address", businessAddress);
        map.put("business_start_time", businessStartTime);
        map.put("business_end_time", businessEndTime);
        map.put("opening_permit", openingPermit);
        map.put("opening_permit_number", openingPermitNumber);
        map.put("update_store_no", updateStoreNo);
        LogUtils.e("商户进件req", "incomeLargeMerchant - Url：" + url);
        Map<String, Object> logMap = new HashMap<>(map);
        // the password stays out of the log
        logMap.remove("password");
        LogUtils.e("商户进件req", "incomeLargeMerchant：" + new Gson().toJson(logMap));
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(BaseResponseBean data, String msg, String code) {
                callBack.onFailed(msg, code);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Takes the same fields as incomeLargeMerchant but posts to agent/store/quickAdd, turns each
     * null String into "", and adds channel_type. Failures reach both the callback and the toast.
     */
    @Override
    public void incomeLargeMerchantSave(String merchantType, String idCardHeaderPic, String idCardBackPic, String legalName, String legalIdCardNo,
                                        String contactMobile, String password, String merchantName, String totalCode, String partCode, String province,
                                        String city, String district, String address, String lng, String lat, String legalFlag, String rate,
                                        String bankCardNo, String holder, String bankCardType, String bankCode, String settleAccountType,
                                        String doorPic, String insidePic, String contactName, String email, String handHeld, String businessPic,
                                        String businessNumber, String businessName, String businessAddress, String businessStartTime, String businessEndTime,
                                        String openingPermit, String openingPermitNumber, String updateStoreNo, final DataCallBack<BaseResponseBean> callBack) {
        String url = "agent/store/quickAdd";
        Map<String, Object> map = new HashMap<>();
        map.put("merchant_type", merchantType == null ? "" : merchantType);
        map.put("id_card_header_pic", idCardHeaderPic == null ? "" : idCardHeaderPic);
        map.put("id_card_back_pic", idCardBackPic == null ? "" : idCardBackPic);
        map.put("legal_name", legalName == null ? "" : legalName);
        map.put("legal_id_card_no", legalIdCardNo == null ? "" : legalIdCardNo);
        map.put("contact_mobile", contactMobile == null ? "" : contactMobile);
        map.put("password", password == null ? "" : password);
        map.put("merchant_name", merchantName == null ? "" : merchantName);
        map.put("total_code", totalCode == null ? "" : totalCode);
        map.put("part_code", partCode == null ? "" : partCode);
        map.put("province", province == null ? "" : province);
        map.put("city", city == null ? "" : city);
        map.put("district", district == null ? "" : district);
        map.put("address", address == null ? "" : address);
        map.put("lng", lng == null ? "" : lng);
        map.put("lat", lat == null ? "" : lat);
        map.put("legal_flag", legalFlag == null ? "" : legalFlag);
        map.put("rate", rate == null ? "" : rate);
        map.put("bank_card_no", bankCardNo == null ? "" : bankCardNo);
        map.put("holder", holder == null ? "" : holder);
        map.put("bank_card_type", bankCardType == null ? "" : bankCardType);
        map.put("bank_code", bankCode == null ? "" : bankCode);
        map.put("settle_account_type", settleAccountType == null ? "" : settleAccountType);
        map.put("door_pic", doorPic == null ? "" : doorPic);
        map.put("inside_pic", insidePic == null ? "" : insidePic);
        map.put("contact_name", contactName == null ? "" : contactName);
        map.put("email", email == null ? "" : email);
        map.put("hand_held", handHeld == null ? "" : handHeld);
        map.put("business_pic", businessPic == null ? "" : businessPic);
        map.put("business_number", businessNumber == null ? "" : businessNumber);
        map.put("business_name", businessName == null ? "" : businessName);
        map.put("business_address", businessAddress == null ? "" : businessAddress);
        map.put("business_start_time", businessStartTime == null ? "" : businessStartTime);
        map.put("business_end_time", businessEndTime == null ? "" : businessEndTime);
        map.put("opening_permit", openingPermit == null ? "" : openingPermit);
        map.put("opening_permit_number", openingPermitNumber == null ? "" : openingPermitNumber);
        map.put("update_store_no", updateStoreNo == null ? "" : updateStoreNo);
        // As in incomeMicroMerchantSave, channel_type comes from SPManager when the call is made.
        map.put("channel_type", SPManager.getInstance().getProductionVersion());
        LogUtils.e("商户进件req", "incomeLargeMerchant - Url：" + url);
        Map<String, Object> logMap = new HashMap<>(map);
        // the password stays out of the log
        logMap.remove("password");
        LogUtils.e("商户进件req", "incomeLargeMerchant：" + new Gson().toJson(logMap));
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(BaseResponseBean data, String msg, String code) {
                callBack.onFailed(msg, code);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Sends keyword to agent/StoreCardBin/getBankCode and reads BankInfoBean. The map is logged
     * before sending. Failures reach both the callback and the toast.
     */
    @Override
    public void getBankCode(String keyword, DataCallBack<BankInfoBean> callBack) {
        String url = "agent/StoreCardBin/getBankCode";
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        LogUtils.e("商户进件req", "getBankCode - Url：" + url);
        LogUtils.e("商户进件req", "getBankCode：" + new Gson().toJson(map));
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<BankInfoBean>() {
            @Override
            public void onSuccessful(BankInfoBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(BankInfoBean data, String msg, String code) {
                callBack.onFailed(msg, code);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Sends storeNo as store_no, cardNumber as bank_card_no and bankCode to changeSettleInfo.
     * Failures reach both the callback and the toast.
     */
    @Override
    public void alterSettleCard(String storeNo, String cardNumber, String bankCode, DataCallBack<BaseResponseBean> callBack) {
        String url = "agent/StoreCardBin/changeSettleInfo";
        Map<String, Object> map = new HashMap<>();
        map.put("store_no", storeNo);
        map.put("bank_card_no", cardNumber);
        // This key is camelCase bankCode, unlike the snake_case keys beside it, and must be kept
        // so when editing.
        map.put("bankCode", bankCode);
        LogUtils.e("商户进件req", "alterSettleCard - Url：" + url);
        LogUtils.e("商户进件req", "alterSettleCard：" + new Gson().toJson(map));
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(BaseResponseBean data, String msg, String code) {
                callBack.onFailed(msg, code);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Sends store_no to store/Store/sendSignSms and reads MerchantShowBean;
     * requestStoreSendSignSms posts the same key to the agent path. Failures reach both the
     * callback and the toast.
     */
    @Override
    public void getSmsCodeOrSignUrl(String storeNo, DataCallBack<MerchantShowBean> callBack) {
        String url = "store/Store/sendSignSms";
        Map<String, Object> map = new HashMap<>();
        map.put("store_no", storeNo);
        LogUtils.e("商户进件req", "getSmsCodeOrSignUrl - Url：" + url);
        LogUtils.e("商户进件req", "getSmsCodeOrSignUrl：" + new Gson().toJson(map));
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<MerchantShowBean>() {
            @Override
            public void onSuccessful(MerchantShowBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(MerchantShowBean data, String msg, String code) {
                callBack.onFailed(msg, code);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Sends store_no and rate as text to agent/Store/changeMerOnlineFeeYb;
     * requestSetStoreHuaBeiRate is the variant with a picture. Failures reach both the callback
     * and the toast.
     */
    @Override
    public void alterProductRate(String storeNo, String rate, DataCallBack<BaseResponseBean> callBack) {
        String url = "agent/Store/changeMerOnlineFeeYb";
        Map<String, Object> map = new HashMap<>();
        map.put("store_no", storeNo);
        map.put("rate", rate);
        LogUtils.e("商户进件req", "alterProductRate - Url：" + url);
        LogUtils.e("商户进件req", "alterProductRate：" + new Gson().toJson(map));
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(BaseResponseBean data, String msg, String code) {
                callBack.onFailed(msg, code);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Sends an empty map to agent/store/produnction, spelled exactly so, and reads
     * AgentProductionBean. Failures reach both the callback and the toast.
     */
    @Override
    public void getProduction(DataCallBack<AgentProductionBean> callBack) {
        String url = "agent/store/produnction";
        HashMap<String, Object> map = new HashMap<>();
        LogUtils.e("商户进件req", "getProduction - Url：" + url);
        LogUtils.e("商户进件req", "getProduction：" + new Gson().toJson(map));
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<AgentProductionBean>() {
            @Override
            public void onSuccessful(AgentProductionBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(AgentProductionBean data, String msg, String code) {
                callBack.onFailed(msg, code);
                ToastUtil.showShort(msg);
            }
        });
    }
}
