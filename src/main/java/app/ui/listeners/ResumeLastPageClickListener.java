package app.ui.listeners;

import android.view.View;

import com.pixplicity.easyprefs.library.Prefs;
import com.talbelix.quiz.Activities.MDCATQuizStages;

public final class ResumeLastPageClickListener implements View.OnClickListener {
    public final MDCATQuizStages activity;

    public ResumeLastPageClickListener(MDCATQuizStages activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The key is "last_" plus the category number, for example "last_41". It falls back to 1
        // when nothing is stored. Prefs must be built before any click; otherwise the click throws
        // instead of scrolling.
        activity.stagesView.scrollToPosition(Prefs.getInt("last_" + activity.categoryNo, 1));
    }
}
