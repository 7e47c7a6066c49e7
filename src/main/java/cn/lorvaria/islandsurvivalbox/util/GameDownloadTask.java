/*
 * Downloads the game APK in the background to a fixed game.apk under external storage, sharing
 * progress fields with UpdateManager. It reports to gameHandler with what code 1 for progress and
 * code 2 after the .tmp file is renamed to .apk. If game.apk already exists, it dismisses the
 * dialog and installs without downloading. When no path is available it sends 0 to updateHandler
 * rather than gameHandler. The cancelGame flag is checked after each chunk.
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

final class GameDownloadTask
  implements Runnable
{
  final UpdateManager manager;
  
  GameDownloadTask(UpdateManager manager)
  {
    this.manager = manager;
  }
  
  public final void run()
  {
    try
    {
      // Because the file name is fixed, a completed earlier download is found by the existence
      // check below and reused.
      if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
      {
        this.manager.gameDir = (Environment.getExternalStorageDirectory().getAbsolutePath() + "/islandsurvivalbox/download/");
        File dir = new File(this.manager.gameDir);
        if (!dir.exists()) {
          dir.mkdirs();
        }
        this.manager.gameApkPath = (this.manager.gameDir + "game.apk");
        this.manager.gameTmpPath = (this.manager.gameDir + "game.tmp");
      }
      if ((this.manager.gameApkPath != null) && (this.manager.gameApkPath != ""))
      {
        File apkFile = new File(this.manager.gameApkPath);
        if (!apkFile.exists())
        {
          // 先写入临时文件，下载完成后重命名为apk
          File tmpFile = new File(this.manager.gameTmpPath);
          FileOutputStream out = new FileOutputStream(tmpFile);
          HttpURLConnection connection = (HttpURLConnection)new URL(this.manager.gameUrl).openConnection();
          connection.connect();
          this.manager.contentLength = connection.getContentLength();
          InputStream in = connection.getInputStream();
          DecimalFormat format = new DecimalFormat("0.00");
          // contentLength, downloadedBytes and progress are the same manager fields the update
          // download uses.
          this.manager.gameTotalSize = (format.format(this.manager.contentLength / 1024.0F / 1024.0F) + "MB");
          this.manager.downloadedBytes = 0;
          byte[] buffer = new byte[1024];
          do
          {
            // Reads up to 1024 bytes; a result of zero or less still sends a progress message,
            // then ends the loop.
            int read = in.read(buffer);
            this.manager.downloadedBytes = (this.manager.downloadedBytes + read);
            this.manager.gameDownloadedSize = (format.format(this.manager.downloadedBytes / 1024.0F / 1024.0F) + "MB");
            this.manager.progress = ((int)((float)this.manager.downloadedBytes / this.manager.contentLength * 100.0F));
            this.manager.gameHandler.sendEmptyMessage(1);
            if (read <= 0)
            {
              // A failed rename sends no completion message and leaves game.tmp where it is.
              if (tmpFile.renameTo(apkFile)) {
                this.manager.gameHandler.sendEmptyMessage(2);
              }
              break;
            }
            out.write(buffer, 0, read);
          } while (!this.manager.cancelGame);
          out.close();
          in.close();
          return;
        }
        else
        {
          this.manager.alertDialog.dismiss();
          UpdateManager.installGameApk(this.manager);
          return;
        }
      }
      else
      {
        this.manager.updateHandler.sendEmptyMessage(0);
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
