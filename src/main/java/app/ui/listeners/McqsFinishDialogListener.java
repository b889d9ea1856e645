/*
 * Dialog button listener that cancels the dialog and then finishes the MCQ activity, so it closes
 * the screen from whichever button it is set on.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.talbelix.quiz.Activities.MDCATMcqs;

public class McqsFinishDialogListener implements DialogInterface.OnClickListener {
    public final MDCATMcqs activity;

    public McqsFinishDialogListener(MDCATMcqs activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.finish();
    }
}
