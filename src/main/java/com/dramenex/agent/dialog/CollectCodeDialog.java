/*
 * Shows a cancellable, centered dialog with a QR code built from a payment URL and an SN label,
 * and can save a snapshot of it as a JPEG. newInstance packs the URL and code into the fragment
 * arguments. onCreateView sizes the window, binds the views and has initView render a 480x480 QR
 * bitmap. Tapping save draws the root layout onto a white bitmap, writes it to the external
 * storage root under a timestamp name, and asks the media scanner to index it. It then shows a
 * toast and vibrates; any exception instead ends in a failure toast.
 */
package com.dramenex.agent.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramenex.agent.R;
import com.dramenex.agent.utils.Dp2Px;
import com.dramenex.agent.utils.QRCodeUtil;
import com.dramenex.agent.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CollectCodeDialog extends DialogFragment {

    /**
     * Hosting activity, set in onCreateView and used later for the scan broadcast and the vibrator
     * service.
     */
    private Activity mActivity;
    private String payUrl;
    private Dialog dialog;
    private String code;
    /**
     * The saved image is drawn from the layout, not taken from this field.
     */
    private Bitmap mBitmap;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_sn_code)
    TextView tvSnCode;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initWindow();
        View view = inflater.inflate(R.layout.dialog_collect_code, null);
        ButterKnife.bind(this, view);
        mActivity = getActivity();
        initView();
        return view;
    }

    /**
     * Both values travel in the arguments bundle so they survive recreation; initView reads them
     * back under the same keys.
     */
    public static CollectCodeDialog newInstance(String payUrl, String code) {
        Bundle bundle = new Bundle();
        CollectCodeDialog dialogFragment = new CollectCodeDialog();
        bundle.putString("payUrl", payUrl);
        bundle.putString("code", code);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    private void initView() {
        // getArguments() is non-null only for instances built through newInstance.
        payUrl = getArguments().getString("payUrl");
        code = getArguments().getString("code");
        mBitmap = QRCodeUtil.createQRCodeBitmap(payUrl, 480, 480);
        ivPhoto.setImageBitmap(mBitmap);
        // The label is "SN:" followed by the code; a null code prints as "SN:null".
        tvSnCode.setText("SN:" + code);
    }

    private void initWindow() {
        dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        // 设置window的宽和高
        WindowManager.LayoutParams lp = window.getAttributes();
        // Fixed 266dp width, whatever the screen size.
        lp.width = (int) Dp2Px.dp2Px(266);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置居中
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        Bitmap bitmap = viewConversionBitmap(llRoot);
        saveScreenShot(bitmap);
    }

    /**
     * 截图View生成图片
     */
    public Bitmap viewConversionBitmap(View v) {
        // Needs a laid-out view: createBitmap throws when the width or height is 0.
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }

    /**
     * 图片自动保存到相册
     * bitmap 图片
     */
    private void saveScreenShot(Bitmap bitmap) {

        // The file goes to the root of external storage, not to an app-specific folder.
        String sdcardPath = Environment.getExternalStorageDirectory().toString();
        Date date = new Date(System.currentTimeMillis());
        // The name has second resolution, so two saves within the same second write to the same
        // file and the later one overwrites it.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String fileName = sdf.format(date);
        File file = new File(sdcardPath, fileName + ".JPEG");
        OutputStream fout = null;
        try {
            fout = new FileOutputStream(file);
            // Quality 90; the white fill above matters because JPEG keeps no alpha.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fout);
            // The stream is closed before the scan request so the file is complete when indexed; a
            // failed write skips to the failure toast.
            fout.close();

            //保存之后让系统扫描相册
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(Uri.fromFile(file));
            mActivity.sendBroadcast(mediaScanIntent);
            ToastUtil.showShort("保存相册成功");
            //震动  强制手机产生震动效果
            Vibrator vibrator = (Vibrator) mActivity.getSystemService(Service.VIBRATOR_SERVICE);
            // Vibrates for 200 ms to confirm the save.
            vibrator.vibrate(200);
        } catch (Exception e) {
            ToastUtil.showShort("保存相册失败，可尝试系统截屏保存");
        }

    }

}
