/*
 * Handles the login reply. parseLoginResult turns the JSON into a status, a user id and a message.
 * On status 1 it saves the remember and auto-login choices, the user name, the uid and the login
 * time through the activity's editor, then passes the uid, name and avatar URL to the Cyan SDK.
 * Then, whatever the status, it closes the progress dialog and posts a LoginResultTask carrying
 * the message and status to the activity's handler.
 */
package cn.lorvaria.islandsurvivalbox.usemanager;

import android.os.Message;

import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import com.android.volley.Response.Listener;

import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.entity.AccountInfo;

import org.json.JSONObject;

final class LoginResponseListener implements Listener {
	final LoginClickListener owner;

	LoginResponseListener(LoginClickListener loginClick) {
		owner = loginClick;
	}

	@Override
	public void onResponse(Object response) {
		JSONObject json = (JSONObject) response;
		LoginActivity activity = owner.activity;
		Object[] loginResult = ApiJsonParser.parseLoginResult(json);
		// The slots as read here are: 0 an Integer status, 1 the user id as a String, and 2 the
		// message shown to the user.
		int status = (Integer) loginResult[0];
		String text = (String) loginResult[2];
		if (status == 1) {
			// The id must be a decimal string, or Integer.valueOf throws before anything is saved.
			int uid = Integer.valueOf((String) loginResult[1]).intValue();
			if (activity.rememberCheckBox.isChecked()) {
				activity.prefsEditor.putBoolean("isRemember", true);
				// The password is saved only when remember is ticked; unticking sets the flag to
				// false but leaves any earlier stored password in place.
				activity.prefsEditor.putString("password",
						activity.passwordInput.getText().toString());
			} else {
				activity.prefsEditor.putBoolean("isRemember", false);
			}
			if (activity.autoLoginCheckBox.isChecked()) {
				activity.prefsEditor.putBoolean("isAutoLogin", true);
			} else {
				activity.prefsEditor.putBoolean("isAutoLogin", false);
			}
			activity.prefsEditor.putString("userName",
					activity.userNameInput.getText().toString());
			activity.prefsEditor.putInt("uid", uid);
			activity.prefsEditor.putLong("logintime", System.currentTimeMillis());
			// commit writes synchronously, so the values are stored before the SDK call and the
			// result task.
			activity.prefsEditor.commit();
			AccountInfo accountInfo = new AccountInfo();
			accountInfo.isv_refer_id = String.valueOf(uid);
			accountInfo.nickname = activity.userNameInput.getText().toString();
			accountInfo.img_url = ApiJsonParser.getAvatarUrl(uid);
			CyanSdk.getInstance(activity).setAccountInfo(accountInfo,
					new CyanLoginCallback(activity));
		}
		// The condition also holds when the dialog was never created, so the result is still
		// posted; if the user cancelled the dialog, the result is not posted.
		if (activity.progressDialog == null || activity.progressDialog.isShowing()) {
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
				activity.progressDialog = null;
			}
			Message msg = Message.obtain();
			msg.obj = new LoginResultTask(activity, text, status);
			activity.handler.sendMessage(msg);
		}
	}
}
