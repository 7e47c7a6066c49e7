package cn.lorvaria.islandsurvivalbox.util;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;

final class ApkDownloadTask
  implements Runnable
{
  final UpdateManager dialog;
  
  ApkDownloadTask(UpdateManager manager)
  {
    this.dialog = manager;
  }
  
  public final void run()
  {
    try
    {
      String apkName = "islandsurvivalbox" + this.dialog.updateInfo.getVersionName() + ".apk";
      String tmpName = "islandsurvivalbox" + this.dialog.updateInfo.getVersionName() + ".tmp";
      if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
      {
        this.dialog.updateDir = (Environment.getExternalStorageDirectory().getAbsolutePath() + "/islandsurvivalbox/Update/");
        File dir = new File(this.dialog.updateDir);
        if (!dir.exists()) {
          dir.mkdirs();
        }
        this.dialog.updateApkPath = (this.dialog.updateDir + apkName);
        this.dialog.updateTmpPath = (this.dialog.updateDir + tmpName);
      }
      if ((this.dialog.updateApkPath != null) && (this.dialog.updateApkPath != ""))
      {
        File apkFile = new File(this.dialog.updateApkPath);
        if (!apkFile.exists())
        {
          // 先写入临时文件，下载完成后重命名为apk
          File tmpFile = new File(this.dialog.updateTmpPath);
          FileOutputStream out = new FileOutputStream(tmpFile);
          HttpURLConnection connection = (HttpURLConnection)new URL(this.dialog.updateUrl).openConnection();
          connection.connect();
          this.dialog.contentLength = connection.getContentLength();
          InputStream in = connection.getInputStream();
          DecimalFormat format = new DecimalFormat("0.00");
          this.dialog.totalSize = (format.format(this.dialog.contentLength / 1024.0F / 1024.0F) + "MB");
          this.dialog.downloadedBytes = 0;
          byte[] buffer = new byte[1024];
          do
          {
            int read = in.read(buffer);
            this.dialog.downloadedBytes = (this.dialog.downloadedBytes + read);
            this.dialog.downloadedSize = (format.format(this.dialog.downloadedBytes / 1024.0F / 1024.0F) + "MB");
            this.dialog.progress = ((int)((float)this.dialog.downloadedBytes / this.dialog.contentLength * 100.0F));
            this.dialog.updateHandler.sendEmptyMessage(1);
            if (read <= 0)
            {
              if (tmpFile.renameTo(apkFile)) {
                this.dialog.updateHandler.sendEmptyMessage(2);
              }
              break;
            }
            out.write(buffer, 0, read);
          } while (!this.dialog.cancelUpdate);
          out.close();
          in.close();
          return;
        }
        this.dialog.alertDialog.dismiss();
        UpdateManager.installUpdateApk(this.dialog);
      }
      else
      {
        this.dialog.updateHandler.sendEmptyMessage(0);
      }
    }
    catch (MalformedURLException e)
    {
      e.printStackTrace();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }
}
