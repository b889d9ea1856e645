/*
 * Handles a click on the Chemistry card. It clears the helper's static interstitial field and asks
 * the helper to show an ad. It then records category 40 on the activity and launches the given
 * intent with the Chemistry name, that category and page 1.
 */
package com.talbelix.quiz.Activities;

import android.content.Intent;

import androidx.activity.result.SingleClickListener;

import ads.InterstitialAdHelper;

public class ChemistryMcqsClickListener extends SingleClickListener {
    private final MDCATMcqs_Home activity;
    private final Intent intent;

    public ChemistryMcqsClickListener(MDCATMcqs_Home activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onSingleClick() {
        InterstitialAdHelper.interstitialAd = null;
        InterstitialAdHelper.show(this.activity);
        // The activity field is written first and the extra reads it back, so both hold "40".
        this.activity.categoryNo = "40";
        this.intent.putExtra("category_name", "Chemistry");
        this.intent.putExtra("category_no", this.activity.categoryNo);
        this.intent.putExtra("page_no", "1");
        this.activity.startActivity(this.intent);
    }
}
