/*
 * A Volley string request that also holds the MDCATQuizs activity that made it. Method, URL and
 * both listeners go unchanged to StringRequest.
 */
package app.ui.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.talbelix.quiz.Activities.MDCATQuizs;

/**
 * The quiz's request for one stage's posts, answered as text.
 */
public class PostsRequest extends StringRequest {
    public final MDCATQuizs activity;

    public PostsRequest(MDCATQuizs activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }
}
