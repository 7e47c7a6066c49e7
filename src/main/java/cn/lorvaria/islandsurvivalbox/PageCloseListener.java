/*
 * Click handler that finishes the BaseicSpPage it holds, so the attached view acts as that page's
 * close button.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class PageCloseListener
        implements android.view.View.OnClickListener
{
    final BaseicSpPage page;

    PageCloseListener(BaseicSpPage spPage)
    {
        page = spPage;
    }

    @Override
    public final void onClick(View view)
    {
        page.finish();
    }
}
