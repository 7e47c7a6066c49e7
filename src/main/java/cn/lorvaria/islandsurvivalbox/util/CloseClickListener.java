/*
 * Button handler that closes whichever dialog the UpdateManager's alertDialog field holds when it
 * is clicked.
 */
package cn.lorvaria.islandsurvivalbox.util;

import android.view.View;

final class CloseClickListener
  implements View.OnClickListener
{
  final UpdateManager manager;
  
  CloseClickListener(UpdateManager manager)
  {
    this.manager = manager;
  }
  
  public final void onClick(View v)
  {
    this.manager.alertDialog.dismiss();
  }
}
