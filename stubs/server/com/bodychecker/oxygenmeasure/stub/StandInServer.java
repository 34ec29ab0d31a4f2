/*
 * Stand-in for the app's account server, which is not to be had: answers every path the app calls
 * from its own in-memory state. Not part of the app. Start by hand:
 *   java stubs/server/com/bodychecker/oxygenmeasure/stub/StandInServer.java PORT LATEST FORCE [USER TYPE DAY VALUE]...
 */
package com.bodychecker.oxygenmeasure.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class StandInServer {

	private final Map<String, Map<String, String>> users = new ConcurrentHashMap<String, Map<String, String>>();
	private final Map<String, List<String[]>> records = new ConcurrentHashMap<String, List<String[]>>();
	private final String latestVersion;
	private final String forceVersion;
	private HttpServer http;

	public StandInServer(String latestVersion, String forceVersion) {
		this.latestVersion = latestVersion;
		this.forceVersion = forceVersion;
	}

	/** Starts on 127.0.0.1 (port 0: a free one) and returns the port. */
	public int start(int port) throws Exception {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", exchange -> {
			String body;
			try {
				body = answer(exchange);
			} catch (Exception e) {
				body = failure(e.toString());
			}
			reply(exchange, body);
		});
		http.start();
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** Stores a record that data download answers for the user and type. */
	public void seed(String username, String type, String day, String value) {
		records.computeIfAbsent(username + "/" + type, k -> new ArrayList<String[]>()).add(new String[] { day, value });
	}

	/** The user's fields as the server keeps them, or null. */
	public Map<String, String> user(String username) {
		return users.get(username);
	}

	private String answer(HttpExchange exchange) throws Exception {
		Map<String, String> q = new LinkedHashMap<String, String>();
		String query = exchange.getRequestURI().getRawQuery();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			int eq = pair.indexOf('=');
			q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		String path = exchange.getRequestURI().getPath();
		switch (path) {
		case "/version/check":
			return json("status", "success", "latest_version", latestVersion, "force_version", forceVersion, "msg", "");
		case "/data/download":
			StringBuilder list = new StringBuilder();
			for (String[] r : records.getOrDefault(q.get("username") + "/" + q.get("type"), new ArrayList<String[]>())) {
				list.append(list.length() == 0 ? "" : ",").append(json("day", r[0], "value", r[1]));
			}
			return "{\"status\":\"success\",\"type\":" + quote(q.get("type")) + ",\"list\":[" + list + "]}";
		case "/user/register":
			if (q.getOrDefault("username", "").isEmpty() || q.getOrDefault("password", "").isEmpty()) {
				return failure("username and password are required");
			}
			Map<String, String> created = new ConcurrentHashMap<String, String>();
			created.put("Username", q.get("username"));
			created.put("Password", q.get("password"));
			created.put("Nickname", q.getOrDefault("nickname", ""));
			created.put("Photo", q.getOrDefault("user_face", ""));
			created.put("Coin", "0");
			if (users.putIfAbsent(q.get("username"), created) != null) {
				return failure("user already exists");
			}
			return account(created, "registered");
		case "/device/register":
			Map<String, String> owner = users.get(q.getOrDefault("user_id", ""));
			if (owner == null) {
				return failure("unknown user");
			}
			owner.put("RegId", q.get("reg_id"));
			owner.put("DeviceId", q.get("device_id"));
			return json("status", "success", "msg", "");
		case "/user/find_password":
			return users.containsKey(q.getOrDefault("username", "")) ? json("status", "success", "msg", "link sent")
					: failure("unknown user");
		}
		Map<String, String> user = users.get(q.getOrDefault("username", ""));
		if (user == null || !user.get("Password").equals(q.get("password"))) {
			return failure("wrong username or password");
		}
		switch (path) {
		case "/user/login":
			return account(user, "");
		case "/user/modify_password":
			user.put("Password", q.get("new_password"));
			return json("status", "success", "msg", "");
		case "/user/nickname":
			user.put("Nickname", q.get("nickname"));
			return json("status", "success", "msg", "");
		case "/user/photo":
			user.put("Photo", q.get("photo"));
			return json("status", "success", "msg", "");
		case "/user/profile":
			user.put("Age", q.get("age"));
			user.put("Sex", q.get("sex"));
			return json("status", "success", "msg", "");
		case "/user/gain_coin":
			int coin = Integer.parseInt(user.get("Coin")) + Integer.parseInt(q.get("coin"));
			user.put("Coin", String.valueOf(coin));
			return "{\"status\":\"success\",\"msg\":\"\",\"coin\":" + coin + "}";
		}
		return failure("unknown path " + path);
	}

	private String account(Map<String, String> user, String msg) {
		user.put("Fix", UUID.randomUUID().toString());
		user.put("FixTime", String.valueOf(System.currentTimeMillis()));
		StringBuilder res = new StringBuilder();
		for (Map.Entry<String, String> e : user.entrySet()) {
			if (!e.getKey().equals("Password")) {
				String value = e.getKey().equals("Coin") ? e.getValue() : quote(e.getValue());
				res.append(res.length() == 0 ? "" : ",").append(quote(e.getKey())).append(':').append(value);
			}
		}
		return "{\"status\":\"success\",\"msg\":" + quote(msg) + ",\"res\":{" + res + "}}";
	}

	private static String failure(String msg) {
		return json("status", "fail", "msg", msg);
	}

	private static String json(String... keyValues) {
		StringBuilder out = new StringBuilder("{");
		for (int i = 0; i < keyValues.length; i += 2) {
			out.append(i == 0 ? "" : ",").append(quote(keyValues[i])).append(':').append(quote(keyValues[i + 1]));
		}
		return out.append('}').toString();
	}

	private static String quote(String s) {
		StringBuilder out = new StringBuilder("\"");
		for (char c : String.valueOf(s).toCharArray()) {
			out.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
		}
		return out.append('"').toString();
	}

	private static void reply(HttpExchange exchange, String body) throws java.io.IOException {
		byte[] bytes = body.getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(args[1], args[2]);
		for (int i = 3; i + 3 < args.length; i += 4) {
			server.seed(args[i], args[i + 1], args[i + 2], args[i + 3]);
		}
		System.out.println("stand-in server on http://127.0.0.1:" + server.start(Integer.parseInt(args[0])));
	}
}
