package cn.lorvaria.islandsurvivalbox.util;

import android.view.View;

final class UpdateConfirmListener
  implements View.OnClickListener
{
  final UpdateManager dialog;
  
  UpdateConfirmListener(UpdateManager manager)
  {
    this.dialog = manager;
  }
  
  public final void onClick(View v)
  {
    this.dialog.alertDialog.dismiss();
    UpdateManager.confirmUpdateDownload(this.dialog);
  }
}
