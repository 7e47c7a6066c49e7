// Stand-in for the xUtils library (not served): a failed DbUtils call.
package com.lidroid.xutils.exception;

public class DbException extends Exception {

    public DbException(Throwable cause) {
        super(cause);
    }
}
