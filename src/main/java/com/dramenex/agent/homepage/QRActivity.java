package com.dramenex.agent.homepage;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * 扫码页：zxing-android-embedded 的扫码界面，由 IntentIntegrator.setCaptureActivity 指定；
 * 扫描结果经 onActivityResult 回到发起页
 */
public class QRActivity extends CaptureActivity {
}
