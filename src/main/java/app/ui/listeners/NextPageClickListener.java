package app.ui.listeners;

import android.view.View;

import com.talbelix.quiz.Activities.MDCATMcqs;

/**
 * Loads the page typed in the field. parseInt throws if the field is empty or not a number.
 */
public final class NextPageClickListener implements View.OnClickListener {
    public final MDCATMcqs activity;

    public NextPageClickListener(MDCATMcqs activityVar) {
        this.activity = activityVar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MDCATMcqs activityVar = this.activity;
        int page = Integer.parseInt(activityVar.pageInput.getText().toString().trim());
        activityVar.currentPage = page;
        activityVar.loadQuestions(activityVar.categoryNo, String.valueOf(page));
        activityVar.loaderDialog.show();
    }
}
