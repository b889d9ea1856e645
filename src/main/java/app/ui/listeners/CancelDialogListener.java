package app.ui.listeners;

import android.content.DialogInterface;

import com.talbelix.quiz.Activities.MDCATMcqs;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    /**
     * Shared stateless instance. onClick only cancels the dialog, whichever button was pressed.
     */
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int none = MDCATMcqs.NONE;
        dialogInterface.cancel();
    }
}
