/*
 * Click listener that dismisses the dialog currently stored in the UpdateManager's alertDialog
 * field, looked up at click time.
 */
package cn.lorvaria.islandsurvivalbox.util;

import android.view.View;

final class DismissClickListener
  implements View.OnClickListener
{
  final UpdateManager manager;
  
  DismissClickListener(UpdateManager manager)
  {
    this.manager = manager;
  }
  
  public final void onClick(View v)
  {
    this.manager.alertDialog.dismiss();
  }
}
