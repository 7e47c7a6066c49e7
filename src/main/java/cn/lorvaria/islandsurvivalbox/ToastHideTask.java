/*
 * Runnable that marks its ToastHelper as no longer showing, then cancels the current toast only if
 * one is set.
 */
package cn.lorvaria.islandsurvivalbox;

final class ToastHideTask implements Runnable
{
    final ToastHelper helper;

    ToastHideTask(ToastHelper toastHelper)
    {
        helper = toastHelper;
    }

    @Override
    public final void run()
    {
        helper.showing = false;
        if (helper.toast != null)
            helper.toast.cancel();
    }
}
