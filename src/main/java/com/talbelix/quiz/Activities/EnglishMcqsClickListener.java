/*
 * Handles a click on the English card. It clears the helper's static interstitial field, asks the
 * helper to show an ad on the home activity, then opens the English subcategory screen with a
 * fresh intent that carries no extras.
 */
package com.talbelix.quiz.Activities;

import android.content.Intent;

import androidx.activity.result.SingleClickListener;

import com.talbelix.quiz.Activities.SubCategories.EnglishSubCategories;

import ads.InterstitialAdHelper;

public class EnglishMcqsClickListener extends SingleClickListener {
    private final MDCATMcqs_Home activity;

    public EnglishMcqsClickListener(MDCATMcqs_Home activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick() {
        InterstitialAdHelper.interstitialAd = null;
        InterstitialAdHelper.show(this.activity);
        Intent englishSubCategoryIntent = new Intent(this.activity, EnglishSubCategories.class);
        this.activity.startActivity(englishSubCategoryIntent);
    }
}
