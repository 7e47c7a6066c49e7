/*
 * Handles the result of an update check on the handler's thread, where message 1 carries a parsed
 * Update and any other code means failure. If the version code is newer, it records the download
 * URL and update log and opens the update dialog. Manual checks also report result 0 for no update
 * or 1 for failure.
 */
package cn.lorvaria.islandsurvivalbox.util;

import android.os.Handler;
import android.os.Message;

import cn.lorvaria.islandsurvivalbox.data.Update;

final class UpdateCheckHandler extends Handler
{
  final UpdateManager manager;
  private final boolean manualCheck;
  
  UpdateCheckHandler(UpdateManager manager, boolean manualCheck)
  {
    this.manager = manager;
    this.manualCheck = manualCheck;
  }
  
  public final void handleMessage(Message msg)
  {
    // A check dialog that exists but is no longer showing means the user closed it, so the result
    // is dropped.
    if ((this.manager.checkDialog != null) && (!this.manager.checkDialog.isShowing())) {
      return;
    }
    // Manual checks close their progress dialog before any result is shown.
    if ((this.manualCheck) && (this.manager.checkDialog != null))
    {
      this.manager.checkDialog.dismiss();
      UpdateManager.onCheckComplete(this.manager);
    }
    if (msg.what == 1)
    {
      this.manager.updateInfo = ((Update)msg.obj);
      if (this.manager.updateInfo != null)
      {
        if (this.manager.currentVersionCode < this.manager.updateInfo.getVersionCode())
        {
          this.manager.updateUrl = this.manager.updateInfo.getDownloadUrl();
          this.manager.updateLog = this.manager.updateInfo.getUpdateLog();
          UpdateManager.showUpdateDialog(this.manager);
        }
        else if (this.manualCheck)
        {
          UpdateManager.showCheckResult(this.manager, 0);
        }
      }
    }
    else if (this.manualCheck)
    {
      UpdateManager.showCheckResult(this.manager, 1);
    }
  }
}
