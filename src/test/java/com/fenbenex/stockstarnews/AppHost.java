package com.fenbenex.stockstarnews;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenbenex.stockstarnews.net.RetrofitClient;
import com.fenbenex.stockstarnews.server.ApiServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part under Robolectric: the API stand-in on a free port with the app's server setting
 * pointed at it, the launcher started through its MAIN/LAUNCHER intent, and the main looper run
 * while the app's requests come back.
 */
public class AppHost {
    private static int port;

    public static synchronized void startServer() throws Exception {
        if (port == 0) {
            port = ApiServer.start(0).getAddress().getPort();
        }
        System.setProperty(RetrofitClient.SERVER_PROPERTY, "http://127.0.0.1:" + port);
    }

    /** Resolves the launcher intent from the manifest and starts that activity. */
    public static Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        Class<? extends Activity> cls = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, main).setup().get();
    }

    /** Runs the main looper (and its clock) until the condition holds or about 10 s have passed. */
    public static boolean runUntil(BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    public static void run(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** The texts a person sees in a view tree. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    public static String describe(Activity activity) {
        StringBuilder sb = new StringBuilder("activity: " + activity.getClass().getSimpleName() + "\n");
        sb.append("texts: ").append(texts(activity.getWindow().getDecorView())).append('\n');
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                sb.append("dialog: ").append(texts(dialog.getWindow().getDecorView())).append('\n');
            }
        }
        return sb.toString();
    }
}
