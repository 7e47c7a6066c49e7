/*
 * Handler that drives an UpdateManager's download dialog from the messages it receives: what 0
 * reports a failure, 1 a progress step, 2 completion; any other code is ignored.
 */
package cn.lorvaria.islandsurvivalbox.util;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class GameProgressHandler extends Handler
{
  final UpdateManager manager;
  
  GameProgressHandler(UpdateManager manager)
  {
    this.manager = manager;
  }
  
  public final void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    default: 
      return;
    case 0: 
      this.manager.alertDialog.dismiss();
      Toast.makeText(this.manager.context, "无法下载安装文件，请检查SD卡是否挂载", 3000).show();
      return;
    case 1: 
      this.manager.progressBar.setProgress(this.manager.progress);
      // Shows the manager's downloaded and total sizes as downloaded/total, read when the message
      // is handled.
      this.manager.progressText.setText(String.valueOf(this.manager.gameDownloadedSize) + "/" + this.manager.gameTotalSize);
      return;
    case 2: 
      this.manager.alertDialog.dismiss();
      UpdateManager.installGameApk(this.manager);
      return;
    }
  }
}
