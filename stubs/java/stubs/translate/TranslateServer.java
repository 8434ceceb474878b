// Stand-in for the online translation service, a small local HTTP server on 127.0.0.1 written
// from this project's callers; not the service's code.
package stubs.translate;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Accepts the form-encoded POST (q, from, to, appid, salt, sign) and answers JSON, translating
 * with a small zh/en word list.
 */
public class TranslateServer {
    private static final String PATH = "/api/trans/vip/translate";
    private static final String[][] WORDS = {
            {"你好", "hello"},
            {"世界", "world"},
            {"谢谢", "thank you"},
            {"早上好", "good morning"},
            {"晚上好", "good evening"},
            {"再见", "goodbye"},
            {"学习", "study"},
            {"英语", "English"},
            {"中文", "Chinese"},
            {"我们", "we"},
            {"我", "I"},
            {"你", "you"},
            {"他", "he"},
            {"她", "she"},
            {"爱", "love"},
            {"喜欢", "like"},
            {"是", "is"},
            {"好", "good"},
            {"朋友", "friend"},
            {"老师", "teacher"},
            {"学生", "student"},
            {"今天", "today"},
            {"明天", "tomorrow"},
            {"书", "book"},
            {"水", "water"},
    };
    private static final Map<String, String> ZH_TO_EN = new HashMap<>();
    private static final Map<String, String> EN_TO_ZH = new HashMap<>();
    private static int maxZhLength;
    private static int maxEnWords;

    static {
        for (String[] pair : WORDS) {
            ZH_TO_EN.put(pair[0], pair[1]);
            EN_TO_ZH.put(pair[1].toLowerCase(), pair[0]);
            maxZhLength = Math.max(maxZhLength, pair[0].length());
            maxEnWords = Math.max(maxEnWords, pair[1].split(" ").length);
        }
    }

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
            throw new UncheckedIOException(e);
        }
        server.createContext(PATH, this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            Map<String, String> form = parseForm(new String(body, StandardCharsets.UTF_8));
            byte[] reply = answer(form).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        } finally {
            exchange.close();
        }
    }

    private String answer(Map<String, String> form) {
        String q = form.get("q");
        String from = form.get("from");
        String to = form.get("to");
        String appid = form.get("appid");
        String salt = form.get("salt");
        String sign = form.get("sign");
        for (String value : new String[] {q, from, to, appid, salt, sign}) {
            if (value == null || value.isEmpty()) {
                return error("54000", "A required parameter is missing or empty");
            }
        }
        if (!appId.equals(appid) || !md5(appid + q + salt + secretKey).equals(sign)) {
            return error("54001", "Invalid Sign");
        }
        String source = from;
        if ("auto".equals(from)) {
            source = hasCjk(q) ? "zh" : "en";
        }
        String dst;
        if ("zh".equals(to)) {
            dst = toChinese(q);
        } else if ("en".equals(to)) {
            dst = toEnglish(q);
        } else {
            dst = q;
        }
        return "{\"from\":" + quote(source) + ",\"to\":" + quote(to)
                + ",\"trans_result\":[{\"src\":" + quote(q) + ",\"dst\":" + quote(dst) + "}]}";
    }

    private static String error(String code, String message) {
        return "{\"error_code\":" + quote(code) + ",\"error_msg\":" + quote(message) + "}";
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                form.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
                        URLDecoder.decode(value, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                // A badly encoded field counts as missing.
            }
        }
        return form;
    }

    private static boolean hasCjk(String s) {
        return s.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN);
    }

    /** One whitespace-separated token split into leading punctuation, the word, trailing punctuation. */
    private static final class Token {
        String lead;
        String word;
        String trail;
        String space;
    }

    private static final Pattern TOKEN = Pattern.compile("(\\S+)(\\s*)");

    /** English words (case-insensitive, longest phrase first) to Chinese; the rest is kept. */
    private static String toChinese(String q) {
        StringBuilder out = new StringBuilder();
        Matcher leading = Pattern.compile("^\\s*").matcher(q);
        leading.find();
        out.append(leading.group());
        List<Token> tokens = new ArrayList<>();
        Matcher m = TOKEN.matcher(q);
        while (m.find()) {
            String text = m.group(1);
            int start = 0;
            int end = text.length();
            while (start < end && !Character.isLetterOrDigit(text.charAt(start))) {
                start++;
            }
            while (end > start && !Character.isLetterOrDigit(text.charAt(end - 1))) {
                end--;
            }
            Token t = new Token();
            t.lead = text.substring(0, start);
            t.word = text.substring(start, end);
            t.trail = text.substring(end);
            t.space = m.group(2);
            tokens.add(t);
        }
        int i = 0;
        while (i < tokens.size()) {
            int matched = 0;
            String zh = null;
            for (int n = Math.min(maxEnWords, tokens.size() - i); n >= 1 && zh == null; n--) {
                StringBuilder phrase = new StringBuilder();
                boolean joinable = true;
                for (int k = i; k < i + n; k++) {
                    Token t = tokens.get(k);
                    if ((k > i && !t.lead.isEmpty()) || (k < i + n - 1 && !t.trail.isEmpty())) {
                        joinable = false;
                        break;
                    }
                    if (k > i) {
                        phrase.append(' ');
                    }
                    phrase.append(t.word);
                }
                if (joinable) {
                    zh = EN_TO_ZH.get(phrase.toString().toLowerCase());
                    matched = n;
                }
            }
            if (zh != null) {
                Token first = tokens.get(i);
                Token last = tokens.get(i + matched - 1);
                out.append(first.lead).append(zh).append(last.trail).append(last.space);
                i += matched;
            } else {
                Token t = tokens.get(i);
                out.append(t.lead).append(t.word).append(t.trail).append(t.space);
                i++;
            }
        }
        return out.toString();
    }

    /** Chinese to English by greedy longest match; pieces are joined with spaces between words. */
    private static String toEnglish(String q) {
        List<String> pieces = new ArrayList<>();
        StringBuilder unmatched = new StringBuilder();
        int i = 0;
        while (i < q.length()) {
            String en = null;
            int length = 0;
            for (int n = Math.min(maxZhLength, q.length() - i); n >= 1; n--) {
                en = ZH_TO_EN.get(q.substring(i, i + n));
                if (en != null) {
                    length = n;
                    break;
                }
            }
            if (en != null) {
                if (unmatched.length() > 0) {
                    pieces.add(unmatched.toString());
                    unmatched.setLength(0);
                }
                pieces.add(en);
                i += length;
            } else {
                unmatched.append(q.charAt(i));
                i++;
            }
        }
        if (unmatched.length() > 0) {
            pieces.add(unmatched.toString());
        }
        StringBuilder out = new StringBuilder();
        for (String piece : pieces) {
            if (out.length() > 0 && Character.isLetterOrDigit(out.charAt(out.length() - 1))
                    && Character.isLetterOrDigit(piece.charAt(0))) {
                out.append(' ');
            }
            out.append(piece);
        }
        return out.toString();
    }

    private static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String quote(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"':
                    sb.append("\\\"");
                    break;
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\t':
                    sb.append("\\t");
                    break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.append('"').toString();
    }
}
