package cn.lorvaria.islandsurvivalbox.util;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class UpdateProgressHandler extends Handler
{
  final UpdateManager dialog;
  
  UpdateProgressHandler(UpdateManager manager)
  {
    this.dialog = manager;
  }
  
  public final void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    default: 
      return;
    case 0: 
      Toast.makeText(this.dialog.context, "无法下载安装文件，请检查SD卡是否挂载", 3000).show();
      this.dialog.alertDialog.dismiss();
      return;
    case 1: 
      this.dialog.progressBar.setProgress(this.dialog.progress);
      this.dialog.progressText.setText(String.valueOf(this.dialog.downloadedSize) + "/" + this.dialog.totalSize);
      return;
    case 2: 
      this.dialog.alertDialog.dismiss();
      UpdateManager.installUpdateApk(this.dialog);
      return;
    }
  }
}
