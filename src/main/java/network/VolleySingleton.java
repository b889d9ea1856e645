package network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * The app's one request queue.
 */
public final class VolleySingleton {
    /**
     * When this system property is set, requests to the posts API go to the server it names
     * instead, such as the stand-in in stubs/posts. Unset, URLs go out as given.
     */
    public static final String POSTS_SERVER_PROPERTY = "quiz.posts.url";
    /**
     * Matched as a prefix by rewriteUrl, so every path and query under it is redirected too.
     */
    public static final String POSTS_URL = "https://pakmcqs.com/wp-json/wp/v2/posts";

    private static VolleySingleton instance;
    public final RequestQueue requestQueue;

    private VolleySingleton(Context context) {
        // The application context is used, so the static queue never holds a finished activity.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack(VolleySingleton::rewriteUrl));
    }

    /**
     * synchronized so that two threads cannot each build their own queue.
     */
    public static synchronized VolleySingleton getInstance(Context context) {
        if (instance == null) {
            instance = new VolleySingleton(context);
        }
        return instance;
    }

    public void addToRequestQueue(Request<?> request) {
        requestQueue.add(request);
    }

    private static String rewriteUrl(String url) {
        // Read on every request, so setting the property later still redirects the requests made
        // after that.
        String server = System.getProperty(POSTS_SERVER_PROPERTY);
        if (server != null && url.startsWith(POSTS_URL)) {
            // Example: POSTS_URL + "?page=2" becomes server + "?page=2".
            return server + url.substring(POSTS_URL.length());
        }
        return url;
    }
}
