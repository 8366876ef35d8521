/*
 * Serves every request from in-memory JSON while holding the service's lock, so requests are
 * handled one at a time. For the public services it imitates, it checks less than they do, as
 * noted where each path is handled.
 */
package stubservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stand-in for the servers the app talks to: one small loopback HTTP service that computes each
 * answer from the request and its data file (default stubs/stubservice/data.json, read once into
 * memory; new users, passwords, orders and payments last as long as the service runs).
 * <ul>
 * <li>POST (any path): the SOAP 1.1 service WebServiceToAndroid.asmx, namespace
 * http://www.lanrirex.com.cn/, SOAPAction namespace + method. It answers
 * {@code <XxxResponse xmlns=ns><XxxResult>json</XxxResult></XxxResponse>} for GetParkingLotInfo,
 * FindCar, GetParkingInfo, FindPSPlace, UserLogin, AutoRegist, UserRegist, PwdFind,
 * ModifyPwdAndPlate, GetUserInfo, GetPaidFeeInfo, PrePaidFee, GetRealTimeInfo, UserFeedBack,
 * GetBusinessList and GetCityMsg; a failure answers {"Result":0,"Message":...}. An unknown method,
 * a wrong SOAPAction or a malformed request gets HTTP 500 with a SOAP fault. Signs (md5 of the
 * parameters and a key) are not checked: the screens salt them in different ways. GetBusinessList
 * filters by the parameters province and city, GetCityMsg also by keyWord (part of a lot name);
 * its caller missing, UserFeedBack stores the parameter content. AutoRegist without a userNo gives
 * the device (a non-empty userMac) its earlier account, else a new user number. GetParkingInfo answers the fee
 * still owed: the fee for the time so far less what PrePaidFee recorded as paid for that car in
 * that lot since its comeTime, never below 0 (0 gives an empty aliCode).</li>
 * <li>GET /telematics/v3/weather?location=city: Baidu weather v3 JSON for a city in the data.</li>
 * <li>GET /sns/oauth2/access_token?code=..&amp;grant_type=authorization_code,
 * /sns/oauth2/refresh_token?refresh_token=.., /sns/userinfo?access_token=..&amp;openid=..:
 * WeChat OAuth; any code signs in, its openid is derived from the code.</li>
 * <li>GET /update?versionCode=N: the newest app version,
 * {"versionCode":1,"versionName":"1.0","updateLog":"","update":"No"} ("Yes" when N is older);
 * {@link #publish} changes it.</li>
 * <li>GET /img/name.png: a placeholder picture (a solid square) for the image URLs it hands out.</li>
 * </ul>
 * By hand (org.json comes from android-all):
 * {@code java -cp target/classes:<android-all jar> stubservice.StubService [port [data file]]}.
 */
public class StubService {
	public static final String NS = "http://www.lanrirex.com.cn/";
	public static final String DATA = "stubs/stubservice/data.json";
	private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	private final SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private final HttpServer server;
	private final JSONObject data;
	private final Map<String, Map<String, String>> last = new HashMap<String, Map<String, String>>();
	private final Map<String, JSONObject> orders = new HashMap<String, JSONObject>();
	private final Map<String, String> tokens = new HashMap<String, String>();
	private int seq;
	private String base;

	/** Starts the service on 127.0.0.1:port (0 = any free port) with the given data file. */
	public StubService(int port, String dataFile) throws Exception {
		data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), "UTF-8"));
		for (JSONObject car : list("cars")) {
			car.put("comeTime", time.format(new Date(System.currentTimeMillis() - car.getLong("minutesAgo") * 60000)));
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public static void main(String[] args) throws Exception {
		StubService s = new StubService(args.length > 0 ? Integer.parseInt(args[0]) : 8092, args.length > 1 ? args[1] : DATA);
		System.out.println("Stub service at " + s.url() + " (setting -Dcip.server=" + s.url() + ")");
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** The live data (users, payments, feedback, ...), for checking what the service got. */
	public synchronized JSONObject data() {
		return data;
	}

	/** Parameters of the last request for a SOAP method or a GET path, or null. */
	public synchronized Map<String, String> last(String methodOrPath) {
		return last.get(methodOrPath);
	}

	/** Publishes a newer (or older) app version on /update. */
	public synchronized void publish(int versionCode, String versionName) throws Exception {
		data.getJSONObject("update").put("versionCode", versionCode).put("versionName", versionName);
	}

	private synchronized void handle(HttpExchange ex) throws IOException {
		base = "http://" + ex.getRequestHeaders().getFirst("Host");
		String path = ex.getRequestURI().getPath(), type = "application/json;charset=utf-8";
		int status = 200;
		byte[] out;
		if ("POST".equals(ex.getRequestMethod())) {
			type = "text/xml;charset=utf-8";
			String body;
			try {
				DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
				f.setNamespaceAware(true);
				DocumentBuilder db = f.newDocumentBuilder();
				db.setErrorHandler(null);
				Element m = child(child(db.parse(ex.getRequestBody()).getDocumentElement()));
				String method = m.getLocalName();
				if (!String.valueOf(ex.getRequestHeaders().getFirst("SOAPAction")).replace("\"", "").equals(NS + method)) {
					throw new IllegalArgumentException("Server did not recognize the value of HTTP Header SOAPAction");
				}
				Map<String, String> p = new LinkedHashMap<String, String>();
				for (Node n = m.getFirstChild(); n != null; n = n.getNextSibling()) {
					if (n instanceof Element) {
						p.put(n.getLocalName(), n.getTextContent());
					}
				}
				last.put(method, p);
				body = "<" + method + "Response xmlns=\"" + NS + "\"><" + method + "Result>" + esc(soap(method, p).toString())
						+ "</" + method + "Result></" + method + "Response>";
			} catch (Exception e) {
				status = 500;
				body = "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>" + esc(String.valueOf(e)) + "</faultstring></soap:Fault>";
			}
			out = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + ENV + "\"><soap:Body>" + body
					+ "</soap:Body></soap:Envelope>").getBytes("UTF-8");
		} else if (path.startsWith("/img/")) {
			type = "image/png";
			BufferedImage im = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
			for (int i = 0; i < 48 * 48; i++) {
				im.setRGB(i % 48, i / 48, 0x304060 | (path.hashCode() & 0x7f7f7f));
			}
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			ImageIO.write(im, "png", png);
			out = png.toByteArray();
		} else {
			Map<String, String> q = new HashMap<String, String>();
			for (String kv : String.valueOf(ex.getRequestURI().getRawQuery()).split("&")) {
				String[] a = kv.split("=", 2);
				q.put(URLDecoder.decode(a[0], "UTF-8"), a.length > 1 ? URLDecoder.decode(a[1], "UTF-8") : "");
			}
			last.put(path, q);
			JSONObject r;
			try {
				r = get(path, q);
			} catch (Exception e) {
				r = null;
			}
			status = r == null ? 404 : 200;
			out = String.valueOf(r).getBytes("UTF-8");
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, out.length);
		OutputStream os = ex.getResponseBody();
		os.write(out);
		os.close();
	}

	private JSONObject soap(String method, Map<String, String> p) throws Exception {
		String userNo = val(p, "userNo");
		JSONObject u = find("users", "userNo", userNo), l = find("lots", "lotId", val(p, "lotId"));
		JSONArray list = new JSONArray();
		switch (method) {
			case "GetParkingLotInfo": {
				final double[] at = coord(val(p, "gpsCoord"));
				double radius = val(p, "distance").matches("\\d+(\\.\\d+)?") ? Double.parseDouble(val(p, "distance")) : 5000;
				List<JSONObject> found = new ArrayList<JSONObject>();
				for (JSONObject lot : list("lots")) {
					if (match(p, "province", lot) && match(p, "city", lot)
							&& (lot.getString("lotName").contains(val(p, "keyWord")) || lot.getString("lotAddr").contains(val(p, "keyWord")))
							&& (at == null || meters(at, coord(lot.getString("lotCoord"))) <= radius)) {
						found.add(lot);
					}
				}
				if (at != null) {
					found.sort((a, b) -> Double.compare(meters(at, coord(a.optString("lotCoord"))), meters(at, coord(b.optString("lotCoord")))));
				}
				for (JSONObject lot : found) {
					list.put(pick(lot, "lotId", "lotName", "lotAddr", "lotCoord", "lotImage", "workTime", "isFree", "feeRule", "count", "total", "funcFlag").put("lotImage", base + lot.getString("lotImage")));
				}
				return ok(list, "没有找到符合条件的停车场");
			}
			case "FindCar":
			case "GetParkingInfo":
			case "FindPSPlace":
			case "GetRealTimeInfo":
				if (l == null && (!method.equals("FindCar") || !val(p, "lotId").isEmpty())) {
					return res(0, "车场不存在");
				}
				return lotMethod(method, p, l, list);
			case "UserLogin":
			case "AutoRegist":
				if (u == null && method.equals("AutoRegist") && userNo.isEmpty()) {
					// No user number: the account this device (a non-empty userMac) registered before, or a new one.
					for (JSONObject o : list("users")) {
						u = o.has("userMac") && !val(p, "userMac").isEmpty() && o.getString("userMac").equals(val(p, "userMac")) ? o : u;
					}
					if (u == null) {
						Map<String, String> q = new HashMap<String, String>(p);
						q.put("userNo", "2" + String.format("%010d", data.getJSONArray("users").length()));
						u = addUser(q).put("userMac", val(p, "userMac"));
					}
					userNo = u.getString("userNo");
				}
				if (u == null && method.equals("AutoRegist") && !userNo.isEmpty() && !val(p, "userPwd").isEmpty()) {
					u = addUser(p);
				}
				if (u == null) {
					return res(0, "用户不存在");
				}
				if (!u.getString("userPwd").equalsIgnoreCase(val(p, "userPwd"))) {
					return res(0, "密码错误");
				}
				return res(1, "登录成功").put("userNo", userNo).put("Key", u.getString("Key"))
						.put("carPlatuNum", u.getJSONArray("plates").optString(0));
			case "UserRegist":
				if (userNo.isEmpty() || val(p, "userPwd").isEmpty()) {
					return res(0, "用户名和密码不能为空");
				}
				if (u != null) {
					return res(0, "用户名已存在");
				}
				addUser(p);
				return res(1, "注册成功");
			case "UserFeedBack":
				if (val(p, "content").trim().isEmpty()) {
					return res(0, "反馈内容不能为空");
				}
				data.getJSONArray("feedback").put(new JSONObject().put("userNo", userNo).put("content", val(p, "content")));
				return res(1, "提交成功");
			case "GetBusinessList":
				for (int flag = 1; flag < 10; flag++) {
					for (JSONObject b : list("businesses")) {
						if (match(p, "city", b) && b.getString("orderFlag").equals("" + flag)) {
							list.put(pick(b, "businessName", "orderFlag"));
						}
					}
				}
				return ok(list, "该城市暂无商圈信息");
			case "GetCityMsg":
				for (JSONObject lot : list("lots")) {
					if (match(p, "province", lot) && match(p, "city", lot) && (lot.getInt("funcFlag") & 1) != 0
							&& lot.getString("lotName").contains(val(p, "keyWord"))) {
						list.put(pick(lot, "lotName"));
					}
				}
				return res(1, "成功").put("Count", list.length()).put("List", list);
			case "PrePaidFee": {
				JSONObject o = orders.get(val(p, "orderNo"));
				if (o == null || !o.getString("userNo").equals(userNo)) {
					return res(0, "订单不存在");
				}
				if (o.has("paidTime")) {
					return res(0, "订单已支付");
				}
				if (!o.getString("totalMoney").equals(val(p, "paidMoney"))) {
					return res(0, "支付金额与订单不符");
				}
				o.put("paidTime", time.format(new Date()));
				data.getJSONArray("payments").put(pick(o, "orderNo", "feeId", "userNo", "carPlateNum", "lotName", "inCarTime", "paidTime", "totalMoney"));
				return res(1, "订单审核成功");
			}
			default:
				if (!Arrays.asList("PwdFind", "ModifyPwdAndPlate", "GetUserInfo", "GetPaidFeeInfo").contains(method)) {
					throw new IllegalArgumentException("Unknown method " + method);
				}
				return u == null ? res(0, "用户不存在") : userMethod(method, p, u, list);
		}
	}

	private JSONObject lotMethod(String method, Map<String, String> p, JSONObject l, JSONArray list) throws Exception {
		String plate = val(p, "carPlateNum").toUpperCase();
		if (method.equals("FindCar")) {
			for (JSONObject car : list("cars")) {
				if (!plate.isEmpty() && car.getString("carPlateNum").toUpperCase().contains(plate)
						&& (l == null || l.getString("lotId").equals(car.getString("lotId")))) {
					list.put(pick(car, "carPlateNum", "carImage", "Area", "Addr", "parkNo", "comeTime", "type")
							.put("lotName", find("lots", "lotId", car.getString("lotId")).getString("lotName")));
				}
			}
			return ok(list, "未找到该车辆");
		}
		if (method.equals("GetParkingInfo")) {
			JSONObject car = null;
			for (JSONObject c : list("cars")) {
				car = c.getString("lotId").equals(l.getString("lotId")) && c.getString("carPlateNum").equalsIgnoreCase(plate) ? c : car;
			}
			if (car == null) {
				return res(0, "未找到该车辆的停车信息");
			}
			String come = val(p, "comeTime").isEmpty() ? car.getString("comeTime") : val(p, "comeTime");
			long min = Math.max(0, (System.currentTimeMillis() - time.parse(come).getTime()) / 60000);
			String rate = l.getString("feeRule").replaceAll("^(\\d*).*", "$1");
			long fen = l.getString("isFree").equals("1") || rate.isEmpty() ? 0 : Math.max(1, (min + 59) / 60) * Integer.parseInt(rate) * 100;
			for (JSONObject pay : list("payments")) {
				// What PrePaidFee recorded as paid for this car in this lot since it came in.
				fen -= pay.getString("carPlateNum").equalsIgnoreCase(plate) && pay.getString("lotName").equals(l.getString("lotName"))
						&& pay.getString("paidTime").compareTo(come) >= 0 ? Long.parseLong(pay.getString("totalMoney")) : 0;
			}
			fen = Math.max(0, fen);
			String orderNo = "CIP" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++seq), feeId = "F" + (1000 + seq);
			JSONObject fee = new JSONObject().put("feeId", feeId).put("carPlateNum", car.getString("carPlateNum")).put("inCarTime", come)
					.put("lotName", l.getString("lotName")).put("totalMoney", "" + fen).put("carImage", base + car.getString("carImage"))
					.put("area", car.getString("Area")).put("parkNo", car.getString("parkNo")).put("totalTime", min / 60 + "小时" + min % 60 + "分")
					.put("aliCode", fen == 0 ? "" : "partner=\"cip\"&seller_id=\"cip\"&out_trade_no=\"" + orderNo + "\"&subject=\"停车费\"&body=\""
							+ l.getString("lotName") + " " + car.getString("carPlateNum") + "\"&total_fee=\"" + String.format("%d.%02d", fen / 100, fen % 100)
							+ "\"&notify_url=\"" + base + "/alipay/notify\"&service=\"mobile.securitypay.pay\"");
			orders.put(orderNo, new JSONObject(fee.toString()).put("orderNo", orderNo).put("userNo", val(p, "userNo")));
			return ok(list.put(fee), "");
		}
		if (method.equals("GetRealTimeInfo") && (l.getInt("funcFlag") & 3) != 3) {
			return res(0, "该车场暂未提供实时信息");
		}
		JSONArray maps = new JSONArray();
		for (JSONObject area : objs(l.getJSONArray("areas"))) {
			int free = 0;
			for (JSONObject place : objs(area.getJSONArray("places"))) {
				boolean used = false;
				for (JSONObject c : list("cars")) {
					used |= c.getString("lotId").equals(l.getString("lotId")) && c.getString("parkNo").equals(place.getString("parkNo"));
				}
				free += used ? 0 : 1;
				if (method.equals("GetRealTimeInfo")) {
					list.put(new JSONObject().put("ImgX", place.getString("x")).put("ImgY", place.getString("y")).put("useType", used ? "1" : "0").put("warnType", "0"));
				} else if (place.getString("parkNo").toUpperCase().contains(val(p, "parkNo").toUpperCase())) {
					list.put(pick(area, "Area", "Addr").put("parkNo", place.getString("parkNo")));
				}
			}
			maps.put(new JSONObject().put("MapName", area.getString("Area")).put("Count", "" + free));
		}
		if (method.equals("GetRealTimeInfo")) {
			return res(1, "成功").put("NodeImage", base + l.optString("mapImage")).put("ListNode", list).put("ListMap", maps);
		}
		return ok(list, "没有找到该车位号的信息,请确认后重新输入!");
	}

	private JSONObject userMethod(String method, Map<String, String> p, JSONObject u, JSONArray list) throws Exception {
		List<String> plates = Arrays.asList(u.getJSONArray("plates").join(",").replace("\"", "").toUpperCase().split(","));
		if (method.equals("PwdFind")) {
			List<String> claimed = Arrays.asList(val(p, "checkCarList").toUpperCase().split(","));
			if (val(p, "checkCarList").isEmpty() || !plates.containsAll(claimed)) {
				return res(0, "车牌号与账号不符");
			}
			if (val(p, "newPwd").isEmpty()) {
				return res(0, "新密码不能为空");
			}
			u.put("userPwd", val(p, "newPwd"));
			return res(1, "密码已重置");
		}
		if (method.equals("ModifyPwdAndPlate")) {
			if (!val(p, "oldPwd").isEmpty()) {
				if (!u.getString("userPwd").equalsIgnoreCase(val(p, "oldPwd"))) {
					return res(0, "原密码错误");
				}
				u.put("userPwd", val(p, "newPwd"));
			}
			if (p.containsKey("carPlateNums")) {
				u.put("plates", plates(val(p, "carPlateNums")));
			}
			return res(1, "修改成功");
		}
		if (method.equals("GetUserInfo")) {
			return res(1, "成功").put("userNo", u.getString("userNo")).put("userName", u.optString("userName"))
					.put("userTel", u.optString("userTel")).put("carPlateNums", String.join(",", plates));
		}
		String start = val(p, "startTime"), end = val(p, "endTime");
		List<JSONObject> pays = list("payments");
		for (int i = pays.size() - 1; i >= 0; i--) {
			String paid = pays.get(i).getString("paidTime");
			if (pays.get(i).getString("userNo").equals(u.getString("userNo")) && paid.compareTo(start) >= 0
					&& (end.isEmpty() || paid.substring(0, Math.min(paid.length(), end.length())).compareTo(end) <= 0)) {
				list.put(pick(pays.get(i), "carPlateNum", "inCarTime", "paidTime", "lotName", "totalMoney", "feeId", "orderNo"));
			}
		}
		return ok(list, "暂无缴费记录");
	}

	private JSONObject get(String path, Map<String, String> q) throws Exception {
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		// Baidu's weather API requires an ak key parameter; this stub never reads ak or any output
		// format and always answers JSON, with an empty index list.
		if (path.equals("/telematics/v3/weather")) {
			for (JSONObject w : list("weather")) {
				if (w.getString("currentCity").replace("市", "").equals(val(q, "location").replace("市", ""))) {
					JSONArray days = new JSONArray();
					for (JSONObject d : objs(w.getJSONArray("days"))) {
						String date = new SimpleDateFormat("MM月dd日").format(new Date(System.currentTimeMillis() + days.length() * 86400000L));
						days.put(pick(d, "weather", "wind", "temperature").put("date", date)
								.put("dayPictureUrl", base + "/img/day.png").put("nightPictureUrl", base + "/img/night.png"));
					}
					return new JSONObject().put("error", 0).put("status", "success").put("date", today).put("results", new JSONArray()
							.put(pick(w, "currentCity", "pm25").put("index", new JSONArray()).put("weather_data", days)));
				}
			}
			return new JSONObject().put("error", -3).put("status", "No result available").put("date", today);
		}
		if (path.equals("/update")) {
			JSONObject up = new JSONObject(data.getJSONObject("update").toString());
			return up.put("update", val(q, "versionCode").matches("\\d+") && Integer.parseInt(val(q, "versionCode")) < up.getInt("versionCode") ? "Yes" : "No");
		}
		String openid = tokens.get(val(q, path.endsWith("userinfo") ? "access_token" : "refresh_token"));
		// WeChat's endpoint also requires appid and secret and accepts each code only once; here
		// appid and secret are never read, and the same code always yields the same openid, taken
		// from its md5.
		if (path.equals("/sns/oauth2/access_token")) {
			if (val(q, "code").isEmpty() || !val(q, "grant_type").equals("authorization_code")) {
				return new JSONObject().put("errcode", 40029).put("errmsg", "invalid code");
			}
			openid = "o" + md5(val(q, "code")).substring(0, 16);
		} else if (path.equals("/sns/oauth2/refresh_token") && (openid == null || !val(q, "refresh_token").startsWith("RT"))) {
			return new JSONObject().put("errcode", 40030).put("errmsg", "invalid refresh_token");
		} else if (path.equals("/sns/userinfo")) {
			if (openid == null || !val(q, "access_token").startsWith("AT") || !openid.equals(val(q, "openid"))) {
				return new JSONObject().put("errcode", 40001).put("errmsg", "invalid credential");
			}
			// WeChat's userinfo also returns province, city, country, privilege and, where bound,
			// unionid; this stub gives only openid, nickname, sex 0 and headimgurl.
			return new JSONObject().put("openid", openid).put("nickname", "微信用户" + openid.substring(openid.length() - 4))
					.put("sex", 0).put("headimgurl", base + "/img/wx_" + openid + ".png");
		} else if (!path.equals("/sns/oauth2/refresh_token")) {
			return null;
		}
		String at = "AT" + md5(openid + ++seq), rt = "RT" + md5(openid + ++seq);
		tokens.put(at, openid);
		tokens.put(rt, openid);
		// These tokens never expire despite expires_in 7200, unlike WeChat's: tokens keeps every
		// issued one for as long as the service runs.
		return new JSONObject().put("access_token", at).put("expires_in", 7200).put("refresh_token", rt).put("openid", openid).put("scope", "snsapi_userinfo");
	}

	private JSONObject addUser(Map<String, String> p) throws Exception {
		JSONObject u = new JSONObject().put("userNo", val(p, "userNo")).put("userPwd", val(p, "userPwd"))
				.put("Key", "K" + md5(val(p, "userNo") + System.nanoTime()).substring(0, 8)).put("userName", val(p, "userName"))
				.put("userTel", val(p, "userTel")).put("plates", plates(val(p, "carPlateNums") + "," + val(p, "carPlateNum")));
		data.getJSONArray("users").put(u);
		return u;
	}

	private List<JSONObject> list(String key) throws Exception {
		return objs(data.getJSONArray(key));
	}

	private static List<JSONObject> objs(JSONArray a) throws Exception {
		List<JSONObject> r = new ArrayList<JSONObject>();
		for (int i = 0; i < a.length(); i++) {
			r.add(a.getJSONObject(i));
		}
		return r;
	}

	private JSONObject find(String key, String field, String value) throws Exception {
		for (JSONObject o : list(key)) {
			if (o.getString(field).equals(value)) {
				return o;
			}
		}
		return null;
	}

	/** Copies the keys; picture paths get this service's address in front. */
	private JSONObject pick(JSONObject o, String... keys) throws Exception {
		JSONObject r = new JSONObject();
		for (String k : keys) {
			r.put(k, k.endsWith("Image") ? base + o.getString(k) : o.get(k));
		}
		return r;
	}

	private static boolean match(Map<String, String> p, String key, JSONObject o) {
		return val(p, key).isEmpty() || val(p, key).equals(o.optString(key));
	}

	private static JSONArray plates(String list) {
		JSONArray r = new JSONArray();
		for (String s : list.split(",")) {
			if (!s.trim().isEmpty()) {
				r.put(s.trim());
			}
		}
		return r;
	}

	private static double[] coord(String s) {
		String[] a = s.split(",");
		return s.matches("-?[\\d.]+,-?[\\d.]+") ? new double[] {Double.parseDouble(a[0]), Double.parseDouble(a[1])} : null;
	}

	private static double meters(double[] a, double[] b) {
		double dx = (a[0] - b[0]) * Math.cos(Math.toRadians(a[1])) * 111320, dy = (a[1] - b[1]) * 110540;
		return Math.sqrt(dx * dx + dy * dy);
	}

	private static JSONObject res(int result, String message) throws Exception {
		return new JSONObject().put("Result", result).put("Message", message);
	}

	private static JSONObject ok(JSONArray list, String none) throws Exception {
		return list.length() == 0 ? res(0, none) : res(1, "成功").put("List", list);
	}

	private static String val(Map<String, String> p, String key) {
		return p.get(key) == null ? "" : p.get(key);
	}

	private static Element child(Element e) {
		Node n = e.getFirstChild();
		while (n != null && !(n instanceof Element && (!"Header".equals(n.getLocalName()) || !ENV.equals(n.getNamespaceURI())))) {
			n = n.getNextSibling();
		}
		if (n == null) {
			throw new IllegalArgumentException("No element in " + e.getLocalName());
		}
		return (Element) n;
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	static String md5(String s) throws Exception {
		return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))));
	}
}
