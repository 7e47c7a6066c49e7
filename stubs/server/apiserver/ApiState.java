/*
 * A replacement for the app's web API, for the tests and the start: the state and the endpoints.
 * Records (articles, resources, apps, ads, gifts and card claims, users, forum boards, threads,
 * posts, post comments, smileys, the update) live in memory, seeded from seed.txt;
 * every answer is computed from them and the request, and writes change them.
 * Routes follow the URLs the app builds.
 */
package apiserver;

import apiserver.ApiServer.Reply;
import apiserver.ApiServer.Req;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

import static apiserver.ApiServer.obj;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Records are plain string maps grouped by kind in db, and handle picks an endpoint from the
 * lower-cased path and the m, a and action parameters. Nothing here locks, so callers must
 * serialise access; ApiServer.serve does this by synchronizing on the instance around each handle
 * call.
 */
final class ApiState {
	/**
	 * The id field for each kind. Any other kind, such as ad, app, cardbox, comment, smiley and
	 * update, uses "id".
	 */
	private static final Map<String, String> ID_KEYS = Map.of("article", "aid", "res", "aid", "gift", "aid",
			"user", "uid", "board", "fid", "thread", "tid", "post", "pid");
	/**
	 * Kind to records, in insertion order. Every value is a string, and numeric fields are parsed
	 * each time they are read.
	 */
	private final Map<String, List<Map<String, String>>> db = new HashMap<>();
	/** Board favourites as "fid:uid". */
	private final Set<String> favourites = new HashSet<>();
	/**
	 * Uploaded pictures keyed by the id that imgupload returns. handle serves them at
	 * /up/<id>.<any extension>.
	 */
	private final Map<String, Reply> uploads = new HashMap<>();

	/**
	 * Seed lines are kind|key=value|...; n=N repeats a line with {i} set to 1..N ({0i}: two digits).
	 * A missing id is numbered after the highest of its kind.
	 */
	ApiState(Path seed) throws IOException {
		// A line with an empty kind is skipped, and so is a line whose kind starts with #. This
		// covers blank lines, because splitting an empty string gives one empty field.
		for (String line : Files.readAllLines(seed, UTF_8)) {
			String[] f = line.trim().split("\\|");
			if (f[0].isEmpty() || f[0].startsWith("#"))
				continue;
			Map<String, String> fields = new LinkedHashMap<>();
			// The text before the first '=' is the key and the rest is the value, so a value may
			// itself contain '='. A field with no '=' makes substring throw and stops the
			// constructor.
			for (int k = 1; k < f.length; k++)
				fields.put(f[k].substring(0, f[k].indexOf('=')), f[k].substring(f[k].indexOf('=') + 1));
			// n is only a repeat count, so it is removed before the copies are built. With n
			// absent, the line yields one record.
			int n = Integer.parseInt(fields.getOrDefault("n", "1"));
			fields.remove("n");
			for (int i = 1; i <= n; i++) {
				// For example, with n=3 the field title=Pack {i} gives "Pack 1", "Pack 2" and
				// "Pack 3", and {0i} gives "01" to "03".
				Map<String, String> r = new LinkedHashMap<>();
				for (Map.Entry<String, String> e : fields.entrySet())
					r.put(e.getKey(), e.getValue().replace("{i}", "" + i).replace("{0i}", String.format("%02d", i)));
				// Each copy goes through add, so a copy without an id is numbered after the
				// records before it, including earlier copies of the same line.
				add(f[0], r);
			}
		}
	}

	/**
	 * A missing id becomes one more than the largest id of that kind. With users 1, 2 and 5, the
	 * new user gets 6. Every existing id of the kind must parse as a number. The stored map itself
	 * is returned, so callers can read the assigned id.
	 */
	private Map<String, String> add(String kind, Map<String, String> r) {
		String key = ID_KEYS.getOrDefault(kind, "id");
		if (!r.containsKey(key)) {
			long max = 0;
			for (Map<String, String> o : all(kind))
				max = Math.max(max, Long.parseLong(o.get(key)));
			r.put(key, String.valueOf(max + 1));
		}
		all(kind).add(r);
		// A thread's message is moved into a first post (first=1) and removed from the thread
		// record. The thread already has its tid at this point, and the post gets its own pid
		// through the nested add.
		if (kind.equals("thread") && r.containsKey("message"))
			add("post", rec("tid", r.get("tid"), "first", "1", "author", r.get("author"), "authorid",
					r.get("authorid"), "dateline", r.get("dateline"), "message", r.remove("message"), "imageids",
					r.getOrDefault("imageids", "")));
		return r;
	}

