// Stand-in for the Cyan comment SDK (not served): a failed request.
package com.sohu.cyan.android.sdk.exception;

public class CyanException extends Exception {

    public String error_msg;

    public CyanException(String errorMsg) {
        super(errorMsg);
        this.error_msg = errorMsg;
    }
}
