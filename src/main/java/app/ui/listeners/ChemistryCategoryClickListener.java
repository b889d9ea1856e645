/*
 * On a tap, opens the Chemistry MCQ list directly or by way of the shared interstitial ad. When an
 * ad is held, e is called with the activity and a ChemistryMcqsClickListener over the same
 * activity and intent is passed to c; otherwise category "40", its name and page "1" go into the
 * intent and it starts at once.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.talbelix.quiz.Activities.ChemistryMcqsClickListener;
import com.talbelix.quiz.Activities.MDCATMcqs_Home;

import ads.InterstitialAdHelper;

public final class ChemistryCategoryClickListener implements View.OnClickListener {
    public final MDCATMcqs_Home activity;
    public final Intent intent;

    public ChemistryCategoryClickListener(MDCATMcqs_Home activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onClick(View view) {
        j3.a_2 interstitialAd = InterstitialAdHelper.interstitialAd;
        // A null field means no ad is held, so the intent is started here without one.
        if (interstitialAd != null) {
            interstitialAd.e(activity);
            InterstitialAdHelper.interstitialAd.c(new ChemistryMcqsClickListener(activity, intent));
        } else {
            activity.categoryNo = "40";
            intent.putExtra("category_name", "Chemistry");
            intent.putExtra("category_no", activity.categoryNo);
            intent.putExtra("page_no", "1");
            activity.startActivity(intent);
        }
    }
}
