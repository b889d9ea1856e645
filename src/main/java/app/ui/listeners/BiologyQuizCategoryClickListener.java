package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.talbelix.quiz.Activities.MDCATQuiz_Home;

import java.util.Objects;

public final class BiologyQuizCategoryClickListener implements View.OnClickListener {
    public final MDCATQuiz_Home activity;
    public final Intent intent;

    public BiologyQuizCategoryClickListener(MDCATQuiz_Home activityVar, Intent intentVar) {
        this.activity = activityVar;
        this.intent = intentVar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MDCATQuiz_Home activityVar = this.activity;
        Intent intentVar = this.intent;
        Objects.requireNonNull(activityVar);
        // No page_no extra is sent, unlike the MCQ listing. Category "41" is stored on both the
        // activity and the intent.
        activityVar.categoryNo = "41";
        intentVar.putExtra("category_name", "Biology");
        intentVar.putExtra("category_no", activityVar.categoryNo);
        activityVar.startActivity(intentVar);
    }
}
