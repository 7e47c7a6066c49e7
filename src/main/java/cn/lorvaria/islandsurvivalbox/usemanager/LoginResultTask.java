/*
 * UI task for one login answer: it toasts the server's text with the application context and, on
 * success, sends the cn.lorvaria.LOGIN broadcast and closes the login page.
 */
package cn.lorvaria.islandsurvivalbox.usemanager;

import android.content.Intent;
import android.widget.Toast;

import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class LoginResultTask implements UiTask {
    final LoginActivity activity;
    private final int statusCode;
    private final String statusText;

    LoginResultTask(LoginActivity loginActivity, String msg, int status) {
        activity = loginActivity;
        statusText = msg;
        statusCode = status;
    }

    @Override
    public void exec() {
        Toast.makeText(activity.getApplicationContext(), statusText, Toast.LENGTH_LONG).show();
        // Only status 1 counts as success; any other value leaves just the toast and keeps the
        // page open for another attempt.
        if (statusCode == 1) {
            activity.broadcastManager.sendBroadcast(new Intent().setAction("cn.lorvaria.LOGIN"));
            activity.finish();
        }
    }
}
