package cn.lorvaria.islandsurvivalbox.util;

import android.view.View;

final class UpdateOkListener
  implements View.OnClickListener
{
  final UpdateManager manager;
  
  UpdateOkListener(UpdateManager manager)
  {
    this.manager = manager;
  }
  
  public final void onClick(View v)
  {
    UpdateManager.startGameDownload(this.manager);
  }
}
