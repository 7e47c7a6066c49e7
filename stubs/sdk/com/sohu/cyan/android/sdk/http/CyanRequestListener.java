// Stand-in for the Cyan comment SDK (not served): the answer to a topic, comment or like request.
package com.sohu.cyan.android.sdk.http;

import com.sohu.cyan.android.sdk.exception.CyanException;

public interface CyanRequestListener {

    void onRequestSucceeded(Object response);

    void onRequestFailed(CyanException e);
}
