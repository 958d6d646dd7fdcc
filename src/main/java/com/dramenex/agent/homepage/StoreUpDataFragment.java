/*
 * Gathers the photo uploads for a merchant store application and submits the whole application,
 * built from JSON drafts held in SPManager plus the image values held in this fragment. Each
 * picture slot pairs an ImageView, a delete icon and an imgPath field. Tapping an empty slot opens
 * a camera-or-gallery sheet; the chosen file is uploaded as Base64, and the returned value is
 * stored in the slot that imgTpye names. Once the fragment is both created and visible,
 * saveTempData reloads the basic, company and store-info drafts and copies the slot values into
 * storeDataBean. Submitting runs commit (validation), may render and upload two protocol images,
 * then calls commitProfile. StoreIntoEvent codes 14 and 24 start a draft save or a submit from
 * outside this fragment.
 */
package com.dramenex.agent.homepage;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseFragment;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.BaseResponseBean;
import com.dramenex.agent.bean.ImageBean;
import com.dramenex.agent.bean.StoreDataBasic;
import com.dramenex.agent.bean.StoreDataBean;
import com.dramenex.agent.bean.StoreDataCompany;
import com.dramenex.agent.bean.StoreDataInfo;
import com.dramenex.agent.bean.StoreDeatilsBean;
import com.dramenex.agent.bean.UserInfoBean;
import com.dramenex.agent.event.ALiDiscernEvent;
import com.dramenex.agent.event.SignBitmapEvent;
import com.dramenex.agent.event.StoreDataEvent;
import com.dramenex.agent.event.StoreIntoEvent;
import com.dramenex.agent.homepage.model.HomePageModelImpl;
import com.dramenex.agent.homepage.model.IHomePageModel;
import com.dramenex.agent.utils.Base64BitmapUtil;
import com.dramenex.agent.utils.DateTimeUtil;
import com.dramenex.agent.utils.Dp2Px;
import com.dramenex.agent.utils.GlideEngine;
import com.dramenex.agent.utils.GlideUtils;
import com.dramenex.agent.utils.NumberFormatUtils;
import com.dramenex.agent.utils.PermissionsManager;
import com.dramenex.agent.utils.SPManager;
import com.dramenex.agent.utils.ToastUtil;
import com.dramenex.agent.widget.ViewLoading;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开店宝进件
 */
public class StoreUpDataFragment extends BaseFragment {

    /**
     * Picture slot views. Each icPrctureN shows the image for imgPathN. Its iv_pic_deleteN icon is
     * shown while the slot holds an image and clears the slot when tapped. Slots 1 to 10 and 20 to
     * 22 exist; there are no slots 11 to 19.
     */
    @BindView(R.id.ic_prcture_1)
    ImageView icPrcture1;
    @BindView(R.id.ic_prcture_2)
    ImageView icPrcture2;
    @BindView(R.id.ic_prcture_3)
    ImageView icPrcture3;
    @BindView(R.id.ic_prcture_4)
    ImageView icPrcture4;
    @BindView(R.id.ic_prcture_5)
    ImageView icPrcture5;
    @BindView(R.id.ic_prcture_6)
    ImageView icPrcture6;
    @BindView(R.id.ic_prcture_7)
    ImageView icPrcture7;
    @BindView(R.id.ic_prcture_8)
    ImageView icPrcture8;
    @BindView(R.id.ic_prcture_9)
    ImageView icPrcture9;
    @BindView(R.id.ic_prcture_10)
    ImageView icPrcture10;
    @BindView(R.id.ic_prcture_20)
    ImageView icPrcture20;
    @BindView(R.id.ic_prcture_21)
    ImageView icPrcture21;
    @BindView(R.id.ic_prcture_22)
    ImageView icPrcture22;
    @BindView(R.id.iv_pic_delete10)
    ImageView iv_pic_delete10;

    /**
     * Receives prctureDemo10 in initData, so it shows a fixed remote sample image rather than
     * anything the user uploads.
     */
    @BindView(R.id.iv_acquiring_agreement)
    ImageView iv_acquiring_agreement;

