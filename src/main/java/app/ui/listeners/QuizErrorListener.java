/*
 * Failure callback of a Volley request made for the quiz activity; the toast text is a fixed
 * prefix followed by the VolleyError's toString.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talbelix.quiz.Activities.MDCATQuizs;

public final class QuizErrorListener implements Response.ErrorListener {
    public final MDCATQuizs activity;

    public QuizErrorListener(MDCATQuizs activity) {
        this.activity = activity;
    }

    /**
     * Any request error dismisses the loader and says so; nothing is retried.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        // The loader goes first, so the screen is not left blocked behind it once the request has
        // failed.
        this.activity.loaderDialog.dismiss();
        Toast.makeText(activity, "Something Issue!!!" + error.toString(), Toast.LENGTH_SHORT).show();
    }
}
