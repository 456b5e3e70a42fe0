/*
 * Stand-in for the shop server, which no one serves here: a small HTTP server on the JDK's
 * com.sun.net.httpserver. It answers the app's requests ("?app=X&act=Y&...", query string and
 * urlencoded POST body, the last value of a repeated key wins) with {error, msg, msg_type, data},
 * computed from its own state: accounts, sign tokens, validation codes, addresses, favourites,
 * orders, points; the catalogue comes from stubs/shop/seed.json, and the pictures it serves by name
 * (GET /ad.png, the advert's, its URL built from the Host the request came to) from stubs/shop, both
 * read relative to the working directory, the project root.
 * In-process (tests): ensureStarted() serves 127.0.0.1:8686; reset() goes back to the seed;
 * codeFor(mobile) is the validation code a real server would text; markPaid(orderId) is what the
 * payment would do. By hand: main [port] (default 8686); it prints each validation code it sends.
 */
package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * handle serves a name.png path as a file and parses anything else, query then body, into one map
 * for answer, which dispatches on app.act. For a GATED call the account is looked up by sign
 * before the switch, so an unknown sign is refused before any case runs. A Fail becomes an error-1
 * reply and any other exception HTTP 500. Requests and the static helpers lock the one instance,
 * SHOP, so a test's calls and the requests never interleave. One counter, nextId, numbers users,
 * addresses, orders, comments and hot words alike and restarts at 1000 on each load.
 */
public class ShopServer implements HttpHandler {

	public static final int PORT = 8686;
	private static final String SEED = "stubs/shop/seed.json";
	/** The running HttpServer, kept where another class loader (a new Robolectric sandbox) finds it. */
	private static final String RUNNING = "shopserver.http";
	private static final int SIGN_POINTS = 5, SHARE_POINTS = 2, PAGE = 8;
	/**
	 * A case that uses me needs its call listed here, else me is null in it.
	 */
	private static final Set<String> GATED = Set.of("member.list_address", "member.add_address",
			"member.edit_address", "member.delete_address", "member.order", "member.order_detail",
			"member.order_cancel", "member.order_shouhuo", "member.jifen_order", "member.jifen_order_detail",
			"member.share", "cart.jiesuan", "cart.check_djq", "cart.place_order", "cart.jifen_order",
			"cart.order", "cart.set_address", "cart.set_liquan", "index.favorited", "index.add_favorite",
			"index.delete_favorite", "index.favorites", "index.email", "index.mobile", "index.point",
			"index.sign", "comment.save");
	private static final ShopServer SHOP = new ShopServer();
	private static boolean started;

	private JSONObject seed;
	private final List<Account> accounts = new ArrayList<>();
	private final Map<String, Account> tokens = new HashMap<>();
	private final Map<String, String> codes = new HashMap<>();
	private final List<JSONObject> orders = new ArrayList<>(), jifenOrders = new ArrayList<>(), feedback = new ArrayList<>();
	private List<JSONObject> comments, hotWords;
	private int nextId;
	private final Random random = new Random();

	private static class Account {
		JSONObject user;
		final List<JSONObject> addresses = new ArrayList<>(), coupons = new ArrayList<>(), history = new ArrayList<>();
		final Set<String> favourites = new LinkedHashSet<>(), signDays = new HashSet<>(), shareDays = new HashSet<>();
	}

	/** A refused request: error 1 with msg and msg_type. */
	private static class Fail extends RuntimeException {
		final int type;

		Fail(String msg) {
			this(msg, 0);
		}

		Fail(String msg, int type) {
			super(msg, null, false, false);
			this.type = type;
		}
	}

	private ShopServer() {
		load();
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", SHOP);
		server.start();
		System.out.println("shop server stand-in: http://127.0.0.1:" + port + "/?");
	}

	/** Serves 127.0.0.1:8686 from this class's state; a second call does nothing. */
	public static synchronized void ensureStarted() throws IOException {
		if (started) return;
		Properties props = System.getProperties();
		synchronized (props) {
			Object running = props.get(RUNNING);
			// A server from an earlier class loader still holds the port, so only its context is
			// pointed at this loader's SHOP; binding 8686 again would fail.
			if (running instanceof HttpServer) {
				((HttpServer) running).removeContext("/");
				((HttpServer) running).createContext("/", SHOP);
			} else {
				HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
				server.createContext("/", SHOP);
				server.start();
				props.put(RUNNING, server);
			}
		}
		started = true;
	}

