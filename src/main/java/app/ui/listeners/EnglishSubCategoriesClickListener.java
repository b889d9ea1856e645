/*
 * On a tap, opens the English sub-category screen, either directly or by way of the shared
 * interstitial ad. When an ad is held, e is called with the activity and an
 * EnglishMcqsClickListener over it is passed to c; with none, an EnglishSubCategories intent is
 * built and started at once.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.talbelix.quiz.Activities.EnglishMcqsClickListener;
import com.talbelix.quiz.Activities.MDCATMcqs_Home;
import com.talbelix.quiz.Activities.SubCategories.EnglishSubCategories;

import ads.InterstitialAdHelper;

public final class EnglishSubCategoriesClickListener implements View.OnClickListener {
    public final MDCATMcqs_Home activity;

    public EnglishSubCategoriesClickListener(MDCATMcqs_Home activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        j3.a_2 interstitialAd = InterstitialAdHelper.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.e(activity);
            InterstitialAdHelper.interstitialAd.c(new EnglishMcqsClickListener(activity));
        } else {
            activity.startActivity(new Intent(activity, EnglishSubCategories.class));
        }
    }
}
