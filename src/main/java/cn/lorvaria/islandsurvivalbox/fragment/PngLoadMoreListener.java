/*
 * Bottom-of-list listener that PngPageUpdater sets after a replacing load. Each click starts an
 * appending PngPageLoadTask (replace false), keeping the keyword for keyword searches and sending
 * an empty one otherwise.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import android.view.View;

final class PngLoadMoreListener implements View.OnClickListener
{
    final PngPageUpdater owner;
    private final boolean keywordSearch;
    private final String keyword;

    PngLoadMoreListener(PngPageUpdater updater, boolean keywordSearch, String keyword)
    {
        owner = updater;
        this.keywordSearch = keywordSearch;
        this.keyword = keyword;
    }

    @Override
    public void onClick(View v)
    {
        if (keywordSearch)
            new PngPageLoadTask(owner.fragment, false, true, keyword).execute(new Void[0]);
        else
            new PngPageLoadTask(owner.fragment, false, false, "").execute(new Void[0]);
    }
}
