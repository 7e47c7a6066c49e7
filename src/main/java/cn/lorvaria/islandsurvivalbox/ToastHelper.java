/*
 * Keeps toast state for an activity: a showing flag, the current toast, a handler and a
 * ToastHideTask that resets both.
 */
package cn.lorvaria.islandsurvivalbox;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastHelper
{
    private final Activity activity;
    boolean showing;
    Toast toast;
    private Handler handler;
    private Runnable hideTask = new ToastHideTask(this);

    public ToastHelper(Activity activity)
    {
        this.activity = activity;
        // Binding to the main looper means anything posted to this handler runs on the main
        // thread, even when posted from another thread.
        handler = new Handler(Looper.getMainLooper());
    }


}
