// Stand-in for the HTTP request library's form request class, written from this project's
// callers; not the library's code.
package rxhttp.wrapper.param;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RxHttpFormParam extends RxHttp {

    RxHttpFormParam(String url) {
        super(url);
    }

    /**
     * Runs the POST on Schedulers.io() and emits the response body. A non-2xx response or an
     * IOException is an error, unless the cache mode answers it from a kept body.
     */
    public Observable<String> asString() {
        final String requestUrl = url;
        final List<String[]> form = new ArrayList<>(fields);
        return Observable.<String>create(emitter -> {
            FormBody.Builder body = new FormBody.Builder();
            StringBuilder logged = new StringBuilder();
            for (String[] field : form) {
                body.add(field[0], field[1]);
                logged.append('\n').append(field[0]).append('=').append(field[1]);
            }
            Request request = new Request.Builder().url(requestUrl).post(body.build()).build();
            CacheMode mode = RxHttpPlugins.mode();
            String key = mode == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE
                    ? RxHttpPlugins.cacheKey(requestUrl, form) : null;
            Call call = client().newCall(request);
            emitter.setCancellable(call::cancel);
            RxHttp.log("--> POST " + requestUrl + logged, null);
            String result;
            try {
                result = execute(call, requestUrl);
                if (key != null) {
                    RxHttpPlugins.writeCache(key, result);
                }
            } catch (IOException e) {
                if (emitter.isDisposed()) {
                    return;
                }
                RxHttp.log("<-- failed " + requestUrl, e);
                String cached = key == null ? null : RxHttpPlugins.readCache(key);
                if (cached == null) {
                    emitter.tryOnError(e);
                    return;
                }
                RxHttp.log("<-- from cache " + requestUrl + "\n" + cached, null);
                result = cached;
            }
            emitter.onNext(result);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io());
    }

    private static String execute(Call call, String requestUrl) throws IOException {
        try (Response response = call.execute()) {
            ResponseBody responseBody = response.body();
            String text = responseBody == null ? "" : responseBody.string();
            RxHttp.log("<-- " + response.code() + " " + requestUrl + "\n" + text, null);
            if (!response.isSuccessful()) {
                // A non-2xx status becomes a plain IOException carrying the code and message,
                // whereas the library raises its own status-code exception type.
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            return text;
        }
    }
}
