package app.ui.listeners;

import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talbelix.quiz.Activities.MDCATQuizStages;

import utils.Prefs;

public final class ResumeLastPageClickListener implements View.OnClickListener {
    public final MDCATQuizStages activity;

    public ResumeLastPageClickListener(MDCATQuizStages activityVar) {
        this.activity = activityVar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MDCATQuizStages activityVar = this.activity;
        RecyclerView recyclerView = activityVar.stagesView;
        // The key is "last_" plus the category number, for example "last_41". It falls back to 1
        // when nothing is stored.
        StringBuilder builder = new StringBuilder("last_");
        builder.append(activityVar.categoryNo);
        String key = builder.toString();
        SharedPreferences sharedPreferences = Prefs.preferences;
        // Prefs.preferences must be set before any click; otherwise the click throws instead of scrolling.
        if (sharedPreferences != null) {
            recyclerView.scrollToPosition(sharedPreferences.getInt(key, 1));
            return;
        }
        throw new RuntimeException("Prefs class not correctly instantiated. Please call Builder.setContext().build() in the Application class onCreate.");
    }
}
