package cn.lorvaria.islandsurvivalbox.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Any failure rolls back the page, so the next scroll asks for it again, lets scrolling load
 * again and is handed to postUpdateMessage on the scroll listener's owner. Nothing here touches
 * the list.
 */
final class ArticlePagingErrorListener
    implements Response.ErrorListener
{

    ArticlePagingErrorListener(ArticleScrollListener articleScrollListener)
    {
        owner = articleScrollListener;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError)
    {
        owner.owner.page--;
        owner.owner.canLoadMore = true;
        owner.owner.postUpdateMessage();
    }

    final ArticleScrollListener owner;
}
