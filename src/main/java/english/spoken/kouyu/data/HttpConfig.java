/*
 * Configures RxHttp's OkHttp client with file-backed cookies, 10 second timeouts, debug logging
 * and a response cache under the external cache dir.
 */
package english.spoken.kouyu.data;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

/**
 * 网络请求配置，内部依赖于 OkHttp
 */
public class HttpConfig {
    private static final OkHttpClient mOkHttpClient = new OkHttpClient.Builder().build();

    public static void init(Application application) {
        File cookieFile = new File(application.getExternalCacheDir(), "RxHttpCookie");
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cookieJar(new CookieStore(cookieFile))
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS);
        RxHttp.init(builder.build());  // 设置自定义的OkHttp
        RxHttp.setDebug(true, true);
        // When a network request fails, the cached response is read instead; 100000 caps the cache
        // size.
        RxHttpPlugins.setCache(new File(application.getExternalCacheDir(), "RxHttpCache"), 100000, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // A time parameter is left out of cache keys, so requests that differ only in it share one
        // cache entry.
        RxHttpPlugins.setExcludeCacheKeys("time");
    }
}
