/*
 * Queues the request for one page of the news list of a `NewsFragment`. `doInBackground` builds a
 * cached Volley request from the fragment's `currentPage` and `gameId` and adds it to the
 * fragment's queue. Parsing and display are left to `ArticleResponseListener` and
 * `ArticleErrorListener`. The value returned is the fragment's list as it stands when the request
 * is queued.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import android.os.AsyncTask;

import com.android.volley.toolbox.JsonObjectRequest;

/** 获取新闻资讯列表数据 **/
final class ArticleLoadTask extends AsyncTask {

	final NewsFragment fragment;
	boolean forceRefresh;

	public ArticleLoadTask(NewsFragment newsFragment, boolean isForceRefresh) {
		super();
		this.fragment = newsFragment;
		this.forceRefresh = isForceRefresh;
	}

	@Override
	protected final Object doInBackground(Object params[]) {
		// `currentPage` and `gameId` are read when the task runs, not when it is built, so
		// changing them before `execute` changes which page is fetched.
		JsonObjectRequest queueRequest = new ArticleRequest(this, "http://zhushouapi.lorvaria.cn/index.php?m=Article&a=lists&&flag=h,l&pageSize=20&page=" + fragment.currentPage + "&typeid=" + fragment.gameId, new ArticleResponseListener(this), new ArticleErrorListener(this));
		queueRequest.setShouldCache(true);
		fragment.requestQueue.add(queueRequest);
		return fragment.newsList;
	}
}
