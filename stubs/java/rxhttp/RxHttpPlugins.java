// Stand-in for the HTTP request library's cache settings, written from this project's callers;
// not the library's code.
package rxhttp;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rxhttp.wrapper.cahce.CacheMode;

public final class RxHttpPlugins {
    private static File cacheDir;
    private static long maxSize;
    private static CacheMode cacheMode = CacheMode.ONLY_NETWORK;
    private static Set<String> excludedKeys = new HashSet<>();

    private RxHttpPlugins() {
    }

    /** Sets the cache folder, its size limit in bytes and the cache mode of all requests. */
    public static synchronized void setCache(File dir, long maxSize, CacheMode mode) {
        cacheDir = dir;
        RxHttpPlugins.maxSize = maxSize;
        cacheMode = mode == null ? CacheMode.ONLY_NETWORK : mode;
    }

    /** Sets the form fields that are left out of the cache key. */
    public static synchronized void setExcludeCacheKeys(String... keys) {
        Set<String> set = new HashSet<>();
        if (keys != null) {
            set.addAll(Arrays.asList(keys));
        }
        excludedKeys = set;
    }

    /** The cache mode in effect; ONLY_NETWORK when no cache folder is set. */
    public static synchronized CacheMode mode() {
        return cacheDir == null ? CacheMode.ONLY_NETWORK : cacheMode;
    }

    /** Builds the cache key of a request from its URL and form fields (name, value pairs). */
    public static synchronized String cacheKey(String url, List<String[]> fields) {
        StringBuilder sb = new StringBuilder(url).append('\n');
        for (String[] field : fields) {
            if (excludedKeys.contains(field[0])) {
                continue;
            }
            sb.append(URLEncoder.encode(field[0], StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(field[1], StandardCharsets.UTF_8)).append('&');
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte x : digest) {
                hex.append(String.format("%02x", x & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Returns the body kept for key, or null when there is none. */
    public static synchronized String readCache(String key) {
        if (cacheDir == null) {
            return null;
        }
        File file = new File(cacheDir, key);
        if (!file.isFile()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** Keeps body under key, then deletes the oldest entries while the folder exceeds its limit. */
    public static synchronized void writeCache(String key, String body) {
        if (cacheDir == null) {
            return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        if (bytes.length > maxSize) {
            return;
        }
        try {
            Files.createDirectories(cacheDir.toPath());
            Path tmp = Files.createTempFile(cacheDir.toPath(), key, ".tmp");
            Files.write(tmp, bytes);
            Files.move(tmp, new File(cacheDir, key).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            return;
        }
        trim(key);
    }

    /** Deletes the oldest entries, never the one just written, until the folder fits. */
    private static void trim(String keep) {
        File[] files = cacheDir.listFiles(File::isFile);
        if (files == null) {
            return;
        }
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (int i = 0; i < files.length && total > maxSize; i++) {
            if (files[i].getName().equals(keep)) {
                continue;
            }
            long length = files[i].length();
            if (files[i].delete()) {
                total -= length;
            }
        }
    }
}
