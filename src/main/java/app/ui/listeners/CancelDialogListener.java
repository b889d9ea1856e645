/*
 * Stateless dialog button listener that cancels whichever dialog it is clicked in, so the one
 * INSTANCE can be set on many dialogs.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
