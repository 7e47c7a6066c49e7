/*
 * UI task for one password-recovery answer: it toasts the server's message with the reset page's
 * application context and closes that page when the code is positive.
 */
package cn.lorvaria.islandsurvivalbox.usemanager;

import android.annotation.SuppressLint;
import android.widget.Toast;

import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class PwdRecoveryResultTask implements UiTask {
    final ResetPasswordResponseListener owner;
    private final int code;
    private final String message;

    PwdRecoveryResultTask(ResetPasswordResponseListener responseListener, String msg, int status) {
        owner = responseListener;
        message = msg;
        code = status;
    }

    @SuppressLint({"NewApi"})
    @Override
    public void exec() {
        Toast.makeText(owner.resetClick.pwdPage.getApplicationContext(), message, Toast.LENGTH_LONG).show();
        // A code of zero or below keeps the page open, so the user can try again from it.
        if (code > 0) {
            owner.resetClick.pwdPage.finish();
        }
    }
}
