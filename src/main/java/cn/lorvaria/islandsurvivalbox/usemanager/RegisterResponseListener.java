/*
 * Handles a registration reply. It parses the reply into a uid and a message, and saves a positive
 * uid and the entered email through the page's preferences editor. It then closes the busy dialog
 * and posts a result task with the message and uid to the page's handler.
 */
package cn.lorvaria.islandsurvivalbox.usemanager;

import android.os.Message;

import org.json.JSONObject;

import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import com.android.volley.Response.Listener;

final class RegisterResponseListener implements Listener {
    final RegisterClickListener registClick;

    RegisterResponseListener(RegisterClickListener registClick) {
        super();
        this.registClick = registClick;
    }

    @Override
    public final void onResponse(Object result) {
        Object[] parsedResult = ApiJsonParser.parseRegisterResult((JSONObject)result);
        int uid = (Integer)parsedResult[0];
        String message = (String)parsedResult[1];
        // A zero or negative uid skips saving, but the message is still posted below.
        if (uid > 0) {
        	registClick.registPage.editor.putInt("uid", uid);
        	registClick.registPage.editor.putString("userName", registClick.registPage.userNameInput.getText().toString());
        	// commit writes synchronously, so the uid and email are stored before the result task
        	// is queued.
        	registClick.registPage.editor.commit();
        }
        // If the user cancelled the dialog while waiting, it is non-null but not showing, so the
        // reply is dropped and no result is posted.
        if (registClick.registPage.progressDialog == null || registClick.registPage.progressDialog.isShowing()) {
            if (registClick.registPage.progressDialog != null) {
            	registClick.registPage.progressDialog.dismiss();
            	registClick.registPage.progressDialog = null;
            }
            Message msg = Message.obtain();
            msg.obj = new RegisterResultTask(this, message, uid);
            registClick.registPage.handler.sendMessage(msg);
        }
    }
}
