/*
 * Click listener that only dismisses the UpdateManager's alert dialog, reading the alertDialog
 * field at click time.
 */
package cn.lorvaria.islandsurvivalbox.util;

import android.view.View;

final class CancelClickListener
  implements View.OnClickListener
{
  final UpdateManager manager;
  
  CancelClickListener(UpdateManager manager)
  {
    this.manager = manager;
  }
  
  public final void onClick(View v)
  {
    this.manager.alertDialog.dismiss();
  }
}
