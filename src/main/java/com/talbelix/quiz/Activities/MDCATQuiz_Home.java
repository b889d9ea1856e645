/*
 * Subject picker for quizzes, reusing the MCQ home layout and its card ids. The Physics, Chemistry
 * and Biology listeners share one Intent object aimed at the stages screen, so extras put on it by
 * one click remain for the next. The English card gets a different listener, given this activity
 * and 0.
 */
package com.talbelix.quiz.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.cardview.widget.CardView;

import com.talbelix.quiz.R;

import base.BaseActivity;

import app.ui.listeners.BiologyQuizCategoryClickListener;
import app.ui.listeners.ChemistryQuizCategoryClickListener;
import app.ui.listeners.PhysicsQuizCategoryClickListener;
import app.ui.listeners.QuizHomeClickListener;

public class MDCATQuiz_Home extends BaseActivity {
    public CardView physicsCard,chemistryCard,bioCard,englishCard;
    /**
     * Declared for listeners to use; onCreate never sets it.
     */
    public String categoryNo;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Same layout as the MCQ home, so the four card ids resolve the same way there.
        setContentView(R.layout.activity_mdcatmcqs_home);
        getDelegate().applyDayNight();
        physicsCard=findViewById(R.id.id_mdcatPhysicsCard);
        chemistryCard=findViewById(R.id.id_mdcatChemistryCard);
        bioCard=findViewById(R.id.id_mdcatBioCard);
        englishCard=findViewById(R.id.id_mdcatEnglishCard);
        Intent intent=new Intent(MDCATQuiz_Home.this, MDCATQuizStages.class);
        physicsCard.setOnClickListener(new PhysicsQuizCategoryClickListener(MDCATQuiz_Home.this,intent));
        chemistryCard.setOnClickListener(new ChemistryQuizCategoryClickListener(MDCATQuiz_Home.this,intent));
        bioCard.setOnClickListener(new BiologyQuizCategoryClickListener(MDCATQuiz_Home.this, intent));
        englishCard.setOnClickListener(new QuizHomeClickListener(MDCATQuiz_Home.this, 0));
    }
}
