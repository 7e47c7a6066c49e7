/*
 * Receives download status messages on the handler's thread and shows them in the DownloadServices
 * notification. DOWNLOAD_FAIL and DOWNLOAD_COMPLETE stop the service. Any other what value is
 * passed to changeProgressStatus as the progress.
 */
package cn.lorvaria.islandsurvivalbox.util;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.io.File;

final class DownloadHandler extends Handler
{
  final DownloadServices service;
  
  DownloadHandler(DownloadServices service)
  {
    this.service = service;
  }
  
  public final void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    default: 
      this.service.notification.changeProgressStatus(msg.what);
      return;
    case DownFileThread.DOWNLOAD_FAIL: 
      this.service.notification.changeNotificationText("文件下载失败！");
      this.service.stopSelf();
      return;
    case DownFileThread.DOWNLOAD_COMPLETE: 
      // The finished file gets an install intent with the APK MIME type. That intent becomes the
      // notification's click action, with the default sound, and then the service stops and opens
      // the APK itself.
      Uri apkUri = Uri.fromFile(new File(this.service.apkPath));
      Intent installIntent = new Intent(Intent.ACTION_VIEW);
      installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
      this.service.pendingIntent = PendingIntent.getActivity(this.service, 0, installIntent, 0);
      this.service.notification.changeContentIntent(this.service.pendingIntent);
      this.service.notification.notification.defaults = Notification.DEFAULT_SOUND;
      this.service.notification.changeNotificationText("下载完成，请点击安装！");
      this.service.stopSelf();
      this.service.openApk(this.service.apkPath);
      return;
    }
  }
}
