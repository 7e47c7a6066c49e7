/*
 * Passes a failed resource-list request to the UI. It posts a ResListErrorToast through the
 * fragment's uiHandler; that task ends the loading states and shows a toast, and the error itself
 * goes no further.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import android.os.Message;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

final class ResListErrorListener implements ErrorListener {
    
    ResListErrorListener(ResListLoadTask resListLoadTask)
    {
        task = resListLoadTask;
    }

    public final void onErrorResponse(VolleyError error)
    {
        Message message = Message.obtain();
        message.obj = new ResListErrorToast(this);
        task.fragment.uiHandler.sendMessage(message);
    }

    final ResListLoadTask task;
}
