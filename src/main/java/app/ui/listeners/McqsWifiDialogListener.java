/*
 * Dialog button listener that cancels the dialog, finishes the MCQ activity and opens the system
 * Wi-Fi settings screen through the framework's settings action string.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.talbelix.quiz.Activities.MDCATMcqs;

public class McqsWifiDialogListener implements DialogInterface.OnClickListener {
    public final MDCATMcqs activity;

    public McqsWifiDialogListener(MDCATMcqs activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        // The finish is requested before the settings launch, so this screen is already finishing
        // when settings opens and is not the one shown on return.
        activity.finish();
        Intent intent = new Intent("android.settings.WIFI_SETTINGS");
        activity.startActivity(intent);
    }
}
