package app.ui.listeners;

import android.app.AlertDialog;
import android.util.Log;
import android.widget.TextView;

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
public final class McqsResponseHandler implements Response.Listener {
    public final Object activity;

    public McqsResponseHandler(Object obj) {
        this.activity = obj;
    }

    @Override
    public void onResponse(Object obj) {
        MDCATMcqs activityVar = (MDCATMcqs) this.activity;
        String response = (String) obj;
        activityVar.loaderDialog.dismiss();
        // Old questions are cleared even when the response is an error page or fails to parse.
        activityVar.questions.clear();
        // Scroll the list back to the top
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) activityVar.questionsView.getLayoutManager();
        linearLayoutManager.scrollToPositionWithOffset(0, 0);
        // The server answers a page past the last one with this error code instead of a question
        // array.
        if (response.contains("rest_post_invalid_page_number")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activityVar);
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
                    // plaintext needs at least four lines, one per option. Fewer throws
                    // ArrayIndexOutOfBoundsException, which is not a JSONException.
                    String option1 = plainText.split("\n")[0];
                    String option2 = plainText.split("\n")[1];
                    String option3 = plainText.split("\n")[2];
                    String option4 = plainText.split("\n")[3];
                    String link = item.getString("link");
                    String explanation = item.getString("explanation");
                    JSONArray categories = item.getJSONArray("categories_details");
                    // categories_details must be non-empty, else getJSONObject(0) throws. Only the
                    // first category is compared with the current one.
                    JSONObject category = categories.getJSONObject(0);
                    if (category.getString("id").equals(activityVar.categoryNo)) {
                        activityVar.subCategory = category.getString("count");
                    }
                    McqItem mcqItem = new McqItem();
                    mcqItem.title = title;
                    mcqItem.question = title;
                    mcqItem.id = id;
                    mcqItem.answerA = option1;
                    mcqItem.answerB = option2;
                    mcqItem.answerC = option3;
                    mcqItem.answerD = option4;
                    // The part of the content before the "more" marker: the question with its
                    // options, which sharing sends.
                    mcqItem.similarWord = summary;
                    mcqItem.rightAnswer = summary;
                    mcqItem.explanation = explanation;
                    mcqItem.link = link;
                    mcqItem.commentCount = commentCount;
                    activityVar.questions.add(mcqItem);
                }
                activityVar.adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("catch", "error " + e.toString());
            }
        }
        String count = activityVar.subCategory;
        // If no count was found in this or an earlier response, the total-pages label is left
        // unchanged.
        if (count == null || count.equals("")) {
            return;
        }
        // Item count becomes a page count at ten per page, rounded down. Example: 47 becomes 4,
        // and the label reads "/4".
        activityVar.subCategory = String.valueOf(Integer.parseInt(activityVar.subCategory) / 10);
        TextView textView = activityVar.totalPagesView;
        StringBuilder builder = new StringBuilder("/");
        builder.append(activityVar.subCategory);
        textView.setText(builder.toString());
    }
}
