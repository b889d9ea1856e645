package com.talbelix.quiz;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import network.VolleySingleton;
import posts.PostsServer;

/**
 * What the tests need around the app: the start-up work of Android that Robolectric leaves out, the
 * posts server stand-in on this machine, and waiting for the main thread.
 */
final class AppHost {
    /**
     * Shared by every test in the JVM. It is started once and nothing here stops it.
     */
    private static HttpServer postsServer;

    /** Creates the content providers the manifest declares, as Android does when the process starts. */
    static void installProviders() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers) {
            // Class.forName throws if a declared provider class is missing from the test
            // classpath.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    /** Starts the posts server stand-in once and points the app's posts URL at it. */
    static void startPostsServer() throws Exception {
        if (postsServer == null) {
            // Port 0 lets the system pick a free port. The data path is resolved against the
            // working directory the tests run from.
            postsServer = PostsServer.start(0, Paths.get("stubs/posts/posts.tsv"));
        }
        // Set even when the server already runs, so each test's setUp points the app at it again.
        System.setProperty(VolleySingleton.POSTS_SERVER_PROPERTY,
                "http://localhost:" + postsServer.getAddress().getPort() + "/wp-json/wp/v2/posts");
    }

    /**
     * Sets the device's Wi-Fi and mobile networks, connected or not. Robolectric's own networks
     * carry no type name, which the app's connection check reads.
     */
    static void setNetworks(boolean connected) {
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE));
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, "WIFI", connected));
        // Mobile is always disconnected, so the connected flag alone decides whether the app sees
        // a network.
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, "MOBILE", false));
    }

    private static NetworkInfo network(int type, String typeName, boolean connected) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        // newInstance takes no type name, so the field is set directly.
        ReflectionHelpers.setField(info, "mTypeName", typeName);
        return info;
    }

    /**
     * Runs the tasks already due on the paused main looper. Delayed tasks that are not yet due
     * stay queued.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds, for ten seconds at most. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // The condition is checked before the first sleep, so one that already holds returns at
        // once.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            idle();
        }
        // A last check after the deadline lets a condition met on the final pass still succeed.
        assertTrue("timed out", condition.getAsBoolean());
    }

    static Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the activity that an intent started, as the app started it. */
    static <T extends android.app.Activity> T open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start, resume and visible, as a real launch
        // does.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Idles first so pending layout binds the rows. The result is null for a row that is not
        // laid out.
        idle();
        return list.findViewHolderForAdapterPosition(position);
    }
}
