// Stand-in for AMap's com.amap.api.maps.UiSettings: the stand-in map draws no controls or logo, so these are accepted.
package com.amap.api.maps;

public class UiSettings {

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setLogoBottomMargin(int margin) {
    }
}
