package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.talbelix.quiz.Activities.EnglishMcqsClickListener;
import com.talbelix.quiz.Activities.MDCATMcqs_Home;
import com.talbelix.quiz.Activities.SubCategories.EnglishSubCategories;

import ads.InterstitialAdHelper;

import java.util.Objects;

public final class EnglishSubCategoriesClickListener implements View.OnClickListener {
    public final MDCATMcqs_Home activity;

    public EnglishSubCategoriesClickListener(MDCATMcqs_Home activityVar) {
        this.activity = activityVar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MDCATMcqs_Home activityVar = this.activity;
        int defaultIndex = MDCATMcqs_Home.DEFAULT_INDEX;
        Objects.requireNonNull(activityVar);
        j3.a_2 interstitialAd = InterstitialAdHelper.interstitialAd;
        // If an interstitial is present, it is shown and navigation is left to the callback.
        // Otherwise EnglishSubCategories opens directly.
        if (interstitialAd != null) {
            interstitialAd.e(activityVar);
            InterstitialAdHelper.interstitialAd.c(new EnglishMcqsClickListener(activityVar));
        } else {
            activityVar.startActivity(new Intent(activityVar, (Class<?>) EnglishSubCategories.class));
        }
    }
}
