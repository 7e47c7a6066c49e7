package cn.lorvaria.islandsurvivalbox.util;

import android.view.View;

final class CancelClickListener
  implements View.OnClickListener
{
  final UpdateManager dialog;
  
  CancelClickListener(UpdateManager manager)
  {
    this.dialog = manager;
  }
  
  public final void onClick(View v)
  {
    this.dialog.alertDialog.dismiss();
  }
}
