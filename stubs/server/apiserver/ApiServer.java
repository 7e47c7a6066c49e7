/*
 * A replacement for the app's web API, for the tests and the start (the real servers can't be reached).
 * This file is the transport: one HTTP server on 127.0.0.1 and a free port, reached through the JVM
 * proxy settings, so every request arrives in absolute form whatever host the app names. It parses the
 * query, form and multipart bodies, always answers 200 without caching, and hands the request to
 * ApiState, which computes the answer from its in-memory state.
 */
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class ApiServer {
	static final String JSON = "application/json; charset=utf-8";
	private static int port;

	private ApiServer() {
	}

	/**
	 * Starts the server once per JVM (seeded from stubs/server/apiserver/seed.txt, relative to the
	 * project directory) and points http.proxyHost/http.proxyPort at it. Returns the port.
	 */
	public static synchronized int start() {
		if (port == 0) {
			try {
				ApiState state = new ApiState(Paths.get("stubs/server/apiserver/seed.txt"));
				HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
				server.createContext("/", x -> serve(state, x));
				server.setExecutor(Executors.newCachedThreadPool(r -> {
					Thread t = new Thread(r, "api-server");
					t.setDaemon(true);
					return t;
				}));
				server.start();
				port = server.getAddress().getPort();
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
		return port;
	}

	private static void serve(ApiState state, HttpExchange x) throws IOException {
		Reply reply;
		try {
			Req q = new Req(x);
			Object o;
			synchronized (state) {
				o = state.handle(q);
			}
			reply = o instanceof Reply ? (Reply) o : new Reply(JSON, json(o));
		} catch (RuntimeException e) {
			reply = new Reply(JSON, json(obj("status", 0, "msg", String.valueOf(e))));
		}
		x.getResponseHeaders().set("Content-Type", reply.type);
		x.getResponseHeaders().set("Cache-Control", "no-cache");
		x.sendResponseHeaders(200, reply.body.length == 0 ? -1 : reply.body.length);
		try (OutputStream out = x.getResponseBody()) {
			out.write(reply.body);
		}
	}

	/** One request: host, path, parameters (lower-case names, UTF-8 decoded) and an uploaded file. */
	static final class Req {
		final String host;
		final String path;
		final Map<String, String> params = new HashMap<>();
		byte[] file;
		String fileName;

		Req(HttpExchange x) throws IOException {
			URI uri = x.getRequestURI();
			String h = x.getRequestHeaders().getFirst("Host");
			host = (h != null ? h : String.valueOf(uri.getHost())).toLowerCase(Locale.ROOT);
			path = uri.getRawPath() == null ? "/" : uri.getRawPath();
			form(uri.getRawQuery());
			byte[] body = x.getRequestBody().readAllBytes();
			String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
			int b = type.indexOf("boundary=");
			if (type.startsWith("multipart/") && b > 0)
				multipart(new String(body, ISO_8859_1), "--" + type.substring(b + 9).replace("\"", ""));
			else
				form(new String(body, UTF_8));
		}

		private void form(String s) {
			if (s == null)
				return;
			for (String kv : s.split("&")) {
				int e = kv.indexOf('=');
				String k = decode(e < 0 ? kv : kv.substring(0, e)).trim().toLowerCase(Locale.ROOT);
				if (!k.isEmpty())
					params.put(k, e < 0 ? "" : decode(kv.substring(e + 1)));
			}
		}

		private void multipart(String body, String boundary) {
			for (String part : body.split(Pattern.quote(boundary))) {
				int h = part.indexOf("\r\n\r\n");
				if (h < 0)
					continue;
				String head = part.substring(0, h), data = part.substring(h + 4);
				if (data.endsWith("\r\n"))
					data = data.substring(0, data.length() - 2);
				String name = attr(head, "name"), fn = attr(head, "filename");
				if (fn != null) {
					file = data.getBytes(ISO_8859_1);
					fileName = fn;
				} else if (name != null) {
					params.put(name.toLowerCase(Locale.ROOT), new String(data.getBytes(ISO_8859_1), UTF_8));
				}
			}
		}

		private static String attr(String head, String name) {
			Matcher m = Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
			return m.find() ? m.group(1) : null;
		}

		String get(String name) {
			return params.getOrDefault(name, "");
		}

		int num(String name, int fallback) {
			try {
				return Integer.parseInt(get(name).trim());
			} catch (NumberFormatException e) {
				return fallback;
			}
		}

		/** The server's own address as the app sees it, for the links it hands out. */
		String base() {
			return "http://" + host;
		}
	}

	static String decode(String s) {
		try {
			return URLDecoder.decode(s, UTF_8);
		} catch (IllegalArgumentException e) {
			return s;
		}
	}

	/** A reply that is not JSON: a picture, a file, a page or plain text. */
	static final class Reply {
		final String type;
		final byte[] body;

		Reply(String type, byte[] body) {
			this.type = type;
			this.body = body;
		}

		Reply(String type, String text) {
			this(type, text.getBytes(UTF_8));
		}
	}

	static Map<String, Object> obj(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2)
			m.put((String) kv[i], kv[i + 1]);
		return m;
	}

	static String json(Object o) {
		StringBuilder b = new StringBuilder();
		write(b, o);
		return b.toString();
	}

	private static void write(StringBuilder b, Object o) {
		String sep = "";
		if (o instanceof Map) {
			b.append('{');
			for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
				b.append(sep);
				write(b, String.valueOf(e.getKey()));
				b.append(':');
				write(b, e.getValue());
				sep = ",";
			}
			b.append('}');
		} else if (o instanceof List) {
			b.append('[');
			for (Object e : (List<?>) o) {
				b.append(sep);
				write(b, e);
				sep = ",";
			}
			b.append(']');
		} else if (o == null || o instanceof Number || o instanceof Boolean) {
			b.append(o);
		} else {
			b.append('"');
			for (char c : o.toString().toCharArray()) {
				if (c == '"' || c == '\\')
					b.append('\\').append(c);
				else if (c < 0x20)
					b.append(String.format("\\u%04x", (int) c));
				else
					b.append(c);
			}
			b.append('"');
		}
	}

	/** A solid-colour PNG, its colour taken from the key, so that different pictures differ. */
	static Reply png(String key) {
		BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		int rgb = 0x303030 | (key.hashCode() & 0xcfcfcf);
		for (int y = 0; y < 64; y++)
			for (int x = 0; x < 64; x++)
				image.setRGB(x, y, rgb);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(image, "png", out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return new Reply("image/png", out.toByteArray());
	}

	/** A small zip named after the file: an APK-like download, or a map for the resource lists. */
	static Reply zip(String name) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(out)) {
			zip.putNextEntry(new ZipEntry(name.endsWith(".apk") ? "AndroidManifest.xml" : "Project.xml"));
			zip.write(("<file name=\"" + name + "\"/>").getBytes(UTF_8));
			zip.closeEntry();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return new Reply(name.endsWith(".apk") ? "application/vnd.android.package-archive"
				: "application/octet-stream", out.toByteArray());
	}
}
