/*
 * Binds each McqItem to a row holding its question, options A to E, explanation and share button,
 * converting the stored HTML to displayable text. On Android N and later, an option whose HTML is
 * wholly wrapped in strong tags is shown as plain text, set bold and coloured according to a theme
 * value read from shared preferences. Below N, every field is set straight from Html.fromHtml with
 * no extra colouring. The more button gets an ExplanationToggleListener that flips the holder's
 * explanationExpanded flag. The share button gets a ShareClickListener, which writes this
 * adapter's shareText before sending it. Each holder is marked non-recyclable at the end of
 * binding.
 */
package app.quiz.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talbelix.quiz.R;

import java.util.List;

import models.McqItem;

/**
 * Shows one MCQ per row: the question, four or five options with the correct one styled, an expandable
 * explanation and a share button. Question, option and explanation strings hold HTML.
 */
public class McqsQuestionAdapter extends RecyclerView.Adapter {

    /**
     * Scratch fields shared by all rows. Each answer field holds the plain text of the last
     * matched option bound for that letter. shareText is overwritten by ShareClickListener on each
     * share tap.
     */
    public String answerA, answerB, answerC, answerD, answerE, shareText;
    /**
     * Used to inflate rows, read preferences and colours, and by the listeners to start activities
     * and load animations.
     */
    public Context context;
    /**
     * May be null, in which case getItemCount reports zero.
     */
    public List<McqItem> questions;

