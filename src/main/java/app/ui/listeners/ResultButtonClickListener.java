/*
 * On a tap on the result screen, opens the next stage as MCQs or as a quiz, chosen by the
 * activity's userType, passing nextStage as a string.
 */
package app.ui.listeners;

import android.view.View;

import com.talbelix.quiz.Activities.MDCATResult;

public final class ResultButtonClickListener implements View.OnClickListener {
    public final MDCATResult activity;
    public final int score;

    public ResultButtonClickListener(MDCATResult activity, int score) {
        this.activity = activity;
        this.score = score;
    }

    @Override
    public final void onClick(View view) {
        // Both branches take the same steps, so for any score "mcqs" falls through to openMcqs
        // below, "quiz" calls openQuiz, and any other value does nothing; a null userType throws
        // NullPointerException.
        if (score >= 70) {
            String source = activity.userType;
            if (!source.equals("mcqs")) {
                if (source.equals("quiz")) {
                    activity.openQuiz(String.valueOf(activity.nextStage));
                    return;
                }
                return;
            }
        } else {
            String source = activity.userType;
            if (!source.equals("mcqs")) {
                if (source.equals("quiz")) {
                    activity.openQuiz(String.valueOf(activity.nextStage));
                    return;
                }
                return;
            }
        }
        activity.openMcqs(String.valueOf(activity.nextStage));
    }
}
