/*
 * Static logger that writes SDK messages under one shared tag at debug, info or warn priority,
 * with one process-wide switch that silences all three.
 */
package com.baidu.ops.appunion.sdk.log;

import android.util.Log;

import com.baidu.ops.appunion.sdk.internal.core.net.NetConstants;

/**
 * sdk logger
 */
public final class Logger {
    /**
     * volatile, so a change made on one thread is seen by logging calls on other threads without
     * locking.
     */
    private static volatile boolean disabled = false;

    private static void log(int priority, String message, Object... args) {
        if (disabled) {
            return;
        }
        // The message is formatted only when args are given, so debug("100%") logs as is, while
        // debug("%d%%", 5) logs "5%".
        if (args.length > 0) {
            message = String.format(message, args);
        }
        Log.println(priority, NetConstants.TAG, message);
    }

    /**
     * Log a debug statement
     */
    public static void debug(String message, Object... args) {
        log(Log.DEBUG, message, args);
    }

    /**
     * Log an info statement
     */
    public static void info(String message, Object... args) {
        log(Log.INFO, message, args);
    }

    /**
     * Log a warn statement
     */
    public static void warn(String message, Object... args) {
        log(Log.WARN, message, args);
    }

}
