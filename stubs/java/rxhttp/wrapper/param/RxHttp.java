// Stand-in for the HTTP request library's request class, written from this project's callers;
// not the library's code.
package rxhttp.wrapper.param;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

public class RxHttp {
    private static final String TAG = "HttpRequest";
    /** Longest piece of one log line when segmented printing is on (logcat cuts long lines). */
    private static final int SEGMENT_LENGTH = 1000;

    private static OkHttpClient client;
    private static volatile boolean debug;
    private static volatile boolean segmentPrint;

    final String url;
    /** Form fields in the order they were added, each as {name, value}. */
    final List<String[]> fields = new ArrayList<>();

    RxHttp(String url) {
        this.url = url;
    }

    /** Creates a form-encoded POST request for url. */
    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(url);
    }

    /** Adds a form field; a null value leaves the field out. */
    public RxHttp add(String key, Object value) {
        if (key != null && value != null) {
            fields.add(new String[] {key, String.valueOf(value)});
        }
        return this;
    }

    /** Sets the client used by all requests. */
    public static synchronized void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** Switches request/response logging on or off; segmentPrint splits long messages. */
    public static void setDebug(boolean debug, boolean segmentPrint) {
        RxHttp.debug = debug;
        RxHttp.segmentPrint = segmentPrint;
    }

    /** The client given to init(...), or a default one made on first use. */
    static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    static void log(String message, Throwable error) {
        if (!debug) {
            return;
        }
        if (error != null) {
            Log.e(TAG, message, error);
            return;
        }
        if (!segmentPrint || message.length() <= SEGMENT_LENGTH) {
            Log.d(TAG, message);
            return;
        }
        for (int start = 0; start < message.length(); start += SEGMENT_LENGTH) {
            Log.d(TAG, message.substring(start, Math.min(message.length(), start + SEGMENT_LENGTH)));
        }
    }
}
