// Stand-in for AMap's com.amap.api.services.poisearch.PoiSearch: searches the place table in Places by keyword and city; the answer comes on the main looper.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;

public class PoiSearch {
    /** AMap's result codes: success, and invalid parameters (no keyword). */
    private static final int CODE_SUCCESS = 1000;
    private static final int CODE_INVALID_PARAMS = 1901;

    public static class Query {
        private final String keyword;
        private final String city;

        /** keyword, POI type (unused by the table), city ("" for the whole country). */
        public Query(String query, String ctgr, String city) {
            this.keyword = query;
            this.city = city;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final boolean valid = !TextUtils.isEmpty(query.keyword);
        final PoiResult result = new PoiResult(Places.search(valid ? query.keyword : "", query.city));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onPoiSearched(result, valid ? CODE_SUCCESS : CODE_INVALID_PARAMS);
        });
    }
}
