// Stand-in for the app's REST backend (app/network/ApiService): a small in-memory HTTP server on
// 127.0.0.1:8080 answering every ApiService endpoint in the BaseResponse envelope {code, msg, data}.
// Data is seeded from stubs/server/seed.json; SMS codes are printed on the console.
// Run: java -cp ~/.m2/repository/com/google/code/gson/gson/2.8.9/gson-2.8.9.jar stubs/server/BackendServer.java
//      (args: [port] [seed.json]; -Dsms.code=123456 makes every SMS code that value, for scripted runs)
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;

public class BackendServer {
    static final String P = "/APP/hoperators/";
    static final int NOT_CERTIFIED = 2018;

    final Gson gson = new GsonBuilder().serializeNulls().create();
    final Map<String, Function<JsonObject, Object>> routes = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Random random = new Random();
    final File uploadDir;
    JsonArray operators, stores, managers, houses, orders, locks;
    HttpServer http;

    /** 请求失败: 服务器返回的 code 和 msg */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String seed = args.length > 1 ? args[1] : "stubs/server/seed.json";
        BackendServer server = new BackendServer(new String(Files.readAllBytes(new File(seed).toPath()), StandardCharsets.UTF_8),
                new File("target/server-uploads"));
        server.start(port);
        System.out.println("BackendServer listening on http://127.0.0.1:" + port + "/ (seed " + seed + ")");
    }

    public BackendServer(String seedJson, File uploadDir) {
        this.uploadDir = uploadDir;
        JsonObject seed = JsonParser.parseString(seedJson).getAsJsonObject();
        operators = seed.getAsJsonArray("operators");
        stores = seed.getAsJsonArray("stores");
        managers = seed.getAsJsonArray("managers");
        houses = seed.getAsJsonArray("houses");
        orders = seed.getAsJsonArray("orders");
        locks = seed.getAsJsonArray("locks");
        for (JsonElement e : orders) {
            JsonObject o = e.getAsJsonObject();
            for (String k : new String[]{"rzsj", "ldsj", "sjrzsj", "sjldsj"}) {
                if (o.has(k)) o.addProperty(k, day(s(o, k)));
            }
            // 订单时间带时分: 入住 14:00, 离店 12:00
            if (o.has("rzsj") && !s(o, "rzsj").contains(" ")) o.addProperty("rzsj", s(o, "rzsj") + " 14:00");
            if (o.has("ldsj") && !s(o, "ldsj").contains(" ")) o.addProperty("ldsj", s(o, "ldsj") + " 12:00");
        }
        routes();
    }

    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /** 最近一次发给该手机号的验证码(与控制台打印的相同) */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    // ------------------------------------------------------------------ routes

    void routes() {
        // 登录
        routes.put(P + "phonecode", p -> {
            String phone = need(p, "phone", "手机号");
            String code = System.getProperty("sms.code", String.format("%06d", random.nextInt(1000000)));
            smsCodes.put(phone, code);
            System.out.println("[短信] 发送到 " + phone + " 的验证码: " + code);
            return "验证码已发送";
        });
        routes.put(P + "login", p -> {
            String phone = need(p, "phone", "手机号");
            String code = smsCodes.get(phone);
            if (code == null) throw new Fail(500, "请先获取验证码");
            if (!code.equals(s(p, "code"))) throw new Fail(500, "验证码错误");
            JsonObject op = find(operators, "jyrlxdh", phone);
            if (op == null) throw new Fail(500, "该手机号未注册");
            smsCodes.remove(phone);
            op.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            JsonObject info = new JsonObject();
            JsonArray list = storesOf(l(op, "id"));
            info.add("hoperators", op.deepCopy());
            info.add("StoresList", list);
            info.add("currentStore", list.size() > 0 ? list.get(0) : null);
            return info;
        });
        routes.put(P + "tokenIsTimeout", p -> {
            JsonObject op = operator(need(p, "phone", "手机号"));
            JsonObject r = new JsonObject();
            r.addProperty("isTimeout", !s(p, "token").equals(s(op, "token")));
            r.addProperty("zjhm", s(op, "jyrzjhm"));
            return r;
        });
        routes.put(P + "getAuthentication", p -> {
            JsonObject op = operator(need(p, "phone", "手机号"));
            if (!op.has("certified") || !op.get("certified").getAsBoolean()) throw new Fail(NOT_CERTIFIED, "请先完成实名认证");
            return op;
        });
        routes.put(P + "doUserCertification", p -> {
            JsonObject op = operator(need(p, "phone", "手机号"));
            op.addProperty("jyrxm", need(p, "userName", "姓名"));
            op.addProperty("jyrzjhm", need(p, "userIDCard", "身份证号"));
            op.addProperty("headPortrait", need(p, "faceImg", "人脸照片"));
            op.addProperty("certified", true);
            return "认证成功";
        });
        routes.put(P + "papersContrast", p -> {
            String sn = need(p, "sn", "证件号码");
            JsonObject r = new JsonObject();
            // 比对通过: 收到可读的 JPEG 照片, 且证件号码是格式正确的 18 位身份证号
            r.addProperty("result", l(p, "faceImg.size") > 0 && jpeg(s(p, "faceImg")) && idNumber(sn));
            r.addProperty("faceImg", s(p, "faceImg"));
            return gson.toJson(r);
        });
        routes.put(P + "tenantsCertification", p -> {
            JsonObject t = tenant(order(l(p, "orderId")), l(p, "tenantId"));
            for (String k : new String[]{"lxdh", "zjhm", "zkxm", "zklx", "zjzl"}) {
                if (!s(p, k).isEmpty()) t.addProperty(k, s(p, k));
            }
            t.addProperty("faceImg", need(p, "faceImg", "人脸照片"));
            t.addProperty("rzbz", "1");
            return "认证成功";
        });
        // 门店
        routes.put(P + "getStoreList", p -> storesOf(l(p, "hoperatorId")));
        routes.put(P + "checkStore", p -> storeView(store(l(p, "storesId"))));
        routes.put(P + "addStore", p -> {
            JsonObject st = new JsonObject();
            long id = nextId(stores, "storesId");
            st.addProperty("storesId", id);
            st.addProperty("hoperatorId", s(p, "hoperatorId"));
            st.addProperty("mdbh", String.format("MD%04d", id));
            saveStore(st, p);
            stores.add(st);
            return id;
        });
        routes.put(P + "updateStore", p -> {
            saveStore(store(l(p, "storeId")), p);
            return new JsonObject();
        });
        routes.put(P + "deleteStore", p -> {
            JsonObject st = store(l(p, "storesId"));
            if (count(houses, h -> l(h, "storesId") == l(st, "storesId")) > 0) throw new Fail(500, "门店下还有房屋, 不能删除");
            stores.remove(st);
            removeIf(managers, m -> l(m, "storesId") == l(st, "storesId"));
            return new JsonObject();
        });
        routes.put(P + "addManagers", p -> {
            store(l(p, "storesId"));
            addManager(l(p, "storesId"), p);
            return new JsonObject();
        });
        routes.put(P + "deleteManagers", p -> {
            if (removeIf(managers, m -> l(m, "glId") == l(p, "glid")) == 0) throw new Fail(500, "管理员不存在");
            return new JsonObject();
        });
        // 房屋
        // fwrzzt 请求为首页的标签页: 0 全部, 1 已预定, 2 入住中, 3 未入住; 对应房屋的 fwrzzt "0" / "1" / "2"
        routes.put(P + "getHouses", p -> filter(houses, h -> l(h, "storesId") == l(p, "storesId")
                && (l(p, "fwrzzt") == 0 || s(houseView(h), "fwrzzt").equals(String.valueOf(l(p, "fwrzzt") - 1))), this::houseView));
        routes.put(P + "getHousesApp", p -> filter(houses, h -> {
            JsonObject st = find(stores, "storesId", s(h, "storesId"));
            return st != null && s(st, "hoperatorId").equals(s(p, "hoperatorId"));
        }, h -> {
            // 房屋列表页的房屋状态: 1 待入住, 2 入住中, 3 未入住
            JsonObject v = houseView(h);
            v.addProperty("fwrzzt", s(v, "fwrzzt").isEmpty() ? "3" : "1".equals(s(v, "fwrzzt")) ? "2" : "1");
            return v;
        }));
        routes.put(P + "addHouses", p -> {
            JsonObject st = store(l(p, "storesId"));
            JsonArray fh = p.has("fh") && p.get("fh").isJsonArray() ? p.getAsJsonArray("fh") : new JsonArray();
            if (fh.size() == 0) throw new Fail(500, "请填写房号");
            for (JsonElement e : fh) {
                if (count(houses, h -> l(h, "storesId") == l(st, "storesId") && s(h, "fh").equals(e.getAsString())) > 0) {
                    throw new Fail(500, "房号 " + e.getAsString() + " 已存在");
                }
            }
            for (JsonElement e : fh) {
                JsonObject h = new JsonObject();
                long id = nextId(houses, "houseId");
                h.addProperty("houseId", id);
                h.addProperty("storesId", l(st, "storesId"));
                h.addProperty("fh", e.getAsString());
                h.addProperty("fwlx", s(p, "fwlx"));
                h.addProperty("xzxq", s(p, "xzxq"));
                h.addProperty("fwdz", s(p, "xxdz"));
                h.addProperty("zhsbh", "ZH" + id);
                h.addProperty("wyfbh", "WY" + id);
                houses.add(h);
            }
            return new JsonObject();
        });
        routes.put(P + "updateHouseState", p -> {
            house(l(p, "houseId")).addProperty("fwzt", s(p, "fwzt"));
            return new JsonObject();
        });
        routes.put(P + "saveHouseAttribution", p -> {
            long target = p.has("storeId") && p.getAsJsonArray("storeId").size() > 0 ? p.getAsJsonArray("storeId").get(0).getAsLong() : 0;
            store(target);
            for (JsonElement e : arr(p, "yesIds")) house(e.getAsLong()).addProperty("storesId", target);
            for (JsonElement e : arr(p, "noIds")) {
                JsonObject h = house(e.getAsLong());
                if (l(h, "storesId") == target) h.addProperty("storesId", 0);
            }
            return new JsonObject();
        });
        routes.put(P + "getHouseOrders", p -> {
            // fwrzzt 3: 时段内空闲的房屋 (修改入住换房)
            JsonArray date = filter(houses, h -> l(h, "storesId") == l(p, "storesId")
                    && (l(p, "fwrzzt") == 0 || (l(p, "fwrzzt") == 3 ? filter(orders, o -> l(o, "houseId") == l(h, "houseId")
                    && ("1".equals(s(o, "ddzt")) || "2".equals(s(o, "ddzt"))) && overlaps(o, s(p, "ksrq"), s(p, "jsrq")), o -> o).size() == 0
                    : s(houseView(h), "fwrzzt").equals(s(p, "fwrzzt")))), h -> {
                JsonObject d = new JsonObject();
                for (String k : new String[]{"houseId", "fh", "fwdz", "xzxq", "zhsbh", "wyfbh"}) d.add(k, h.get(k));
                d.add("orderList", filter(orders, o -> l(o, "houseId") == l(h, "houseId") && !"4".equals(s(o, "ddzt"))
                        && overlaps(o, s(p, "ksrq"), s(p, "jsrq")), this::orderView));
                return d;
            });
            JsonObject r = new JsonObject();
            r.add("date", date);
            return r;
        });
        routes.put(P + "getHouseLock", p -> filter(locks, k -> {
            JsonObject h = find(houses, "houseId", s(k, "houseId"));
            return h != null && l(h, "storesId") == l(p, "storesId") && s(h, "fh").contains(s(p, "fh"));
        }, this::lockView));
        // 订单
        routes.put(P + "getorders", p -> filter(orders, o -> l(o, "storesId") == l(p, "storesId")
                && (l(p, "ddzt") == 0 || s(o, "ddzt").equals(s(p, "ddzt")))
                && s(o, "rzsj").startsWith(s(p, "ksrq")) && s(o, "ldsj").startsWith(s(p, "jsrq")), this::orderView));
        routes.put(P + "getorder", p -> orderView(order(l(p, "orderId"))));
        routes.put(P + "checkHousing", p -> filter(orders, o -> s(o, "houseId").equals(s(p, "houseId")) && l(o, "orderId") != l(p, "orderId")
                && ("1".equals(s(o, "ddzt")) || "2".equals(s(o, "ddzt")))
                && s(o, "rzsj").compareTo(s(p, "jsrq")) < 0 && s(p, "ksrq").compareTo(s(o, "ldsj")) < 0, this::orderView));
        routes.put(P + "addOrder", p -> {
            JsonObject h = house(l(p, "houseId"));
            JsonObject o = new JsonObject();
            long id = nextId(orders, "orderId");
            o.addProperty("orderId", id);
            o.addProperty("ddbh", String.format("DD%04d", id));
            o.addProperty("houseId", s(h, "houseId"));
            o.addProperty("storesId", l(h, "storesId"));
            o.addProperty("hoperatorId", l(p, "hoperatorId"));
            o.addProperty("ddzt", "1");
            o.addProperty("ddscsj", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            o.add("tenantList", new JsonArray());
            saveOrder(o, p);
            orders.add(o);
            return id;
        });
        routes.put(P + "updateOrder", p -> {
            JsonObject o = order(l(p, "orderId"));
            if (p.has("houseId") && !s(p, "houseId").isEmpty()) o.addProperty("houseId", s(house(l(p, "houseId")), "houseId"));
            saveOrder(o, p);
            return l(o, "orderId");
        });
        routes.put(P + "updateStatus", p -> {
            JsonObject o = order(l(p, "orderId"));
            String ddzt = need(p, "ddzt", "订单状态");
            o.addProperty("ddzt", ddzt);
            if ("2".equals(ddzt)) o.addProperty("sjrzsj", LocalDate.now().toString());
            if ("3".equals(ddzt)) o.addProperty("sjldsj", LocalDate.now().toString());
            return l(o, "orderId");
        });
        routes.put(P + "deleteOrderTenant", p -> {
            JsonObject o = order(l(p, "orderId"));
            tenant(o, l(p, "tenantId"));
            removeIf(o.getAsJsonArray("tenantList"), t -> l(t, "tenaneId") == l(p, "tenantId"));
            return new JsonObject();
        });
        routes.put("/applet/tenants/updateOrderTenants", p -> {
            JsonObject o = order(l(p, "orderId"));
            JsonObject t = tenant(o, l(p, "tenantId"));
            for (String k : new String[]{"lxdh", "zjhm", "zklx", "zkxm"}) {
                if (p.has(k)) t.addProperty(k, s(p, k));
            }
            return l(o, "orderId");
        });
    }

    // ------------------------------------------------------------------ views and changes

    JsonArray storesOf(long operatorId) {
        return filter(stores, st -> s(st, "hoperatorId").equals(String.valueOf(operatorId)), this::storeView);
    }

    JsonObject storeView(JsonObject st) {
        JsonObject v = st.deepCopy();
        JsonObject op = find(operators, "id", s(st, "hoperatorId"));
        if (op != null) {
            for (String k : new String[]{"jyrxm", "jyrzjhm", "jyrlxdh"}) v.add(k, op.get(k));
            v.add("jylx", op.get("jyrlx"));
        }
        v.add("stewardRequest", filter(managers, m -> l(m, "storesId") == l(st, "storesId"), JsonObject::deepCopy));
        return v;
    }

    void saveStore(JsonObject st, JsonObject p) {
        st.addProperty("mdmc", need(p, "mdmc", "门店名称"));
        st.addProperty("xzxq", s(p, "xzxq"));
        st.addProperty("mdxxdz", s(p, "xxdz"));
        st.addProperty("mddz", s(p, "xzxqmc") + s(p, "xxdz"));
        for (String id : s(p, "deleteId").split(",")) {
            if (!id.trim().isEmpty()) removeIf(managers, m -> s(m, "glId").equals(id.trim()));
        }
        for (JsonElement e : arr(p, "stewardRequest")) addManager(l(st, "storesId"), e.getAsJsonObject());
    }

    void addManager(long storesId, JsonObject p) {
        JsonObject m = new JsonObject();
        m.addProperty("glId", nextId(managers, "glId"));
        m.addProperty("storesId", storesId);
        m.addProperty("gjxm", need(p, "gjxm", "管家姓名"));
        m.addProperty("lxdh", need(p, "lxdh", "联系电话"));
        m.addProperty("zjzl", s(p, "zjzl"));
        m.addProperty("zjhm", s(p, "zjhm"));
        m.addProperty("type", 0);
        managers.add(m);
    }

    JsonObject houseView(JsonObject h) {
        JsonObject v = h.deepCopy();
        JsonObject st = find(stores, "storesId", s(h, "storesId"));
        v.addProperty("hoperator_id", st == null ? "" : s(st, "hoperatorId"));
        JsonObject o = null;
        for (JsonElement e : orders) {
            JsonObject c = e.getAsJsonObject();
            if (s(c, "houseId").equals(s(h, "houseId")) && ("1".equals(s(c, "ddzt")) || "2".equals(s(c, "ddzt")))
                    && (o == null || s(c, "rzsj").compareTo(s(o, "rzsj")) < 0)) o = c;
        }
        // 房屋入住状态 0：已预订，1：入住中，2：待入住; 空闲时为空
        String today = LocalDate.now().toString();
        v.addProperty("fwrzzt", o == null ? "" : "2".equals(s(o, "ddzt")) ? "1" : s(o, "rzsj").startsWith(today) ? "2" : "0");
        if (o != null) {
            JsonObject ov = orderView(o);
            for (String k : new String[]{"orderId", "ddbh", "ddzt", "rzsj", "ldsj", "rzrs", "rzts", "tenantList"}) v.add(k, ov.get(k));
        }
        return v;
    }

    JsonObject orderView(JsonObject o) {
        JsonObject v = o.deepCopy();
        JsonObject h = find(houses, "houseId", s(o, "houseId"));
        if (h != null) {
            for (String k : new String[]{"fh", "fwdz", "xzxq", "zhsbh"}) v.add(k, h.get(k));
            v.add("wyftybh", h.get("wyfbh"));
        }
        JsonArray tenants = o.getAsJsonArray("tenantList");
        for (JsonElement t : tenants) t.getAsJsonObject().addProperty("orderId", l(o, "orderId"));
        v.add("tenantList", tenants.deepCopy());
        v.addProperty("rzrs", String.valueOf(tenants.size()));
        // rzsj / ldsj as yyyy-MM-dd HH:mm, ksrzsj / jsrzsj their dates
        for (String k : new String[]{"rzsj", "ldsj"}) if (s(o, k).length() > 16) v.addProperty(k, s(o, k).substring(0, 16));
        v.addProperty("ksrzsj", s(o, "rzsj").split(" ")[0]);
        v.addProperty("jsrzsj", s(o, "ldsj").split(" ")[0]);
        try {
            v.addProperty("rzts", String.valueOf(ChronoUnit.DAYS.between(LocalDate.parse(s(o, "rzsj").substring(0, 10)),
                    LocalDate.parse(s(o, "ldsj").substring(0, 10)))));
        } catch (RuntimeException ignored) {
            v.addProperty("rzts", "");
        }
        if (tenants.size() > 0) {
            JsonObject t = tenants.get(0).getAsJsonObject();
            for (String k : new String[]{"zkxm", "zjhm", "zklx", "rzbz"}) v.add(k, t.get(k));
        }
        return v;
    }

    void saveOrder(JsonObject o, JsonObject p) {
        String rzsj = need(p, "rzsj", "入住时间"), ldsj = need(p, "ldsj", "离店时间");
        if (rzsj.compareTo(ldsj) > 0) throw new Fail(500, "离店时间不能早于入住时间");
        o.addProperty("rzsj", rzsj);
        o.addProperty("ldsj", ldsj);
        JsonArray tenants = o.getAsJsonArray("tenantList"), sent = new JsonArray();
        for (JsonElement e : arr(p, "tenantsRequest")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject t = null;
            for (JsonElement c : tenants) if (l(c.getAsJsonObject(), "tenaneId") == l(r, "tenantId") && l(r, "tenantId") > 0) t = c.getAsJsonObject();
            if (t == null) {
                t = new JsonObject();
                long max = 0;
                for (JsonElement oe : orders) for (JsonElement te : oe.getAsJsonObject().getAsJsonArray("tenantList")) max = Math.max(max, l(te.getAsJsonObject(), "tenaneId"));
                for (JsonElement te : tenants) max = Math.max(max, l(te.getAsJsonObject(), "tenaneId"));
                t.addProperty("tenaneId", max + 1);
                t.addProperty("rzbz", "2");
                tenants.add(t);
            }
            for (String k : new String[]{"zkxm", "zjhm", "zjzl", "lxdh", "zklx"}) t.addProperty(k, s(r, k));
            sent.add(t);
        }
        // The request holds the order's whole tenant list: a tenant left out of it is removed.
        if (p.has("tenantsRequest")) o.add("tenantList", sent);
    }

    JsonObject lockView(JsonObject k) {
        JsonObject v = k.deepCopy();
        JsonObject h = houseView(find(houses, "houseId", s(k, "houseId")));
        for (String f : new String[]{"fh", "zhsbh", "jwh", "xzxq", "fwdz", "wyfbh", "hoperator_id"}) v.add(f.equals("hoperator_id") ? "hoperatorId" : f, h.get(f));
        v.addProperty("fwzt", s(h, "fwrzzt").isEmpty() ? 0 : 1);
        JsonObject op = find(operators, "id", s(h, "hoperator_id"));
        if (op != null) {
            v.add("jyrxm", op.get("jyrxm"));
            v.add("jyrlxdh", op.get("jyrlxdh"));
        }
        return v;
    }

    boolean overlaps(JsonObject o, String ksrq, String jsrq) {
        return (jsrq.isEmpty() || s(o, "rzsj").compareTo(jsrq) <= 0) && (ksrq.isEmpty() || s(o, "ldsj").compareTo(ksrq) >= 0);
    }

    /** 上传的文件是可读的 JPEG */
    boolean jpeg(String upload) {
        try {
            File f = new File(uploadDir, new File(upload).getName());
            byte[] b = Files.readAllBytes(f.toPath());
            return b.length > 2 && (b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xD8 && javax.imageio.ImageIO.read(f) != null;
        } catch (IOException e) {
            return false;
        }
    }

    /** 18 位身份证号: 格式与校验位 */
    static boolean idNumber(String id) {
        if (!id.matches("[1-9]\\d{16}[\\dXx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    // ------------------------------------------------------------------ lookups

    JsonObject operator(String phone) {
        JsonObject op = find(operators, "jyrlxdh", phone);
        if (op == null) throw new Fail(500, "该手机号未注册");
        return op;
    }

    JsonObject store(long id) {
        JsonObject st = find(stores, "storesId", String.valueOf(id));
        if (st == null) throw new Fail(500, "门店不存在");
        return st;
    }

    JsonObject house(long id) {
        JsonObject h = find(houses, "houseId", String.valueOf(id));
        if (h == null) throw new Fail(500, "房屋不存在");
        return h;
    }

    JsonObject order(long id) {
        JsonObject o = find(orders, "orderId", String.valueOf(id));
        if (o == null) throw new Fail(500, "订单不存在");
        return o;
    }

    JsonObject tenant(JsonObject order, long tenantId) {
        for (JsonElement e : order.getAsJsonArray("tenantList")) {
            if (l(e.getAsJsonObject(), "tenaneId") == tenantId) return e.getAsJsonObject();
        }
        throw new Fail(500, "住客不存在");
    }

    static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (s(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonArray filter(JsonArray list, Predicate<JsonObject> keep, Function<JsonObject, JsonObject> view) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            if (keep.test(e.getAsJsonObject())) out.add(view.apply(e.getAsJsonObject()));
        }
        return out;
    }

    static int count(JsonArray list, Predicate<JsonObject> match) {
        return filter(list, match, x -> x).size();
    }

    static int removeIf(JsonArray list, Predicate<JsonObject> match) {
        int n = 0;
        for (int i = list.size() - 1; i >= 0; i--) {
            if (match.test(list.get(i).getAsJsonObject())) {
                list.remove(i);
                n++;
            }
        }
        return n;
    }

    static long nextId(JsonArray list, String key) {
        long max = 0;
        for (JsonElement e : list) max = Math.max(max, l(e.getAsJsonObject(), key));
        return max + 1;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    static long l(JsonObject o, String k) {
        try {
            return Long.parseLong(s(o, k).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonArray arr(JsonObject o, String k) {
        return o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    static String need(JsonObject p, String k, String label) {
        String v = s(p, k);
        if (v.isEmpty()) throw new Fail(500, label + "不能为空");
        return v;
    }

    /** "today", "today+2", "today-1" in the seed become dates (yyyy-MM-dd) */
    static String day(String v) {
        if (!v.startsWith("today")) return v;
        return LocalDate.now().plusDays(v.length() > 5 ? Long.parseLong(v.substring(5).replace("+", "")) : 0).toString();
    }

    // ------------------------------------------------------------------ HTTP

    void handle(HttpExchange ex) throws IOException {
        JsonObject resp = new JsonObject();
        byte[] out;
        synchronized (this) {
            try {
                String path = ex.getRequestURI().getPath();
                if (path.startsWith("/uploads/")) {
                    serveUpload(ex, path.substring(9));
                    return;
                }
                JsonObject p = params(ex);
                if (path.startsWith(P + "getorder/")) {
                    p.addProperty("orderId", path.substring((P + "getorder/").length()));
                    path = P + "getorder";
                }
                Function<JsonObject, Object> route = routes.get(path);
                if (route == null) throw new Fail(404, "接口不存在: " + path);
                System.out.println("-> " + path + " " + p);
                Object data = route.apply(p);
                resp.addProperty("code", 200);
                resp.addProperty("msg", "成功");
                resp.add("data", gson.toJsonTree(data));
            } catch (Fail f) {
                resp.addProperty("code", f.code);
                resp.addProperty("msg", f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                resp.addProperty("code", 500);
                resp.addProperty("msg", "请求参数错误");
            }
            out = gson.toJson(resp).getBytes(StandardCharsets.UTF_8);
        }
        System.out.println("<- " + resp.get("code") + " " + resp.get("msg"));
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    void serveUpload(HttpExchange ex, String name) throws IOException {
        File f = new File(uploadDir, new File(name).getName());
        byte[] body = f.isFile() ? Files.readAllBytes(f.toPath()) : new byte[0];
        ex.sendResponseHeaders(f.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** 请求参数: JSON、表单和 multipart 统一读成一个 JsonObject; 上传的文件存入 uploadDir */
    JsonObject params(HttpExchange ex) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        JsonObject p = new JsonObject();
        if (type.contains("application/json") && body.length > 0) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) p = e.getAsJsonObject();
        } else if (type.contains("multipart/")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                String content = part.substring(split + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                String name = attr(head, "name");
                String filename = attr(head, "filename");
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (filename == null) {
                    p.addProperty(name, new String(bytes, StandardCharsets.UTF_8));
                } else {
                    uploadDir.mkdirs();
                    String stored = System.currentTimeMillis() + "_" + name + "_" + new File(filename).getName();
                    Files.write(new File(uploadDir, stored).toPath(), bytes);
                    p.addProperty(name, "/uploads/" + stored);
                    p.addProperty(name + ".size", bytes.length);
                }
            }
        } else if (body.length > 0) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) p.add(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        new JsonPrimitive(URLDecoder.decode(pair.substring(eq + 1), "UTF-8")));
            }
        }
        return p;
    }

    static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }
}
