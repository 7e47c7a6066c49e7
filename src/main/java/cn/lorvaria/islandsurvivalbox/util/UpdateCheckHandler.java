package cn.lorvaria.islandsurvivalbox.util;

import android.os.Handler;
import android.os.Message;

import cn.lorvaria.islandsurvivalbox.data.Update;

final class UpdateCheckHandler extends Handler
{
  final UpdateManager dialog;
  private final boolean manualCheck;
  
  UpdateCheckHandler(UpdateManager manager, boolean manualCheck)
  {
    this.dialog = manager;
    this.manualCheck = manualCheck;
  }
  
  public final void handleMessage(Message msg)
  {
    if ((this.dialog.checkDialog != null) && (!this.dialog.checkDialog.isShowing())) {
      return;
    }
    if ((this.manualCheck) && (this.dialog.checkDialog != null))
    {
      this.dialog.checkDialog.dismiss();
      UpdateManager.onCheckComplete(this.dialog);
    }
    if (msg.what == 1)
    {
      this.dialog.updateInfo = ((Update)msg.obj);
      if (this.dialog.updateInfo != null)
      {
        if (this.dialog.currentVersionCode < this.dialog.updateInfo.getVersionCode())
        {
          this.dialog.updateUrl = this.dialog.updateInfo.getDownloadUrl();
          this.dialog.updateLog = this.dialog.updateInfo.getUpdateLog();
          UpdateManager.showUpdateDialog(this.dialog);
        }
        else if (this.manualCheck)
        {
          UpdateManager.showCheckResult(this.dialog, 0);
        }
      }
    }
    else if (this.manualCheck)
    {
      UpdateManager.showCheckResult(this.dialog, 1);
    }
  }
}
