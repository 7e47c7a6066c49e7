/*
 * Reacts to a failed news-list request from LoadNewsTask by posting a ShowLoadErrorTask to the
 * activity's uiHandler, which hides the spinner, shows the layout and toasts.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class LoadNewsErrorListener implements Response.ErrorListener
{

    LoadNewsErrorListener(LoadNewsTask loadNewsTask)
    {
        task = loadNewsTask;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError)
    {
        Message message = Message.obtain();
        message.obj = new ShowLoadErrorTask(this);
        task.activity.uiHandler.sendMessage(message);
    }

    final LoadNewsTask task;
}
