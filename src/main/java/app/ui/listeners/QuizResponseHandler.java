/*
 * Turns the quiz request's JSON reply into McqItem questions on the quiz activity. Each array
 * element gives a question from its rendered title and four or five options from the lines of its
 * plaintext, the bolded option becoming the answer. A bad option block skips only that item with a
 * toast, while a JSONException ends parsing and keeps the items already added. The activity's
 * questions list and correctAnswer field are written here, and the list is shuffled and
 * showQuestion called after each item is added.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.android.volley.Response;
import com.talbelix.quiz.Activities.MDCATQuizs;

import java.util.Collections;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import models.McqItem;

public final class QuizResponseHandler implements Response.Listener<String> {
    public final MDCATQuizs activity;

    public QuizResponseHandler(MDCATQuizs activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        // Dismissed before parsing, so the loader closes even when parsing fails below.
        activity.loaderDialog.dismiss();
        try {
            JSONArray items = new JSONArray(response);
            // The JSONException catch sits outside this loop, so one item missing a key stops the
            // rest while earlier items stay in the list.
            for (int index = 0; index < items.length(); index++) {
                JSONObject item = items.getJSONObject(index);
                String title = item.getJSONObject("title").getString("rendered");
                // The value is discarded, but a missing content object still throws JSONException
                // and ends the loop.
                item.getJSONObject("content").getString("rendered");
                String plainText = item.getString("plaintext");
                try {
                    // Tokens skip empty lines, so blank lines between options do not shift them.
                    // Fewer than four non-empty lines throws NoSuchElementException, and the item is
                    // skipped with a message.
                    StringTokenizer tokenizer = new StringTokenizer(plainText, "\n");
                    // Every "A." in the token is removed, not only the label, and the space after
                    // it stays. Example: "A. <strong>Mitochondria</strong>" becomes "
                    // <strong>Mitochondria</strong>".
                    String option1 = tokenizer.nextToken().replaceAll("\n", "").replace("A.", "");
                    String option2 = tokenizer.nextToken().replaceAll("\n", "").replace("B.", "");
                    String option3 = tokenizer.nextToken().replaceAll("\n", "").replace("C.", "");
                    String option4 = tokenizer.nextToken().replaceAll("\n", "").replace("D.", "");
                    String option5;
                    // A fifth option is read when "E. " appears in the text and a fifth line is
                    // there.
                    if (plainText.contains("E. ") && tokenizer.hasMoreTokens()) {
                        option5 = tokenizer.nextToken().replaceAll("\n", "").replace("E.", "");
                    } else {
                        option5 = "";
                    }
                    // The option wrapped in <strong> is the correct answer. With none, the item has
                    // no answer key.
                    activity.correctAnswer = null;
                    // Options are checked in order A to E and only the first tagged one is
                    // stripped and taken. Continuing the example, option1 becomes " Mitochondria"
                    // and the stored answer equals that option string exactly.
                    if (option1.contains("<strong>") || option1.contains("</strong>")) {
                        option1 = option1.replace("<strong>", "").replace("</strong>", "");
                        activity.correctAnswer = option1;
                    } else if (option2.contains("<strong>") || option2.contains("</strong>")) {
                        option2 = option2.replace("<strong>", "").replace("</strong>", "");
                        activity.correctAnswer = option2;
                    } else if (option3.contains("<strong>") || option3.contains("</strong>")) {
                        option3 = option3.replace("<strong>", "").replace("</strong>", "");
                        activity.correctAnswer = option3;
                    } else if (option4.contains("<strong>") || option4.contains("</strong>")) {
                        option4 = option4.replace("<strong>", "").replace("</strong>", "");
                        activity.correctAnswer = option4;
                    } else if (option5.contains("<strong>") || option5.contains("</strong>")) {
                        option5 = option5.replace("<strong>", "").replace("</strong>", "");
                        activity.correctAnswer = option5;
                    }
                    // The item is built only after all four options are read, so a tokenizer
                    // failure adds nothing for this element.
                    McqItem mcqItem = new McqItem();
                    mcqItem.question = title;
                    mcqItem.option1 = option1;
                    mcqItem.option2 = option2;
                    mcqItem.option3 = option3;
                    mcqItem.option4 = option4;
                    mcqItem.option5 = option5;
                    // correctAnswer is a shared activity field, so after the loop it holds the
                    // last added item's answer.
                    mcqItem.answer = activity.correctAnswer;
                    activity.questions.add(mcqItem);
                    // Runs once per added item: the whole list is reshuffled and showQuestion is
                    // called after every item. An empty array calls neither.
                    Collections.shuffle(activity.questions);
                    activity.showQuestion();
                } catch (Exception e) {
                    // Catches any failure in this item's option handling, so parsing moves on to
                    // the next element.
                    Toast.makeText(activity, "Server Issue!!!" + e.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Something Issue!!!" + e.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
