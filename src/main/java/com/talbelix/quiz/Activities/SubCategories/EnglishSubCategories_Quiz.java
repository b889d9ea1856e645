/*
 * Builds the same eleven-entry English subcategory list for the quiz flow. onCreate sets
 * fullscreen, inflates the quiz layout and hides the action bar, then turns categoryNames into
 * SubCategory objects in array order and binds them to the quiz RecyclerView through an
 * EnglishSubCategoryAdapter rather than McqsCategoryAdapter.
 */
package com.talbelix.quiz.Activities.SubCategories;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.adapters.EnglishSubCategoryAdapter;
import models.SubCategory;

import com.talbelix.quiz.R;

import java.util.ArrayList;

public class EnglishSubCategories_Quiz extends AppCompatActivity {
    public RecyclerView recyclerView;
    /**
     * Each label becomes one list entry at the same index, so this array alone decides how many
     * rows there are and what order they appear in.
     */
    public final String[] categoryNames = {"All English Mcqs","Antonyms Mcqs", "Synonyms Mcqs", "Fill in the blanks Mcqs", "One Word Substitutes Mcqs", "Idioms And Phrases Mcqs",
            "Direct And Indirect Speech Mcqs", "Active and Passive Voice Mcqs", "Prepositions Mcqs", "Related Pair of Words Mcqs", "Spelling Test Mcqs"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_english_sub_categories_quiz);
        getSupportActionBar().hide();

        recyclerView = findViewById(R.id.id_quizEnglishSubCategoriesRV);
        // The view's size does not depend on adapter contents, so RecyclerView can skip
        // remeasuring itself when items change.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        ArrayList<SubCategory> categoryList = new ArrayList<>();
        // Each SubCategory receives only its name; the adapter is given the finished list after
        // the loop, so it never sees a partial list.
        for (int i = 0; i < categoryNames.length; i++) {
            SubCategory category = new SubCategory();
            category.name = categoryNames[i];
            categoryList.add(category);
        }

        // Set the adapter to the RecyclerView
        EnglishSubCategoryAdapter adapter = new EnglishSubCategoryAdapter(getApplicationContext(), categoryList);
        recyclerView.setAdapter(adapter);
    }

}
