/*
 * Collects a hand-drawn signature and hands it on. SignView records touch strokes into an
 * offscreen white bitmap. On commit the bitmap becomes Base64 and is uploaded as a "store" file.
 * On success a SignBitmapEvent carrying the returned URL and the Base64 text is posted on the
 * default EventBus before the activity finishes. The clear button wipes the bitmap and marks the
 * view empty again, and an empty view blocks the upload.
 */
package com.dramenex.agent.homepage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseActivity;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.ImageBean;
import com.dramenex.agent.event.SignBitmapEvent;
import com.dramenex.agent.homepage.model.HomePageModelImpl;
import com.dramenex.agent.utils.Base64BitmapUtil;
import com.dramenex.agent.utils.ToastUtil;
import com.dramenex.agent.widget.AppTitleBar;
import com.dramenex.agent.widget.ViewLoading;

import org.greenrobot.eventbus.EventBus;

/**
 * 签名：手写签名，确定后上传签名图片，以 SignBitmapEvent 交给进件资料页并关闭
 */
public class PenActivity extends BaseActivity {

    private SignView signView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pen);
        AppTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("签名");
        // The drawing view is built in code and added to the fl_sign container, so its size, and
        // with it the bitmap size, comes from that container's layout.
        signView = new SignView(this);
        ((FrameLayout) findViewById(R.id.fl_sign)).addView(signView);
        findViewById(R.id.tv_clear).setOnClickListener(v -> signView.clear());
        findViewById(R.id.tv_commit).setOnClickListener(v -> commit());
    }

    /**
     * Uploads the drawn signature; the subscriber keeps its URL, the Base64 rides along.
     */
    private void commit() {
        // isEmpty is also true before the first layout, when no bitmap exists yet, so getBitmap
        // below never hands null to the Base64 conversion.
        if (signView.isEmpty()) {
            ToastUtil.showShort("请先签名");
            return;
        }
        String base64 = Base64BitmapUtil.bitmapToBase64(signView.getBitmap());
        ViewLoading.showProgress(mActivity, "上传中......");
        new HomePageModelImpl().requestUploadFile("store", base64, new DataCallBack<ImageBean>() {
            @Override
            public void onSuccessful(ImageBean bean) {
                // The upload finishes asynchronously; once the activity is destroyed, no event is
                // posted and finish is skipped.
                if (isDestroy()) {
                    return;
                }
                SignBitmapEvent event = new SignBitmapEvent(bean.getData());
                event.setSignBitmap(base64);
                EventBus.getDefault().post(event);
                finish();
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        });
    }

    /**
     * Draws the finger's strokes in black on white and keeps them in its own bitmap.
     */
    static class SignView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        /**
         * Holds finished strokes only; the stroke under the finger lives in path until ACTION_UP
         * copies it in.
         */
        private Bitmap bitmap;
        private Canvas canvas;
        private boolean empty = true;

        SignView(Context context) {
            super(context);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(8);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // A new size replaces the bitmap and drops every stroke drawn so far. Each side is at
            // least 1 because Bitmap.createBitmap rejects a zero width or height.
            bitmap = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            empty = true;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                // Returning true for DOWN is what makes the view receive the MOVE and UP events of
                // the same gesture.
                case MotionEvent.ACTION_DOWN:
                    path.moveTo(x, y);
                    break;
                case MotionEvent.ACTION_MOVE:
                    path.lineTo(x, y);
                    empty = false;
                    break;
                // The stroke is committed to the bitmap only here, then the path is reset for the
                // next stroke. A plain tap with no MOVE still counts as signed.
                case MotionEvent.ACTION_UP:
                    path.lineTo(x, y);
                    canvas.drawPath(path, paint);
                    path.reset();
                    empty = false;
                    break;
                // Other actions, such as ACTION_CANCEL, are not consumed and trigger no redraw.
                default:
                    return false;
            }
            invalidate();
            return true;
        }

        @Override
        protected void onDraw(Canvas c) {
            if (bitmap != null) {
                c.drawBitmap(bitmap, 0, 0, null);
            }
            // The path is drawn after the bitmap so the stroke in progress appears on top of the
            // committed ones.
            c.drawPath(path, paint);
        }

        void clear() {
            path.reset();
            if (canvas != null) {
                canvas.drawColor(Color.WHITE);
            }
            empty = true;
            invalidate();
        }

        boolean isEmpty() {
            return empty || bitmap == null;
        }

        Bitmap getBitmap() {
            return bitmap;
        }
    }
}
