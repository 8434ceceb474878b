package english.spoken.kouyu.data;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import l.e_2;
import l.f.i.p;

import okhttp3.OkHttpClient;

/**
 * 网络请求配置，内部依赖于 OkHttp
 */
public class HttpConfig {
    private static final OkHttpClient mOkHttpClient = new OkHttpClient.Builder().build();

    public static void init(Application application) {
        // getExternalCacheDir() returns null when external storage is unavailable, and new
        // File(null, name) then gives a relative path.
        File cookieFile = new File(application.getExternalCacheDir(), "RxHttpCookie");
        // The connect, read and write timeouts are all 10 seconds.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cookieJar(new l.f.e.a(cookieFile))
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS);
        p.n(builder.build());  // 设置自定义的OkHttp
        p.q(true, true);
        e_2.h(new File(application.getExternalCacheDir(), "RxHttpCache"), 100000, l.f.b.b.REQUEST_NETWORK_FAILED_READ_CACHE);
        e_2.j("time");
    }
}
