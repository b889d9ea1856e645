/*
 * On a tap, sets the quiz home activity's category number to "40" and starts the held intent with
 * the name "Chemistry" and that number; no page number is put here.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.talbelix.quiz.Activities.MDCATQuiz_Home;

public final class ChemistryQuizCategoryClickListener implements View.OnClickListener {
    public final MDCATQuiz_Home activity;
    public final Intent intent;

    public ChemistryQuizCategoryClickListener(MDCATQuiz_Home activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onClick(View view) {
        activity.categoryNo = "40";
        intent.putExtra("category_name", "Chemistry");
        intent.putExtra("category_no", activity.categoryNo);
        activity.startActivity(intent);
    }
}