    public McqsQuestionAdapter(Context context, List<McqItem> questions){
        this.context = context;
        this.questions = questions;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates from the adapter's context rather than the parent's, with attachToRoot false so
        // RecyclerView can add the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.mcqsquestions_item, parent, false);
        return new McqsQuestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        McqsQuestionViewHolder viewHolder = (McqsQuestionViewHolder) holder;
        // Every HTML field of this item is read below without a null check, so question,
        // explanation and all five options must be non-null strings.
        McqItem question = questions.get(position);

        // FROM_HTML_MODE_COMPACT and the two-argument fromHtml exist from API 24 (N). Older
        // devices take the else branch, which uses the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            // The setting is read again on every bind, so rows bound after a change pick up the
            // new colour.
            SharedPreferences themePreferences = context.getSharedPreferences("KhanqaAzadai", Context.MODE_MULTI_PROCESS);
            // Theme setting: 0 highlights the bold answer in dark cyan, 1 in white
            int colorValue = themePreferences.getInt("value", 0);

            // Both theme branches run the same five checks. They differ only in the colour
            // resource applied to the matched option.
            if(colorValue == 0){
                // An option matches only when its raw HTML both begins with <strong> and ends with
                // </strong>. For example, "<strong>Paris</strong>" matches, becomes the text
                // "Paris", and is shown bold in dark cyan.
                if (question.answerA.startsWith("<strong>") && question.answerA.endsWith("</strong>")){
                    // toString drops the spans that fromHtml created, so the bold style comes from
                    // setTypeface and the colour from setTextColor rather than from the markup.
                    answerA = Html.fromHtml(question.answerA, Html.FROM_HTML_MODE_COMPACT).toString();
                    viewHolder.answerA.setTypeface(viewHolder.answerA.getTypeface(), Typeface.BOLD);
                    viewHolder.answerA.setTextColor(context.getResources().getColor(R.color.dark_cyan));
                    viewHolder.answerA.setText(answerA);
                    // The other options are also filled here. Each is set again by its own check
                    // below with the same text, so their final text does not depend on which
                    // option matched.
                    viewHolder.answerB.setText(Html.fromHtml(question.answerB, Html.FROM_HTML_MODE_COMPACT).toString());
                    viewHolder.answerC.setText(Html.fromHtml(question.answerC, Html.FROM_HTML_MODE_COMPACT).toString());
                    viewHolder.answerD.setText(Html.fromHtml(question.answerD, Html.FROM_HTML_MODE_COMPACT).toString());
                }else {
                    // Without the wrapper, only the text is set and the view's typeface and colour
                    // are left as they are.
                    viewHolder.answerA.setText(Html.fromHtml(question.answerA, Html.FROM_HTML_MODE_COMPACT).toString());
                }

                if (question.answerB.startsWith("<strong>") && question.answerB.endsWith("</strong>")){
                    answerB = Html.fromHtml(question.answerB, Html.FROM_HTML_MODE_COMPACT).toString();
                    viewHolder.answerB.setTypeface(viewHolder.answerB.getTypeface(), Typeface.BOLD);
                    viewHolder.answerB.setTextColor(context.getResources().getColor(R.color.dark_cyan));
                    viewHolder.answerB.setText(answerB);
                    viewHolder.answerA.setText(Html.fromHtml(question.answerA, Html.FROM_HTML_MODE_COMPACT).toString());
                    viewHolder.answerC.setText(Html.fromHtml(question.answerC, Html.FROM_HTML_MODE_COMPACT).toString());
                    viewHolder.answerD.setText(Html.fromHtml(question.answerD, Html.FROM_HTML_MODE_COMPACT).toString());
                }else {
                    viewHolder.answerB.setText(Html.fromHtml(question.answerB, Html.FROM_HTML_MODE_COMPACT).toString());
                }

                if (question.answerC.startsWith("<strong>") && question.answerC.endsWith("</strong>")){
                    answerC = Html.fromHtml(question.answerC, Html.FROM_HTML_MODE_COMPACT).toString();
                    viewHolder.answerC.setTypeface(viewHolder.answerC.getTypeface(), Typeface.BOLD);
                    viewHolder.answerC.setTextColor(context.getResources().getColor(R.color.dark_cyan));
                    viewHolder.answerC.setText(answerC);
                    viewHolder.answerA.setText(Html.fromHtml(question.answerA, Html.FROM_HTML_MODE_COMPACT).toString());
                    viewHolder.answerB.setText(Html.fromHtml(question.answerB, Html.FROM_HTML_MODE_COMPACT).toString());
                    viewHolder.answerD.setText(Html.fromHtml(question.answerD, Html.FROM_HTML_MODE_COMPACT).toString());
                }else {
                    viewHolder.answerC.setText(Html.fromHtml(question.answerC, Html.FROM_HTML_MODE_COMPACT).toString());
                }

                if (question.answerD.startsWith("<strong>") && question.answerD.endsWith("</strong>")){
                    answerD = Html.fromHtml(question.answerD, Html.FROM_HTML_MODE_COMPACT).toString();
                    viewHolder.answerD.setTypeface(viewHolder.answerD.getTypeface(), Typeface.BOLD);
                    viewHolder.answerD.setTextColor(context.getResources().getColor(R.color.dark_cyan));
                    viewHolder.answerD.setText(answerD);
                    viewHolder.answerA.setText(Html.fromHtml(question.answerA, Html.FROM_HTML_MODE_COMPACT).toString());
                    viewHolder.answerB.setText(Html.fromHtml(question.answerB, Html.FROM_HTML_MODE_COMPACT).toString());
                    viewHolder.answerC.setText(Html.fromHtml(question.answerC, Html.FROM_HTML_MODE_COMPACT).toString());

                }else {
                    viewHolder.answerD.setText(Html.fromHtml(question.answerD, Html.FROM_HTML_MODE_COMPACT).toString());
                }

                // Option E is checked on its own and sets no other option. An empty E gives empty
                // text here, and the view is hidden further down.
                if (question.answerE.startsWith("<strong>") && question.answerE.endsWith("</strong>")){
                    answerE = Html.fromHtml(question.answerE, Html.FROM_HTML_MODE_COMPACT).toString();
                    viewHolder.answerE.setTypeface(viewHolder.answerE.getTypeface(), Typeface.BOLD);
                    viewHolder.answerE.setTextColor(context.getResources().getColor(R.color.dark_cyan));
                    viewHolder.answerE.setText(answerE);
                }else {
                    viewHolder.answerE.setText(Html.fromHtml(question.answerE, Html.FROM_HTML_MODE_COMPACT).toString());
                }

            }
            else if (colorValue == 1){
                // Same five checks as the first branch, but the matched option is coloured with
                // the white resource.
                if (question.answerA.startsWith("<strong>") && question.answerA.endsWith("</strong>")){
                    answerA = Html.fromHtml(question.answerA, Html.FROM_HTML_MODE_COMPACT).toString();
                    viewHolder.answerA.setTypeface(viewHolder.answerA.getTypeface(), Typeface.BOLD);
                    viewHolder.answerA.setTextColor(context.getResources().getColor(R.color.white));
                    viewHolder.answerA.setText(answerA);
                    viewHolder.answerB.setText(Html.fromHtml(question.answerB, Html.FROM_HTML_MODE_COMPACT).toString());
                    viewHolder.answerC.setText(Html.fromHtml(question.answerC, Html.FROM_HTML_MODE_COMPACT).toString());
                    viewHolder.answerD.setText(Html.fromHtml(question.answerD, Html.FROM_HTML_MODE_COMPACT).toString());
                }else {
                    viewHolder.answerA.setText(Html.fromHtml(question.answerA, Html.FROM_HTML_MODE_COMPACT).toString());
                }

                if (question.answerB.startsWith("<strong>") && question.answerB.endsWith("</strong>")){
                    answerB = Html.fromHtml(question.answerB, Html.FROM_HTML_MODE_COMPACT).toString();
                    viewHolder.answerB.setTypeface(viewHolder.answerB.getTypeface(), Typeface.BOLD);
                    viewHolder.answerB.setTextColor(context.getResources().getColor(R.color.white));
                    viewHolder.answerB.setText(answerB);
                    viewHolder.answerA.setText(Html.fromHtml(question.answerA, Html.FROM_HTML_MODE_COMPACT).toString());
                    viewHolder.answerC.setText(Html.fromHtml(question.answerC, Html.FROM_HTML_MODE_COMPACT).toString());
                    viewHolder.answerD.setText(Html.fromHtml(question.answerD, Html.FROM_HTML_MODE_COMPACT).toString());
                }else {
                    viewHolder.answerB.setText(Html.fromHtml(question.answerB, Html.FROM_HTML_MODE_COMPACT).toString());
                }

                if (question.answerC.startsWith("<strong>") && question.answerC.endsWith("</strong>")){
                    answerC = Html.fromHtml(question.answerC, Html.FROM_HTML_MODE_COMPACT).toString();
                    viewHolder.answerC.setTypeface(viewHolder.answerC.getTypeface(), Typeface.BOLD);
                    viewHolder.answerC.setTextColor(context.getResources().getColor(R.color.white));
                    viewHolder.answerC.setText(answerC);
                    viewHolder.answerA.setText(Html.fromHtml(question.answerA, Html.FROM_HTML_MODE_COMPACT).toString());
                    viewHolder.answerB.setText(Html.fromHtml(question.answerB, Html.FROM_HTML_MODE_COMPACT).toString());
                    viewHolder.answerD.setText(Html.fromHtml(question.answerD, Html.FROM_HTML_MODE_COMPACT).toString());
                }else {
                    viewHolder.answerC.setText(Html.fromHtml(question.answerC, Html.FROM_HTML_MODE_COMPACT).toString());
                }

                if (question.answerD.startsWith("<strong>") && question.answerD.endsWith("</strong>")){
                    answerD = Html.fromHtml(question.answerD, Html.FROM_HTML_MODE_COMPACT).toString();
                    viewHolder.answerD.setTypeface(viewHolder.answerD.getTypeface(), Typeface.BOLD);
                    viewHolder.answerD.setTextColor(context.getResources().getColor(R.color.white));
                    viewHolder.answerD.setText(answerD);
                    viewHolder.answerA.setText(Html.fromHtml(question.answerA, Html.FROM_HTML_MODE_COMPACT).toString());
                    viewHolder.answerB.setText(Html.fromHtml(question.answerB, Html.FROM_HTML_MODE_COMPACT).toString());
                    viewHolder.answerC.setText(Html.fromHtml(question.answerC, Html.FROM_HTML_MODE_COMPACT).toString());
                }else {
                    viewHolder.answerD.setText(Html.fromHtml(question.answerD, Html.FROM_HTML_MODE_COMPACT).toString());
                }

                if (question.answerE.startsWith("<strong>") && question.answerE.endsWith("</strong>")){
                    answerE = Html.fromHtml(question.answerE, Html.FROM_HTML_MODE_COMPACT).toString();
                    viewHolder.answerE.setTypeface(viewHolder.answerE.getTypeface(), Typeface.BOLD);
                    viewHolder.answerE.setTextColor(context.getResources().getColor(R.color.white));
                    viewHolder.answerE.setText(answerE);
                }else {
                    viewHolder.answerE.setText(Html.fromHtml(question.answerE, Html.FROM_HTML_MODE_COMPACT).toString());
                }
            }

            // The explanation and question keep the Spanned result of fromHtml, so their HTML
            // styling stays visible. The options above are flattened to strings instead.
            viewHolder.explanation.setText(Html.fromHtml(question.explanation, Html.FROM_HTML_MODE_COMPACT));
            viewHolder.question.setText(Html.fromHtml(question.question, Html.FROM_HTML_MODE_COMPACT));
        }else{
            // Before N every field, options included, keeps its HTML styling. The correct option
            // therefore looks bold only through its own strong tags and gets no theme colour.
            viewHolder.question.setText(Html.fromHtml(question.question));
            viewHolder.explanation.setText(Html.fromHtml(question.explanation));
            viewHolder.answerA.setText(Html.fromHtml(question.answerA));
            viewHolder.answerB.setText(Html.fromHtml(question.answerB));
            viewHolder.answerC.setText(Html.fromHtml(question.answerC));
            viewHolder.answerD.setText(Html.fromHtml(question.answerD));
            viewHolder.answerE.setText(Html.fromHtml(question.answerE));
        }
        // A question with four options hides the fifth.
        viewHolder.answerE.setVisibility(question.answerE.isEmpty() ? View.GONE : View.VISIBLE);

