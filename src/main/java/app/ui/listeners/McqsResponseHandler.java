package app.ui.listeners;

import android.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;

import com.talbelix.quiz.Activities.MDCATMcqs;
import com.talbelix.quiz.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import models.McqItem;

/**
 * Fills MDCATMcqs with one page of questions from a JSON response, or shows a page-not-found
 * dialog.
 */
public final class McqsResponseHandler implements Response.Listener<String> {
    public final MDCATMcqs activity;

    public McqsResponseHandler(MDCATMcqs activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.loaderDialog.dismiss();
        // Old questions are cleared even when the response is an error page or fails to parse, and
        // the list is told so below.
        activity.questions.clear();
        // Scroll the list back to the top
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) activity.questionsView.getLayoutManager();
        linearLayoutManager.scrollToPositionWithOffset(0, 0);
        // The server answers a page past the last one with this error code instead of a question
        // array.
        if (response.contains("rest_post_invalid_page_number")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Page Not Found!");
            builder.setMessage("You have searched out of bound page.");
            builder.setCancelable(false);
            builder.setIcon(R.drawable.error);
            builder.setPositiveButton("Ok", CancelDialogListener.INSTANCE);
            builder.create().show();
        } else {
            try {
                JSONArray items = new JSONArray(response);
                for (int index = 0; index < items.length(); index++) {
                    JSONObject item = items.getJSONObject(index);
                    String title = item.getJSONObject("title").getString("rendered");
                    String content = item.getJSONObject("content").getString("rendered");
                    String cleanedContent = content.replaceAll("<img src=\"\" style=\"float:right;\" align=\"right\" />", "");
                    String moreMarker = "<p><!--more Read More Details about this Mcq--><\\/p>";
                    String summary = cleanedContent.split(moreMarker)[0];
                    String id = item.getString("id");
                    String commentCount = item.getString("comment_count");
                    String plainText = item.getString("plaintext");
                    // plaintext needs at least four lines, one per option. An item with fewer is
                    // left out; a fifth line is a fifth option.
                    String[] lines = plainText.split("\n");
                    if (lines.length < 4) {
                        continue;
                    }
                    String option1 = lines[0];
                    String option2 = lines[1];
                    String option3 = lines[2];
                    String option4 = lines[3];
                    String option5 = lines.length > 4 ? lines[4] : "";
                    String link = item.getString("link");
                    String explanation = item.getString("explanation");
                    JSONArray categories = item.getJSONArray("categories_details");
                    // categories_details must be non-empty, else getJSONObject(0) throws. Only the
                    // first category is compared with the current one.
                    JSONObject category = categories.getJSONObject(0);
                    if (category.getString("id").equals(activity.categoryNo)) {
                        activity.itemCount = category.getString("count");
                    }
                    McqItem mcqItem = new McqItem();
                    mcqItem.title = title;
                    mcqItem.question = title;
                    mcqItem.id = id;
                    mcqItem.answerA = option1;
                    mcqItem.answerB = option2;
                    mcqItem.answerC = option3;
                    mcqItem.answerD = option4;
                    mcqItem.answerE = option5;
                    // The part of the content before the "more" marker: the options with the
                    // answer in bold, which sharing sends after the question.
                    mcqItem.rightAnswer = summary;
                    mcqItem.explanation = explanation;
                    mcqItem.link = link;
                    mcqItem.commentCount = commentCount;
                    activity.questions.add(mcqItem);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("catch", "error " + e.toString());
                Toast.makeText(activity, "Something Issue!!!" + e.toString(), Toast.LENGTH_SHORT).show();
            }
        }
        activity.adapter.notifyDataSetChanged();
        String count = activity.itemCount;
        // If no count was found in this or an earlier response, the total-pages label is left
        // unchanged.
        if (count == null || count.equals("")) {
            return;
        }
        // The item count becomes a page count at ten per page, rounded up. Example: 47 becomes 5,
        // and the label reads "/5".
        int pages = (Integer.parseInt(count) + 9) / 10;
        activity.totalPagesView.setText("/" + pages);
    }
}
