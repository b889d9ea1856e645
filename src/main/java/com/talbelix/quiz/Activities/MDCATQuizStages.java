/*
 * Lists the numbered quiz stages for a subject in a two-column grid. The stage count comes from
 * the category_name extra and, for English, from eng_sub_category. Each stage gets a label from 1
 * to N, the same value 80, and the category name, number and subcategory from the intent. When the
 * user comes back after the screen was stopped, onRestart finishes it and starts it again with its
 * original intent, so the list is rebuilt from scratch.
 */
package com.talbelix.quiz.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talbelix.quiz.R;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.quiz.adapters.QuizStageAdapter;

import app.ui.listeners.ResumeLastPageClickListener;

import models.QuizStage;

public class MDCATQuizStages extends BaseActivity {
    public String categoryNo,categoryName,subCategory;
    public ImageView resumeButton;
    public RecyclerView stagesView;
    public List<QuizStage> stages;
    /**
     * Column count of the grid; with 2, Physics' 84 stages fill 42 rows.
     */
    public int spanCount=2;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_mdcatquiz_stages);
        getDelegate().applyDayNight();
        stagesView=findViewById(R.id.id_recyclerViewQuizStages);
        resumeButton=findViewById(R.id.btn_to_last_quiz);
        categoryName=getIntent().getStringExtra("category_name");
        categoryNo=getIntent().getStringExtra("category_no");
        subCategory=getIntent().getStringExtra("eng_sub_category");
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getApplicationContext(),spanCount);
        stagesView.setLayoutManager(gridLayoutManager);
        stagesView.setHasFixedSize(true);
        stages=new ArrayList<>();
        // categoryName must not be null, because a switch on a null String throws
        // NullPointerException. A name not listed here falls to default and leaves the list empty,
        // so the grid shows nothing.
        switch (categoryName){
            case "Physics":
                for (int index=0;index<84;index++){
                    // Labels start at 1: index 0 becomes "1" and index 83 becomes "84", the last
                    // Physics stage.
                    stages.add(new QuizStage(String.valueOf(index + 1), 80,categoryName,categoryNo, subCategory));
                }
                break;
            case "Chemistry":
                for (int index=0;index<121;index++){
                    stages.add(new QuizStage(String.valueOf(index + 1), 80,categoryName,categoryNo, subCategory));
                }
                break;
            case "Biology":
                for (int index=0;index<146;index++){
                    stages.add(new QuizStage(String.valueOf(index + 1), 80,categoryName,categoryNo, subCategory));
                }
                break;
            case "Mathematics":
                for (int index=0;index<159;index++){
                    stages.add(new QuizStage(String.valueOf(index + 1), 80,categoryName,categoryNo, subCategory));
                }
                break;
            case "English":
                // Only the English case reads subCategory, and calling equals on it throws when
                // the extra is absent; other subjects just pass it, possibly null, into each
                // stage.
                if(subCategory.equals("All English")){
                    for (int index=0;index<160;index++){
                        stages.add(new QuizStage(String.valueOf(index + 1), 80,categoryName,categoryNo, subCategory));
                    }
                }else if(subCategory.equals("Antonyms")){
                    for (int index=0;index<20;index++){
                        stages.add(new QuizStage(String.valueOf(index + 1), 80,categoryName,categoryNo, subCategory));
                    }
                }else if(subCategory.equals("Synonyms")){
                    for (int index=0;index<60;index++){
                        stages.add(new QuizStage(String.valueOf(index + 1), 80,categoryName,categoryNo, subCategory));
                    }
                }else if(subCategory.equals("Fill in the Blinks")){
                    for (int index=0;index<35;index++){
                        stages.add(new QuizStage(String.valueOf(index + 1), 80,categoryName,categoryNo, subCategory));
                    }
                }else if (subCategory.equals("One Word Substitutes")){
                    for (int index=0;index<15;index++){
                        stages.add(new QuizStage(String.valueOf(index + 1), 80,categoryName,categoryNo, subCategory));
                    }
                }else if (subCategory.equals("Idioms and Phrases")){
                    for (int index=0;index<15;index++){
                        stages.add(new QuizStage(String.valueOf(index + 1), 80,categoryName,categoryNo, subCategory));
                    }
                }else if (subCategory.equals("Direct and Indirect Speech")){
                    for (int index=0;index<5;index++){
                        stages.add(new QuizStage(String.valueOf(index + 1), 80,categoryName,categoryNo, subCategory));
                    }
                }else if (subCategory.equals("Active and Passive Voice")){
                    for (int index=0;index<7;index++){
                        stages.add(new QuizStage(String.valueOf(index + 1), 80,categoryName,categoryNo, subCategory));
                    }
                }else if (subCategory.equals("Prepositions")){
                    for (int index=0;index<22;index++){
                        stages.add(new QuizStage(String.valueOf(index + 1), 80,categoryName,categoryNo, subCategory));
                    }
                }else if (subCategory.equals("Related Pair of Words")){
                    for (int index=0;index<100;index++){
                        stages.add(new QuizStage(String.valueOf(index + 1), 80,categoryName,categoryNo, subCategory));
                    }
                }else{
                    // Any English subcategory not matched above gets 5 stages.
                    for (int index=0;index<5;index++){
                        stages.add(new QuizStage(String.valueOf(index + 1), 80,categoryName,categoryNo, subCategory));
                    }
                }
                break;
            default:break;
        }
        // Built only after the switch has filled the list, and given the application context
        // rather than this activity.
        QuizStageAdapter adapter=new QuizStageAdapter(getApplicationContext(),stages);
        stagesView.setAdapter(adapter);
        resumeButton.setOnClickListener(new ResumeLastPageClickListener(MDCATQuizStages.this));
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // finish followed by startActivity with the same intent recreates the screen, so onCreate
        // runs again with the same extras and builds a new list and adapter. onRestart runs only
        // after the activity was stopped, for example when the user returns from another screen.
        Intent i=getIntent();
        finish();
        startActivity(i);
    }
}
