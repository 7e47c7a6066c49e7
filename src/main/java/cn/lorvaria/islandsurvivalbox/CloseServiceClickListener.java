/*
 * Click handler that shuts down the FXservice it holds by calling its stopSelf(), so the attached
 * view acts as a close button.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class CloseServiceClickListener
        implements android.view.View.OnClickListener
{
    final FXservice service;

    CloseServiceClickListener(FXservice fxService)
    {
        service = fxService;
    }

    @Override
    public final void onClick(View view)
    {
        service.stopSelf();
    }
}
