/*
 * Handles a tap on a row of the English sub-category list by opening the MDCATQuizStages screen
 * for the matching sub-category. EnglishSubCategoryAdapter creates one listener per bound row and
 * passes itself and the row position. The position alone picks the category number and the
 * sub-category label, so the order of rows in the adapter's list must match the branches here.
 * Each branch also writes the chosen number into the adapter's shared categoryNo field before
 * copying it into the intent, so that field holds the number of the last tapped row.
 */
package app.quiz.adapters;

import android.content.Intent;
import android.view.View;

import com.talbelix.quiz.Activities.MDCATQuizStages;

public class EnglishStagesClickListener implements View.OnClickListener {

    /**
     * Adapter that owns the row. Its context starts the activity, and its categoryNo field
     * receives the chosen number on every tap.
     */
    public final EnglishSubCategoryAdapter adapter;
    /**
     * Adapter position captured when the row was bound. It is not looked up again on click, and
     * the SubCategory item at that position is never read here.
     */
    public final int position;

    public EnglishStagesClickListener(EnglishSubCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // Positions 0 to 9 each have their own branch, and any other value, including 10 or a
        // negative number, falls to the final branch. For example, position 3 sends category_no
        // "96" with eng_sub_category "Fill in the Blinks".
        if (position == 0){

            Intent intent = new Intent(adapter.context, MDCATQuizStages.class);
            // The adapter's context need not be an Activity, and Android requires this flag to
            // start an activity from a non-Activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Written to the adapter first and read back on the next line, so the adapter keeps
            // this number after the tap.
            adapter.categoryNo = "44";
            // Every branch sends the same category_name. Only category_no and eng_sub_category
            // differ between branches.
            intent.putExtra("category_name","English");
            intent.putExtra("category_no", adapter.categoryNo);
            intent.putExtra("eng_sub_category", "All English");
            adapter.context.startActivity(intent);
        }

        else if (position == 1){
            Intent intent = new Intent(adapter.context, MDCATQuizStages.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.categoryNo = "86";
            intent.putExtra("category_name","English");
            intent.putExtra("category_no", adapter.categoryNo);
            intent.putExtra("eng_sub_category", "Antonyms");
            adapter.context.startActivity(intent);
        }

        else if (position == 2){
            Intent intent = new Intent(adapter.context, MDCATQuizStages.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.categoryNo = "94";
            intent.putExtra("category_name","English");
            intent.putExtra("category_no", adapter.categoryNo);
            intent.putExtra("eng_sub_category", "Synonyms");
            adapter.context.startActivity(intent);
        }

        else if (position == 3){
            Intent intent = new Intent(adapter.context, MDCATQuizStages.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.categoryNo = "96";
            intent.putExtra("category_name","English");
            intent.putExtra("category_no", adapter.categoryNo);
            intent.putExtra("eng_sub_category", "Fill in the Blinks");
            adapter.context.startActivity(intent);
        }

        else if (position == 4){
            Intent intent = new Intent(adapter.context, MDCATQuizStages.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.categoryNo = "170";
            intent.putExtra("category_name","English");
            intent.putExtra("category_no", adapter.categoryNo);
            intent.putExtra("eng_sub_category", "One Word Substitutes");
            adapter.context.startActivity(intent);
        }

        else if (position == 5){
            Intent intent = new Intent(adapter.context, MDCATQuizStages.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.categoryNo = "171";
            intent.putExtra("category_name","English");
            intent.putExtra("category_no", adapter.categoryNo);
            intent.putExtra("eng_sub_category", "Idioms and Phrases");
            adapter.context.startActivity(intent);
        }

        else if (position == 6){
            Intent intent = new Intent(adapter.context, MDCATQuizStages.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.categoryNo = "172";
            intent.putExtra("category_name","English");
            intent.putExtra("category_no", adapter.categoryNo);
            intent.putExtra("eng_sub_category", "Direct and Indirect Speech");
            adapter.context.startActivity(intent);
        }

        else if (position == 7){
            Intent intent = new Intent(adapter.context, MDCATQuizStages.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.categoryNo = "173";
            intent.putExtra("category_name","English");
            intent.putExtra("category_no", adapter.categoryNo);
            intent.putExtra("eng_sub_category", "Active and Passive Voice");
            adapter.context.startActivity(intent);
        }

        else if (position == 8){
            Intent intent = new Intent(adapter.context, MDCATQuizStages.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.categoryNo = "174";
            intent.putExtra("category_name","English");
            intent.putExtra("category_no", adapter.categoryNo);
            intent.putExtra("eng_sub_category", "Prepositions");
            adapter.context.startActivity(intent);
        }

        else if (position == 9){
            // Position 9 maps to "95", while positions 4 to 8 map to 170 to 174. Each number is a
            // fixed entry in this table, not something computed from the position.
            Intent intent = new Intent(adapter.context, MDCATQuizStages.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.categoryNo = "95";
            intent.putExtra("category_name","English");
            intent.putExtra("category_no", adapter.categoryNo);
            intent.putExtra("eng_sub_category", "Related Pair of Words");
            adapter.context.startActivity(intent);
        }

        else {
            // Catch-all branch: position 10 and any other unmatched position open "Spelling Test"
            // with category_no "783".
            Intent intent = new Intent(adapter.context, MDCATQuizStages.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.categoryNo = "783";
            intent.putExtra("category_name","English");
            intent.putExtra("category_no", adapter.categoryNo);
            intent.putExtra("eng_sub_category", "Spelling Test");
            adapter.context.startActivity(intent);
        }
    }
}
