/*
 * Dialog button listener that cancels the dialog, finishes the quiz activity and opens the system
 * Wi-Fi settings screen through the framework's settings action string.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.talbelix.quiz.Activities.MDCATQuizs;

public class QuizWifiDialogListener implements DialogInterface.OnClickListener {
    public final MDCATQuizs activity;

    public QuizWifiDialogListener(MDCATQuizs activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        // The finish is requested before the settings launch, so the quiz screen is already
        // finishing when settings opens.
        activity.finish();
        Intent intent = new Intent("android.settings.WIFI_SETTINGS");
        activity.startActivity(intent);
    }
}
