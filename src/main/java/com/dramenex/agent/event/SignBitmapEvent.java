/*
 * Holds two strings: a protocol URL, which the only constructor sets, and a sign bitmap string,
 * which stays null until setSignBitmap is called.
 */
package com.dramenex.agent.event;

public class SignBitmapEvent {

    private String signBitmap;
    private String bitmapProtocolurl;

    public SignBitmapEvent(String bitmapProtocolurl) {
        this.bitmapProtocolurl = bitmapProtocolurl;
    }

    public String getBitmapProtocolurl() {
        return bitmapProtocolurl;
    }

    public void setBitmapProtocolurl(String bitmapProtocolurl) {
        this.bitmapProtocolurl = bitmapProtocolurl;
    }

    public String getSignBitmap() {
        return signBitmap;
    }

    public void setSignBitmap(String signBitmap) {
        this.signBitmap = signBitmap;
    }
}
