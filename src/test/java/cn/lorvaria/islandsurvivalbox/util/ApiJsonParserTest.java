/*
 * Fetches one article-list page through NetTool, decodes it with ResponseDecoder and parses it
 * with ApiJsonParser.parseNewsListResult. The parser returns an Object[] whose element 0 is the
 * has-next flag and element 1 the list of NewsRaiders rows. The second test feeds the parser a
 * reply it builds itself and needs no network.
 */
package cn.lorvaria.islandsurvivalbox.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.lorvaria.islandsurvivalbox.TestSupport;
import cn.lorvaria.islandsurvivalbox.data.NewsRaiders;

/** The shared layer: an article list fetched through NetTool from the server is turned into its rows. */
@RunWith(RobolectricTestRunner.class)
public class ApiJsonParserTest {

	@Test
	public void listReplyBecomesRows() throws Exception {
		TestSupport.server();
		// The proxy settings from TestSupport.server() send this request to the local server.
		String url = "http://zhushouapi.lorvaria.cn/index.php?m=Article&a=lists&flag=h,l&pageSize=20&page=1&typeid=30485";
		// The body is decoded to bytes and read as UTF-8 before it is parsed as JSON.
		byte[] body = ResponseDecoder.decode(NetTool.getContent(url, RuntimeEnvironment.getApplication()));
		Object[] result = ApiJsonParser.parseNewsListResult(new JSONObject(new String(body, "UTF-8")));
		@SuppressWarnings("unchecked")
		List<NewsRaiders> rows = (List<NewsRaiders>) result[1];
		// A full page is 20 rows, and element 0 being true means a further page exists.
		assertEquals(20, rows.size());
		assertTrue((Boolean) result[0]);
		assertFalse(rows.get(0).getTitle().isEmpty());
	}

	@Test
	public void rowMissingARequiredKeyIsDropped() throws Exception {
		// The second row has only aid and title, so it lacks keys the first row carries.
		JSONObject reply = new JSONObject("{\"next\":false,\"data\":["
				+ "{\"aid\":\"1\",\"title\":\"a\",\"shorttitle\":\"a\",\"description\":\"d\",\"pubdate\":\"p\",\"litpic\":\"l\",\"arcurl\":\"u\"},"
				+ "{\"aid\":\"2\",\"title\":\"b\"}]}");
		Object[] result = ApiJsonParser.parseNewsListResult(reply);
		// Only the complete row is kept; the incomplete one is dropped without an error, and next
		// false comes through as element 0.
		assertEquals(1, ((List<?>) result[1]).size());
		assertFalse((Boolean) result[0]);
	}
}
