// Stand-in for AMap's com.amap.api.services.core.ServiceSettings: the stand-in search sends nothing anywhere, so the privacy consent is accepted and not needed.
package com.amap.api.services.core;

import android.content.Context;

public class ServiceSettings {

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
