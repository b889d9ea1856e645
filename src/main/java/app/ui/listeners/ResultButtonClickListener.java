package app.ui.listeners;

import android.view.View;

import com.talbelix.quiz.Activities.MDCATResult;

import java.util.Objects;

public final class ResultButtonClickListener implements View.OnClickListener {
    public final MDCATResult activity;
    public final int score;

    public ResultButtonClickListener(MDCATResult activityVar, int score) {
        this.activity = activityVar;
        this.score = score;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MDCATResult activityVar = this.activity;
        int score = this.score;
        // The 70 threshold does not change the outcome. "mcqs" reopens the listing, "quiz" reopens
        // the quiz, and any other source does nothing. A null source throws.
        if (score >= 70) {
            String source = activityVar.userType;
            Objects.requireNonNull(source);
            if (!source.equals("mcqs")) {
                if (source.equals("quiz")) {
                    activityVar.openQuiz(String.valueOf(activityVar.nextStage));
                    return;
                }
                return;
            }
        } else {
            String source = activityVar.userType;
            Objects.requireNonNull(source);
            if (!source.equals("mcqs")) {
                if (source.equals("quiz")) {
                    activityVar.openQuiz(String.valueOf(activityVar.nextStage));
                    return;
                }
                return;
            }
        }
        // Reached only when source is "mcqs", at any score.
        activityVar.openMcqs(String.valueOf(activityVar.nextStage));
    }
}
