package app.ui.listeners;

import android.view.View;

import com.talbelix.quiz.Activities.MDCATMcqs;

public final class PreviousPageClickListener implements View.OnClickListener {
    public final MDCATMcqs activity;

    public PreviousPageClickListener(MDCATMcqs activityVar) {
        this.activity = activityVar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MDCATMcqs activityVar = this.activity;
        int page;
        // An empty or non-numeric field is no page, so the tap does nothing.
        try {
            page = Integer.parseInt(activityVar.pageInput.getText().toString().trim());
        } catch (NumberFormatException e) {
            return;
        }
        activityVar.currentPage = page;
        // At page 1 or below, currentPage keeps the typed value and nothing reloads.
        if (page >= 2) {
            activityVar.titleView.requestFocus();
            // Example: the field shows 5, so page 4 is written back and loaded.
            activityVar.currentPage--;
            activityVar.pageInput.setText(String.valueOf(activityVar.currentPage));
            activityVar.loadQuestions(activityVar.categoryNo, String.valueOf(activityVar.currentPage));
        }
    }
}
