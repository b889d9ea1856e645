package app.ui.listeners;

import android.view.View;

import com.talbelix.quiz.Activities.MDCATMcqs;

/**
 * Loads the page typed in the field. An empty or non-numeric field is no page, so the tap does
 * nothing.
 */
public final class NextPageClickListener implements View.OnClickListener {
    public final MDCATMcqs activity;

    public NextPageClickListener(MDCATMcqs activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Integer page = activity.typedPage();
        if (page == null) {
            return;
        }
        activity.currentPage = page;
        activity.loadQuestions(activity.categoryNo, String.valueOf(page));
        activity.loaderDialog.show();
    }
}
