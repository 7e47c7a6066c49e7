/*
 * Receives the result of handing account info to the Cyan SDK after a login; success does nothing.
 */
package cn.lorvaria.islandsurvivalbox.usemanager;

import android.widget.Toast;

import com.sohu.cyan.android.sdk.api.CallBack;
import com.sohu.cyan.android.sdk.exception.CyanException;

final class CyanLoginCallback implements CallBack {
    final LoginActivity activity;

    CyanLoginCallback(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void error(CyanException e) {
        // Only the "time illegal" error shows a toast, which asks the user to check the phone's
        // clock and time zone; every other error passes silently.
        if (e.error_msg.equals("time illegal")) {
            Toast.makeText(activity, "请检查手机时间和时区是否正确", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void success() {
    }
}
