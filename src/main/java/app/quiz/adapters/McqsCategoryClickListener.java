/*
 * Handles a tap on a row of the MCQ category list by opening MDCATMcqs for the matching English
 * sub-category, starting at page 1. McqsCategoryAdapter builds one listener for each bound row.
 * The listener picks the category number and sub-category label from the row position alone, using
 * the same table as EnglishStagesClickListener. It stores the number in the adapter's categoryNo
 * field before putting it in the intent. The list order in the adapter must therefore match these
 * branches.
 */
package app.quiz.adapters;

import android.content.Intent;
import android.view.View;

import com.talbelix.quiz.Activities.MDCATMcqs;

public class McqsCategoryClickListener implements View.OnClickListener {


    /**
     * Supplies the context used to start the activity and receives the selected category number.
     */
    public final McqsCategoryAdapter adapter;
    /**
     * Row position, fixed when the listener was created during binding.
     */
    public final int position;

    public McqsCategoryClickListener(McqsCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // Positions 0 to 9 have explicit branches, and everything else reaches the last one. For
        // example, position 1 sends category_no "86", page_no "1" and eng_sub_category "Antonyms".
        if (position == 0){

            Intent intent = new Intent(adapter.context, MDCATMcqs.class);
            // The adapter's context may not be an Activity, and starting an activity from such a
            // context needs a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Written to the shared adapter field first and then read back as the extra, so the
            // adapter remembers this number after the tap.
            adapter.categoryNo = "44";
            intent.putExtra("category_name","English");
            intent.putExtra("category_no", adapter.categoryNo);
            // page_no travels as a String extra ("1"), not an int, so the receiving screen must
            // read it as a String. Every branch starts at the first page.
            intent.putExtra("page_no", String.valueOf(1));
            // eng_sub_category carries the label of the chosen sub-category. category_name is
            // "English" in all branches.
            intent.putExtra("eng_sub_category","All English");
            adapter.context.startActivity(intent);
        }

        else if (position == 1){
            Intent intent = new Intent(adapter.context, MDCATMcqs.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.categoryNo = "86";
            intent.putExtra("category_name","English");
            intent.putExtra("category_no", adapter.categoryNo);
            intent.putExtra("page_no", String.valueOf(1));
            intent.putExtra("eng_sub_category","Antonyms");
            adapter.context.startActivity(intent);
        }

        else if (position == 2){
            Intent intent = new Intent(adapter.context, MDCATMcqs.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.categoryNo = "94";
            intent.putExtra("category_name","English");
            intent.putExtra("category_no", adapter.categoryNo);
            intent.putExtra("page_no", String.valueOf(1));
            intent.putExtra("eng_sub_category","Synonyms");
            adapter.context.startActivity(intent);
        }

        else if (position == 3){
            Intent intent = new Intent(adapter.context, MDCATMcqs.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.categoryNo = "96";
            intent.putExtra("category_name","English");
            intent.putExtra("category_no", adapter.categoryNo);
            intent.putExtra("page_no", String.valueOf(1));
            intent.putExtra("eng_sub_category","Fill in the Blinks");
            adapter.context.startActivity(intent);
        }

        else if (position == 4){
            Intent intent = new Intent(adapter.context, MDCATMcqs.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.categoryNo = "170";
            intent.putExtra("category_name","English");
            intent.putExtra("category_no", adapter.categoryNo);
            intent.putExtra("page_no", String.valueOf(1));
            intent.putExtra("eng_sub_category","One Word Substitutes");
            adapter.context.startActivity(intent);
        }

        else if (position == 5){
            Intent intent = new Intent(adapter.context, MDCATMcqs.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.categoryNo = "171";
            intent.putExtra("category_name","English");
            intent.putExtra("category_no", adapter.categoryNo);
            intent.putExtra("page_no", String.valueOf(1));
            intent.putExtra("eng_sub_category","Idioms and Phrases");
            adapter.context.startActivity(intent);
        }

        else if (position == 6){
            Intent intent = new Intent(adapter.context, MDCATMcqs.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.categoryNo = "172";
            intent.putExtra("category_name","English");
            intent.putExtra("category_no", adapter.categoryNo);
            intent.putExtra("page_no", String.valueOf(1));
            intent.putExtra("eng_sub_category","Direct and Indirect Speech");
            adapter.context.startActivity(intent);
        }

        else if (position == 7){
            Intent intent = new Intent(adapter.context, MDCATMcqs.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.categoryNo = "173";
            intent.putExtra("category_name","English");
            intent.putExtra("category_no", adapter.categoryNo);
            intent.putExtra("page_no", String.valueOf(1));
            intent.putExtra("eng_sub_category","Active and Passive Voice");
            adapter.context.startActivity(intent);
        }

        else if (position == 8){
            Intent intent = new Intent(adapter.context, MDCATMcqs.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.categoryNo = "174";
            intent.putExtra("category_name","English");
            intent.putExtra("category_no", adapter.categoryNo);
            intent.putExtra("page_no", String.valueOf(1));
            intent.putExtra("eng_sub_category","Prepositions");
            adapter.context.startActivity(intent);
        }

        else if (position == 9){
            Intent intent = new Intent(adapter.context, MDCATMcqs.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Position 9 uses "95", while positions 4 to 8 use 170 to 174. Each number is a fixed
            // entry, not derived from the position.
            adapter.categoryNo = "95";
            intent.putExtra("category_name","English");
            intent.putExtra("category_no", adapter.categoryNo);
            intent.putExtra("page_no", String.valueOf(1));
            intent.putExtra("eng_sub_category","Related Pair of Words");
            adapter.context.startActivity(intent);
        }

        else {
            // Fallback for position 10 and every other unmatched position: "Spelling Test" with
            // category_no "783".
            Intent intent = new Intent(adapter.context, MDCATMcqs.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.categoryNo = "783";
            intent.putExtra("category_name","English");
            intent.putExtra("category_no", adapter.categoryNo);
            intent.putExtra("page_no", String.valueOf(1));
            intent.putExtra("eng_sub_category","Spelling Test");
            adapter.context.startActivity(intent);
        }

    }
}
