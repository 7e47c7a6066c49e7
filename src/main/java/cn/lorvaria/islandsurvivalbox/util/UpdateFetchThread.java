/*
 * Fetches the update description off the main thread, parses it and sends the result to the
 * handler. Any exception leaves what at 0 with no object, which the check handler treats as a
 * failure.
 */
package cn.lorvaria.islandsurvivalbox.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.lorvaria.islandsurvivalbox.data.Update;

final class UpdateFetchThread extends Thread
{
  final UpdateManager manager;
  private final Context context;
  private final Handler handler;
  private final String url;
  
  UpdateFetchThread(UpdateManager manager, String url, Context context, Handler handler)
  {
    this.manager = manager;
    this.url = url;
    this.context = context;
    this.handler = handler;
  }
  
  public final void run()
  {
    Message message = new Message();
    try
    {
      Update update = Update.parse(NetTool.getContentNoCache(this.url, this.context));
      message.what = 1;
      message.obj = update;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // The message is sent on both the success path and the failure path, so the handler hears back
    // either way.
    this.handler.sendMessage(message);
  }
}
