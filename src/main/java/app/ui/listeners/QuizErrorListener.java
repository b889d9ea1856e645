package app.ui.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talbelix.quiz.Activities.MDCATQuizs;

public final class QuizErrorListener implements Response.ErrorListener {
    public final MDCATQuizs activity;

    public QuizErrorListener(MDCATQuizs activityVar) {
        this.activity = activityVar;
    }

    /**
     * Any request error only dismisses the loader; nothing is shown or retried.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        this.activity.loaderDialog.dismiss();
    }
}
