/*
 * Opens the MDCATQuizs screen for one quiz stage when its row is tapped. It reads the stage at the
 * stored position from the adapter's stages list at click time. It sends the stage's category and
 * sub-category names, its categoryNo as both category_no and stageOfQuiz, the page number as a
 * String, and user_type "quiz".
 */
package app.quiz.adapters;

import android.content.Intent;
import android.view.View;

import com.talbelix.quiz.Activities.MDCATQuizs;

public class QuizLaunchClickListener implements View.OnClickListener {
    public final QuizStageAdapter adapter;
    public final int pageNo;
    public final int position;

    public QuizLaunchClickListener(QuizStageAdapter adapter, int position, int pageNo) {
        this.adapter = adapter;
        this.position = position;
        this.pageNo = pageNo;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, MDCATQuizs.class);
        // stages.get(position) runs at tap time, so the list must still hold this position when
        // the row is tapped.
        intent.putExtra("category_name",adapter.stages.get(position).categoryName);
        intent.putExtra("sub_category_name", adapter.stages.get(position).subCategoryName);
        intent.putExtra("category_no", adapter.stages.get(position).categoryNo);
        intent.putExtra("page_no", String.valueOf(pageNo));
        intent.putExtra("stageOfQuiz", adapter.stages.get(position).categoryNo);
        intent.putExtra("user_type","quiz");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
