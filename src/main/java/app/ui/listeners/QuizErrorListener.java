package app.ui.listeners;

import com.talbelix.quiz.Activities.MDCATQuizs;

public final class QuizErrorListener implements m2.o.a_2 {
    public final MDCATQuizs activity;

    public QuizErrorListener(MDCATQuizs activityVar) {
        this.activity = activityVar;
    }

    /**
     * Any request error only dismisses the loader; nothing is shown or retried.
     */
    @Override
    public final void a(m2.s_2 error) {
        this.activity.loaderDialog.dismiss();
    }
}