	/** Back to the seed: no accounts but the seeded ones, no orders, no codes. */
	public static void reset() {
		synchronized (SHOP) {
			SHOP.load();
		}
	}

	/** The validation code last generated for this mobile (verify_mobile), or null. */
	public static String codeFor(String mobile) {
		synchronized (SHOP) {
			return SHOP.codes.get(mobile);
		}
	}

	/** Marks an unpaid order paid and shipped, as a payment does; false if no unpaid order has that id. */
	public static boolean markPaid(String orderId) {
		synchronized (SHOP) {
			for (JSONObject o : SHOP.orders) {
				if (o.optString("id").equals(orderId) && o.optInt("orderstatus") == 0) {
					try {
						o.put("orderstatus", 1).put("paystatus", 1).put("modtime", now())
								.put("kdcompany", "shunfeng").put("kdnum", "SF" + o.optString("ordernum"));
					} catch (JSONException e) {
						throw new IllegalStateException(e);
					}
					return true;
				}
			}
			return false;
		}
	}

	private void load() {
		try {
			seed = new JSONObject(new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8));
			accounts.clear();
			tokens.clear();
			codes.clear();
			orders.clear();
			jifenOrders.clear();
			feedback.clear();
			nextId = 1000;
			comments = list(seed.getJSONArray("comments"));
			hotWords = list(seed.getJSONArray("hot_keywords"));
			for (JSONObject user : list(seed.getJSONArray("users"))) {
				newAccount(user);
			}
		} catch (IOException | JSONException e) {
			throw new IllegalStateException("cannot read " + SEED, e);
		}
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Path picture = Paths.get("stubs/shop" + path);
		// Only one segment of lowercase letters and underscores ending in .png, naming an existing
		// file, is served; anything else, including a missing file, gets a JSON answer.
		if (path.matches("/[a-z_]+\\.png") && Files.isRegularFile(picture)) {
			byte[] png = Files.readAllBytes(picture);
			exchange.getResponseHeaders().set("Content-Type", "image/png");
			exchange.sendResponseHeaders(200, png.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(png);
			}
			return;
		}
		Map<String, String> p = new HashMap<>();
		form(exchange.getRequestURI().getRawQuery(), p);
		form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
		// Set after the form, so a field named Host never replaces the header; index.popupad
		// builds its picture URL from it.
		p.put("Host", exchange.getRequestHeaders().getFirst("Host"));
		JSONObject reply;
		synchronized (this) {
			try {
				try {
					reply = answer(p);
				} catch (Fail f) {
					reply = new JSONObject().put("error", 1).put("msg", f.getMessage()).put("msg_type", f.type);
				}
			} catch (JSONException | RuntimeException e) {
				e.printStackTrace();
				exchange.sendResponseHeaders(500, -1);
				exchange.close();
				return;
			}
		}
		byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static void form(String text, Map<String, String> p) {
		if (text == null) return;
		for (String pair : text.split("&")) {
			if (pair.isEmpty()) continue;
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			p.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
					eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
	}

	private JSONObject answer(Map<String, String> p) throws JSONException {
		String call = p.getOrDefault("app", "") + "." + p.getOrDefault("act", "");
		Account me = GATED.contains(call) ? account(p) : null;
		switch (call) {
		// passport
		case "passport.login": {
			String name = need(p, "name", "请输入用户名"), password = need(p, "password", "请输入密码");
			for (Account a : accounts) {
				JSONObject u = a.user;
				if ((name.equals(u.optString("username")) || name.equals(u.optString("mobile")))
						&& password.equals(u.optString("password"))) {
					return ok("登录成功", signIn(a));
				}
			}
			throw new Fail("用户名或密码错误");
		}
		case "passport.third_passport": {
			String source = p.getOrDefault("source", ""), key = p.getOrDefault("udid", "");
			if (key.isEmpty()) key = p.getOrDefault("hash", "");
			if (key.isEmpty()) throw new Fail("授权失败");
			for (Account a : accounts) {
				if (source.equals(a.user.optString("source")) && key.equals(a.user.optString("third_key"))) {
					a.user.put("avatar", p.getOrDefault("avatar", a.user.optString("avatar")));
					return ok("登录成功", signIn(a));
				}
			}
			String name = p.getOrDefault("name", "").isEmpty() ? "用户" : p.get("name");
			// On a clash the next id is appended, and newAccount then takes that same id: with
			// nextId 1004, 用户 becomes 用户_1005 with id 1005.
			if (byName(name) != null) name += "_" + (nextId + 1);
			return ok("登录成功", signIn(newAccount(obj("username", name, "password", "", "source", source,
					"third_key", key, "udid", key, "avatar", p.getOrDefault("avatar", ""),
					"gender", p.getOrDefault("sex", ""), "address", p.getOrDefault("address", "")))));
		}
		case "passport.check_mobile":
			freeMobile(need(p, "mobile", "请输入手机号码"));
			return ok("", "ok");
		case "passport.verify_mobile": {
			String mobile = freeMobile(need(p, "mobile", "请输入手机号码"));
			if (p.containsKey("code")) return ok("", sentCode(mobile, p.get("code")));
			// Zero-padded to four digits, so 7 is sent as 0007; a new code replaces the previous
			// one for that mobile.
			String code = String.format("%04d", random.nextInt(10000));
			codes.put(mobile, code);
			System.out.println("validation code for " + mobile + ": " + code); // what a real server would text
			return ok("验证码已发送", "");
		}
		case "passport.mobile_register": {
			String name = need(p, "name", "请输入用户名"), password = need(p, "password", "请输入密码");
			String mobile = freeMobile(need(p, "mobile", "请输入手机号码"));
			if (byName(name) != null) throw new Fail("用户名已存在");
			sentCode(mobile, p.getOrDefault("code", ""));
			return ok("注册成功", signIn(newAccount(obj("username", name, "password", password, "mobile", mobile))));
		}
		// member: addresses
		case "member.list_address":
			return ok("", new JSONArray(me.addresses));
		case "member.add_address": {
			JSONObject address = obj("id", id(), "uid", me.user.optString("id"), "flag", "0");
			me.addresses.add(fillAddress(me, address, p));
			return ok("添加成功", address.optString("id"));
		}
		case "member.edit_address":
			fillAddress(me, address(me, p.get("id")), p);
			return ok("修改成功", "ok");
		case "member.delete_address":
			me.addresses.remove(address(me, p.get("id")));
			return ok("删除成功", "ok");
		// member: orders
		case "member.order":
			return ok("", page(byStatus(mine(me, orders), "orderstatus", p.get("status")), p));
		case "member.order_detail":
			return ok("", order(me, orders, p.get("id")));
		case "member.order_cancel": {
			JSONObject order = order(me, orders, p.get("id"));
			if (order.optInt("orderstatus") != 0) throw new Fail("该订单不能取消");
			order.put("orderstatus", -1).put("modtime", now());
			return ok("订单已取消", "ok");
		}
		case "member.order_shouhuo": {
			boolean jifen = "1".equals(p.get("jifen"));
			String state = jifen ? "status" : "orderstatus";
			JSONObject order = order(me, jifen ? jifenOrders : orders, p.get("id"));
			if (order.optInt(state) != 1) throw new Fail("该订单不能确认收货");
			order.put(state, 3).put("modtime", now());
			return ok("已确认收货", "ok");
		}
		case "member.jifen_order":
			return ok("", page(byStatus(mine(me, jifenOrders), "status", p.get("status")), p));
		case "member.jifen_order_detail":
			return ok("", obj("order", order(me, jifenOrders, p.get("id"))));
		case "member.share":
			if (!me.shareDays.add(LocalDate.now().toString())) return ok("今天已分享过", "0");
			points(me, SHARE_POINTS, "分享");
			return ok("分享成功，获得" + SHARE_POINTS + "积分", String.valueOf(SHARE_POINTS));
		// cart
		case "cart.jiesuan": {
			double price = number(p.get("order_price"), 0);
			JSONArray usable = new JSONArray();
			for (JSONObject coupon : me.coupons) {
				// Only unused coupons (flag 0) whose min the order_price reaches; a missing price
				// counts as 0.
				if ("0".equals(coupon.optString("flag")) && price >= coupon.optDouble("min")) usable.put(coupon);
			}
			JSONObject data = obj("liquan", usable);
			List<JSONObject> addresses = addresses(me);
			if (!addresses.isEmpty()) data.put("address", addresses.get(0));
			return ok("", data);
		}
		case "cart.check_djq": {
			double value = seed.getJSONObject("vouchers").optDouble(p.getOrDefault("djq", "").trim(), -1);
			if (value < 0) throw new Fail("代金券不存在");
			return ok("", String.valueOf(value));
		}
		case "cart.place_order":
			return placeOrder(me, p);
		case "cart.order": {
			JSONObject goods = find(seed.getJSONArray("goods"), p.get("product_id"));
			if (goods == null || !"A".equals(goods.optString("shop_type"))) throw new Fail("商品不存在");
			JSONArray items = new JSONArray().put(item(goods, 1, "", ""));
			JSONObject order = newOrder(me, items, goods.optDouble("coupon_price"), first(addresses(me)), 0, "");
			JSONArray coupons = new JSONArray();
			for (JSONObject coupon : me.coupons) {
				if ("0".equals(coupon.optString("flag"))) coupons.put(coupon);
			}
			return ok("", obj("order_id", order.optString("id"), "ordernum", order.optString("ordernum"),
					"totalprice", order.optString("totalprice"), "score", me.user.optInt("score"), "products", items,
					"addresses", new JSONArray(addresses(me)), "coupons", coupons));
		}
		case "cart.jifen_order":
			return jifenOrder(me, p);
		case "cart.set_address": {
			JSONObject order = find(mine(me, jifenOrders), p.get("order_id"));
			if (order == null) order = order(me, orders, p.get("order_id"));
			JSONObject address = address(me, p.get("address_id"));
			order.put("realname", address.optString("contactman")).put("mobile", address.optString("mobile"))
					.put("address", address.optString("address"));
			return ok("", "ok");
		}
		case "cart.set_liquan": {
			JSONObject order = order(me, orders, p.get("order_id"));
			if (order.optInt("orderstatus") != 0 || !order.optString("liquan_id").isEmpty()) throw new Fail("该订单不能使用礼券");
			double goods = 0;
			JSONArray items = order.getJSONArray("products");
			for (int i = 0; i < items.length(); i++) {
				goods += items.getJSONObject(i).optDouble("coupon_price") * items.getJSONObject(i).optInt("quantity");
			}
			// With goods 120 and a coupon worth 20 (min 100), a total of 120 becomes 100.0; money
			// keeps it at or above 0.
			double total = money(order.optDouble("totalprice") - useCoupon(me, p.get("liquan_id"), goods));
			order.put("totalprice", total).put("liquan_id", p.get("liquan_id"));
			return ok("", String.valueOf(total));
		}
		// index: catalogue
		case "index.popupad": {
			JSONObject ad = new JSONObject(seed.getJSONObject("ad").toString());
			return ok("", ad.put("content", "http://" + p.get("Host") + "/" + ad.optString("content")));
		}
		case "index.tabs":
			return ok("", seed.getJSONArray("tabs"));
		case "index.flash":
			return ok("", seed.getJSONArray("banners"));
		case "index.category":
			return ok("", page(list(seed.getJSONArray("categories")), p));
		case "index.hot_keyword": {
			List<JSONObject> words = new ArrayList<>(hotWords);
			words.sort((a, b) -> b.optInt("times") - a.optInt("times"));
			return ok("", new JSONArray(words.subList(0, Math.min(words.size(), (int) number(p.get("num"), 9)))));
		}
		case "index.goods":
			return ok("", page(goods(p), p));
		case "index.brand": {
			List<JSONObject> brands = list(seed.getJSONArray("brands"));
			for (JSONObject brand : brands) {
				JSONArray goods = new JSONArray();
				for (JSONObject g : list(seed.getJSONArray("goods"))) {
					if (brand.optString("id").equals(g.optString("brand"))) goods.put(g);
				}
				brand.put("goods", goods);
			}
			return ok("", page(brands, p));
		}
		case "index.jifen":
			return ok("", page(list(seed.getJSONArray("jifen")), p));
		// index: the member's own
		case "index.favorited":
			return ok("", me.favourites.contains(p.get("goods_id")) ? "1" : "0");
		case "index.add_favorite":
			if (goods(p.get("goods_id")) == null) throw new Fail("商品不存在");
			me.favourites.add(p.get("goods_id"));
			return ok("收藏成功", "1");
		case "index.delete_favorite":
			me.favourites.remove(p.get("goods_id"));
			return ok("已取消收藏", "ok");
		case "index.favorites": {
			List<JSONObject> goods = new ArrayList<>();
			for (String id : me.favourites) {
				goods.add(goods(id));
			}
			return ok("", page(goods, p));
		}
		case "index.email": {
			String email = p.getOrDefault("email", "").trim();
			if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("邮箱格式不正确");
			me.user.put("email", email);
			return ok("修改成功", "ok");
		}
		case "index.mobile":
			me.user.put("mobile", freeMobile(p.getOrDefault("mobile", "").trim()));
			return ok("修改成功", "ok");
		case "index.feedback": {
			JSONObject entry = obj("time", now());
			for (Map.Entry<String, String> e : p.entrySet()) {
				if (!Set.of("app", "act", "version", "sign").contains(e.getKey()) && !e.getValue().trim().isEmpty()) {
					entry.put(e.getKey(), e.getValue());
				}
			}
			if (entry.length() == 1) throw new Fail("请填写反馈内容");
			feedback.add(entry);
			return ok("感谢您的反馈", "ok");
		}
		case "index.point": {
			String today = LocalDate.now().toString();
			int times = 0;
			LocalDate day = me.signDays.contains(today) ? LocalDate.now() : LocalDate.now().minusDays(1);
			// The streak counts back from today if signed today, else from yesterday: signed
			// yesterday and the day before but not today gives 2.
			for (; me.signDays.contains(day.toString()); day = day.minusDays(1)) times++;
			return ok("", obj("total", me.user.optInt("score"), "signed", me.signDays.contains(today) ? 1 : 0,
					"times", times, "history", new JSONArray(me.history)));
		}
		case "index.sign":
			if (!me.signDays.add(LocalDate.now().toString())) throw new Fail("今天已经签到过了");
			points(me, SIGN_POINTS, "每日签到");
			return ok("签到成功，获得" + SIGN_POINTS + "积分", SIGN_POINTS);
		// product, comment
		case "product.detail":
		case "product.jf_detail": {
			JSONObject goods = find(seed.getJSONArray(call.equals("product.detail") ? "goods" : "jifen"), p.get("id"));
			if (goods == null) throw new Fail("商品不存在");
			return ok("", detail(goods));
		}
		case "comment.index": {
			List<JSONObject> found = new ArrayList<>();
			for (JSONObject c : comments) {
				if (c.optString("goods").equals(p.get("id"))) found.add(c);
			}
			return ok("", page(found, p));
		}
		case "comment.save": {
			if (goods(p.get("id")) == null) throw new Fail("商品不存在");
			String text = need(p, "comment", "请填写评价内容");
			// Rounded, then held to 1..5: 7 gives 5, 0.4 gives 1, a missing star gives 5.
			int star = (int) Math.max(1, Math.min(5, Math.round(number(p.get("star"), 5))));
			comments.add(0, obj("id", id(), "goods", p.get("id"), "username", me.user.optString("username"),
					"star", star, "comment", text, "ctime", now()));
			return ok("评价成功", "ok");
		}
		default:
			throw new Fail("未知的请求");
		}
	}

	private JSONObject placeOrder(Account me, Map<String, String> p) throws JSONException {
		String man = need(p, "contactman", "请填写收货地址"), address = need(p, "address", "请填写收货地址");
		String mobile = need(p, "mobile", "请填写收货地址");
		JSONArray posted;
		try {
			posted = new JSONObject(p.getOrDefault("products", "")).getJSONArray("products");
		} catch (JSONException e) {
			throw new Fail("商品信息有误");
		}
		if (posted.length() == 0) throw new Fail("请选择商品");
		JSONArray items = new JSONArray();
		double goods = 0;
		for (int i = 0; i < posted.length(); i++) {
			JSONObject line = posted.getJSONObject(i);
			JSONObject g = find(seed.getJSONArray("goods"), line.optString("product_id"));
			int quantity = line.optInt("quantity");
			if (g == null || !"A".equals(g.optString("shop_type"))) throw new Fail("商品不存在");
			if (quantity < 1) throw new Fail("商品数量有误");
			items.put(item(g, quantity, line.optString("color"), line.optString("size")));
			goods += g.optDouble("coupon_price") * quantity;
		}
		// The coupon is used before the order is made: goods 2 × 59.9 = 119.8, less a 20 coupon
		// and a 10 voucher, gives 89.8 after newOrder's rounding.
		String liquan = p.getOrDefault("liquan_id", "");
		// a voucher the user typed but check_djq refused stays in the form: it counts as none
		double total = goods - useCoupon(me, liquan, goods)
				- seed.getJSONObject("vouchers").optDouble(p.getOrDefault("daijinquan", "").trim(), 0);
		JSONObject order = newOrder(me, items, total, obj("contactman", man, "mobile", mobile, "address", address),
				(int) number(p.get("pay_method"), 0), liquan);
		return ok("下单成功", obj("order_id", order.optString("id"), "totalprice", order.optString("totalprice"),
				"ordernum", order.optString("ordernum")));
	}

	private JSONObject jifenOrder(Account me, Map<String, String> p) throws JSONException {
		JSONObject goods = find(seed.getJSONArray("jifen"), p.get("product_id"));
		if (goods == null) throw new Fail("商品不存在");
		int score = goods.optInt("score"), have = me.user.optInt("score");
		if (have < score) throw new Fail("积分不足，还差" + (score - have) + "积分");
		// Points are taken before the order is built and the history gets a negative entry; the
		// order starts at status 1, paid.
		points(me, -score, "兑换" + goods.optString("title"));
		JSONObject address = first(addresses(me));
		String id = id();
		JSONObject order = obj("id", id, "uid", me.user.optString("id"), "item_id", goods.optString("id"),
				"product_id", goods.optString("id"), "title", goods.optString("title"), "pic_url", goods.optString("pic_url"),
				"score", String.valueOf(score), "order_score", String.valueOf(score), "price", goods.optString("price"),
				"status", 1, "paystatus", "1", "ordernum", orderNumber(id), "addtime", now(), "yunfei", "0",
				"realname", address.optString("contactman"), "mobile", address.optString("mobile"),
				"address", address.optString("address"));
		jifenOrders.add(0, order);
		return ok("兑换成功", obj("order_id", id, "ordernum", order.optString("ordernum"), "totalprice", String.valueOf(score),
				"score", me.user.optInt("score"), "product", obj("id", goods.optString("id"), "title", goods.optString("title"),
						"pic_url", goods.optString("pic_url"), "coupon_price", goods.optDouble("price"),
						"score", String.valueOf(score), "quantity", "1"),
				"addresses", new JSONArray(addresses(me))));
	}

	private JSONObject newOrder(Account me, JSONArray items, double total, JSONObject address, int payMethod,
			String liquan) throws JSONException {
		String id = id();
		JSONObject order = obj("id", id, "uid", me.user.optString("id"), "ordernum", orderNumber(id),
				"realname", address.optString("contactman"), "mobile", address.optString("mobile"),
				"address", address.optString("address"), "totalprice", money(total), "paymethod", payMethod,
				"paystatus", 0, "orderstatus", 0, "addtime", now(), "modtime", now(), "kdcompany", "", "kdnum", "",
				"liquan_id", liquan, "products", items);
		orders.add(0, order);
		return order;
	}

	/** Marks the user's unused coupon used and gives its value; nothing for an empty id. */
	private double useCoupon(Account me, String id, double goods) {
		if (id == null || id.isEmpty()) return 0;
		JSONObject coupon = find(me.coupons, id);
		if (coupon == null || !"0".equals(coupon.optString("flag"))) throw new Fail("礼券不可用");
		if (goods < coupon.optDouble("min")) throw new Fail("订单金额不满足礼券使用条件");
		try {
			coupon.put("flag", "1").put("usetime", now());
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		return coupon.optDouble("mianzhi");
	}

	private JSONObject item(JSONObject goods, int quantity, String color, String size) throws JSONException {
		return obj("id", goods.optString("id"), "title", goods.optString("title"), "pic_url", goods.optString("pic_url"),
				"coupon_price", goods.optDouble("coupon_price"), "color", color, "size", size,
				"quantity", String.valueOf(quantity), "sales", goods.optString("volume"), "stock", goods.optInt("stock"));
	}

	private JSONObject detail(JSONObject goods) throws JSONException {
		JSONObject d = new JSONObject(goods.toString());
		JSONObject brand = find(seed.getJSONArray("brands"), goods.optString("brand"));
		JSONArray colors = new JSONArray(), sizes = new JSONArray();
		JSONArray c = goods.optJSONArray("colors"), s = goods.optJSONArray("sizes");
		for (int i = 0; c != null && i < c.length(); i++) colors.put(obj("color", c.getString(i)));
		for (int i = 0; s != null && i < s.length(); i++) sizes.put(obj("mysize", s.getString(i)));
		int count = 0;
		for (JSONObject comment : comments) {
			if (comment.optString("goods").equals(goods.optString("id"))) count++;
		}
		return d.put("pics", new JSONArray().put(obj("pic", goods.optString("pic_url"))))
				.put("specs", obj("colors", colors, "sizes", sizes)).put("comments", count)
				.put("sales", goods.optString("volume")).put("brand_name", brand == null ? "" : brand.optString("brand"))
				.put("brand_pic", brand == null ? "" : brand.optString("sadpic"));
	}

	/** Goods by type, category, brand and keyword ("", "0" and "null" mean any); a keyword counts as a search. */
	private List<JSONObject> goods(Map<String, String> p) throws JSONException {
		int type = (int) number(p.get("type"), 0);
		String category = p.get("category"), brand = p.get("brand"), keyword = p.getOrDefault("keyword", "").trim();
		if (keyword.equals("null")) keyword = "";
		if (!keyword.isEmpty()) {
			JSONObject word = null;
			for (JSONObject w : hotWords) {
				if (w.optString("word").equals(keyword)) word = w;
			}
			if (word == null) hotWords.add(word = obj("id", id(), "word", keyword, "times", 0));
			word.put("times", word.optInt("times") + 1);
		}
		List<JSONObject> found = new ArrayList<>();
		for (JSONObject g : list(seed.getJSONArray("goods"))) {
			if ((type == 0 || g.optInt("type") == type) && (any(category) || category.equals(g.optString("category")))
					&& (any(brand) || brand.equals(g.optString("brand"))) && g.optString("title").contains(keyword)) {
				found.add(g);
			}
		}
		return found;
	}

	private JSONObject goods(String id) throws JSONException {
		JSONObject goods = find(seed.getJSONArray("goods"), id);
		return goods != null ? goods : find(seed.getJSONArray("jifen"), id);
	}

	private JSONObject fillAddress(Account me, JSONObject address, Map<String, String> p) throws JSONException {
		String man = need(p, "contactman", "请填写完整的收货信息"), mobile = need(p, "mobile", "请填写完整的收货信息");
		address.put("address", need(p, "address", "请填写完整的收货信息")).put("contactman", man).put("mobile", mobile);
		// is_default 1 clears every other default; a missing is_default leaves an edited address's
		// flag as it was.
		if ("1".equals(p.get("is_default"))) {
			for (JSONObject other : me.addresses) {
				other.put("flag", "0");
			}
			address.put("flag", "1");
		} else if ("0".equals(p.get("is_default"))) {
			address.put("flag", "0");
		}
		return address;
	}

	private JSONObject address(Account me, String id) {
		JSONObject address = find(me.addresses, id);
		if (address == null) throw new Fail("地址不存在");
		return address;
	}

	/** The user's addresses, the default one first. */
	private static List<JSONObject> addresses(Account me) {
		List<JSONObject> sorted = new ArrayList<>(me.addresses);
		sorted.sort((a, b) -> b.optString("flag").compareTo(a.optString("flag")));
		return sorted;
	}

	private static JSONObject first(List<JSONObject> list) {
		return list.isEmpty() ? new JSONObject() : list.get(0);
	}

	private static JSONObject order(Account me, List<JSONObject> orders, String id) {
		JSONObject order = find(mine(me, orders), id);
		if (order == null) throw new Fail("订单不存在");
		return order;
	}

	private static List<JSONObject> mine(Account me, List<JSONObject> all) {
		List<JSONObject> mine = new ArrayList<>();
		for (JSONObject o : all) {
			if (o.optString("uid").equals(me.user.optString("id"))) mine.add(o);
		}
		return mine;
	}

	private static List<JSONObject> byStatus(List<JSONObject> all, String key, String status) {
		if (status == null || status.trim().isEmpty()) return all;
		List<JSONObject> found = new ArrayList<>();
		for (JSONObject o : all) {
			if (String.valueOf(o.optInt(key)).equals(status.trim())) found.add(o);
		}
		return found;
	}

	private Account account(Map<String, String> p) {
		Account me = tokens.get(p.getOrDefault("sign", ""));
		if (me == null) throw new Fail("请先登录", -100);
		return me;
	}

	private Account newAccount(JSONObject user) throws JSONException {
		Account a = new Account();
		a.user = user.put("id", id()).put("score", user.optInt("score")).put("status", 1).put("reg_time", now())
				.put("login_count", 0);
		for (JSONObject coupon : list(seed.getJSONArray("liquan"))) {
			a.coupons.add(coupon.put("uid", user.optString("id")).put("flag", "0").put("kstime", now()));
		}
		accounts.add(a);
		return a;
	}

	/** A new sign token for the account, and the user as the app reads it. */
	private JSONObject signIn(Account a) throws JSONException {
		String token = UUID.randomUUID().toString().replace("-", "");
		// Earlier tokens are kept until the next load, so every past sign of this account still
		// works.
		tokens.put(token, a);
		a.user.put("login_count", a.user.optInt("login_count") + 1).put("last_time", now());
		JSONObject user = new JSONObject(a.user.toString()).put("sign", token);
		user.remove("password");
		return user;
	}

	private Account byName(String name) {
		for (Account a : accounts) {
			if (a.user.optString("username").equals(name)) return a;
		}
		return null;
	}

	/** "ok" for the code last sent to this mobile; any other code is refused. */
	private String sentCode(String mobile, String code) {
		if (!code.equals(codes.get(mobile))) throw new Fail("验证码不正确");
		return "ok";
	}

	private String freeMobile(String mobile) {
		if (!mobile.matches("1\\d{10}")) throw new Fail("手机号码格式不正确");
		for (Account a : accounts) {
			if (a.user.optString("mobile").equals(mobile)) throw new Fail("该手机号码已注册");
		}
		return mobile;
	}

	private static void points(Account me, int score, String action) {
		try {
			me.user.put("score", me.user.optInt("score") + score);
			me.history.add(0, obj("action", action, "score", score, "add_time", now()));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	private static JSONArray page(List<JSONObject> all, Map<String, String> p) {
		int offset = Math.max(0, (int) number(p.get("offset"), 0));
		// OrderListFragment sends its page size as "page", LeftMenuModel as "num"
		int size = (int) number(p.get("pagesize"), number(p.get("page"), number(p.get("num"), PAGE)));
		// pagesize wins over page and page over num, else 8; with 20 items, offset 16 and size 8
		// give items 16 to 19, and an offset past the end gives an empty page.
		return new JSONArray(all.subList(Math.min(offset, all.size()), Math.min(all.size(), offset + Math.max(0, size))));
	}

	private static JSONObject ok(String msg, Object data) throws JSONException {
		return new JSONObject().put("error", 0).put("msg", msg).put("msg_type", 0).put("data", data);
	}

	private static JSONObject obj(Object... pairs) throws JSONException {
		JSONObject o = new JSONObject();
		for (int i = 0; i < pairs.length; i += 2) {
			o.put((String) pairs[i], pairs[i + 1]);
		}
		return o;
	}

	private static List<JSONObject> list(JSONArray array) throws JSONException {
		List<JSONObject> list = new ArrayList<>();
		for (int i = 0; i < array.length(); i++) {
			// Each element is copied by reparsing, so changes to what list, or find on an array,
			// returns never reach the seed.
			list.add(new JSONObject(array.getJSONObject(i).toString()));
		}
		return list;
	}

	private static JSONObject find(JSONArray array, String id) throws JSONException {
		return find(list(array), id);
	}

	private static JSONObject find(List<JSONObject> list, String id) {
		for (JSONObject o : list) {
			if (o.optString("id").equals(id)) return o;
		}
		return null;
	}

	private static String need(Map<String, String> p, String key, String msg) {
		String value = p.getOrDefault(key, "").trim();
		if (value.isEmpty()) throw new Fail(msg);
		return value;
	}

	private static boolean any(String id) {
		return id == null || id.isEmpty() || id.equals("0") || id.equals("null");
	}

	private static double number(String text, double otherwise) {
		try {
			return Double.parseDouble(text.trim());
		} catch (RuntimeException e) {
			return otherwise;
		}
	}

	private static double money(double value) {
		// Rounds to cents and clamps at 0: 89.80000000000001 gives 89.8, −5 gives 0.
		return Math.max(0, Math.round(value * 100) / 100.0);
	}

	private String id() {
		return String.valueOf(++nextId);
	}

	private static String orderNumber(String id) {
		return LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + id;
	}

	private static String now() {
		return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
	}
}
