/*
 * Application subclass that keeps a static reference to itself so other code can reach the app
 * context, and offers a clipboard copy that confirms with a toast. Startup runs in two phases.
 * attachBaseContext installs MultiDex before any other class loading. onCreate then sets the
 * singleton and initializes the local database, the swipe-back manager, the HTTP config and
 * analytics pre-init, in that order.
 */
package english.spoken.kouyu;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import androidx.multidex.MultiDex;

import english.spoken.kouyu.ad.AdConfig;
import english.spoken.kouyu.data.HttpConfig;

import org.litepal.LitePal;

public class App extends Application {

    /**
     * Assigned in onCreate, so getContext returns null if it is called before the application has
     * been created.
     */
    private static App instance;


    public static App getContext(){
        return instance;
    }

    public void copyToClipboard(String value){
        // Copies the value as plain text labelled "text", replacing whatever was on the clipboard,
        // then shows a short confirmation toast.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData textCd = ClipData.newPlainText("text", value);
        clipboard.setPrimaryClip(textCd);
        Toast.makeText(this, "复制成功~", Toast.LENGTH_SHORT).show();
    }



    @Override
    protected void attachBaseContext(Context base) {
        // The super call must come first so the base context is attached before MultiDex.install
        // receives this.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any library initialization, so getContext already works for code that
        // runs later in onCreate.
        instance = this;

        g.c.a.a.a(true);

        // 初始化本地数据库
        LitePal.initialize(this);

        QMUISwipeBackActivityManager.init(this);
        HttpConfig.init(this);

        //只进行轻量级统计预初始化
        UMConfigure.preInit(this, AdConfig.appKey, getString(R.string.channel));
    }
}
