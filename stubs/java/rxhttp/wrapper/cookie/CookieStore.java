// Stand-in for the HTTP request library's file-backed cookie store, written from this project's
// callers; not the library's code.
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps cookies in memory and writes the persistent ones (those with an expiry date) to a file,
 * one cookie a line: name, value, expiresAt, domain, path, secure, httpOnly, hostOnly, each
 * URL-encoded and separated by tabs. The file is read on first use.
 */
public class CookieStore implements CookieJar {
    /**
     * One plain file holds every persistent cookie here, whereas the library's own store is given
     * a folder and keeps its cookies there in a disk cache grouped by host.
     */
    private final File file;
    private final List<Cookie> cookies = new ArrayList<>();
    private boolean loaded;

    public CookieStore(File file) {
        this.file = file;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        load();
        long now = System.currentTimeMillis();
        for (Cookie cookie : list) {
            Iterator<Cookie> it = cookies.iterator();
            while (it.hasNext()) {
                Cookie old = it.next();
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                        && old.path().equals(cookie.path())) {
                    it.remove();
                }
            }
            // An expired cookie from the server deletes the stored one and is not kept.
            if (cookie.expiresAt() > now) {
                cookies.add(cookie);
            }
        }
        save();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        load();
        long now = System.currentTimeMillis();
        List<Cookie> result = new ArrayList<>();
        boolean removed = false;
        Iterator<Cookie> it = cookies.iterator();
        while (it.hasNext()) {
            Cookie cookie = it.next();
            if (cookie.expiresAt() <= now) {
                it.remove();
                removed = true;
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        if (removed) {
            save();
        }
        return result;
    }

    private void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        if (!file.isFile()) {
            return;
        }
        List<String> lines;
        try {
            lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return;
        }
        for (String line : lines) {
            Cookie cookie = parse(line);
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
    }

    private void save() {
        StringBuilder sb = new StringBuilder();
        for (Cookie cookie : cookies) {
            if (!cookie.persistent()) {
                continue;
            }
            sb.append(enc(cookie.name())).append('\t')
                    .append(enc(cookie.value())).append('\t')
                    .append(cookie.expiresAt()).append('\t')
                    .append(enc(cookie.domain())).append('\t')
                    .append(enc(cookie.path())).append('\t')
                    .append(cookie.secure()).append('\t')
                    .append(cookie.httpOnly()).append('\t')
                    .append(cookie.hostOnly()).append('\n');
        }
        try {
            File parent = file.getAbsoluteFile().getParentFile();
            if (parent != null) {
                Files.createDirectories(parent.toPath());
            }
            Files.write(file.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // The cookies stay in memory when the file cannot be written.
        }
    }

    private static Cookie parse(String line) {
        String[] parts = line.split("\t", -1);
        if (parts.length != 8) {
            return null;
        }
        try {
            Cookie.Builder builder = new Cookie.Builder()
                    .name(dec(parts[0]))
                    .value(dec(parts[1]))
                    .expiresAt(Long.parseLong(parts[2]))
                    .path(dec(parts[4]));
            String domain = dec(parts[3]);
            if (Boolean.parseBoolean(parts[7])) {
                builder.hostOnlyDomain(domain);
            } else {
                builder.domain(domain);
            }
            if (Boolean.parseBoolean(parts[5])) {
                builder.secure();
            }
            if (Boolean.parseBoolean(parts[6])) {
                builder.httpOnly();
            }
            return builder.build();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
