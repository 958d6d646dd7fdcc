// Stand-in for XUpdate's com.xuexiang.xupdate.entity.UpdateError: why a check or download failed.
package com.xuexiang.xupdate.entity;

public class UpdateError extends Throwable {
    /** The version request failed. */
    public static final int CHECK_NET_REQUEST = 2000;
    /** The parser could not read the answer. */
    public static final int CHECK_PARSE = 2006;
    /** The new package could not be downloaded. */
    public static final int DOWNLOAD_FAILED = 4000;

    private final int code;

    public UpdateError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
