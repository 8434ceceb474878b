// Stand-in for the online translation service, a small local HTTP server on 127.0.0.1 written
// from this project's callers; not the service's code.
package stubs.translate;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Accepts the form-encoded POST (q, from, to, appid, salt, sign) and answers JSON, translating
 * with a small zh/en word list; unknown words pass through.
 */
public class TranslateServer {
    private static final String PATH = "/api/trans/vip/translate";
    /** Longer words come before the words they start with. */
    private static final String[][] WORDS = {
            {"早上好", "good morning"}, {"晚上好", "good evening"}, {"你好", "hello"},
            {"世界", "world"}, {"谢谢", "thank you"}, {"再见", "goodbye"}, {"学习", "study"},
            {"英语", "English"}, {"中文", "Chinese"}, {"朋友", "friend"}, {"老师", "teacher"},
            {"学生", "student"}, {"今天", "today"}, {"明天", "tomorrow"}, {"我们", "we"},
            {"喜欢", "like"}, {"我", "I"}, {"你", "you"}, {"爱", "love"}, {"书", "book"},
            {"水", "water"},
    };

    private final String appId;
    private final String secretKey;
    private HttpServer server;

    public TranslateServer(String appId, String secretKey) {
        this.appId = appId;
        this.secretKey = secretKey;
    }

    /** Starts the server on a free port of 127.0.0.1 and returns the endpoint URL. */
    public String start() {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext(PATH, this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2) {
                form.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
            }
        }
        byte[] reply;
        try {
            reply = answer(form).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private JSONObject answer(Map<String, String> form) throws JSONException {
        String q = form.get("q");
        for (String name : new String[] {"q", "from", "to", "appid", "salt", "sign"}) {
            if (form.get(name) == null || form.get(name).isEmpty()) {
                return new JSONObject().put("error_code", "54000").put("error_msg", "PARAM_MISSING: " + name);
            }
        }
        if (!appId.equals(form.get("appid")) || !md5(appId + q + form.get("salt") + secretKey).equals(form.get("sign"))) {
            return new JSONObject().put("error_code", "54001").put("error_msg", "Invalid Sign");
        }
        String from = form.get("from");
        if ("auto".equals(from)) {
            // Automatic detection here can only pick zh or en, by whether q has any Han character,
            // whereas the real service detects many source languages.
            from = Pattern.compile("\\p{IsHan}").matcher(q).find() ? "zh" : "en";
        }
        String to = form.get("to");
        // Any target other than zh or en gives q back unchanged, whereas the real service
        // translates into many languages.
        String dst = "zh".equals(to) ? toChinese(q) : "en".equals(to) ? toEnglish(q) : q;
        // The whole of q, line breaks included, becomes one result entry, whereas the real service
        // returns one trans_result entry for each line of q.
        JSONObject result = new JSONObject().put("src", q).put("dst", dst);
        return new JSONObject().put("from", from).put("to", to).put("trans_result", new JSONArray().put(result));
    }

    /** English words and phrases, in any case, to Chinese; the rest is kept. */
    private static String toChinese(String q) {
        for (String[] pair : WORDS) {
            q = q.replaceAll("(?i)\\b" + Pattern.quote(pair[1]) + "\\b", pair[0]);
        }
        return q;
    }

    /** Chinese to English by the longest known word at each place; words are space-separated. */
    private static String toEnglish(String q) {
        StringBuilder out = new StringBuilder();
        boolean lastWasWord = false;
        for (int i = 0; i < q.length(); ) {
            String[] match = null;
            for (String[] pair : WORDS) {
                if (q.startsWith(pair[0], i)) {
                    match = pair;
                    break;
                }
            }
            String piece = match != null ? match[1] : q.substring(i, i + 1);
            i += match != null ? match[0].length() : 1;
            if ((match != null || lastWasWord) && out.length() > 0
                    && Character.isLetterOrDigit(out.charAt(out.length() - 1))
                    && Character.isLetterOrDigit(piece.charAt(0))) {
                out.append(' ');
            }
            out.append(piece);
            lastWasWord = match != null;
        }
        return out.toString();
    }

    private static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