        // An empty explanation hides both the more button and the text, and no toggle listener is
        // attached.
        if(question.explanation.isEmpty()){
            viewHolder.moreButton.setVisibility(View.GONE);
            viewHolder.explanation.setVisibility(View.GONE);
        }else{
            viewHolder.moreButton.setVisibility(View.VISIBLE);
            // The explanation starts hidden even when present, which matches the holder's starting
            // flag that makes the next tap expand.
            viewHolder.explanation.setVisibility(View.GONE);

            // A fresh listener is made per bind. On expanding, ExplanationToggleListener also
            // hides this more button.
            viewHolder.moreButton.setOnClickListener(new ExplanationToggleListener(this, viewHolder));
        }

        // The listener keeps this McqItem, so a share tap sends this row's text, not the text of
        // whichever row was bound last.
        viewHolder.shareButton.setOnClickListener(new ShareClickListener(this, question));

        // A non-recyclable holder is not handed by RecyclerView to another position.
        viewHolder.setIsRecyclable(false);
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list instead of throwing.
        return questions ==null ? 0 :questions.size();
    }

    /**
     * Holds the row's views, looked up once when the view is inflated.
     */
    public class McqsQuestionViewHolder extends RecyclerView.ViewHolder {

        /**
         * moreButton is a TextView used as a tap target, while shareButton is a Button.
         */
        public TextView question, answerA, answerB, answerC, answerD, answerE, explanation, moreButton;
        public Button shareButton;
        /**
         * This row's flag, read and flipped by ExplanationToggleListener. Starting at true makes
         * the first tap expand.
         */
        public boolean explanationExpanded = true;

        public McqsQuestionViewHolder(@NonNull View itemView){
            super(itemView);

            question = itemView.findViewById(R.id.tv_mcqs_question);
            answerA = itemView.findViewById(R.id.tv_mcqs_answerA);
            answerB = itemView.findViewById(R.id.tv_mcqs_answerB);
            answerC = itemView.findViewById(R.id.tv_mcqs_answerC);
            answerD = itemView.findViewById(R.id.tv_mcqs_answerD);
            answerE = itemView.findViewById(R.id.tv_mcqs_answerE);
            explanation = itemView.findViewById(R.id.tv_mcqs_explaination);
            moreButton = itemView.findViewById(R.id.id_more);
            shareButton = itemView.findViewById(R.id.id_btnShare);
        }
    }
}
