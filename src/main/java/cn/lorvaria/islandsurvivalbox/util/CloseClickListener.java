package cn.lorvaria.islandsurvivalbox.util;

import android.view.View;

final class CloseClickListener
  implements View.OnClickListener
{
  final UpdateManager dialog;
  
  CloseClickListener(UpdateManager manager)
  {
    this.dialog = manager;
  }
  
  public final void onClick(View v)
  {
    this.dialog.alertDialog.dismiss();
  }
}