	/**
	 * The returned list is the stored one, so adding to it or removing from it changes the data. A
	 * kind that was never seeded starts as an empty list.
	 */
	private List<Map<String, String>> all(String kind) {
		return db.computeIfAbsent(kind, k -> new ArrayList<>());
	}

	/**
	 * Returns the first match in insertion order, or null when nothing matches. value must not be
	 * null; Req.get gives "" for an absent parameter.
	 */
	private Map<String, String> find(String kind, String key, String value) {
		for (Map<String, String> r : all(kind))
			if (value.equals(r.get(key)))
				return r;
		return null;
	}

	/**
	 * Returns a new list. Sorting it with newestFirst therefore leaves the stored order unchanged.
	 */
	private List<Map<String, String>> where(String kind, Predicate<Map<String, String>> p) {
		List<Map<String, String>> out = new ArrayList<>();
		for (Map<String, String> r : all(kind))
			if (p.test(r))
				out.add(r);
		return out;
	}

	private static Map<String, String> rec(String... kv) {
		Map<String, String> r = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2)
			r.put(kv[i], kv[i + 1]);
		return r;
	}

	/**
	 * An absent field reads as 0. A non-numeric value throws, and ApiServer.serve turns the
	 * exception into a status-0 JSON reply.
	 */
	private static int num(Map<String, String> r, String key) {
		return Integer.parseInt(r.getOrDefault(key, "0"));
	}

	private static void count(Map<String, String> r, String key, int by) {
		r.put(key, String.valueOf(num(r, key) + by));
	}

	/**
	 * Sorts in place, highest numeric key first. Every record in the list must have the key.
	 */
	private static List<Map<String, String>> newestFirst(List<Map<String, String>> list, String key) {
		list.sort(Comparator.comparingLong((Map<String, String> r) -> Long.parseLong(r.get(key))).reversed());
		return list;
	}

	/**
	 * Local time to the second. The forum list cuts this to 16 characters, which drops the
	 * seconds.
	 */
	private static String now() {
		return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
	}

	/** One page of a list: page counts from 1, next tells whether another page exists. */
	private static Map<String, Object> page(Req q, List<Map<String, String>> list, int size,
			Function<Map<String, String>, Object> item) {
		// Pages below 1 count as page 1. With 25 items and size 10, page 2 returns items 10 to 19
		// with next=true, and page 3 returns items 20 to 24 with next=false. A page past the end
		// returns empty data.
		int page = Math.max(1, q.num("page", 1));
		// pagesize replaces the default only when it parses to a positive number.
		size = q.num("pagesize", size) > 0 ? q.num("pagesize", size) : size;
		List<Object> data = new ArrayList<>();
		for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++)
			data.add(item.apply(list.get(i)));
		return obj("next", (long) page * size < list.size(), "data", data);
	}

	/**
	 * Order matters. An index.php request with an unknown m falls through to the checks below and
	 * ends with the unknown-interface reply. Parameter names were lower-cased by Req, and the path
	 * is lower-cased here.
	 */
	Object handle(Req q) {
		String p = q.path.toLowerCase(Locale.ROOT), a = q.get("a").toLowerCase(Locale.ROOT);
		if (p.endsWith("/index.php")) {
			switch (q.get("m").toLowerCase(Locale.ROOT)) {
			case "article":
				return article(q, a);
			case "wodeshijie":
				return articles(q, "res");
			case "android":
				// The download is built from the aid parameter alone and does not need an app
				// record.
				return a.equals("download") ? ApiServer.zip("app" + q.get("aid") + ".apk") : apps(q);
			case "ad":
				return ad(q);
			case "apizhushou":
				return gift(q, a);
			default:
				break;
			}
		}
		if (p.endsWith("/zhushouapi.php"))
			return forum(q, q.get("action").toLowerCase(Locale.ROOT));
		if (p.contains("/loginjsonp"))
			return login(q);
		if (p.contains("/api2/reg"))
			return register(q);
		// The uid is the path segment right after /uid/.
		if (p.contains("/api2/getuserinfo/uid/"))
			return userInfo(p.substring(p.indexOf("/uid/") + 5).split("/")[0]);
		if (p.endsWith("/member.php")) {
			boolean known = find("user", "email", q.get("email")) != null;
			return known ? obj("status", 1) : obj("status", 0, "msg", "该邮箱未注册");
		}
		// Any .xml path is taken as the update check.
		if (p.endsWith(".xml"))
			return update(q);
		if (p.endsWith(".html"))
			return new Reply("text/html; charset=utf-8", "<html><body><h3>视频 " + p + "</h3></body></html>");
		// The part before the first dot is the upload id. This check comes before the generic
		// picture rule, which would otherwise answer an uploaded /up/1.jpg with a generated PNG.
		if (p.startsWith("/up/") && uploads.containsKey(p.substring(4).split("\\.")[0]))
			return uploads.get(p.substring(4).split("\\.")[0]);
		// Any /files/ path that is not a PNG gets a zip named after the rest of the path. This
		// includes the apk and downios links handed out elsewhere.
		if (p.startsWith("/files/") && !p.endsWith(".png"))
			return ApiServer.zip(p.substring(7));
		if (p.endsWith("/avatar.php"))
			return ApiServer.png("avatar" + q.get("uid"));
		// Any other picture path gets a solid-colour PNG keyed by the path, so the same link
		// always shows the same colour.
		if (p.matches(".*\\.(png|jpg|gif)"))
			return ApiServer.png(p);
		return obj("status", 0, "msg", "未知接口");
	}

	// ---- Articles (m=Article) and resources (m=Wodeshijie)

	private Object article(Req q, String a) {
		// Looked up before the switch and may be null. Each case handles the null itself.
		Map<String, String> r = find("article", "aid", q.get("aid"));
		switch (a) {
		case "lists":
			return articles(q, "article");
		case "view":
			if (r == null)
				return obj();
			List<Object> videos = new ArrayList<>();
			// One link per counted video. For example, videos=2 gives …/video/7-1.html and
			// …/video/7-2.html, and handle answers both with its .html page.
			for (int i = 1; i <= num(r, "videos"); i++)
				videos.add(q.base() + "/video/" + r.get("aid") + "-" + i + ".html");
			return obj("aid", r.get("aid"), "title", r.get("title"), "url", arcUrl(q, r), "pubdate",
					r.get("pubdate"), "bodyshipinarray", videos);
		case "showgdqs":
			// A missing article still gives an HTML page, with an empty body.
			String body = r == null ? "" : "<h3>" + r.get("title") + "</h3><p>" + r.get("description")
					+ "</p><img src=\"" + q.base() + "/img/b" + r.get("aid") + ".png\"/>";
			return new Reply("text/html; charset=utf-8", "<html><body>" + body + "</body></html>");
		case "getding":
			return obj("data", obj("goodpost", r == null ? "0" : r.getOrDefault("goodpost", "0"), "badpost",
					r == null ? "0" : r.getOrDefault("badpost", "0")));
		case "setding":
			String type = q.get("type");
			// Only good and bad are counted, into goodpost and badpost. Any other type, or an
			// unknown aid, answers data 0 and changes nothing.
			if (r == null || !type.equals("good") && !type.equals("bad"))
				return obj("data", 0);
			count(r, type + "post", 1);
			return obj("data", 1);
		default:
			return obj("status", 0, "msg", "未知操作");
		}
	}

	/** typeid and arcenumid select, flag=h,l needs every flag, keyword is a title substring. */
	private Object articles(Req q, String kind) {
		// An empty typeid or arcenumid matches any record. An empty keyword matches every title,
		// since contains("") is true. Every record needs a title and a numeric aid.
		List<Map<String, String>> list = newestFirst(where(kind, r -> {
			for (String key : new String[] { "typeid", "arcenumid" })
				if (!q.get(key).isEmpty() && !q.get(key).equals(r.get(key)))
					return false;
			for (String flag : q.get("flag").split(","))
				if (!flag.isEmpty() && !("," + r.getOrDefault("flag", "") + ",").contains("," + flag + ","))
					return false;
			return r.get("title").contains(q.get("keyword"));
		}), "aid");
		return page(q, list, 10, r -> {
			Map<String, Object> o = obj("aid", r.get("aid"), "title", r.get("title"), "shorttitle",
					r.getOrDefault("shorttitle", r.get("title")), "description", r.getOrDefault("description", ""),
					"pubdate", r.get("pubdate"), "litpic", q.base() + "/img/a" + r.get("aid") + ".png", "arcurl",
					arcUrl(q, r), "writer", r.getOrDefault("writer", ""));
			// Only records with an ext get a download link, which the /files/ rule answers with a
			// zip.
			if (r.containsKey("ext"))
				o.put("downios", q.base() + "/files/" + r.get("aid") + "." + r.get("ext"));
			return o;
		});
	}

	private static String arcUrl(Req q, Map<String, String> r) {
		return q.base() + "/index.php?m=Article&a=showgdqs&aid=" + r.get("aid");
	}

	// ---- Apps (m=android), ads (m=ad), update XML

	private Object apps(Req q) {
		// Records keep seed order and pages hold 40. zt and ka become false when absent or not
		// "true".
		return page(q, where("app", r -> q.get("typeid").isEmpty() || q.get("typeid").equals(r.get("typeid"))), 40,
				r -> obj("id", num(r, "id"), "title", r.get("title"), "token", "t" + r.get("id"), "icon",
						q.base() + "/icon/app" + r.get("id") + ".png", "versions", r.get("versions"), "classid",
						num(r, "classid"), "channel", "", "appkey", r.get("appkey"), "typename",
						r.getOrDefault("typename", ""), "remark", r.get("remark"), "zq", "", "did", num(r, "id"),
						"rank", r.getOrDefault("rank", "0"), "versioncode", r.getOrDefault("versioncode", "1"),
						"size", r.getOrDefault("size", "0"), "zt", Boolean.parseBoolean(r.get("zt")), "ka",
						Boolean.parseBoolean(r.get("ka"))));
	}

	private Object ad(Req q) {
		Map<String, String> r = find("ad", "id", q.get("id"));
		// An unknown id and status 0 give the same empty answer.
		if (r == null || num(r, "status") == 0)
			return obj("status", 0, "data", obj());
		// Status 2 points at an APK under /files/. Any other non-zero status points at the article
		// page for the ad's aid.
		String url = num(r, "status") == 2 ? q.base() + "/files/ad" + r.get("id") + ".apk"
				: q.base() + "/index.php?m=Article&a=showgdqs&aid=" + r.get("aid");
		return obj("status", num(r, "status"), "data", obj("aid", r.get("aid"), "url", url, "litpic",
				q.base() + "/img/ad" + r.get("id") + ".png", "name", r.get("name"), "token", "t" + r.get("id")));
	}

	private Object update(Req q) {
		// Takes the first update record. If none is seeded, get(0) throws and the caller sees a
		// status-0 JSON reply instead of XML.
		Map<String, String> r = all("update").get(0);
		return new Reply("text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><android><versionCode>"
				+ r.get("versionCode") + "</versionCode><versionName>" + r.get("versionName")
				+ "</versionName><downloadUrl>" + q.base() + "/files/update" + r.get("versionCode")
				+ ".apk</downloadUrl><updateLog>" + r.get("updateLog") + "</updateLog></android>");
	}

	// ---- Gift packs (m=apizhushou on ka.example)

	/** -1 not open yet, -3 expired, -2 pool used up, 0 open. */
	private static int status(Map<String, String> g) {
		// yyyy-MM-dd strings compare in date order. The checks run in this order: not yet open,
		// then expired, then pool used up.
		String today = LocalDate.now().toString();
		if (today.compareTo(g.get("beginline")) < 0)
			return -1;
		if (today.compareTo(g.get("endline")) > 0)
			return -3;
		return num(g, "given") >= num(g, "pool") ? -2 : 0;
	}

	private static int proportion(Map<String, String> g) {
		// Percentage of the pool still unclaimed, with integer division. For example, pool 30 with
		// 10 given gives 66. A pool of 0 gives 0 instead of dividing by zero.
		return num(g, "pool") == 0 ? 0 : (num(g, "pool") - num(g, "given")) * 100 / num(g, "pool");
	}

	private static String card(Map<String, String> g, int k) {
		// For example, prefix G and k=7 give "G-0007".
		return g.get("prefix") + "-" + String.format("%04d", k);
	}

	private Object gift(Req q, String a) {
		Map<String, String> g = find("gift", "aid", q.get("aid"));
		Map<String, String> u = find("user", "uid", q.get("uid"));
		switch (a) {
		case "lists":
			// the app asks for 5 but shows a "more" row only when a page holds 6 or more: pages are 10
			q.params.remove("pagesize");
			Map<String, Object> list = page(q, where("gift", r -> r.get("title").contains(q.get("keyword"))), 10,
					r -> obj("aid", num(r, "aid"), "title", r.get("title"), "icon", icon(q, r), "proportion",
							proportion(r), "beginline", r.get("beginline"), "endline", r.get("endline"), "status",
							status(r)));
			list.put("errcode", 0);
			list.put("msg", "");
			return list;
		case "view":
			if (g == null)
				return obj("errcode", -1, "msg", "礼包不存在");
			return obj("title", g.get("title"), "dateline", g.get("beginline"), "endline", g.get("endline"),
					"introduction", "<p>" + g.get("introduction") + "</p>", "reward", "<p>" + g.get("reward") + "</p>",
					"operat", g.getOrDefault("operat", ""), "did", 0, "status", status(g), "proportion",
					proportion(g), "icon", icon(q, g), "packagename", g.getOrDefault("packagename", ""),
					"versioncode", 0);
		case "linghao2":
			if (g == null || u == null)
				return obj("stater", "0", "number", "", "errcode", -1, "msg", "领取失败");
			// Claims are keyed by uid:aid. A repeat claim returns the number already held, with
			// errcode 0, and does not touch the pool.
			Map<String, String> held = find("cardbox", "key", u.get("uid") + ":" + g.get("aid"));
			if (held != null)
				return obj("stater", "0", "number", held.get("number"), "errcode", 0, "msg", "已经领取过");
			if (status(g) != 0)
				return obj("stater", "0", "number", "", "errcode", -1, "msg", "暂不能领取");
			// given is raised first, so the n-th claim gets card n. For example, with given 4 the
			// claim gets G-0005.
			count(g, "given", 1);
			Map<String, String> c = add("cardbox", rec("key", u.get("uid") + ":" + g.get("aid"), "uid", u.get("uid"),
					"fid", g.get("aid"), "ftitle", g.get("title"), "number", card(g, num(g, "given")), "date",
					LocalDate.now().toString()));
			return obj("stater", "1", "number", c.get("number"), "errcode", 0, "msg", "");
		case "taohao":
			// three numbers already handed out, newest first, padded from the pool
			List<Object> numbers = new ArrayList<>();
			// Claims of this gift, newest by id first, capped at three. The fid field holds the
			// gift's aid.
			for (Map<String, String> r : newestFirst(where("cardbox", r -> r.get("fid").equals(q.get("aid"))), "id"))
				if (numbers.size() < 3)
					numbers.add(obj("number", r.get("number")));
			// Padding continues from the first unclaimed card up to the pool. For example, with
			// given 1 and pool 2, one claim plus card 2 makes two numbers, so status is 0. With no
			// gift, the loop never runs.
			for (int k = g == null ? 1 : num(g, "given") + 1; g != null && k <= num(g, "pool") && numbers.size() < 3; k++)
				numbers.add(obj("number", card(g, k)));
			return obj("status", numbers.size() >= 3 ? 1 : 0, "data", numbers, "errcode", 0, "msg",
					numbers.size() >= 3 ? "" : "没有可淘的号");
		case "cardbox":
			return page(q, newestFirst(where("cardbox", r -> r.get("uid").equals(q.get("uid"))), "id"), 10,
					r -> obj("id", r.get("id"), "fid", r.get("fid"), "ftitle", r.get("ftitle"), "number",
							r.get("number"), "icon", q.base() + "/icon/g" + r.get("fid") + ".png"));
		case "cardboxdele":
			// The card must match both id and uid. result is true only if something was removed.
			return obj("result", all("cardbox").removeIf(r -> r.get("id").equals(q.get("id"))
					&& r.get("uid").equals(q.get("uid"))));
		default:
			return obj("errcode", -1, "msg", "未知操作");
		}
	}

	private static String icon(Req q, Map<String, String> gift) {
		return q.base() + "/icon/g" + gift.get("aid") + ".png";
	}

	// ---- Accounts

	/** The nickname comes double-encoded; log-in takes it or the e-mail. */
	private Object login(Req q) {
		// ApiServer already decoded the parameter once, and this decodes it a second time. The
		// username must match exactly, while the e-mail match ignores case. The password is
		// compared as plain text.
		String id = ApiServer.decode(q.get("passuserid"));
		for (Map<String, String> u : all("user"))
			if ((id.equals(u.get("username")) || id.equalsIgnoreCase(u.get("email")))
					&& q.get("passpwd").equals(u.get("password")))
				return obj("status", 1, "info", obj("uid", u.get("uid"), "username", u.get("username")));
		return obj("status", 0, "msg", "用户名或密码错误");
	}

	/** status is the new uid; a taken e-mail or nickname is refused. */
	private Object register(Req q) {
		// Checks run in order: missing fields, then a taken e-mail (status 0), then a taken
		// nickname (status -1). The e-mail check here is case-sensitive, unlike login.
		String email = q.get("email").trim(), nick = ApiServer.decode(q.get("username")).trim();
		if (email.isEmpty() || nick.isEmpty() || q.get("password").isEmpty())
			return obj("status", 0, "msg", "请填写完整的注册信息");
		if (find("user", "email", email) != null)
			return obj("status", 0, "msg", "邮箱已注册");
		if (find("user", "username", nick) != null)
			return obj("status", -1, "msg", "用户名已存在");
		// No uid is given, so add assigns the next one, and that number is returned as status.
		Map<String, String> u = add("user", rec("username", nick, "email", email, "password", q.get("password")));
		return obj("status", num(u, "uid"));
	}

	private Object userInfo(String uid) {
		Map<String, String> u = find("user", "uid", uid);
		if (u == null) // the app reads errcode only once every user field has parsed
			return obj("uid", -1, "username", "", "email", "", "facial", "", "gender", "", "birthday", "",
					"address", "", "errcode", -1, "msg", "用户不存在");
		// The avatar link names a fixed host; through the proxy, the request reaches handle's
		// avatar.php rule.
		return obj("uid", num(u, "uid"), "username", u.get("username"), "email", u.get("email"), "facial",
				"http://ucenter.portal.example/avatar.php?size=middle&uid=" + uid, "gender",
				u.getOrDefault("gender", ""), "birthday", u.getOrDefault("birthday", ""), "address",
				u.getOrDefault("address", ""), "errcode", 0, "msg", "");
	}

	// ---- Forum (/api/zhushouapi.php)

	private Object forum(Req q, String action) {
		Map<String, String> u = find("user", "uid", q.get("uid"));
		// The favorite action sends the board as id, while every other action uses fid.
		Map<String, String> board = find("board", "fid", q.get(action.equals("favorite") ? "id" : "fid"));
		Map<String, String> thread = find("thread", "tid", q.get("tid"));
		Map<String, String> post = find("post", "pid", q.get("pid"));
		// A non-empty posted username replaces the account's name. author is empty when the uid is
		// unknown, but every action that writes it first requires a user.
		String author = u == null ? "" : q.get("username").isEmpty() ? u.get("username") : q.get("username");
		switch (action) {
		case "list":
			// Threads of the board, newest tid first, 20 per page. dateline must be at least 16
			// characters long for the substring.
			return page(q, newestFirst(where("thread", t -> t.get("fid").equals(q.get("fid"))), "tid"), 20,
					t -> obj("tid", t.get("tid"), "subject", t.get("subject"), "dateline",
							t.get("dateline").substring(0, 16), "author", t.get("author"), "authoricon",
							avatar(q, t.get("authorid")), "views", t.getOrDefault("views", "0"), "replies",
							String.valueOf(replies(t))));
		case "showforum":
			if (board == null)
				return obj();
			String fid = board.get("fid"), today = LocalDate.now().toString();
			List<Map<String, String>> threads = where("thread", t -> t.get("fid").equals(fid));
			int todayPosts = 0;
			for (Map<String, String> t : threads)
				todayPosts += where("post", r -> r.get("tid").equals(t.get("tid"))
						&& r.get("dateline").startsWith(today)).size();
			int favs = 0;
			for (String f : favourites)
				favs += f.startsWith(fid + ":") ? 1 : 0;
			return obj("name", board.get("name"), "threads", String.valueOf(threads.size()), "todayposts",
					String.valueOf(todayPosts), "favtimes", String.valueOf(favs), "icon",
					q.base() + "/icon/board" + fid + ".png", "isfavorite",
					favourites.contains(fid + ":" + q.get("uid")) ? "1" : "0");
		case "favorite":
			if (board == null || u == null)
				return obj("status", 0, "msg", "请先登录");
			String key = board.get("fid") + ":" + u.get("uid");
			// Status 1 adds the favourite and -1 removes it. Both are idempotent because
			// favourites is a set.
			if (q.get("status").equals("1")) {
				favourites.add(key);
				return obj("status", 2, "msg", "收藏成功");
			}
			if (q.get("status").equals("-1")) {
				favourites.remove(key);
				return obj("status", -2, "msg", "取消收藏成功");
			}
			return obj("status", 0, "msg", "操作失败");
		case "view":
			if (thread == null)
				return obj("next", false, "data", new ArrayList<>());
			// Views rise only for the first page, so paging through a thread does not inflate
			// them.
			if (q.num("page", 1) <= 1)
				count(thread, "views", 1);
			// Posts stay in insertion order, so the first post, created with its thread, comes
			// first.
			List<Map<String, String>> posts = where("post", r -> r.get("tid").equals(thread.get("tid")));
			return page(q, posts, 20, r -> obj("pid", r.get("pid"), "tid", r.get("tid"), "first", r.get("first"),
					"subject", thread.get("subject"), "dateline", r.get("dateline"), "author", r.get("author"),
					"authoricon", avatar(q, r.get("authorid")), "views", thread.getOrDefault("views", "0"),
					"replies", String.valueOf(replies(thread)), "message", smileys(q, r.get("message")), "imageids",
					images(q, r.get("imageids"))));
		case "getsmiley":
			List<Object> smileys = new ArrayList<>();
			for (Map<String, String> s : all("smiley"))
				smileys.add(obj("code", s.get("code"), "imgurl", smiley(q, s)));
			return obj("data", smileys);
		case "reply":
			if (u == null)
				return obj("status", -1, "msg", "请先登录");
			if (thread == null || q.get("message").trim().isEmpty())
				return obj("status", 0, "msg", "回复失败");
			add("post", rec("tid", thread.get("tid"), "first", "0", "author", author, "authorid", u.get("uid"),
					"dateline", now(), "message", q.get("message"), "imageids", ""));
			return obj("status", 1, "msg", "回复成功");
		case "post":
			if (u == null || board == null || q.get("title").trim().isEmpty() || q.get("message").trim().isEmpty())
				return obj("status", 0, "msg", "发帖失败");
			// add moves the message into the first post, and the image ids come from the imgaids
			// parameter.
			add("thread", rec("fid", board.get("fid"), "subject", q.get("title"), "author", author, "authorid",
					u.get("uid"), "dateline", now(), "views", "0", "message", q.get("message"), "imageids",
					q.get("imgaids")));
			return obj("status", 1, "msg", "发帖成功");
		case "postcomment":
			if (post == null)
				return obj("next", false, "data", new ArrayList<>());
			// Comments of the post, 10 per page, with the post itself attached beside the page.
			Map<String, Object> list = page(q, where("comment", c -> c.get("pid").equals(post.get("pid"))), 10,
					c -> obj("id", c.get("id"), "author", c.get("author"), "datelinename", c.get("datelinename"),
							"comment", c.get("comment")));
			list.put("post", obj("pid", post.get("pid"), "tid", post.get("tid"), "author", post.get("author"),
					"authorid", post.get("authorid"), "datelinename", post.get("dateline"), "message",
					smileys(q, post.get("message")), "authoricon", avatar(q, post.get("authorid"))));
			return list;
		case "setcomment":
			if (u == null)
				return obj("status", -1, "msg", "请先登录");
			if (post == null || q.get("message").trim().isEmpty())
				return obj("status", 0, "msg", "评论失败");
			add("comment", rec("pid", post.get("pid"), "tid", post.get("tid"), "author", author, "authorid",
					u.get("uid"), "datelinename", now(), "comment", q.get("message")));
			return obj("status", 1, "msg", "评论成功");
		case "deletecomment":
			// The comment id must match. pid narrows the match only when it is sent.
			boolean gone = all("comment").removeIf(c -> c.get("id").equals(q.get("id"))
					&& (q.get("pid").isEmpty() || c.get("pid").equals(q.get("pid"))));
			return gone ? obj("status", 1, "msg", "删除成功") : obj("status", 0, "msg", "删除失败");
		case "imgupload":
			if (q.file == null)
				return new Reply("text/plain; charset=utf-8", "0");
			// Uploads are never removed, so ids run 1, 2, 3 and so on. The body is the bare id as
			// text, or "0" when no file came.
			String id = String.valueOf(uploads.size() + 1);
			// A file name ending in .png is served as PNG, and any other name as JPEG.
			uploads.put(id, new Reply(q.fileName.toLowerCase(Locale.ROOT).endsWith(".png") ? "image/png"
					: "image/jpeg", q.file));
			return new Reply("text/plain; charset=utf-8", id);
		default:
			return obj("status", 0, "msg", "未知操作");
		}
	}

	/**
	 * Counts posts minus the first. A thread with only its first post has 0 replies, and a thread
	 * seeded without a message has -1.
	 */
	private int replies(Map<String, String> thread) {
		return where("post", r -> r.get("tid").equals(thread.get("tid"))).size() - 1;
	}

	private static String smiley(Req q, Map<String, String> s) {
		return q.base() + "/smiley/" + s.get("id") + ".png";
	}

	/** A post's message as a forum gives it back: each smiley code as an <img> of its picture. */
	private String smileys(Req q, String message) {
		// Codes are replaced in smiley seed order, each with an img tag pointing at
		// /smiley/<id>.png.
		for (Map<String, String> s : all("smiley"))
			message = message.replace(s.get("code"), "<img src=\"" + smiley(q, s) + "\" />");
		return message;
	}

	private static String avatar(Req q, String uid) {
		return q.base() + "/avatar.php?size=middle&uid=" + uid;
	}

	/**
	 * A null or empty id list gives no links. An id with no stored upload falls through to the
	 * generic picture rule in handle.
	 */
	private static List<Object> images(Req q, String ids) {
		List<Object> out = new ArrayList<>();
		for (String id : ids == null ? new String[0] : ids.split(","))
			if (!id.trim().isEmpty())
				out.add(q.base() + "/up/" + id.trim() + ".jpg");
		return out;
	}
}
