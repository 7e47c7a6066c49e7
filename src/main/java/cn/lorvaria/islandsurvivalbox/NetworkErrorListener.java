/*
 * Turns any Volley error from a detail load into a ShowErrorTask that is posted through the owning
 * task's page handler.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import com.android.volley.VolleyError;

final class NetworkErrorListener implements com.android.volley.Response.ErrorListener {

    final DetailLoadTask owner;

    NetworkErrorListener(DetailLoadTask task) {
        owner = task;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {

        // The task travels as msg.obj, so the handler's thread runs the UI changes, not the thread
        // Volley reports on.
        Message msg = Message.obtain();
        msg.obj = new ShowErrorTask(this);
        owner.page.handler.sendMessage(msg);
    }

}
