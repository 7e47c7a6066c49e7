/*
 * Downloads the update APK on a background thread and writes its progress into fields of the
 * shared UpdateManager, which its progress handler reads to update the dialog. It picks a
 * versioned path under external storage and streams the response into a .tmp file. At end of
 * stream it renames that file to .apk and posts what code 1 for progress, 2 when done, or 0 when
 * no path is available. If the APK already exists, it skips the download and installs at once. The
 * manager's cancelUpdate flag stops the loop between chunks.
 */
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
  final UpdateManager manager;
  
  ApkDownloadTask(UpdateManager manager)
  {
    this.manager = manager;
  }
  
  public final void run()
  {
    try
    {
      String apkName = "islandsurvivalbox" + this.manager.updateInfo.getVersionName() + ".apk";
      String tmpName = "islandsurvivalbox" + this.manager.updateInfo.getVersionName() + ".tmp";
      // Paths are assigned only when external storage is mounted; otherwise whatever values the
      // manager already holds are used, and a null path leads to message 0.
      if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
      {
        this.manager.updateDir = (Environment.getExternalStorageDirectory().getAbsolutePath() + "/islandsurvivalbox/Update/");
        File dir = new File(this.manager.updateDir);
        if (!dir.exists()) {
          dir.mkdirs();
        }
        this.manager.updateApkPath = (this.manager.updateDir + apkName);
        this.manager.updateTmpPath = (this.manager.updateDir + tmpName);
      }
      if ((this.manager.updateApkPath != null) && (this.manager.updateApkPath != ""))
      {
        File apkFile = new File(this.manager.updateApkPath);
        if (!apkFile.exists())
        {
          // 先写入临时文件，下载完成后重命名为apk
          File tmpFile = new File(this.manager.updateTmpPath);
          FileOutputStream out = new FileOutputStream(tmpFile);
          HttpURLConnection connection = (HttpURLConnection)new URL(this.manager.updateUrl).openConnection();
          connection.connect();
          this.manager.contentLength = connection.getContentLength();
          InputStream in = connection.getInputStream();
          DecimalFormat format = new DecimalFormat("0.00");
          // Size in megabytes with two decimals, e.g. 5,242,880 bytes / 1024 / 1024 gives 5.00MB.
          this.manager.totalSize = (format.format(this.manager.contentLength / 1024.0F / 1024.0F) + "MB");
          this.manager.downloadedBytes = 0;
          byte[] buffer = new byte[1024];
          do
          {
            int read = in.read(buffer);
            this.manager.downloadedBytes = (this.manager.downloadedBytes + read);
            this.manager.downloadedSize = (format.format(this.manager.downloadedBytes / 1024.0F / 1024.0F) + "MB");
            // Float division gives the percent received, e.g. 2,621,440 of 5,242,880 bytes gives
            // 50.
            this.manager.progress = ((int)((float)this.manager.downloadedBytes / this.manager.contentLength * 100.0F));
            this.manager.updateHandler.sendEmptyMessage(1);
            // At end of stream the temporary file becomes the APK, and only a successful rename
            // sends message 2, which starts the install.
            if (read <= 0)
            {
              if (tmpFile.renameTo(apkFile)) {
                this.manager.updateHandler.sendEmptyMessage(2);
              }
              break;
            }
            out.write(buffer, 0, read);
          } while (!this.manager.cancelUpdate);
          out.close();
          in.close();
          return;
        }
        this.manager.alertDialog.dismiss();
        UpdateManager.installUpdateApk(this.manager);
      }
      else
      {
        this.manager.updateHandler.sendEmptyMessage(0);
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
