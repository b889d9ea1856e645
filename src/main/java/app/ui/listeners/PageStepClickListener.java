package app.ui.listeners;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.talbelix.quiz.Activities.MDCATMcqs;

import v5.f_2;

/**
 * Mode 0 treats target as the MDCATMcqs page screen. Any other mode treats it as an f_2 holding an
 * EditText.
 */
public final class PageStepClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public PageStepClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // Moves to the next page and reloads the questions
                MDCATMcqs activity = (MDCATMcqs) this.target;
                // The typed page is read first, so the step starts from what the user entered. An
                // empty or non-numeric field is no page, so the tap does nothing.
                Integer page = activity.typedPage();
                if (page == null) {
                    return;
                }
                activity.currentPage = page;
                activity.titleView.requestFocus();
                // Example: the field shows 3, so page 4 is stored, written back and loaded.
                int nextPage = ++activity.currentPage;
                activity.pageInput.setText(String.valueOf(nextPage));
                activity.loadQuestions(activity.categoryNo, String.valueOf(activity.currentPage));
                activity.loaderDialog.show();
                return;
            }
            default: {
                f_2 delegate = (f_2) this.target;
                EditText editText = delegate.i;
                // With no field, nothing is cleared and q() is not called.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    delegate.q();
                    return;
                }
                return;
            }
        }
    }
}