    /**
     * Sample thumbnails. Each one opens PreviewPicturesActivity with a string "type" code; see
     * initEvent for the code each view sends.
     */
    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.iv_2)
    ImageView iv_2;
    @BindView(R.id.iv_3)
    ImageView iv_3;
    @BindView(R.id.iv_4)
    ImageView iv_4;
    @BindView(R.id.iv_5)
    ImageView iv_5;
    @BindView(R.id.iv_6)
    ImageView iv_6;
    @BindView(R.id.iv_7)
    ImageView iv_7;
    @BindView(R.id.iv_8)
    ImageView iv_8;
    @BindView(R.id.iv_9)
    ImageView iv_9;
    @BindView(R.id.iv_10)
    ImageView iv_10;
    @BindView(R.id.iv_11)
    ImageView iv_11;


    /**
     * Delete icons for the picture slots. They are made visible when a slot is filled by initData,
     * onALiDiscernEvent or requestUploadFile, and hidden again by onViewClicked when tapped.
     */
    @BindView(R.id.iv_pic_delete1)
    ImageView iv_pic_delete1;
    @BindView(R.id.iv_pic_delete2)
    ImageView iv_pic_delete2;
    @BindView(R.id.iv_pic_delete3)
    ImageView iv_pic_delete3;
    @BindView(R.id.iv_pic_delete4)
    ImageView iv_pic_delete4;
    @BindView(R.id.iv_pic_delete5)
    ImageView iv_pic_delete5;
    @BindView(R.id.iv_pic_delete6)
    ImageView iv_pic_delete6;
    @BindView(R.id.iv_pic_delete7)
    ImageView iv_pic_delete7;
    @BindView(R.id.iv_pic_delete8)
    ImageView iv_pic_delete8;
    @BindView(R.id.iv_pic_delete9)
    ImageView iv_pic_delete9;
    @BindView(R.id.iv_pic_delete20)
    ImageView iv_pic_delete20;
    @BindView(R.id.iv_pic_delete21)
    ImageView iv_pic_delete21;
    @BindView(R.id.iv_pic_delete22)
    ImageView iv_pic_delete22;
    /**
     * tvSign opens the signature screen. tvCommit runs commit and is hidden when the isShow
     * argument is "0".
     */
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_commit)
    TextView tvCommit;


    /**
     * Argument key for the form type. The codes "1", "2" and "3" decide which sections are shown,
     * which company checks commit applies and how the protocol texts are filled.
     */
    public static final String TITLE_TYPE = "type";
    public static final String MERCHANT_ID = "merchant_id";
    /**
     * Argument key for an int flag. When it is 1 and type is "1", the hand-photo and protocol
     * sections are hidden and commit skips rendering the protocol images.
     */
    public static final String QUICK_INCOME = "quick_income";
    private String merchant_id;
    private int quick_income;
    /**
     * Read from the stored user-info JSON in initView and sent as a string with every profile
     * request.
     */
    private int channel_type;
    public static final String IS_SHOW = "isShow";

    /**
     * Starts as the TITLE_TYPE argument. saveTempData may overwrite it from the draft's merchant
     * type (0 becomes "1", 1 becomes "2", 3 becomes "3"), so code that runs after a reload sees
     * the draft's value.
     */
    private String type;
    /**
     * Holds the IS_SHOW argument. Only the value "0" has an effect: initView hides the commit
     * button.
     */
    private String isShow;


    /**
     * Remote sample images. prctureDemo10 is the one loaded, into iv_acquiring_agreement.
     */
    private String prctureDemo10 = "https://images.example/app_img/agent/kdb_pic_1.png";
    private String prctureDemo11 = "https://images.example/app_img/agent/kdb_pic_2.png";
    private String prctureDemo12 = "https://images.example/app_img/agent/kdb_pic_3.png";

    private static final int REQUEST_CODE_SIGN = 10001;
    /**
     * Passed to the picker as the preselected media each time the camera or gallery opens.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Per-slot image values. Each holds the value returned by the upload service, or a value
     * prefilled from storeBean or an event. It is "" after deletion and null if never set, and
     * both count as empty in the slot clicks and in commit. The slot meanings follow the setters
     * in saveTempData: 1 door, 2 inside, 3 cashier desk, 4 and 9 bank card front and back, 5 to 7
     * legal ID front, back and hand-held, 8 license, 10 account permit, 20 to 22 the non-legal
     * authorisation and ID sides.
     */
    private String imgPath1;
    private String imgPath2;
    private String imgPath3;
    private String imgPath4;
    private String imgPath5;
    private String imgPath6;
    private String imgPath7;
    private String imgPath8;
    private String imgPath9;
    private String imgPath20;
    private String imgPath21;
    private String imgPath22;
    private String imgPath10;
    /**
     * Slot number chosen by the last tap on an empty slot. requestUploadFile reads it when the
     * upload answers, to decide which imgPath field and ImageView get the result. It defaults to
     * slot 1.
     */
    private int imgTpye = 1;
    /**
     * Sections whose visibility depends on the form type and on draft data; initView and
     * saveTempData toggle them.
     */
    @BindView(R.id.ll_business)
    LinearLayout llBusiness;
    @BindView(R.id.ll_non_leg)
    LinearLayout llNonLeg;
    @BindView(R.id.ll_bank_account_permit_pic)
    LinearLayout ll_bank_account_permit_pic;
    @BindView(R.id.ll_hand_photo)
    LinearLayout llHandPhoto;

    @BindView(R.id.ll_protocol)
    LinearLayout llProtocol;
    /**
     * Drafts parsed from SPManager JSON by saveTempData. They stay null until a draft of that kind
     * exists, and commit refuses to go on while a required one is null.
     */
    private StoreDataBasic storeDataBasic;
    private StoreDataCompany storeDataCompany;
    private StoreDataInfo storeDataInfo;
    /**
     * Created in initView. It gathers the slot values and the two protocol image values that the
     * profile requests send.
     */
    private StoreDataBean storeDataBean;
    private Gson mGson = new Gson();
    /**
     * Model that performs every upload and profile request in this fragment; results come back
     * through DataCallBack.
     */
    private IHomePageModel homePageModel = new HomePageModelImpl();

    @BindView(R.id.tv_download_power_attorney_template)
    TextView tv_download_power_attorney_template;

    /**
     * Details of an existing store, taken from the sticky StoreDataEvent. When it is non-null,
     * initData prefills every slot, commit drops the password check, and commitProfile sends
     * requestStoreSaveProfile with its store number instead of a new-store request.
     */
    private StoreDeatilsBean.DataBean storeBean;
    private String TAG = "-------------";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before initView and initData touch them, so binding comes first and
        // the init calls come last.
        View rootView = inflater.inflate(R.layout.fragment_store_updata, container, false);
        ButterKnife.bind(this, rootView);
        // Registered here so the @Subscribe handlers below receive events for as long as the
        // fragment lives.
        registerEventBus();
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getString(TITLE_TYPE);
            isShow = arguments.getString(IS_SHOW);
            // The store being edited comes from a sticky event, not from the arguments. It is read
            // only when arguments exist, so without arguments storeBean stays null and the form
            // acts as a new application.
            StoreDataEvent dataEvent = EventBus.getDefault().getStickyEvent(StoreDataEvent.class);
            if (dataEvent != null) {
                storeBean = dataEvent.getDataBean();
            }
            merchant_id = arguments.getString(MERCHANT_ID);
            // getInt returns 0 when the key is absent, which takes the full path with the protocol
            // images.
            quick_income = arguments.getInt(QUICK_INCOME);
        }
        initView();
        initData();
        initEvent();
        return rootView;
    }


    /**
     * Wires each sample thumbnail to PreviewPicturesActivity with a fixed string code. iv_11 sends
     * "12", not "11", so the codes do not simply follow the view numbers.
     */
    private void initEvent() {
        iv_1.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), PreviewPicturesActivity.class);
            intent.putExtra("type", "1");
            startActivity(intent);


        });
        iv_2.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), PreviewPicturesActivity.class);
            intent.putExtra("type", "2");
            startActivity(intent);


        });
        iv_3.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), PreviewPicturesActivity.class);
            intent.putExtra("type", "3");
            startActivity(intent);


        });
        iv_4.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), PreviewPicturesActivity.class);
            intent.putExtra("type", "4");
            startActivity(intent);


        });
        iv_5.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), PreviewPicturesActivity.class);
            intent.putExtra("type", "5");
            startActivity(intent);


        });
        iv_6.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), PreviewPicturesActivity.class);
            intent.putExtra("type", "6");
            startActivity(intent);


        });
        iv_7.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), PreviewPicturesActivity.class);
            intent.putExtra("type", "7");
            startActivity(intent);


        });
        iv_8.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), PreviewPicturesActivity.class);
            intent.putExtra("type", "8");
            startActivity(intent);


        });
        iv_9.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), PreviewPicturesActivity.class);
            intent.putExtra("type", "9");
            startActivity(intent);


        });
        iv_10.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), PreviewPicturesActivity.class);
            intent.putExtra("type", "10");
            startActivity(intent);


        });
        iv_11.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), PreviewPicturesActivity.class);
            intent.putExtra("type", "12");
            startActivity(intent);


        });
        // Decodes the bundled template drawable and writes it to external storage through
        // saveScreenShot.
        tv_download_power_attorney_template.setOnClickListener(v -> {
            saveScreenShot(BitmapFactory.decodeResource(getResources(), R.drawable.iv_ffsqwts));

        });
    }

    private void initView() {
        // Parses the user-info JSON stored at login and reads its channel type. This needs a
        // stored JSON with a data object; an empty store leaves nothing to call getData on.
        channel_type = new Gson().fromJson(SPManager.getInstance().getUserInfoJson(), UserInfoBean.class)
                .getData().getChannel_type();
        storeDataBean = new StoreDataBean();
        // The protocol section starts visible and is hidden only for type "3", or for type "1"
        // with quick_income 1. saveTempData repeats the same rule after it re-derives type from
        // the draft.
        llProtocol.setVisibility(View.VISIBLE);
        if ("1".equals(type)) {
            if (quick_income == 1) {
                llHandPhoto.setVisibility(View.GONE);
                llProtocol.setVisibility(View.GONE);
            }
        } else if ("2".equals(type)) {
        } else if ("3".equals(type)) {
            llProtocol.setVisibility(View.GONE);
        }
        // Only "0" hides the commit button; null or any other value leaves it showing.
        if ("0".equals(isShow)) {
            tvCommit.setVisibility(View.GONE);
        }

    }

    public void initData() {
        // Created before any slot can be tapped, because handlerCameraClick and
        // handlerPhotoAlbumClick call it without a null check.
        permissionsManager = new PermissionsManager(mActivity);

        // Formatted once, when the view is created. saveProtocol3 later splits this value on "-"
        // to fill the three date fields of the rendered protocol.
        currentTime = DateTimeUtil.format(new Date());
        GlideUtils.loadImage(mActivity, iv_acquiring_agreement, prctureDemo10);
        // Editing an existing store: each slot is filled from storeBean and every delete icon is
        // shown, whether or not that slot's value is empty.
        if (storeBean != null) {
            imgPath1 = storeBean.getDoor_pic();
            imgPath2 = storeBean.getInside_pic();

            imgPath3 = storeBean.getCashier_desk_pic();
            imgPath4 = storeBean.getBank_card_front_pic();
            imgPath5 = storeBean.getLegal_id_card_front_pic();
            imgPath6 = storeBean.getLegal_id_card_back_pic();
            imgPath7 = storeBean.getLegal_id_card_hand_pic();
            imgPath8 = storeBean.getLicense_pic();
            imgPath9 = storeBean.getBank_card_back_pic();
            imgPath10 = storeBean.getBank_account_permit_pic();

            imgPath20 = storeBean.getNon_leg_settle_auth_pic();
            imgPath21 = storeBean.getNon_leg_idcard_front_pic();
            imgPath22 = storeBean.getNon_leg_idcard_back_pic();

            GlideUtils.loadImage(mActivity, icPrcture1, imgPath1);
            GlideUtils.loadImage(mActivity, icPrcture2, imgPath2);

            GlideUtils.loadImage(mActivity, icPrcture3, imgPath3);
            GlideUtils.loadImage(mActivity, icPrcture4, imgPath4);
            GlideUtils.loadImage(mActivity, icPrcture5, imgPath5);
            GlideUtils.loadImage(mActivity, icPrcture6, imgPath6);
            GlideUtils.loadImage(mActivity, icPrcture7, imgPath7);
            GlideUtils.loadImage(mActivity, icPrcture8, imgPath8);
            GlideUtils.loadImage(mActivity, icPrcture9, imgPath9);
            GlideUtils.loadImage(mActivity, icPrcture10, imgPath10);

            GlideUtils.loadImage(mActivity, icPrcture20, imgPath20);
            GlideUtils.loadImage(mActivity, icPrcture21, imgPath21);
            GlideUtils.loadImage(mActivity, icPrcture22, imgPath22);

            iv_pic_delete1.setVisibility(View.VISIBLE);
            iv_pic_delete2.setVisibility(View.VISIBLE);
            iv_pic_delete3.setVisibility(View.VISIBLE);
            iv_pic_delete4.setVisibility(View.VISIBLE);
            iv_pic_delete5.setVisibility(View.VISIBLE);
            iv_pic_delete6.setVisibility(View.VISIBLE);
            iv_pic_delete7.setVisibility(View.VISIBLE);
            iv_pic_delete8.setVisibility(View.VISIBLE);
            iv_pic_delete9.setVisibility(View.VISIBLE);
            iv_pic_delete10.setVisibility(View.VISIBLE);

            iv_pic_delete20.setVisibility(View.VISIBLE);
            iv_pic_delete21.setVisibility(View.VISIBLE);
            iv_pic_delete22.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Stores the signature result value as collect_pic_two in storeDataBean. Both profile requests
     * send it. With the default thread mode, it runs on the thread that posted the event.
     */
    @Subscribe
    public void onSignBitmapEvent(SignBitmapEvent event) {
        bitmapProtocolUrl2 = event.getBitmapProtocolurl();
        storeDataBean.setCollect_pic_two(bitmapProtocolUrl2);
    }

    /**
     * Fills a slot from an image sent by another screen. Event type 1 goes to slot 5, 2 to 6, 3 to
     * 8, 4 to 4, 9 to 9, 10 to 10, 11 to 21 and 12 to 22. Any other type is ignored, so slots 1 to
     * 3, 7 and 20 are never filled this way.
     */
    @Subscribe
    public void onALiDiscernEvent(ALiDiscernEvent event) {
        if (1 == event.getType()) {
            imgPath5 = event.getImgPath();
            GlideUtils.loadImage(mActivity, icPrcture5, imgPath5);
            iv_pic_delete5.setVisibility(View.VISIBLE);
        }
        if (2 == event.getType()) {
            imgPath6 = event.getImgPath();
            GlideUtils.loadImage(mActivity, icPrcture6, imgPath6);
            iv_pic_delete6.setVisibility(View.VISIBLE);
        }
        if (3 == event.getType()) {
            imgPath8 = event.getImgPath();
            GlideUtils.loadImage(mActivity, icPrcture8, imgPath8);
            iv_pic_delete8.setVisibility(View.VISIBLE);
        }

        if (4 == event.getType()) {
            imgPath4 = event.getImgPath();
            GlideUtils.loadImage(mActivity, icPrcture4, imgPath4);
            iv_pic_delete4.setVisibility(View.VISIBLE);
        }
        if (9 == event.getType()) {
            imgPath9 = event.getImgPath();
            GlideUtils.loadImage(mActivity, icPrcture9, imgPath9);
            iv_pic_delete9.setVisibility(View.VISIBLE);
        }
        if (10 == event.getType()) {
            imgPath10 = event.getImgPath();
            GlideUtils.loadImage(mActivity, icPrcture10, imgPath10);
            iv_pic_delete10.setVisibility(View.VISIBLE);
        }

        if (11 == event.getType()) {
            imgPath21 = event.getImgPath();
            GlideUtils.loadImage(mActivity, icPrcture21, imgPath21);
            iv_pic_delete21.setVisibility(View.VISIBLE);
        }
        if (12 == event.getType()) {
            imgPath22 = event.getImgPath();
            GlideUtils.loadImage(mActivity, icPrcture22, imgPath22);
            iv_pic_delete22.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Offscreen protocol views and their encoded bitmaps. The Base64 strings start as "" and must
     * be filled by saveProtocol1 and saveProtocol3 before uploadFileBitmap sends them.
     */
    private View viewProtocol1;
    private String fileBase64Str1 = "";
    private View viewProtocol3;
    private String fileBase64Str3 = "";
    private Bitmap bitmapProtocol1;
    private String bitmapProtocolUrl2;
    private Bitmap bitmapProtocol3;
    /**
     * Set in initData; read by saveProtocol3.
     */
    private String currentTime;


    /**
     * Renders the first protocol page offscreen at 600 by up to 847 dp and stores it as Base64 in
     * fileBase64Str1. commit calls it only after checking that storeDataBasic is non-null and that
     * storeDataCompany is non-null for types other than "1".
     */
    public void saveProtocol1() {
        int width = (int) Dp2Px.dp2Px(600);
        int height = (int) Dp2Px.dp2Px(847);


        viewProtocol1 = LayoutInflater.from(mActivity).inflate(R.layout.view_protocol_1, null, false);
        TextView tv_merchant_name = viewProtocol1.findViewById(R.id.tv_merchant_name);
        TextView tv_merchant_address = viewProtocol1.findViewById(R.id.tv_merchant_address);
        // Type "1" shows "商户_" followed by the legal name. Type "2" shows the license full name.
        // Type "3" leaves the text from the layout.
        if ("1".equals(type)) {
            tv_merchant_name.setText("商户_" + storeDataBasic.getLegal_name() + "");
        } else if ("2".equals(type)) {
            tv_merchant_name.setText(storeDataCompany.getLicense_full_name());
        }
        // The address is plain concatenation with no separators; a null part appears as the text
        // "null".
        tv_merchant_address.setText(storeDataBasic.getProvince() + storeDataBasic.getCity()
                + storeDataBasic.getArea() + storeDataBasic.getAddress());

        // A view inflated with no parent has zero size. It must be measured and laid out before
        // loadBitmapFromView can read a width and height from it.
        layoutView(viewProtocol1, width, height);
        bitmapProtocol1 = loadBitmapFromView(viewProtocol1);
        fileBase64Str1 = Base64BitmapUtil.bitmapToBase64(bitmapProtocol1, 20);

    }

    /**
     * Renders the third protocol page (date, merchant, legal person, bank account, rates and
     * address) offscreen and stores it as Base64 in fileBase64Str3 for uploadFileBitmap.
     */
    public void saveProtocol3() {
        int width = (int) Dp2Px.dp2Px(600);
        int height = (int) Dp2Px.dp2Px(847);

        viewProtocol3 = LayoutInflater.from(mActivity).inflate(R.layout.view_protocol_3, null, false);
        TextView tv_date_time1 = viewProtocol3.findViewById(R.id.tv_date_time1);
        TextView tv_date_time2 = viewProtocol3.findViewById(R.id.tv_date_time2);
        TextView tv_date_time3 = viewProtocol3.findViewById(R.id.tv_date_time3);
        TextView tv_store_name = viewProtocol3.findViewById(R.id.tv_store_name);
        TextView tv_permit_number = viewProtocol3.findViewById(R.id.tv_permit_number);
        TextView tv_legal_person = viewProtocol3.findViewById(R.id.tv_legal_person);
        TextView tv_legal_idNumber = viewProtocol3.findViewById(R.id.tv_legal_idNumber);
        TextView tv_bank_name = viewProtocol3.findViewById(R.id.tv_bank_name);
        TextView tv_bank_number = viewProtocol3.findViewById(R.id.tv_bank_number);
        TextView tv_account_type1 = viewProtocol3.findViewById(R.id.tv_account_type1);
        TextView tv_account_type2 = viewProtocol3.findViewById(R.id.tv_account_type2);
        TextView tv_account_name = viewProtocol3.findViewById(R.id.tv_account_name);
        TextView tv_rate_3 = viewProtocol3.findViewById(R.id.tv_rate_3);
        TextView tv_rate_4 = viewProtocol3.findViewById(R.id.tv_rate_4);
        TextView tv_rate_5 = viewProtocol3.findViewById(R.id.tv_rate_5);
        TextView tv_t1 = viewProtocol3.findViewById(R.id.tv_t1);
        TextView tv_D0 = viewProtocol3.findViewById(R.id.tv_D0);
        TextView tv_D1 = viewProtocol3.findViewById(R.id.tv_D1);
        TextView tv_store_address = viewProtocol3.findViewById(R.id.tv_store_address);


        // currentTime must have at least three "-"-separated parts, or the index lookups throw.
        // The first three parts fill the three date fields in order.
        String[] split1 = currentTime.split("-");
        tv_date_time1.setText(split1[0]);
        tv_date_time2.setText(split1[1]);
        tv_date_time3.setText(split1[2]);


        if ("1".equals(type)) {
            tv_store_name.setText("商户_" + storeDataBasic.getLegal_name() + "");
        } else if ("2".equals(type)) {
            tv_store_name.setText(storeDataCompany.getLicense_full_name());
        }
        // Only type "2" shows a license number. Type "1" clears the field, and type "3" keeps the
        // layout's text.
        if ("1".equals(type)) {
            tv_permit_number.setText("");
        } else if ("2".equals(type)) {
            tv_permit_number.setText(storeDataCompany.getLicense_no());
        }
        tv_legal_person.setText(storeDataBasic.getLegal_name());
        tv_legal_idNumber.setText(storeDataBasic.getLegal_id_card_no());

        tv_bank_name.setText(storeDataInfo.getBranch());
        tv_bank_number.setText(storeDataInfo.getBank_card_no());

        // Account type "0" shows the second label. Any other value, including null, shows the
        // first.
        if ("0".equals(storeDataInfo.getAccount_type())) {
            tv_account_type1.setVisibility(View.GONE);
            tv_account_type2.setVisibility(View.VISIBLE);
        } else {
            tv_account_type1.setVisibility(View.VISIBLE);
            tv_account_type2.setVisibility(View.GONE);
        }
        tv_account_name.setText(storeDataInfo.getHolder());


        // Settlement cycle "0" divides the stored rate by 100, formats it, then takes off 0.05 for
        // the two card rates and shows 0.05 as the third. For example, a rate of "60" becomes 0.6,
        // and 0.6 − 0.05 gives 0.55 for both tv_rate_3 and tv_rate_4. The rate string must parse
        // as a double; commit only checks that it is not empty.
        if ("0".equals(storeDataInfo.getSettlement_cycle())) {
            String rate2 = NumberFormatUtils.formatTwoDecimal(Double
                    .parseDouble(storeDataInfo.getRate()) / 100);
            rate2 = NumberFormatUtils.formatTwoDecimal(Double.parseDouble(rate2) - Double.parseDouble("0.05"));
            tv_rate_3.setText(rate2);
            tv_rate_4.setText(rate2);
            tv_rate_5.setText("0.05");

            tv_D0.setVisibility(View.VISIBLE);
            tv_D1.setVisibility(View.GONE);
            tv_t1.setVisibility(View.GONE);
        } else if ("1".equals(storeDataInfo.getSettlement_cycle())) {
            String rate2 = NumberFormatUtils.formatTwoDecimal(Double
                    .parseDouble(storeDataInfo.getRate()) / 100);
            tv_rate_3.setText(rate2);
            tv_rate_4.setText(rate2);
            tv_rate_5.setText("");

            tv_D0.setVisibility(View.GONE);
            tv_D1.setVisibility(View.GONE);
            tv_t1.setVisibility(View.VISIBLE);
        } else {
            String rate2 = NumberFormatUtils.formatTwoDecimal(Double
                    .parseDouble(storeDataInfo.getRate()) / 100);
            tv_rate_3.setText(rate2);
            tv_rate_4.setText(rate2);
            tv_rate_5.setText("");

            tv_D0.setVisibility(View.GONE);
            tv_D1.setVisibility(View.VISIBLE);
            tv_t1.setVisibility(View.GONE);
        }
        tv_store_address.setText(storeDataBasic.getProvince() + storeDataBasic.getCity()
                + storeDataBasic.getArea() + storeDataBasic.getAddress());

        // Same measure-then-draw order as in saveProtocol1.
        layoutView(viewProtocol3, width, height);
        bitmapProtocol3 = loadBitmapFromView(viewProtocol3);
        fileBase64Str3 = Base64BitmapUtil.bitmapToBase64(bitmapProtocol3, 20);
    }

    /**
     * One of two triggers for tryLoadData. Drafts load on whichever of this and onActivityCreated
     * runs second, and again on each later change to visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        tryLoadData();
    }

    /**
     * Set once the activity is created, so the bound views exist before saveTempData changes their
     * visibility.
     */
    private boolean isViewCreated;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        tryLoadData();
    }


    /**
     * Last visibility hint passed to setUserVisibleHint.
     */
    private boolean isVisibleToUser;

    /**
     * Reloads the three drafts from SPManager and syncs the form with them. It runs each time the
     * fragment becomes ready and visible, and again before a draft save or submit from
     * StoreIntoEvent. A draft that is missing keeps the previously parsed object, because the
     * field is only assigned when stored JSON is present.
     */
    public void saveTempData() {

        if (!TextUtils.isEmpty(SPManager.getInstance().getStoreBasic())) {
            storeDataBasic = mGson.fromJson(SPManager.getInstance().getStoreBasic(), StoreDataBasic.class);
            if (storeDataBasic != null) {

                llProtocol.setVisibility(View.VISIBLE);
                // The draft's merchant type replaces the argument type: "0" becomes type "1", "1"
                // becomes "2", and "3" becomes "3". Any other value leaves type as it was, along
                // with the visibility already set.
                if ("0".equals(storeDataBasic.getMerchant_type())) {
                    type = "1";
                    if (quick_income == 1) {
                        llHandPhoto.setVisibility(View.GONE);
                        llProtocol.setVisibility(View.GONE);
                    }
                } else if ("1".equals(storeDataBasic.getMerchant_type())) {
                    type = "2";
                } else if ("3".equals(storeDataBasic.getMerchant_type())) {
                    type = "3";
                    llProtocol.setVisibility(View.GONE);
                }
            }
        }
        if (!TextUtils.isEmpty(SPManager.getInstance().getStoreCompany())) {
            storeDataCompany = mGson.fromJson(SPManager.getInstance().getStoreCompany(), StoreDataCompany.class);
        }
        if (!TextUtils.isEmpty(SPManager.getInstance().getStoreInfo())) {
            storeDataInfo = mGson.fromJson(SPManager.getInstance().getStoreInfo(), StoreDataInfo.class);
        }
        // store info may not be filled in yet
        if (storeDataInfo != null) {
            storeDataInfo.getAccount_type();
            // legal_flag "0" shows the non-legal-person upload section. Any other value, including
            // null, hides it.
            if ("0".equals(storeDataInfo.getLegal_flag())) {
                llNonLeg.setVisibility(View.VISIBLE);
            } else {
                llNonLeg.setVisibility(View.GONE);
            }
        }

        // Copies the current slot values into storeDataBean so a draft save sends what is on
        // screen. The protocol image values are left alone here; only uploadFileBitmap and
        // onSignBitmapEvent set them.
        storeDataBean.setDoor_pic(imgPath1);
        storeDataBean.setInside_pic(imgPath2);
        storeDataBean.setCashier_desk_pic(imgPath3);
        storeDataBean.setLicense_pic(imgPath8);
        storeDataBean.setBank_card_front_pic(imgPath4);
        storeDataBean.setBank_card_back_pic(imgPath9);
        storeDataBean.setBank_account_permit_pic(imgPath10);
        storeDataBean.setLegal_id_card_front_pic(imgPath5);
        storeDataBean.setLegal_id_card_back_pic(imgPath6);
        storeDataBean.setLegal_id_card_hand_pic(imgPath7);
        storeDataBean.setNon_leg_settle_auth_pic(imgPath20);
        storeDataBean.setNon_leg_idcard_front_pic(imgPath21);
        storeDataBean.setNon_leg_idcard_back_pic(imgPath22);
    }

    /**
     * Loads drafts only when both the view is created and the fragment is visible.
     */
    public void tryLoadData() {
        if (isViewCreated && isVisibleToUser) {
            saveTempData();
        }
    }


    /**
     * Shared handler for the slots, the delete icons, the sign button and the commit button.
     */
    @OnClick({R.id.ic_prcture_1, R.id.ic_prcture_2, R.id.ic_prcture_3,
            R.id.iv_pic_delete1, R.id.iv_pic_delete2, R.id.iv_pic_delete3,
            R.id.iv_pic_delete4, R.id.iv_pic_delete5, R.id.iv_pic_delete6, R.id.iv_pic_delete7, R.id.iv_pic_delete8,
            R.id.iv_pic_delete9, R.id.iv_pic_delete20, R.id.iv_pic_delete21,
            R.id.iv_pic_delete22, R.id.iv_pic_delete10,
            R.id.ic_prcture_4, R.id.ic_prcture_5, R.id.ic_prcture_6,
            R.id.ic_prcture_7, R.id.ic_prcture_8,
            R.id.ic_prcture_9, R.id.ic_prcture_10, R.id.ic_prcture_20, R.id.ic_prcture_21,
            R.id.ic_prcture_22,
            R.id.tv_sign, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A filled slot opens a full preview with type "0" and the stored value. An empty one
            // records the slot number in imgTpye and opens the picker, so the later upload lands
            // in this slot.
            case R.id.ic_prcture_1:
                if (!TextUtils.isEmpty(imgPath1)) {
                    Intent intent = new Intent(mActivity, PreviewPicturesActivity.class);
                    intent.putExtra("type", "0");
                    intent.putExtra("img", imgPath1);
                    startActivity(intent);
                } else {
                    imgTpye = 1;
                    showPictureSelectorDialog();
                }
                break;
            case R.id.ic_prcture_2:
                if (!TextUtils.isEmpty(imgPath2)) {
                    Intent intent = new Intent(mActivity, PreviewPicturesActivity.class);
                    intent.putExtra("type", "0");
                    intent.putExtra("img", imgPath2);
                    startActivity(intent);
                } else {
                    imgTpye = 2;
                    showPictureSelectorDialog();
                }
                break;
            case R.id.ic_prcture_3:
                if (!TextUtils.isEmpty(imgPath3)) {
                    Intent intent = new Intent(mActivity, PreviewPicturesActivity.class);
                    intent.putExtra("type", "0");
                    intent.putExtra("img", imgPath3);
                    startActivity(intent);
                } else {
                    imgTpye = 3;
                    showPictureSelectorDialog();
                }
                break;
            case R.id.ic_prcture_4:
                if (!TextUtils.isEmpty(imgPath4)) {
                    Intent intent = new Intent(mActivity, PreviewPicturesActivity.class);
                    intent.putExtra("type", "0");
                    intent.putExtra("img", imgPath4);
                    startActivity(intent);
                } else {
                    imgTpye = 4;
                    showPictureSelectorDialog();
                }
                break;
            case R.id.ic_prcture_5:
                if (!TextUtils.isEmpty(imgPath5)) {
                    Intent intent = new Intent(mActivity, PreviewPicturesActivity.class);
                    intent.putExtra("type", "0");
                    intent.putExtra("img", imgPath5);
                    startActivity(intent);
                } else {
                    imgTpye = 5;
                    showPictureSelectorDialog();
                }
                break;
            case R.id.ic_prcture_6:
                if (!TextUtils.isEmpty(imgPath6)) {
                    Intent intent = new Intent(mActivity, PreviewPicturesActivity.class);
                    intent.putExtra("type", "0");
                    intent.putExtra("img", imgPath6);
                    startActivity(intent);
                } else {
                    imgTpye = 6;
                    showPictureSelectorDialog();
                }
                break;
            case R.id.ic_prcture_7:
                if (!TextUtils.isEmpty(imgPath7)) {
                    Intent intent = new Intent(mActivity, PreviewPicturesActivity.class);
                    intent.putExtra("type", "0");
                    intent.putExtra("img", imgPath7);
                    startActivity(intent);
                } else {
                    imgTpye = 7;
                    showPictureSelectorDialog();
                }
                break;
            case R.id.ic_prcture_8:
                if (!TextUtils.isEmpty(imgPath8)) {
                    Intent intent = new Intent(mActivity, PreviewPicturesActivity.class);
                    intent.putExtra("type", "0");
                    intent.putExtra("img", imgPath8);
                    startActivity(intent);
                } else {
                    imgTpye = 8;
                    showPictureSelectorDialog();
                }
                break;
            case R.id.ic_prcture_9:
                if (!TextUtils.isEmpty(imgPath9)) {
                    Intent intent = new Intent(mActivity, PreviewPicturesActivity.class);
                    intent.putExtra("type", "0");
                    intent.putExtra("img", imgPath9);
                    startActivity(intent);
                } else {
                    imgTpye = 9;
                    showPictureSelectorDialog();
                }
                break;
            case R.id.ic_prcture_10:
                if (!TextUtils.isEmpty(imgPath10)) {
                    Intent intent = new Intent(mActivity, PreviewPicturesActivity.class);
                    intent.putExtra("type", "0");
                    intent.putExtra("img", imgPath10);
                    startActivity(intent);
                } else {
                    imgTpye = 10;
                    showPictureSelectorDialog();
                }
                break;
            case R.id.ic_prcture_20:
                if (!TextUtils.isEmpty(imgPath20)) {
                    Intent intent = new Intent(mActivity, PreviewPicturesActivity.class);
                    intent.putExtra("type", "0");
                    intent.putExtra("img", imgPath20);
                    startActivity(intent);
                } else {
                    imgTpye = 20;
                    showPictureSelectorDialog();
                }
                break;
            case R.id.ic_prcture_21:
                if (!TextUtils.isEmpty(imgPath21)) {
                    Intent intent = new Intent(mActivity, PreviewPicturesActivity.class);
                    intent.putExtra("type", "0");
                    intent.putExtra("img", imgPath21);
                    startActivity(intent);
                } else {
                    imgTpye = 21;
                    showPictureSelectorDialog();
                }
                break;
            case R.id.ic_prcture_22:
                if (!TextUtils.isEmpty(imgPath22)) {
                    Intent intent = new Intent(mActivity, PreviewPicturesActivity.class);
                    intent.putExtra("type", "0");
                    intent.putExtra("img", imgPath22);
                    startActivity(intent);
                } else {
                    imgTpye = 22;
                    showPictureSelectorDialog();
                }
                break;
            // Deleting sets the value to "" rather than null. Both count as empty, so the next tap
            // on the slot opens the picker again and commit treats the slot as missing.
            case R.id.iv_pic_delete1:
                imgPath1 = "";
                iv_pic_delete1.setVisibility(View.GONE);

                icPrcture1.setImageBitmap(null);
                break;
            case R.id.iv_pic_delete2:
                imgPath2 = "";
                iv_pic_delete2.setVisibility(View.GONE);

                icPrcture2.setImageBitmap(null);
                break;
            case R.id.iv_pic_delete3:
                imgPath3 = "";
                iv_pic_delete3.setVisibility(View.GONE);

                icPrcture3.setImageBitmap(null);
                break;
            case R.id.iv_pic_delete4:
                imgPath4 = "";
                iv_pic_delete4.setVisibility(View.GONE);
                icPrcture4.setImageBitmap(null);
                break;
            case R.id.iv_pic_delete5:
                imgPath5 = "";

                iv_pic_delete5.setVisibility(View.GONE);
                icPrcture5.setImageBitmap(null);

                break;
            case R.id.iv_pic_delete6:
                imgPath6 = "";
                iv_pic_delete6.setVisibility(View.GONE);
                icPrcture6.setImageBitmap(null);

                break;
            case R.id.iv_pic_delete7:
                imgPath7 = "";
                iv_pic_delete7.setVisibility(View.GONE);
                icPrcture7.setImageBitmap(null);

                break;
            case R.id.iv_pic_delete8:
                imgPath8 = "";
                iv_pic_delete8.setVisibility(View.GONE);
                icPrcture8.setImageBitmap(null);
                break;
            case R.id.iv_pic_delete9:
                imgPath9 = "";
                iv_pic_delete9.setVisibility(View.GONE);
                icPrcture9.setImageBitmap(null);
                break;
            case R.id.iv_pic_delete10:
                imgPath10 = "";
                iv_pic_delete10.setVisibility(View.GONE);
                icPrcture10.setImageBitmap(null);
                break;
            case R.id.iv_pic_delete20:
                imgPath20 = "";
                iv_pic_delete20.setVisibility(View.GONE);
                icPrcture20.setImageBitmap(null);
                break;
            case R.id.iv_pic_delete21:
                imgPath21 = "";
                iv_pic_delete21.setVisibility(View.GONE);
                icPrcture21.setImageBitmap(null);
                break;
            case R.id.iv_pic_delete22:
                imgPath22 = "";
                iv_pic_delete22.setVisibility(View.GONE);
                icPrcture22.setImageBitmap(null);
                break;
            case R.id.tv_commit:
                commit();

                break;
            // Starts the signature screen from the host activity with type "kdb", so any result
            // goes to the activity, not to this fragment's onActivityResult.
            case R.id.tv_sign:
                Intent intent1 = new Intent(mActivity, PenActivity.class);
                intent1.putExtra("type", "kdb");
                mActivity.startActivity(intent1);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread because both branches touch views and show dialogs. Code 14 saves a
     * draft and code 24 submits; both reload the drafts first so the newest stored values are
     * sent. Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStoreIntoEvent(StoreIntoEvent event) {
        if (event.getIntoType() == 14) {//保存草稿
            saveTempData();
            tempSaveProfile();
        } else if (event.getIntoType() == 24) {
            saveTempData();
            commit();
        }
    }


    /**
     * Sends the current state as a draft. Missing drafts are replaced by empty objects so that
     * every getter in the long argument list can be called. For a new store the store number comes
     * from an empty DataBean.
     */
    private void tempSaveProfile() {

        if (storeDataBasic == null) {
            storeDataBasic = new StoreDataBasic();
        }
        if (storeDataCompany == null) {
            storeDataCompany = new StoreDataCompany();
        }

        if (storeDataInfo == null) {
            storeDataInfo = new StoreDataInfo();
        }

        showProgress("上传中.....");

        StoreDeatilsBean.DataBean draftStore = storeBean;
        if (draftStore == null) {
            draftStore = new StoreDeatilsBean.DataBean();
        }
        // An empty slot falls back to the image URL kept in the matching draft. Only the legal ID
        // front and back, the license and the bank card front have such a fallback.
        if (TextUtils.isEmpty(storeDataBean.getLegal_id_card_front_pic())) {
            storeDataBean.setLegal_id_card_front_pic(storeDataBasic.getLegal_id_card_front_url());
        }

        if (TextUtils.isEmpty(storeDataBean.getLegal_id_card_back_pic())) {
            storeDataBean.setLegal_id_card_back_pic(storeDataBasic.getLegal_id_card_back_url());
        }
        if (TextUtils.isEmpty(storeDataBean.getLicense_pic())) {
            storeDataBean.setLicense_pic(storeDataCompany.getListensePic());
        }

        if (TextUtils.isEmpty(storeDataBean.getBank_card_front_pic())) {
            storeDataBean.setBank_card_front_pic(storeDataInfo.getBankCardFrontUrl());
        }
        // When no reserved account name is set, type "2" uses the legal name and type "3" uses the
        // license full name; type "1" keeps it empty.
        if (TextUtils.isEmpty(storeDataInfo.getReservedBalanceAccName())) {
            if ("2".equals(type)) {
                storeDataInfo.setReservedBalanceAccName(storeDataBasic.getLegal_name());
            }
            if ("3".equals(type)) {
                storeDataInfo.setReservedBalanceAccName(storeDataCompany.getLicense_full_name());
            }
        }
        // Arguments are positional and mostly strings, so their order must match the model method
        // exactly. Moving one getter shifts every field that follows it. On success the server
        // message is shown and the host activity finishes; on failure only the progress dialog
        // closes.
        homePageModel.requestStoreIncomeProfileTemp(draftStore.getStore_no(), new Gson().toJson(storeDataInfo)
                , storeDataBasic.getMerchant_id(), quick_income, storeDataBasic.getMerchant_type(),
                storeDataBasic.getMerchant_name(), storeDataBasic.getUser_wx(),
                storeDataBasic.getContact_name(),
                storeDataBasic.getLegal_name(),
                storeDataBasic.getContact_mobile(),
                storeDataBasic.getPassword(),
                storeDataBasic.getLegal_id_card_no(),
                storeDataBasic.getLegal_id_card_start(),
                storeDataBasic.getLegal_id_card_end(),
                storeDataBasic.getProvince(),
                storeDataBasic.getCity(),
                storeDataBasic.getArea(),
                storeDataBasic.getAddress(),
                storeDataBasic.getLng(),
                storeDataBasic.getLat(),
                storeDataCompany.getLicense_no(),
                storeDataCompany.getLicense_full_name(),
                storeDataCompany.getLicense_address(),
                storeDataCompany.getLicense_start(),
                storeDataCompany.getLicense_end(),
                storeDataInfo.getShop_type(),
                storeDataInfo.getSettle_to(),
                storeDataInfo.getIndustry_id(),
                storeDataInfo.getRate(),
                storeDataInfo.getLegal_flag(),
                storeDataInfo.getUnincorporated_id(),
                storeDataInfo.getUnincorporated_name(),
                storeDataInfo.getAccount_type(),
                storeDataInfo.getBranch(),
                storeDataInfo.getHolder(),
                storeDataInfo.getHolder_id_card_no(),
                storeDataInfo.getHolder_mobile(),
                storeDataInfo.getBank_card_no(),
                storeDataBean.getDoor_pic(),
                storeDataBean.getInside_pic(),
                storeDataBean.getCashier_desk_pic(),
                storeDataBean.getLicense_pic(),
                storeDataBean.getBank_card_front_pic(),
                storeDataBean.getLegal_id_card_front_pic(),
                storeDataBean.getLegal_id_card_back_pic(),
                storeDataBean.getLegal_id_card_hand_pic(),
                storeDataBean.getNon_leg_settle_auth_pic(),
                storeDataBean.getNon_leg_idcard_front_pic(),
                storeDataBean.getNon_leg_idcard_back_pic(),
                storeDataBean.getTerminal_type(),
                storeDataBean.getCollect_pic(),
                storeDataBean.getCollect_pic_two(),
                storeDataBean.getMerchant_register_pic()
                , storeDataInfo.getSettlement_cycle(),
                storeDataCompany.getReg_capital(),
                storeDataBasic.getKdb_province_id(),
                storeDataBasic.getKdb_city_id(),
                storeDataBasic.getKdb_area_id(),
                storeDataInfo.getBranchCode(),
                storeDataBasic.getCrp_profession(),
                storeDataBasic.getCrp_gender(),
                storeDataBasic.getLegal_mobile(),
                storeDataBasic.getEmail(),
                storeDataInfo.getBank(),
                storeDataBean.getBank_card_back_pic(),
                storeDataInfo.getUnionpay(),
                storeDataInfo.getBank_type(),
                storeDataInfo.getBranch_province(),
                storeDataInfo.getBranch_city(),
                storeDataInfo.getOpen_acc_area(),
                storeDataBean.getBank_account_permit_pic(),
                String.valueOf(channel_type),
                storeDataBasic.getMcc_cd(), new DataCallBack<BaseResponseBean>() {
                    @Override
                    public void onSuccessful(BaseResponseBean data) {
                        dismissProgress();
                        ToastUtil.showShort(data.getMsg());
                        mActivity.finish();
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        dismissProgress();
                    }
                });

    }

    /**
     * Checks the drafts in a fixed order. The first failing check shows a toast and returns before
     * any progress dialog opens. When every check passes, the slot values are copied into
     * storeDataBean, and the submit goes either through the protocol upload chain or straight to
     * commitProfile.
     */
    public void commit() {
        if (storeDataBasic == null) {
            ToastUtil.showShort("请填写门店资料基本信息");
            return;
        }
        // The company draft is required for every type except "1".
        if (!"1".equals(type) && storeDataCompany == null) {
            ToastUtil.showShort("请填写门店资料公司信息");
            return;
        }
        if (storeDataInfo == null) {
            ToastUtil.showShort("请填写门店资料门店信息");
            return;
        }
        if (TextUtils.isEmpty(storeDataBasic.getMerchant_name())) {
            ToastUtil.showShort("请输入门店名称");
            return;
        }
        if (storeDataBasic.getMerchant_name().length() < 2) {
            ToastUtil.showShort("门店名称请输入字数大于等于2");
            return;
        }
        // A profession of 0 and a gender of 2 are the values this check treats as not yet chosen.
        if (storeDataBasic.getCrp_profession() == 0) {
            ToastUtil.showShort("请选择法人职业");
            return;
        }
        if (storeDataBasic.getCrp_gender() == 2) {
            ToastUtil.showShort("请选择法人性别");
            return;
        }

        if (TextUtils.isEmpty(storeDataBasic.getMcc_cd())) {
            ToastUtil.showShort("请选择商户行业编号");
            return;
        }

        if (TextUtils.isEmpty(storeDataBasic.getLegal_mobile())) {
            ToastUtil.showShort("请输入法人电话");
            return;
        }
        if (TextUtils.isEmpty(storeDataBasic.getEmail())) {
            ToastUtil.showShort("请输入邮箱");
            return;
        }

        if (TextUtils.isEmpty(storeDataBasic.getLegal_name())) {
            ToastUtil.showShort("请输入法人姓名");
            return;
        }
        if (TextUtils.isEmpty(storeDataBasic.getContact_mobile())) {
            ToastUtil.showShort("请输入联系人电话");
            return;
        }
        // A login password is required only for a new store; when editing, storeBean is non-null
        // and the check is skipped.
        if (storeBean == null) {
            if (TextUtils.isEmpty(storeDataBasic.getPassword())) {
                ToastUtil.showShort("请输入登录密码");
                return;
            }
        }
        if (TextUtils.isEmpty(storeDataBasic.getLegal_id_card_no())) {
            ToastUtil.showShort("请输入联系人身份证编号");
            return;
        }
        if (TextUtils.isEmpty(storeDataBasic.getLegal_id_card_start())) {
            ToastUtil.showShort("请选择联系人身份证开始时间");
            return;
        }
        // The end date may be empty only when the ID is marked long-term.
        if (!storeDataBasic.isLongTime() && TextUtils.isEmpty(storeDataBasic.getLegal_id_card_end())) {
            ToastUtil.showShort("请选择联系人身份证结束时间");
            return;
        }

        if (TextUtils.isEmpty(storeDataBasic.getProvince())) {
            ToastUtil.showShort("请选择省市县区");
            return;
        }
        if (TextUtils.isEmpty(storeDataBasic.getAddress())) {
            ToastUtil.showShort("请输入详细地址");
            return;
        }
        // A latitude stored as the literal text "null" counts as missing, the same as empty.
        if (TextUtils.isEmpty(storeDataBasic.getLat()) || "null".equals(storeDataBasic.getLat())) {
            ToastUtil.showShort("请选择位置");
            return;
        }

        // License number, name, address and start date are checked for types "2" and "3".
        // Registered capital is checked for type "3" only. The end date is required unless the
        // license is long-term.
        if ("2".equals(type) || "3".equals(type)) {
            if (TextUtils.isEmpty(storeDataCompany.getLicense_no())) {
                ToastUtil.showShort("请输入营业执照编号");
                return;
            }
            if (TextUtils.isEmpty(storeDataCompany.getLicense_full_name())) {
                ToastUtil.showShort("请输入营业执照名称");
                return;
            }
            if (TextUtils.isEmpty(storeDataCompany.getLicense_address())) {
                ToastUtil.showShort("请输入营业执照地址");
                return;
            }
            if ("3".equals(type) && TextUtils.isEmpty(storeDataCompany.getReg_capital())) {
                ToastUtil.showShort("请输入注册资本");
                return;
            }
            if (TextUtils.isEmpty(storeDataCompany.getLicense_start())) {
                ToastUtil.showShort("请输入营业执照开始时间");
                return;
            }
            if (!storeDataCompany.isLongTime() && TextUtils.isEmpty(storeDataCompany.getLicense_end())) {
                ToastUtil.showShort("请输入营业执照结束时间");
                return;
            }
        }

        if (TextUtils.isEmpty(storeDataInfo.getRate())) {
            ToastUtil.showShort("请输入费率");
            return;
        }

        if (TextUtils.isEmpty(storeDataInfo.getBranch())) {
            ToastUtil.showShort("请选择开户行名称");
            return;
        }

        if (TextUtils.isEmpty(storeDataInfo.getHolder())) {
            ToastUtil.showShort("请输入开户名");
            return;
        }
        if (TextUtils.isEmpty(storeDataInfo.getHolder_mobile())) {
            ToastUtil.showShort("请输入开户预留电话");
            return;
        }
        if (TextUtils.isEmpty(storeDataInfo.getHolder_id_card_no())) {
            ToastUtil.showShort("请输入开户人身份证号");
            return;
        }
        if (TextUtils.isEmpty(storeDataInfo.getBank_card_no())) {
            ToastUtil.showShort("请输入银行卡号");
            return;
        }

        // Only the door, inside and cashier photos are required here. The other slots may be empty
        // when submitting.
        if (TextUtils.isEmpty(imgPath1)) {
            ToastUtil.showShort("请上传门店门头照");
            return;
        }
        if (TextUtils.isEmpty(imgPath2)) {
            ToastUtil.showShort("请上传门店店内照片");
            return;
        }

        if (TextUtils.isEmpty(imgPath3)) {
            ToastUtil.showShort("请上传门店收银台照");
            return;
        }

        storeDataBean.setDoor_pic(imgPath1);
        storeDataBean.setInside_pic(imgPath2);
        storeDataBean.setCashier_desk_pic(imgPath3);
        storeDataBean.setLicense_pic(imgPath8);
        storeDataBean.setBank_card_front_pic(imgPath4);
        storeDataBean.setBank_card_back_pic(imgPath9);
        storeDataBean.setBank_account_permit_pic(imgPath10);
        storeDataBean.setLegal_id_card_front_pic(imgPath5);
        storeDataBean.setLegal_id_card_back_pic(imgPath6);
        storeDataBean.setLegal_id_card_hand_pic(imgPath7);

        storeDataBean.setNon_leg_settle_auth_pic(imgPath20);
        storeDataBean.setNon_leg_idcard_front_pic(imgPath21);
        storeDataBean.setNon_leg_idcard_back_pic(imgPath22);

        showProgress("上传中.....");
        // && binds tighter than ||, so this reads (type "1" and quick_income 0) or type "2" or
        // type "3". For example, type "1" with quick_income 1, or a null type, skips the protocol
        // images and calls commitProfile directly.
        if ("1".equals(type) && quick_income == 0 || "2".equals(type) || "3".equals(type)) {

            saveProtocol1();
            saveProtocol3();

            uploadFileBitmap();
        } else {
            commitProfile();
        }


    }

    /**
     * Sends the final profile. It repeats the null checks without toasts because it can be reached
     * from the asynchronous upload chain. For type "1" it swaps a missing company draft for an
     * empty one, so the company getters return empty values instead of throwing.
     */
    public void commitProfile() {
        if (storeDataBasic == null) {
            return;
        }
        if (!"1".equals(type) && storeDataCompany == null) {
            return;
        }
        if ("1".equals(type) && storeDataCompany == null) {
            storeDataCompany = new StoreDataCompany();
        }
        if (storeDataInfo == null) {
            return;
        }
        // Same default for the reserved account name as in tempSaveProfile.
        if (TextUtils.isEmpty(storeDataInfo.getReservedBalanceAccName())) {
            if ("2".equals(type)) {
                storeDataInfo.setReservedBalanceAccName(storeDataBasic.getLegal_name());
            }
            if ("3".equals(type)) {
                storeDataInfo.setReservedBalanceAccName(storeDataCompany.getLicense_full_name());
            }
        }
        // With storeBean present this updates the existing store by its store number and sends no
        // password. Otherwise it creates a profile under the draft's merchant id and includes the
        // password.
        if (storeBean != null) {
            homePageModel.requestStoreSaveProfile(storeBean.getStore_no(),
                    new Gson().toJson(storeDataInfo)
                    , quick_income, storeDataBasic.getMerchant_type(), storeDataBasic.getMerchant_name(),
                    storeDataBasic.getUser_wx(), storeDataBasic.getContact_name(), storeDataBasic.getLegal_name(),
                    storeDataBasic.getContact_mobile(),
                    storeDataBasic.getLegal_id_card_no(),
                    storeDataBasic.getLegal_id_card_start(),
                    storeDataBasic.getLegal_id_card_end(),
                    storeDataBasic.getProvince(),
                    storeDataBasic.getCity(),
                    storeDataBasic.getArea(),
                    storeDataBasic.getAddress(),
                    storeDataBasic.getLng(),
                    storeDataBasic.getLat(),
                    storeDataCompany.getLicense_no(),
                    storeDataCompany.getLicense_full_name(),
                    storeDataCompany.getLicense_address(),
                    storeDataCompany.getLicense_start(),
                    storeDataCompany.getLicense_end(),
                    storeDataInfo.getShop_type(),
                    storeDataInfo.getSettle_to(),
                    storeDataInfo.getIndustry_id(),
                    storeDataInfo.getRate(),
                    storeDataInfo.getLegal_flag(),
                    storeDataInfo.getUnincorporated_id(),
                    storeDataInfo.getUnincorporated_name(),
                    storeDataInfo.getAccount_type(),
                    storeDataInfo.getBranch(),
                    storeDataInfo.getHolder(),
                    storeDataInfo.getHolder_id_card_no(),
                    storeDataInfo.getHolder_mobile(),
                    storeDataInfo.getBank_card_no(),
                    storeDataBean.getDoor_pic(),
                    storeDataBean.getInside_pic(),
                    storeDataBean.getCashier_desk_pic(),
                    storeDataBean.getLicense_pic(),
                    storeDataBean.getBank_card_front_pic(),
                    storeDataBean.getLegal_id_card_front_pic(),
                    storeDataBean.getLegal_id_card_back_pic(),
                    storeDataBean.getLegal_id_card_hand_pic(),
                    storeDataBean.getNon_leg_settle_auth_pic(),
                    storeDataBean.getNon_leg_idcard_front_pic(),
                    storeDataBean.getNon_leg_idcard_back_pic(),
                    storeDataBean.getTerminal_type(),
                    storeDataBean.getCollect_pic(),
                    storeDataBean.getCollect_pic_two(),
                    storeDataBean.getMerchant_register_pic(),
                    storeDataInfo.getSettlement_cycle(),
                    storeDataCompany.getReg_capital(),
                    storeDataBasic.getKdb_province_id(),
                    storeDataBasic.getKdb_city_id(),
                    storeDataBasic.getKdb_area_id(),
                    storeDataInfo.getBranchCode(),
                    storeDataBasic.getCrp_profession(),
                    storeDataBasic.getCrp_gender(),
                    storeDataBasic.getLegal_mobile(),
                    storeDataBasic.getEmail(),
                    storeDataInfo.getBank(),
                    storeDataBean.getBank_card_back_pic(),
                    storeDataInfo.getUnionpay(),
                    storeDataInfo.getBank_type(),
                    storeDataInfo.getBranch_province(),
                    storeDataInfo.getBranch_city(),
                    storeDataInfo.getOpen_acc_area(),
                    storeDataBean.getBank_account_permit_pic(),
                    String.valueOf(channel_type),
                    storeDataBasic.getMcc_cd(), new DataCallBack<BaseResponseBean>() {
                        @Override
                        public void onSuccessful(BaseResponseBean data) {
                            dismissProgress();
                            ToastUtil.showShort(data.getMsg());
                            mActivity.finish();
                        }

                        @Override
                        public void onFailed(String code, String message) {
                            dismissProgress();
                        }
                    });
        } else {
            // New-store request. Its argument order is the same as requestStoreSaveProfile, except
            // that the merchant id comes first and the password follows the contact mobile.
            homePageModel.requestStoreIncomeProfile(storeDataBasic.getMerchant_id(), new Gson().toJson(storeDataInfo)
                    , quick_income, storeDataBasic.getMerchant_type(),
                    storeDataBasic.getMerchant_name(), storeDataBasic.getUser_wx(),
                    storeDataBasic.getContact_name(),
                    storeDataBasic.getLegal_name(),
                    storeDataBasic.getContact_mobile(),
                    storeDataBasic.getPassword(),
                    storeDataBasic.getLegal_id_card_no(),
                    storeDataBasic.getLegal_id_card_start(),
                    storeDataBasic.getLegal_id_card_end(),
                    storeDataBasic.getProvince(),
                    storeDataBasic.getCity(),
                    storeDataBasic.getArea(),
                    storeDataBasic.getAddress(),
                    storeDataBasic.getLng(),
                    storeDataBasic.getLat(),
                    storeDataCompany.getLicense_no(),
                    storeDataCompany.getLicense_full_name(),
                    storeDataCompany.getLicense_address(),
                    storeDataCompany.getLicense_start(),
                    storeDataCompany.getLicense_end(),
                    storeDataInfo.getShop_type(),
                    storeDataInfo.getSettle_to(),
                    storeDataInfo.getIndustry_id(),
                    storeDataInfo.getRate(),
                    storeDataInfo.getLegal_flag(),
                    storeDataInfo.getUnincorporated_id(),
                    storeDataInfo.getUnincorporated_name(),
                    storeDataInfo.getAccount_type(),
                    storeDataInfo.getBranch(),
                    storeDataInfo.getHolder(),
                    storeDataInfo.getHolder_id_card_no(),
                    storeDataInfo.getHolder_mobile(),
                    storeDataInfo.getBank_card_no(),
                    storeDataBean.getDoor_pic(),
                    storeDataBean.getInside_pic(),
                    storeDataBean.getCashier_desk_pic(),
                    storeDataBean.getLicense_pic(),
                    storeDataBean.getBank_card_front_pic(),
                    storeDataBean.getLegal_id_card_front_pic(),
                    storeDataBean.getLegal_id_card_back_pic(),
                    storeDataBean.getLegal_id_card_hand_pic(),
                    storeDataBean.getNon_leg_settle_auth_pic(),
                    storeDataBean.getNon_leg_idcard_front_pic(),
                    storeDataBean.getNon_leg_idcard_back_pic(),
                    storeDataBean.getTerminal_type(),
                    storeDataBean.getCollect_pic(),
                    storeDataBean.getCollect_pic_two(),
                    storeDataBean.getMerchant_register_pic(),
                    storeDataInfo.getSettlement_cycle(),
                    storeDataCompany.getReg_capital(),
                    storeDataBasic.getKdb_province_id(),
                    storeDataBasic.getKdb_city_id(),
                    storeDataBasic.getKdb_area_id(),
                    storeDataInfo.getBranchCode(),
                    storeDataBasic.getCrp_profession(),
                    storeDataBasic.getCrp_gender(),
                    storeDataBasic.getLegal_mobile(),
                    storeDataBasic.getEmail(),
                    storeDataInfo.getBank(),
                    storeDataBean.getBank_card_back_pic(),
                    storeDataInfo.getUnionpay(),
                    storeDataInfo.getBank_type(),
                    storeDataInfo.getBranch_province(),
                    storeDataInfo.getBranch_city(),
                    storeDataInfo.getOpen_acc_area(),
                    storeDataBean.getBank_account_permit_pic(),
                    String.valueOf(channel_type),
                    storeDataBasic.getMcc_cd(), new DataCallBack<BaseResponseBean>() {
                        @Override
                        public void onSuccessful(BaseResponseBean data) {
                            dismissProgress();
                            ToastUtil.showShort(data.getMsg());
                            mActivity.finish();
                        }

                        @Override
                        public void onFailed(String code, String message) {
                            dismissProgress();
                        }
                    });
        }

    }

    /**
     * The camera and the gallery both use REQUEST_CODE_CAMERA, so one case handles either. Only
     * the first selected item is uploaded, using its compressed path, since both pickers enable
     * compression. A cancelled pick or an empty list does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CAMERA:
                    //获取选择
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    if (localMedia.size() > 0) {
                        requestUploadFile(localMedia.get(0).getCompressPath());
                    }
                    break;
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        System.gc();

    }

    /**
     * Uploads the two protocol images one after the other. The first result becomes collect_pic,
     * the second becomes merchant_register_pic, and only then does commitProfile run. Nesting the
     * calls keeps that order. A failure at either step closes the progress dialog and stops the
     * submit.
     */
    public void uploadFileBitmap() {
        homePageModel.requestUploadFile("store", fileBase64Str1, new DataCallBack<ImageBean>() {
            @Override
            public void onSuccessful(ImageBean data) {
                storeDataBean.setCollect_pic(data.getData());

                homePageModel.requestUploadFile("store", fileBase64Str3, new DataCallBack<ImageBean>() {
                    @Override
                    public void onSuccessful(ImageBean data) {
                        storeDataBean.setMerchant_register_pic(data.getData());

                        commitProfile();
                    }

                    @Override
                    public void onFailed(String code, String message) {

                        dismissProgress();
                    }
                });

            }

            @Override
            public void onFailed(String code, String message) {
                dismissProgress();
            }
        });
    }

    /**
     * Decodes the picked file, encodes it as Base64 and uploads it. The slot is chosen by imgTpye
     * when the response arrives, not when the upload starts. The slot stores the server's value,
     * but the ImageView shows the local file.
     */
    public void requestUploadFile(String imgPath) {
        ViewLoading.showProgress(mActivity, "上传中......");
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
        String fileBase64Str = Base64BitmapUtil.bitmapToBase64(bitmap);
        homePageModel.requestUploadFile("store", fileBase64Str, new DataCallBack<ImageBean>() {
            @Override
            public void onSuccessful(ImageBean data) {
                // The fragment may be gone by the time the response arrives; touching its views
                // then would fail, so the result is dropped.
                if (isDestroy()) {
                    return;
                }
                Log.e("imgPath=imgPath", imgPath);
                Log.e("imgPath=imgTpye", imgTpye + "");

                if (imgTpye == 1) {
                    imgPath1 = data.getData();
                    GlideUtils.loadImage(mActivity, icPrcture1, imgPath);
                    iv_pic_delete1.setVisibility(View.VISIBLE);
                } else if (imgTpye == 2) {
                    imgPath2 = data.getData();
                    GlideUtils.loadImage(mActivity, icPrcture2, imgPath);
                    iv_pic_delete2.setVisibility(View.VISIBLE);
                } else if (imgTpye == 3) {
                    imgPath3 = data.getData();
                    GlideUtils.loadImage(mActivity, icPrcture3, imgPath);
                    iv_pic_delete3.setVisibility(View.VISIBLE);
                } else if (imgTpye == 4) {
                    imgPath4 = data.getData();
                    GlideUtils.loadImage(mActivity, icPrcture4, imgPath);
                    iv_pic_delete4.setVisibility(View.VISIBLE);
                } else if (imgTpye == 5) {
                    imgPath5 = data.getData();
                    GlideUtils.loadImage(mActivity, icPrcture5, imgPath);
                    iv_pic_delete5.setVisibility(View.VISIBLE);
                } else if (imgTpye == 6) {
                    imgPath6 = data.getData();
                    GlideUtils.loadImage(mActivity, icPrcture6, imgPath);
                    iv_pic_delete6.setVisibility(View.VISIBLE);
                } else if (imgTpye == 7) {
                    imgPath7 = data.getData();
                    GlideUtils.loadImage(mActivity, icPrcture7, imgPath);
                    iv_pic_delete7.setVisibility(View.VISIBLE);
                } else if (imgTpye == 8) {
                    imgPath8 = data.getData();
                    GlideUtils.loadImage(mActivity, icPrcture8, imgPath);
                    iv_pic_delete8.setVisibility(View.VISIBLE);
                } else if (imgTpye == 9) {
                    imgPath9 = data.getData();
                    GlideUtils.loadImage(mActivity, icPrcture9, imgPath);
                    iv_pic_delete9.setVisibility(View.VISIBLE);
                } else if (imgTpye == 10) {
                    imgPath10 = data.getData();
                    GlideUtils.loadImage(mActivity, icPrcture10, imgPath);
                    iv_pic_delete10.setVisibility(View.VISIBLE);

                } else if (imgTpye == 20) {
                    imgPath20 = data.getData();
                    GlideUtils.loadImage(mActivity, icPrcture20, imgPath);
                    iv_pic_delete20.setVisibility(View.VISIBLE);

                } else if (imgTpye == 21) {
                    imgPath21 = data.getData();
                    GlideUtils.loadImage(mActivity, icPrcture21, imgPath);
                    iv_pic_delete21.setVisibility(View.VISIBLE);

                } else if (imgTpye == 22) {
                    imgPath22 = data.getData();
                    GlideUtils.loadImage(mActivity, icPrcture22, imgPath);
                    iv_pic_delete22.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onFailed(String code, String message) {
            }
        });
    }


    /**
     * Rebuilt on each showPictureSelectorDialog call; cancelPictureDialog closes whichever one is
     * current.
     */
    private BottomSheetDialog selectPicDialog;


    /**
     * Request code shared by the camera and the gallery picker; onActivityResult matches only this
     * code.
     */
    private static final int REQUEST_CODE_CAMERA = 188;
    /**
     * 0 means gallery and 1 means camera. Set before permissions are requested, so
     * handlerPermissionForActivityResult knows which picker to reopen.
     */
    private int openType;
    private PermissionsManager permissionsManager;
    /**
     * The permission set last requested; handlerPermissionForActivityResult checks it again.
     */
    private String[] permissions;

    /**
     * Builds a new bottom sheet each time with album, camera and cancel choices. Each choice
     * closes the sheet once it has acted.
     */
    private void showPictureSelectorDialog() {
        selectPicDialog = new BottomSheetDialog(mActivity, R.style.Dialog);
        Window window = selectPicDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.windowAnimations = R.style.commomDialog;

        View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_bottom_select_pictrue, null);
        TextView tvAlbum = dialogView.findViewById(R.id.tv_select_pictrue_album);
        TextView tvCamera = dialogView.findViewById(R.id.tv_select_pictrue_camera);
        TextView tvCancel = dialogView.findViewById(R.id.tv_select_pictrue_cancel);
        tvAlbum.setOnClickListener(v -> {

            //相册
            handlerPhotoAlbumClick();

        });
        tvCamera.setOnClickListener(v -> {
            //相机
            handlerCameraClick();

        });
        tvCancel.setOnClickListener(v -> {
            //取消
            cancelPictureDialog();
        });
        selectPicDialog.setContentView(dialogView);
        selectPicDialog.show();
    }

    /**
     * The camera needs storage and camera permissions. If they are already granted it opens at
     * once. Otherwise it asks for each one; when all are granted the camera opens, and when any is
     * denied the manager's own dialog is shown.
     */
    private void handlerCameraClick() {
        openType = 1;
        permissions =
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA};
        if (!PermissionsManager.checkPermissions(permissions)) {

            permissionsManager.requestPermissionsEach(permissions);
            permissionsManager.setResultListener((isAllOk, permissionList) -> {
                if (isAllOk) {
                    openCamera();
                    cancelPictureDialog();
                } else {
                    permissionsManager.showDialog();
                }
            });
        } else {
            openCamera();
            cancelPictureDialog();
        }

    }

    /**
     * Closes the sheet before asking for the storage permissions, then opens the gallery once they
     * are granted. When any is denied, the manager's dialog is shown.
     */
    private void handlerPhotoAlbumClick() {
        openType = 0;
        cancelPictureDialog();
        permissions =
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!PermissionsManager.checkPermissions(permissions)) {
            permissionsManager.requestPermissionsEach(permissions);
            permissionsManager.setResultListener((isAllOk, permissionList) -> {
                if (isAllOk) {
                    openPhotoAlbum();
                    cancelPictureDialog();
                } else {
                    permissionsManager.showDialog();
                }

            });
        } else {
            openPhotoAlbum();
            cancelPictureDialog();
        }


    }


    /**
     * Opens the camera for a single compressed image. The result comes back to onActivityResult
     * under REQUEST_CODE_CAMERA.
     */
    private void openCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())//外部传入图片加载引擎
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .compress(true)
                .selectionMedia(mediaList)// 是否传入已选图片
                .cropCompressQuality(30)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于最小值100kb不压缩
                .forResult(REQUEST_CODE_CAMERA);
        cancelPictureDialog();
    }

    /**
     * Gallery picker for exactly one image, with the same compression settings as the camera; it
     * returns under the same request code.
     */
    private void openPhotoAlbum() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())//外部传入图片加载引擎
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .compress(true)
                .selectionMedia(mediaList)// 是否传入已选图片
                .cropCompressQuality(30)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于最小值100kb不压缩
                .forResult(REQUEST_CODE_CAMERA);
    }


    /**
     * Safe to call before any sheet exists and again after it is closed; cancel on an already
     * closed dialog has no effect.
     */
    private void cancelPictureDialog() {
        if (selectPicDialog != null) {
            selectPicDialog.cancel();
        }
    }

    /**
     * Called back by the base class after the user returns from permission handling. If the last
     * permission set is now granted, it reopens the picker recorded in openType.
     */
    @Override
    public void handlerPermissionForActivityResult() {
        if (PermissionsManager.checkPermissions(permissions)) {

            if (openType == 0) {
                openPhotoAlbum();
                cancelPictureDialog();
            } else if (openType == 1) {
                openCamera();
                cancelPictureDialog();

            }

        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 90 to the root of external storage. The file is named
     * by the current time down to the second plus ".JPEG", so two saves in the same second write
     * to the same file. A media-scan broadcast then makes it show up in the gallery. Any exception
     * is shown as a toast.
     */
    private void saveScreenShot(Bitmap bitmap) {

        String path = Environment.getExternalStorageDirectory().toString();
        //生成Data对象
        Date data = new Date(System.currentTimeMillis());
        //转换data对象为特定格式字符串
        String time = new SimpleDateFormat("yyyyMMddHHmmss").format(data);
        File file = new File(path, time + ".JPEG");

        try {
            OutputStream os = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
            os.close();
            //保存图片后发送广播通知更新数据库
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            mActivity.sendBroadcast(intent);

            Toast.makeText(mActivity, "保存成功 打开相册查看", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(mActivity, "exception:" + e, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of the view's current size. layoutView must run
     * first: a zero width or height makes Bitmap.createBitmap throw.
     */
    private Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);

        v.layout(0, 0, w, h);
        v.draw(c);

        return bmp;
    }

    /**
     * Measures the view at exactly the given width and at most the given height. The final layout
     * uses the measured size, so content taller than the height limit is cut off when drawn.
     */
    private void layoutView(View v, int width, int height) {
        // lay out and measure the view so that it has a size before drawing
        v.layout(0, 0, width, height);
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        v.measure(measuredWidth, measuredHeight);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());

    }

    // 定义Dialog
    private Dialog progress;

    /**
     * 显示圈圈 ProgeressDialog
     */
    public void showProgress(String message) {
        // Keeps one dialog and replaces its content on each call, so calling it twice just updates
        // the message. The back key can cancel it, but tapping outside cannot. A failure to show,
        // for example when the window is gone, is only logged.
        if (progress == null) {    //创建dialog
            progress = new Dialog(mActivity, R.style.ShowProgressUtils);
        }
        View view = View.inflate(mActivity, R.layout.dialog_view_loading, null);// 得到加载view
        TextView loadingText = (TextView) view.findViewById(R.id.loadingText); //提示文字
        loadingText.setText(message);
        progress.setContentView(view);
        progress.setCanceledOnTouchOutside(false);
        progress.setCancelable(true);// 可以用“返回键”取消

        try {
            progress.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消圈圈
     */
    public void dismissProgress() {
        // Calling it with no dialog does nothing. Clearing the field after dismissing means the
        // next showProgress builds a new dialog.
        if (null == progress) {
            return;
        }
        try {

            progress.dismiss();
            progress = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
