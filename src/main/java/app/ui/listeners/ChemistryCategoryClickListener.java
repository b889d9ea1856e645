package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.talbelix.quiz.Activities.ChemistryMcqsClickListener;
import com.talbelix.quiz.Activities.MDCATMcqs_Home;

import ads.InterstitialAdHelper;

import java.util.Objects;

public final class ChemistryCategoryClickListener implements View.OnClickListener {
    public final MDCATMcqs_Home activity;
    public final Intent intent;

    public ChemistryCategoryClickListener(MDCATMcqs_Home activityVar, Intent intentVar) {
        this.activity = activityVar;
        this.intent = intentVar;
    }

    @Override
    public final void onClick(View view) {
        MDCATMcqs_Home activityVar = this.activity;
        Intent intentVar = this.intent;
        int defaultIndex = MDCATMcqs_Home.DEFAULT_INDEX;
        Objects.requireNonNull(activityVar);
        j3.a_2 interstitialAd = InterstitialAdHelper.interstitialAd;
        // On the ad path the intent goes to the callback with no extras filled here. Only the
        // no-ad path sets category "40" and page "1".
        if (interstitialAd != null) {
            interstitialAd.e(activityVar);
            InterstitialAdHelper.interstitialAd.c(new ChemistryMcqsClickListener(activityVar, intentVar));
        } else {
            activityVar.categoryNo = "40";
            intentVar.putExtra("category_name", "Chemistry");
            intentVar.putExtra("category_no", activityVar.categoryNo);
            intentVar.putExtra("page_no", "1");
            activityVar.startActivity(intentVar);
        }
    }
}
