package app.quiz.adapters;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.talbelix.quiz.R;

/**
 * Shows or hides a row's explanation. Each row keeps its own expanded/collapsed flag.
 */
public class ExplanationToggleListener implements View.OnClickListener {
    public final McqsQuestionAdapter adapter;
    public final McqsQuestionAdapter.McqsQuestionViewHolder holder;

    public ExplanationToggleListener(McqsQuestionAdapter adapter, McqsQuestionAdapter.McqsQuestionViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // True means the next tap expands. The row starts the flag at true.
        if (holder.explanationExpanded) {
            holder.explanation.setMaxLines(Integer.MAX_VALUE);
            Animation animation = AnimationUtils.loadAnimation(adapter.context, R.anim.logo_sliddown);
            holder.explanation.startAnimation(animation);
            holder.explanation.setVisibility(View.VISIBLE);
            // Once the button is hidden after expanding, this row has no control left to collapse
            // again.
            holder.moreButton.setVisibility(View.GONE);
        } else {
            holder.explanation.setMaxLines(6);
            holder.explanation.setVisibility(View.GONE);
        }

        holder.explanationExpanded = !holder.explanationExpanded;
    }
}
