package cn.lorvaria.islandsurvivalbox.fragment;

import android.os.Message;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Any failure posts the toast task through uiHandler, which also ends the loading states. List and
 * page state are left unchanged.
 */
final class PngPageErrorListener implements Response.ErrorListener
{
    final PngPageLoadTask owner;

    PngPageErrorListener(PngPageLoadTask task)
    {
        owner = task;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        Message msg = Message.obtain();
        msg.obj = new PngPageErrorToast(this);
        owner.fragment.uiHandler.sendMessage(msg);
    }
}
