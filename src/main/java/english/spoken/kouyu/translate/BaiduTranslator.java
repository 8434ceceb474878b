/*
 * Sends one form POST per call to the translation endpoint, carrying the query, the source and
 * target codes, the app id, a time-based salt and an MD5 signature. It turns the JSON reply into
 * callback calls; with a null callback the reply is ignored.
 */
package english.spoken.kouyu.translate;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import org.json.JSONObject;

import io.reactivex.rxjava3.observers.DefaultObserver;

public class BaiduTranslator {
    /**
     * The translation endpoint; runs and tests point it at a service on this machine.
     */
    public static String endpoint = "http://api.fanyi.baidu.com/api/trans/vip/translate";

    public static void translate(LifecycleOwner lifecycleOwner, String query, String from, String to, TranslateCallback callback){
        final String APP_ID = "YOUR_APP_ID";
        // A fresh salt for each call, taken from the current time in milliseconds; it is both sent
        // and mixed into sign.
        final String SALT = String.valueOf(System.currentTimeMillis());
        final String SECRET_KEY = "YOUR_SECRET_KEY";
        RxHttpFormParam request = RxHttp.postForm(endpoint);
        request.add("q", query);
        request.add("from", from);
        request.add("to", to);
        request.add("appid", APP_ID);
        request.add("salt", SALT);
        // sign is the lowercase hex MD5 of app id, query, salt and secret key concatenated in that
        // order, using the same query and salt strings that are sent.
        request.add("sign", Md5Util.md5(APP_ID + query + SALT + SECRET_KEY));
        // The body is read as a string; RxLife.toMain delivers it on the main thread and ends the
        // subscription with the owner's lifecycle.
        request.asString().to(RxLife.toMain(lifecycleOwner)).subscribe(new DefaultObserver<String>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    // The Throwable is discarded. Callers get this fixed text.
                    callback.onError("request error");
                }
            }

            @Override
            public void onNext(String s) {
                if (callback != null) {
                    try {
                        // A response that cannot be parsed is reported through onError.
                        JSONObject j = new JSONObject(s);
                        // An error body prints its message and reports it through onError.
                        if (j.has("error_code")) {
                            String msg = j.getString("error_msg");
                            System.out.println(msg);
                            callback.onError(msg);
                        }
                        // This check is independent of error_code, so a body with both keys calls
                        // onError and then onSuccess, and a body with neither calls nothing. Only
                        // the dst of the first trans_result entry is delivered.
                        if (j.has("trans_result")) {
                            JSONObject result = j.getJSONArray("trans_result").getJSONObject(0);
                            callback.onSuccess(result.getString("dst"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError("request error");
                    }

                }
            }
        });

    }

}
