/*
 * Shows the eleven English subcategory names as a vertical list. onCreate makes the window
 * fullscreen, inflates the layout and hides the action bar, then wraps each string of
 * categoryNames in a SubCategory, keeping array order, and binds that list to the RecyclerView
 * through a McqsCategoryAdapter.
 */
package com.talbelix.quiz.Activities.SubCategories;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.adapters.McqsCategoryAdapter;
import models.SubCategory;

import com.talbelix.quiz.R;

import java.util.ArrayList;

public class EnglishSubCategories extends AppCompatActivity {

    public RecyclerView recyclerView;

    /**
     * The list built in onCreate has exactly one SubCategory per string here, in the same order,
     * so adding, removing or reordering a label changes the list directly.
     */
    public final String[] categoryNames = {"All English Mcqs", "Antonyms Mcqs", "Synonyms Mcqs", "Fill in the blanks Mcqs", "One Word Substitutes Mcqs", "Idioms And Phrases Mcqs",
            "Direct And Indirect Speech Mcqs", "Active and Passive Voice Mcqs", "Prepositions Mcqs", "Related Pair of Words Mcqs", "Spelling Test Mcqs"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_english_sub_categories);
        getSupportActionBar().hide();

        recyclerView = findViewById(R.id.id_englishSubCategoriesRV);
        // Fixed size tells RecyclerView that adapter content changes will not alter the view's own
        // dimensions, which saves a layout pass.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        ArrayList<SubCategory> categoryList = new ArrayList<>();
        // Only name is assigned, so every other SubCategory field keeps the value its no-argument
        // constructor gives it.
        for (int i = 0; i < categoryNames.length; i++) {
            SubCategory category = new SubCategory();
            category.name = categoryNames[i];
            categoryList.add(category);
        }

        // Set the adapter to the RecyclerView
        McqsCategoryAdapter adapter = new McqsCategoryAdapter(getApplicationContext(), categoryList);
        recyclerView.setAdapter(adapter);
    }
}
