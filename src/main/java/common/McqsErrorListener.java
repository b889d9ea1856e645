package common;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talbelix.quiz.Activities.MDCATMcqs;

import java.nio.charset.StandardCharsets;

import app.ui.listeners.McqsResponseHandler;

/**
 * Dismisses the MCQ page's loader when a request fails. An error that carries a body, such as the
 * server's answer to a page past the last one, goes on to McqsResponseHandler.
 */
public final class McqsErrorListener implements Response.ErrorListener {
    public final MDCATMcqs activity;

    public McqsErrorListener(MDCATMcqs activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The loader is dismissed first, whether or not a body follows.
        activity.loaderDialog.dismiss();
        // A failure without a response, such as a dropped connection, has no networkResponse and
        // stops here.
        if (error.networkResponse != null && error.networkResponse.data != null) {
            // The body is decoded as UTF-8, whatever charset the response declares.
            new McqsResponseHandler(activity).onResponse(new String(error.networkResponse.data, StandardCharsets.UTF_8));
        }
    }
}
