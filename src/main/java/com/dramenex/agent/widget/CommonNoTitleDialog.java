package com.dramenex.agent.widget;

import android.app.Activity;
import android.view.View;

/**
 * 无标题的通用提示弹窗；版本升级时可只留一个按钮
 */
public class CommonNoTitleDialog {

    public static class Builder extends CommonDialog.Builder {

        public Builder(Activity activity) {
            super(activity);
        }

        /** The upgrade button of the version prompt */
        public void setPositiveVersionButton(String text, View.OnClickListener listener) {
            setPositiveButton(text, listener);
        }

        /** Leaves the positive button alone (forced update) */
        public void setNegativeButtonGONE() {
            tvNegative.setVisibility(View.GONE);
            buttonDivider.setVisibility(View.GONE);
        }
    }
}
