/*
 * Dialog button listener that cancels the dialog and then finishes the quiz activity, closing the
 * screen from whichever button it is set on.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.talbelix.quiz.Activities.MDCATQuizs;

public class QuizFinishDialogListener implements DialogInterface.OnClickListener {
    public final MDCATQuizs activity;

    public QuizFinishDialogListener(MDCATQuizs activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.finish();
    }
}
