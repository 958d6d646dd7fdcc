// Stand-in for AMap's com.amap.api.services.core.AMapException.
package com.amap.api.services.core;

/**
 * Holds only a message; AMap's exception class also carries an error code.
 */
public class AMapException extends Exception {

    public AMapException(String message) {
        super(message);
    }
}
