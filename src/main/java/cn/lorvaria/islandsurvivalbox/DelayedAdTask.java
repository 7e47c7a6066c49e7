/*
 * Runnable that blocks its thread for 7000 ms, so it belongs on a background thread. It then posts
 * a FloatAdShowTask to the service's handler, so that task runs on the handler's thread.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

final class DelayedAdTask implements Runnable
{
    final FXservice service;

    DelayedAdTask(FXservice service)
    {
        this.service = service;
    }

    @Override
    public final void run()
    {
        try
        {
            Thread.sleep(7000L);
        } catch (InterruptedException e)
        {
            // An interrupt only cuts the wait short; the task is still posted.
            e.printStackTrace();
        }

        Message message = Message.obtain();
        message.obj = new FloatAdShowTask(this);
        service.handler.sendMessage(message);
    }

}
