/*
 * Passes a failed article request to the UI side. It wraps an ArticleErrorToast in a pooled
 * Message and sends it to the fragment's handler; the VolleyError itself goes no further.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import android.os.Message;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

final class ArticleErrorListener implements ErrorListener {
    
    ArticleErrorListener(ArticleLoadTask task)
    {
        host = task;
    }

    public final void onErrorResponse(VolleyError volleyError)
    {
        Message message = Message.obtain();
        message.obj = new ArticleErrorToast(this);
        host.fragment.handler.sendMessage(message);
    }

    final ArticleLoadTask host;
}
