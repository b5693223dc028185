// Stand-in for the lock vendor's unlock server (the lock SDK's LockConstant.baseUri): a small HTTP server on
// 127.0.0.1:8081 answering the SDK's three calls in the envelope {code, msg, data}:
//   GET  /lock/{id}/loginCommand          -> data.command: the login command for the lock
//   GET  /lock/{id}/info                  -> data.blueName: the Bluetooth name the lock advertises
//   POST /lock/{id}/openCommand?login=HEX -> data.command: the open command, computed from the lock id and the
//                                            lock's answer to the login command (also read from the JSON body)
// Locks are read from stubs/server/locks.json; an unknown lock is refused (404, code 404).
// Run: mvn -q compile exec:java -Dexec.mainClass=server.LockServer   (args: [port] [locks.json])
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LockServer {
    /** 登陆指令前缀（App → 锁） */
    public static final String LOGIN_PREFIX = "AA01";
    /** 开锁指令前缀（App → 锁） */
    public static final String OPEN_PREFIX = "AA02";
    /** 锁对登陆指令的应答：BB01 + 8位十六进制随机数 */
    public static final Pattern LOGIN_ANSWER = Pattern.compile("BB01[0-9A-F]{8}");

    static final Pattern PATH = Pattern.compile("/lock/([^/]+)/(loginCommand|info|openCommand)");

    final Gson gson = new Gson();
    /** 锁id → 蓝牙名称 */
    final Map<String, String> blueNames = new LinkedHashMap<>();
    HttpServer http;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8081;
        String data = args.length > 1 ? args[1] : "stubs/server/locks.json";
        LockServer server = new LockServer(new String(Files.readAllBytes(new File(data).toPath()), StandardCharsets.UTF_8));
        server.start(port);
        System.out.println("LockServer listening on http://127.0.0.1:" + port + " (locks " + data + ")");
    }

    public LockServer(String locksJson) {
        for (JsonElement e : JsonParser.parseString(locksJson).getAsJsonObject().getAsJsonArray("locks")) {
            JsonObject lock = e.getAsJsonObject();
            blueNames.put(lock.get("lockId").getAsString(), lock.get("blueName").getAsString());
        }
    }

    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /** The Bluetooth name of a known lock, or null. */
    public String blueName(String lockId) {
        return blueNames.get(lockId);
    }

    /** 登陆指令：AA01 + sha256("login|" + 锁id) 的前8位 */
    public static String loginCommand(String lockId) {
        return LOGIN_PREFIX + sha256Hex("login|" + lockId).substring(0, 8);
    }

    /** 开锁指令：AA02 + sha256("open|" + 锁id + "|" + 登陆应答) 的前16位 */
    public static String openCommand(String lockId, String loginAnswer) {
        return OPEN_PREFIX + sha256Hex("open|" + lockId + "|" + loginAnswer).substring(0, 16);
    }

    static String sha256Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        Matcher m = PATH.matcher(path);
        if (!m.matches()) {
            send(ex, 404, 404, "接口不存在", null);
            return;
        }
        String lockId = URLDecoder.decode(m.group(1), "UTF-8");
        String call = m.group(2);
        String blueName = blueNames.get(lockId);
        System.out.println("LockServer " + method + " " + ex.getRequestURI());
        if (blueName == null) {
            send(ex, 404, 404, "门锁不存在", null);
            return;
        }
        JsonObject data = new JsonObject();
        switch (call) {
            case "loginCommand":
                if (!"GET".equals(method)) {
                    send(ex, 405, 405, "请求方式错误", null);
                    return;
                }
                data.addProperty("command", loginCommand(lockId));
                break;
            case "info":
                if (!"GET".equals(method)) {
                    send(ex, 405, 405, "请求方式错误", null);
                    return;
                }
                data.addProperty("lockId", lockId);
                data.addProperty("blueName", blueName);
                break;
            default:
                if (!"POST".equals(method)) {
                    send(ex, 405, 405, "请求方式错误", null);
                    return;
                }
                String login = query(ex, "login");
                if (login == null || login.isEmpty()) {
                    login = bodyLogin(ex);
                }
                login = login == null ? "" : login.toUpperCase();
                if (!LOGIN_ANSWER.matcher(login).matches()) {
                    send(ex, 400, 400, "登陆应答无效", null);
                    return;
                }
                data.addProperty("command", openCommand(lockId, login));
                break;
        }
        send(ex, 200, 200, "success", data);
    }

    static String query(HttpExchange ex, String name) throws IOException {
        String q = ex.getRequestURI().getRawQuery();
        if (q == null) {
            return null;
        }
        for (String pair : q.split("&")) {
            int i = pair.indexOf('=');
            String key = i < 0 ? pair : pair.substring(0, i);
            if (name.equals(URLDecoder.decode(key, "UTF-8"))) {
                return i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
            }
        }
        return null;
    }

    static String bodyLogin(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
        String body = new String(out.toByteArray(), StandardCharsets.UTF_8).trim();
        if (body.isEmpty()) {
            return null;
        }
        try {
            JsonElement login = JsonParser.parseString(body).getAsJsonObject().get("login");
            return login == null || login.isJsonNull() ? null : login.getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    void send(HttpExchange ex, int status, int code, String msg, JsonObject data) throws IOException {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        if (data != null) {
            r.add("data", data);
        }
        byte[] out = gson.toJson(r).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
