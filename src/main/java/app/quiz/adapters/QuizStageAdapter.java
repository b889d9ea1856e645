/*
 * Binds each QuizStage to a grid cell: onCreateViewHolder inflates the cell layout and
 * QuizStageViewHolder finds its two views, onBindViewHolder fills them and attaches a click
 * listener, and getItemCount follows the list's size. The score is read from Prefs on every bind,
 * so a score saved since the cell was last bound shows when it is bound again.
 */
package app.quiz.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talbelix.quiz.R;
import com.talbelix.quiz.Utils.CustomProgressBar;

import java.util.List;

import models.QuizStage;
import com.pixplicity.easyprefs.library.Prefs;

/**
 * Grid of quiz stages: each cell shows the stage number and the score saved for it by MDCATQuizs
 * under "<categoryNo>_<stage>", and a tap opens that stage's quiz.
 */
public class QuizStageAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The list is kept by reference, and stage i in it is adapter position i.
     */
    public List<QuizStage> stages;

    public QuizStageAdapter(Context context, List<QuizStage> stages) {
        this.context = context;
        this.stages = stages;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quizstage_item, parent, false);
        return new QuizStageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        QuizStageViewHolder viewHolder = (QuizStageViewHolder) holder;
        QuizStage stage = stages.get(position);
        viewHolder.stageNo.setText(stage.stageNo);
        // The key is categoryNo, an underscore, then stageNo, as in "46_2". A stage with no saved
        // score reads 0 and shows an empty bar.
        viewHolder.score.setValue(Prefs.getInt(stage.categoryNo + "_" + stage.stageNo, 0));
        // stageNo must parse as an int, or the bind throws NumberFormatException. The listener
        // gets both the position and the parsed number, such as position 1 with stage "2".
        viewHolder.itemView.setOnClickListener(new QuizLaunchClickListener(this, position, Integer.parseInt(stage.stageNo)));
    }

    @Override
    public int getItemCount() {
        return stages.size();
    }

    public class QuizStageViewHolder extends RecyclerView.ViewHolder {
        public TextView stageNo;
        public CustomProgressBar score;

        public QuizStageViewHolder(@NonNull View itemView) {
            super(itemView);
            stageNo = itemView.findViewById(R.id.id_stageNo);
            score = itemView.findViewById(R.id.id_stageScore);
        }
    }
}
