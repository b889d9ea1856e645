/*
 * Lists English sub-categories in a RecyclerView, showing each SubCategory's name as a row title.
 * Each row opens the quiz stages for its position through EnglishStagesClickListener. The listener
 * reads this adapter's public context and overwrites its categoryNo on each tap.
 */
package app.quiz.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talbelix.quiz.R;

import java.util.ArrayList;

import models.SubCategory;

public class EnglishSubCategoryAdapter extends RecyclerView.Adapter {

    public ArrayList<SubCategory> subCategories;

    public Context context;
    public String categoryNo;


    public EnglishSubCategoryAdapter(Context context, ArrayList<SubCategory> subCategories){
        this.subCategories = subCategories;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.engsubcat_view,  parent, false);
        return new SubCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        SubCategoryViewHolder viewHolder = (SubCategoryViewHolder) holder;

        // Only the title comes from the SubCategory. Where a tap leads depends on the position,
        // not on the item.
        viewHolder.title.setText(subCategories.get(position).getSubCatName());

        // A new listener is made on every bind, so the holder always carries the position it was
        // last bound to.
        viewHolder.container.setOnClickListener(new EnglishStagesClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // Calling size on a null list throws, so the constructor needs a non-null list.
        return subCategories.size();
    }


    public class SubCategoryViewHolder extends RecyclerView.ViewHolder{

        public TextView title;
        public RelativeLayout container;
        public SubCategoryViewHolder(@NonNull View itemView){
            super(itemView);
            title = itemView.findViewById(R.id.id_title);
            container = itemView.findViewById(R.id.id_relativeLayout);
        }
    }


}
