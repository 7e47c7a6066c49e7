package cn.lorvaria.islandsurvivalbox.util;

import android.view.View;

final class DismissClickListener
  implements View.OnClickListener
{
  final UpdateManager dialog;
  
  DismissClickListener(UpdateManager manager)
  {
    this.dialog = manager;
  }
  
  public final void onClick(View v)
  {
    this.dialog.alertDialog.dismiss();
  }
}
