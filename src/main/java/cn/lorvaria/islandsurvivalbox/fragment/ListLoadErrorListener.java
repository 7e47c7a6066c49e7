/*
 * On a failed first article load, only calls the fragment's postUpdateMessage; list, page and
 * flags are left as they were.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ListLoadErrorListener implements Response.ErrorListener
{
    final ArticleListFragment owner;

    ListLoadErrorListener(ArticleListFragment fragment)
    {
        owner = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        owner.postUpdateMessage();
    }
}
