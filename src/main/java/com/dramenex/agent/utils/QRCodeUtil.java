/*
 * Encodes a string as a QR code with ZXing at the requested pixel size and paints each matrix cell
 * into an ARGB_8888 Bitmap in two given colours. The short overload fixes UTF-8, error correction
 * "H", margin "2" and black on white; null comes back for empty content, a negative size or a
 * WriterException.
 */
package com.dramenex.agent.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

@SuppressWarnings("unused")
public class QRCodeUtil {

    public static Bitmap createQRCodeBitmap(String content, int widthPix, int heightPix) {
        return createQRCodeBitmap(content, widthPix, heightPix, "UTF-8", "H", "2", Color.BLACK, Color.WHITE);
    }

    /**
     * 生成二维码 要转换的地址或字符串,可以是中文
     *
     * @param url                  二维码内容
     * @param widthPix             图片宽度
     * @param heightPix            图片高度
     * @param characterSet         字符集
     * @param errorCorrectionLevel 容错率
     * @param marfin               边框
     * @param colorBlack           有码点的颜色
     * @param colorWhite           无码点的颜色
     * @return 生成二维码
     */
    public static Bitmap createQRCodeBitmap(String url, int widthPix, int heightPix, String characterSet, String errorCorrectionLevel, String marfin, int colorBlack, int colorWhite) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (widthPix < 0 || heightPix < 0) {
            return null;
        }
        try {
            Hashtable<EncodeHintType, String> hst = new Hashtable<>();
            // Each hint is added only when its text is non-empty, so ZXing's own defaults apply to
            // the ones left out.
            if (!TextUtils.isEmpty(characterSet)) {
                hst.put(EncodeHintType.CHARACTER_SET, characterSet); // 字符集
            }
            if (!TextUtils.isEmpty(errorCorrectionLevel)) {
                hst.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel); // 容错率
            }
            if (!TextUtils.isEmpty(marfin)) {
                hst.put(EncodeHintType.MARGIN, marfin);// 边框
            }
            /*
             * 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败 生成二维码
             */
            QRCodeWriter qrCodeWriter = new QRCodeWriter();
            // Encoding straight at widthPix by heightPix lets ZXing scale the modules, so the
            // bitmap needs no later scaling; only WriterException is caught, and other exceptions
            // reach the caller.
            BitMatrix matrix = qrCodeWriter.encode(url, BarcodeFormat.QR_CODE, widthPix, heightPix, hst);
            // 二维矩阵转为一维像素数组,也就是一直横着排了
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (matrix.get(x, y)) {
                        // Pixels are stored row by row: with a width of 200, cell (5, 2) goes to
                        // index 2 × 200 + 5 = 405.
                        pixels[y * widthPix + x] = colorBlack;
                    } else {
                        pixels[y * widthPix + x] = colorWhite;
                    }
                }
            }
            Bitmap qrBitmap;
            qrBitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            // A stride of widthPix matches the row-by-row layout of pixels.
            qrBitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            return qrBitmap;

        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }
}
