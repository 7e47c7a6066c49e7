/*
 * Click listener that hands the UpdateManager it was built with to
 * UpdateManager.startGameDownload.
 */
package cn.lorvaria.islandsurvivalbox.util;

import android.view.View;

final class GameDownloadOkListener
  implements View.OnClickListener
{
  final UpdateManager manager;
  
  GameDownloadOkListener(UpdateManager manager)
  {
    this.manager = manager;
  }
  
  public final void onClick(View v)
  {
    UpdateManager.startGameDownload(this.manager);
  }
}
