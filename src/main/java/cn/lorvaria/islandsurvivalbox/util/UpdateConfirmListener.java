/*
 * Confirm button handler that closes the update dialog, then asks UpdateManager to start the
 * download.
 */
package cn.lorvaria.islandsurvivalbox.util;

import android.view.View;

final class UpdateConfirmListener
  implements View.OnClickListener
{
  final UpdateManager manager;
  
  UpdateConfirmListener(UpdateManager manager)
  {
    this.manager = manager;
  }
  
  public final void onClick(View v)
  {
    this.manager.alertDialog.dismiss();
    UpdateManager.confirmUpdateDownload(this.manager);
  }
}
