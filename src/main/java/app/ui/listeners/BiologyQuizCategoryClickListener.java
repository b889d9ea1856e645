/*
 * On a tap, sets the quiz home activity's category number to "41" and starts the held intent with
 * the name "Biology" and that number; no page number is put, unlike the MCQ listener.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.talbelix.quiz.Activities.MDCATQuiz_Home;

public final class BiologyQuizCategoryClickListener implements View.OnClickListener {
    public final MDCATQuiz_Home activity;
    public final Intent intent;

    public BiologyQuizCategoryClickListener(MDCATQuiz_Home activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onClick(View view) {
        activity.categoryNo = "41";
        intent.putExtra("category_name", "Biology");
        intent.putExtra("category_no", activity.categoryNo);
        activity.startActivity(intent);
    }
}
