package apiserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** The replacement API answers from its state: an article list is filtered by flag and keyword, and paged. */
public class ApiServerTest {

	@Test
	public void articleSearchIsFilteredAndPaged() throws Exception {
		ApiServer.start();
		String keyword = URLEncoder.encode("资讯2", "UTF-8");
		String url = "http://api.example/index.php?m=Article&a=lists&&flag=h,l&pageSize=5&typeid=30485&keyword=" + keyword
				+ "&page=";
		String first = get(url + 1), second = get(url + 2);
		// 资讯2 and 资讯20..25 match (无图资讯2 has no picture): five on the first page, two on the second
		assertEquals(5, titles(first));
		assertTrue(first.startsWith("{\"next\":true"));
		assertEquals(2, titles(second));
		assertTrue(second.startsWith("{\"next\":false"));
	}

	private static int titles(String json) {
		int n = 0;
		Matcher m = Pattern.compile("\"title\":\"([^\"]*)\"").matcher(json);
		while (m.find()) {
			assertTrue(m.group(1), m.group(1).contains("资讯2"));
			n++;
		}
		return n;
	}

	private static String get(String url) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		assertEquals(200, c.getResponseCode());
		assertTrue(c.getContentType().contains("charset=utf-8"));
		try (InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
