/*
 * Builds a plain-text message from one McqItem, with question, rightAnswer and explanation on
 * separate lines. It stores the message in the adapter's shareText field and sends it in an
 * ACTION_SEND intent of type text/plain.
 */
package app.quiz.adapters;

import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.View;

import models.McqItem;

public class ShareClickListener implements View.OnClickListener {
    public final McqsQuestionAdapter adapter;
    public final McqItem question;

    public ShareClickListener(McqsQuestionAdapter adapter, McqItem question) {
        this.adapter = adapter;
        this.question = question;
    }

    @Override
    public void onClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            // The compact-mode fromHtml needs API 24, so it is used only inside this branch.
            // toString keeps just the text.
            String questionText = Html.fromHtml(question.question, Html.FROM_HTML_MODE_COMPACT).toString();

            String explanationText = Html.fromHtml(question.explanation, Html.FROM_HTML_MODE_COMPACT).toString();
            // The shared text is the question, then rightAnswer (its options with the answer),
            // then the explanation.
            adapter.shareText = questionText + "\n" + Html.fromHtml(question.rightAnswer, Html.FROM_HTML_MODE_COMPACT).toString() + "\n" + explanationText;
        } else {
            // Before N the one-argument fromHtml is used. Joining its Spanned results with strings
            // keeps only their text.
            adapter.shareText = Html.fromHtml(question.question) + "\n" + Html.fromHtml(question.rightAnswer) + "\n" + Html.fromHtml(question.explanation);
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, adapter.shareText);
        intent.setType("text/plain");
        // Needed to start the activity from the adapter's context when that context is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
