/*
 * On a tap, steps back one page from the number typed in the page field, writes that page back
 * into the field and reloads its questions for the current category.
 */
package app.ui.listeners;

import android.view.View;

import com.talbelix.quiz.Activities.MDCATMcqs;

public final class PreviousPageClickListener implements View.OnClickListener {
    public final MDCATMcqs activity;

    public PreviousPageClickListener(MDCATMcqs activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // An empty or non-numeric field is no page, so the tap does nothing.
        Integer page = activity.typedPage();
        if (page == null) {
            return;
        }
        activity.currentPage = page;
        // Page 1 is the floor. Example: typed 3 sets currentPage to 2, the field to "2" and loads
        // page "2"; typed 1 or 0 only stores that page and loads nothing.
        if (page >= 2) {
            activity.titleView.requestFocus();
            activity.currentPage--;
            activity.pageInput.setText(String.valueOf(activity.currentPage));
            activity.loadQuestions(activity.categoryNo, String.valueOf(activity.currentPage));
        }
    }
}
