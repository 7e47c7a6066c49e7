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

final class GameDownloadTask
  implements Runnable
{
  final UpdateManager dialog;
  
  GameDownloadTask(UpdateManager manager)
  {
    this.dialog = manager;
  }
  
  public final void run()
  {
    try
    {
      if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
      {
        this.dialog.gameDir = (Environment.getExternalStorageDirectory().getAbsolutePath() + "/islandsurvivalbox/download/");
        File dir = new File(this.dialog.gameDir);
        if (!dir.exists()) {
          dir.mkdirs();
        }
        this.dialog.gameApkPath = (this.dialog.gameDir + "game.apk");
        this.dialog.gameTmpPath = (this.dialog.gameDir + "game.tmp");
      }
      if ((this.dialog.gameApkPath != null) && (this.dialog.gameApkPath != ""))
      {
        File apkFile = new File(this.dialog.gameApkPath);
        if (!apkFile.exists())
        {
          // 先写入临时文件，下载完成后重命名为apk
          File tmpFile = new File(this.dialog.gameTmpPath);
          FileOutputStream out = new FileOutputStream(tmpFile);
          HttpURLConnection connection = (HttpURLConnection)new URL(this.dialog.gameUrl).openConnection();
          connection.connect();
          this.dialog.contentLength = connection.getContentLength();
          InputStream in = connection.getInputStream();
          DecimalFormat format = new DecimalFormat("0.00");
          this.dialog.gameTotalSize = (format.format(this.dialog.contentLength / 1024.0F / 1024.0F) + "MB");
          this.dialog.downloadedBytes = 0;
          byte[] buffer = new byte[1024];
          do
          {
            int read = in.read(buffer);
            this.dialog.downloadedBytes = (this.dialog.downloadedBytes + read);
            this.dialog.gameDownloadedSize = (format.format(this.dialog.downloadedBytes / 1024.0F / 1024.0F) + "MB");
            this.dialog.progress = ((int)((float)this.dialog.downloadedBytes / this.dialog.contentLength * 100.0F));
            this.dialog.gameHandler.sendEmptyMessage(1);
            if (read <= 0)
            {
              if (tmpFile.renameTo(apkFile)) {
                this.dialog.gameHandler.sendEmptyMessage(2);
              }
              break;
            }
            out.write(buffer, 0, read);
          } while (!this.dialog.cancelGame);
          out.close();
          in.close();
          return;
        }
        else
        {
          this.dialog.alertDialog.dismiss();
          UpdateManager.installGameApk(this.dialog);
          return;
        }
      }
      else
      {
        this.dialog.updateHandler.sendEmptyMessage(0);
        return;
      }
    }
    catch (MalformedURLException e)
    {
      e.printStackTrace();
      return;
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }
}
