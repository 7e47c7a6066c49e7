/*
 * UI task for one registration answer: it toasts the server's message and, when a user id above
 * zero came back, hands the typed nickname and password back to the calling screen and closes the
 * registration page.
 */
package cn.lorvaria.islandsurvivalbox.usemanager;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class RegisterResultTask implements UiTask {
    final RegisterResponseListener responseListener;
    private final String message;
    private final int uid;

    RegisterResultTask(RegisterResponseListener responseListener, String message, int uid) {
        super();
        this.responseListener = responseListener;
        this.message = message;
        this.uid = uid;
    }

    @Override
    @SuppressLint(value={"NewApi"})
	public final void exec() {
        Toast.makeText(this.responseListener.registClick.registPage.getApplicationContext(), this.message, Toast.LENGTH_LONG).show();
        // A uid of zero or below means no account was made; the page stays open and no result is
        // set.
        if (this.uid > 0) {
            Intent intent = new Intent(responseListener.registClick.registPage, LoginActivity.class);
            Bundle bundle = new Bundle();
            // The values are read from the input fields when the answer arrives, trimmed, and put
            // under the keys username and password for LoginActivity.
            bundle.putString("username", responseListener.registClick.registPage.nickNameInput.getText().toString().trim());
            bundle.putString("password", responseListener.registClick.registPage.passwordInput.getText().toString().trim());
            intent.putExtras(bundle);
            // The result code 1 and its extras must be set before finish, since the result is
            // delivered when the page closes.
            responseListener.registClick.registPage.setResult(1, intent);
            responseListener.registClick.registPage.finish();
        }
    }
}
