import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend at http://api.example/home/ceshi/ (the real one can't be had
 * here). State lives in memory; the styles come from styles.txt beside this file, their photos
 * from img/. sendsms prints the code it makes, standing for the SMS gateway. The app reaches it as
 * its HTTP proxy, so requests are answered by their path.
 *
 * Run from the project's root: java stubs/server/ApiServer.java PORT
 */
public class ApiServer {

    static final Path DIR = Paths.get("stubs/server");
    static final SecureRandom random = new SecureRandom();
    static final Map<String, String[]> styles = new LinkedHashMap<>(); // id -> id, coloum, price, ini_price, photo
    static final Map<String, String> codes = new HashMap<>();         // tel -> code sent
    static final Map<String, String> users = new HashMap<>();         // uid -> tel
    static final Map<String, String[]> orders = new HashMap<>();      // id -> type_name, price, baoxian, tel, create_time

    public static void main(String[] args) throws IOException {
        for (String line : Files.readAllLines(DIR.resolve("styles.txt"))) {
            String[] style = line.split("\t");
            styles.put(style[0], style);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", ApiServer::handle);
        server.start();
        System.out.println("ApiServer on 127.0.0.1:" + args[0]);
    }

    static synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/img/")) {
                send(exchange, 200, "image/png", Files.readAllBytes(DIR.resolve(path.substring(1))));
                return;
            }
            Map<String, String> form = form(exchange);
            String name = path.substring(path.lastIndexOf('/') + 1);
            String reply;
            switch (path.startsWith("/home/ceshi/") ? name : "") {
                case "sendsms": reply = sendsms(form.get("tel")); break;
                case "login": reply = login(form.get("tel"), form.get("code")); break;
                case "get_order_type": reply = types(exchange.getRequestHeaders().getFirst("Host")); break;
                case "pay": reply = pay(form); break;
                case "get_order_pay_detail": reply = detail(form.get("id")); break;
                default: send(exchange, 404, "text/plain", "not found".getBytes()); return;
            }
            System.out.println(name + " " + form.keySet() + " -> " + reply);
            send(exchange, 200, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
        } catch (IOException | RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static String sendsms(String tel) {
        if (empty(tel)) {
            return "{\"code\":\"400\",\"message\":\"手机号不为空\"}";
        }
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(tel, code);
        System.out.println("SMS to " + tel + ": " + code);
        return "{\"code\":\"200\",\"message\":\"验证码已发送\"}";
    }

    static String login(String tel, String code) {
        if (empty(code) || !code.equals(codes.get(tel))) {
            return "{\"code\":\"400\",\"message\":\"验证码错误\"}";
        }
        codes.remove(tel);
        String uid = null;
        for (Map.Entry<String, String> user : users.entrySet()) {
            if (user.getValue().equals(tel)) {
                uid = user.getKey();
            }
        }
        if (uid == null) {
            uid = String.valueOf(users.size() + 1);
            users.put(uid, tel);
        }
        return "{\"code\":\"200\",\"message\":\"登录成功\",\"content\":{\"uid\":" + q(uid)
                + ",\"key\":" + q(Long.toHexString(random.nextLong())) + "}}";
    }

    static String types(String host) {
        StringBuilder list = new StringBuilder();
        for (String[] style : styles.values()) {
            list.append(list.length() == 0 ? "" : ",").append("{\"id\":").append(q(style[0]))
                    .append(",\"coloum\":").append(q(style[1])).append(",\"price\":").append(q(style[2]))
                    .append(",\"ini_price\":").append(q(style[3]))
                    .append(",\"photo\":").append(q("http://" + host + "/img/" + style[4])).append("}");
        }
        return "{\"code\":\"200\",\"content\":[" + list + "]}";
    }

    static String pay(Map<String, String> form) {
        String tel = users.get(form.get("uid"));
        String[] style = styles.get(form.get("tid"));
        String error = tel == null ? "请先登录" : style == null ? "没有这个漫画样式"
                : empty(form.get("dil_pic")) ? "请上传需要定制的图片" : null;
        if (error != null) {
            return "{\"code\":\"400\",\"errorContent\":" + q(error) + "}";
        }
        String baoxian = "5".equals(form.get("baoxian")) ? "5" : "0";
        String id = String.valueOf(orders.size() + 1);
        orders.put(id, new String[]{style[1], style[2], baoxian, tel,
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())});
        String total = new java.math.BigDecimal(style[2]).add(new java.math.BigDecimal(baoxian)).toPlainString();
        String orderString = "out_trade_no=" + id + "&total_amount=" + total + "&subject=" + style[1];
        return "{\"code\":\"200\",\"content\":" + q(orderString) + ",\"order_id\":" + q(id) + "}";
    }

    static String detail(String id) {
        String[] order = id == null ? null : orders.get(id);
        if (order == null) {
            return "{\"code\":\"404\",\"message\":\"订单不存在\"}";
        }
        return "{\"code\":\"200\",\"content\":{\"type_name\":" + q(order[0]) + ",\"price\":" + q(order[1])
                + ",\"baoxian\":" + q(order[2]) + ",\"tel\":" + q(order[3]) + ",\"create_time\":" + q(order[4]) + "}}";
    }

    /**
     * The posted form, url-encoded or multipart; a file part is kept as its bytes in ISO-8859-1.
     */
    static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.startsWith("multipart/form-data") && boundary.find()) {
            Pattern name = Pattern.compile("name=\"([^\"]*)\"(; filename=\"[^\"]*\")?");
            for (String part : body.split("--" + Pattern.quote(boundary.group(1)))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher header = name.matcher(part.substring(0, Math.max(split, 0)));
                if (!header.find()) {
                    continue;
                }
                String value = part.substring(split + 4, part.length() - 2);
                form.put(header.group(1), header.group(2) != null ? value
                        : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        } else if (!body.isEmpty()) {
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return form;
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static String q(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
