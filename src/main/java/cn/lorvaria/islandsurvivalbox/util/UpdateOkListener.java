package cn.lorvaria.islandsurvivalbox.util;

import android.view.View;

final class UpdateOkListener
  implements View.OnClickListener
{
  final UpdateManager dialog;
  
  UpdateOkListener(UpdateManager manager)
  {
    this.dialog = manager;
  }
  
  public final void onClick(View v)
  {
    UpdateManager.startUpdateDownload(this.dialog);
  }
}
