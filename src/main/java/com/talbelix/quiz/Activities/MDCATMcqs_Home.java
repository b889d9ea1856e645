/*
 * Home screen for MCQ practice, with four subject cards that each get a click listener holding
 * this activity. The Physics, Chemistry and Biology listeners share one Intent object aimed at the
 * questions screen, so any extras put on it stay there for later clicks until the same keys are
 * overwritten. The English listener is given no intent.
 */
package com.talbelix.quiz.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.cardview.widget.CardView;

import com.talbelix.quiz.R;

import ads.InterstitialAdHelper;

import base.BaseActivity;

import app.ui.listeners.BiologyCategoryClickListener;
import app.ui.listeners.ChemistryCategoryClickListener;
import app.ui.listeners.EnglishSubCategoriesClickListener;
import app.ui.listeners.PhysicsCategoryClickListener;

public class MDCATMcqs_Home extends BaseActivity {
    public CardView physicsCard,chemistryCard,bioCard,englishCard;
    /**
     * Public so listeners can set it; ChemistryMcqsClickListener writes it before launching the
     * questions screen.
     */
    public String categoryNo;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_mdcatmcqs_home);
        getDelegate().applyDayNight();
        physicsCard=findViewById(R.id.id_mdcatPhysicsCard);
        chemistryCard=findViewById(R.id.id_mdcatChemistryCard);
        bioCard=findViewById(R.id.id_mdcatBioCard);
        englishCard=findViewById(R.id.id_mdcatEnglishCard);
        // One intent for three listeners: each click reuses and, where it puts extras, changes
        // this same object.
        Intent intent=new Intent(MDCATMcqs_Home.this, MDCATMcqs.class);
        physicsCard.setOnClickListener(new PhysicsCategoryClickListener(MDCATMcqs_Home.this,intent));
        chemistryCard.setOnClickListener(new ChemistryCategoryClickListener(MDCATMcqs_Home.this, intent));
        bioCard.setOnClickListener(new BiologyCategoryClickListener(MDCATMcqs_Home.this, intent));
        englishCard.setOnClickListener(new EnglishSubCategoriesClickListener(MDCATMcqs_Home.this));
        // Loads the interstitial that Chemistry and English show; each showing loads the next.
        InterstitialAdHelper.show(MDCATMcqs_Home.this);
    }
}
