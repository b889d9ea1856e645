package app.ui.listeners;

import android.view.View;

import com.talbelix.quiz.Activities.MDCATMcqs;

/**
 * Loads the page typed in the field. An empty or non-numeric field is no page, so the tap does
 * nothing.
 */
public final class NextPageClickListener implements View.OnClickListener {
    public final MDCATMcqs activity;

    public NextPageClickListener(MDCATMcqs activityVar) {
        this.activity = activityVar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MDCATMcqs activityVar = this.activity;
        int page;
        try {
            page = Integer.parseInt(activityVar.pageInput.getText().toString().trim());
        } catch (NumberFormatException e) {
            return;
        }
        activityVar.currentPage = page;
        activityVar.loadQuestions(activityVar.categoryNo, String.valueOf(page));
        activityVar.loaderDialog.show();
    }
}
