/*
 * Runs SearchPage through a keyword search against the API server that TestSupport.server() brings
 * up. Each test builds the page with the same intent, and search() types a keyword and clicks the
 * header's right button. Because the answers come back on other threads, every check after a
 * search waits in TestSupport.until for a visible result list, the empty text or the hint view.
 * The paging test expects 20 rows and then 27, and the error test breaks the proxy port only
 * around the failing search.
 */
package cn.lorvaria.islandsurvivalbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Search: results and more on scrolling, no result, a network error and its retry. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchPageTest {
	/**
	 * Rebuilt in setUp for every test, so no test sees another's keyword, list or pageIndex.
	 */
	SearchPage page;

	@Before
	public void setUp() {
		// The server comes up before the activity is built, so any request the page sends from
		// setup() reaches it.
		TestSupport.server();
		// as MainPage's search button starts it
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchPage.class);
		intent.putExtra("typeid", 30485);
		intent.putExtra("type", "typeid");
		// setup() takes the activity through create, start and resume, so its views and fields can
		// be used straight away.
		page = Robolectric.buildActivity(SearchPage.class, intent).setup().get();
	}

	/**
	 * The text is set before the click because the click reads searchInput at that moment.
	 */
	void search(String keyword) {
		page.searchInput.setText(keyword);
		page.findViewById(R.id.head_right_btn).performClick();
	}

	@Test
	public void resultsPageOnScrolling() throws Exception {
		search("资讯");
		// The list only turns visible once the first page has arrived, so a plain assertion here
		// would race the answer.
		TestSupport.until(() -> page.resultList.getVisibility() == View.VISIBLE);
		assertEquals(20, page.newsList.size());
		assertNull(page.getActionBar());
		// the pictures lay the list out at one size, the second with its last row in view
		TestSupport.screenshot(page, "search");
		// Both screenshots use the name "search", so this one, with the last row selected,
		// overwrites the first file.
		page.resultList.setSelection(page.resultList.getCount() - 1);
		TestSupport.screenshot(page, "search");
		// The condition is the data-access error toast, which the failing scroll has to produce
		// before the two scrolls that succeed.
		ListPagesTest.scrollFailingThenTwice(page.resultList, () -> "数据访问有异常, 请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
		// 27 rows are the first page's 20 plus 7 from the second page, and the adapter must count
		// the same.
		TestSupport.until(() -> page.newsList.size() == 27);
		assertEquals(27, page.adapter.getCount());
		assertEquals(2, page.pageIndex);
	}

	@Test
	public void emptyKeywordAndNoResultAreTold() {
		// A keyword of only spaces gets the enter-a-keyword toast, so the page trims the keyword
		// before it checks it.
		search("  ");
		assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
		// A keyword with no match shows emptyText and hides resultList completely (GONE, not
		// INVISIBLE).
		search("没有这篇");
		TestSupport.until(() -> page.emptyText.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, page.resultList.getVisibility());
	}

	@Test
	public void networkErrorShowsRetryThatSearchesAgain() throws Exception {
		String port = System.getProperty("http.proxyPort");
		// Port 1 makes the proxied request fail while the device still counts as online.
		System.setProperty("http.proxyPort", "1");
		try {
			search("合成");
			// The hint is only ready once it is attached under resultLayout; a non-null hintView
			// alone is not enough.
			TestSupport.until(() -> page.hintView != null && page.hintView.getParent() == page.resultLayout);
		} finally {
			// The port is restored in finally, so a timeout here cannot leave later requests
			// unreachable.
			System.setProperty("http.proxyPort", port);
		}
		assertEquals("网络状态不好哦,请检查网络是否正常", ShadowToast.getTextOfLatestToast());
		TestSupport.screenshot(page, "search_error");
		search("资讯");
		page.hintCloseButton.performClick();
		// The retry has passed once newsList holds any rows.
		TestSupport.until(() -> page.newsList.size() > 0);
	}
}
