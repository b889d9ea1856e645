/*
 * Lists sub-category titles in a RecyclerView using the same row layout as the English
 * sub-category list. Each row gets a McqsCategoryClickListener keyed by its position. That
 * listener opens the MCQ list and writes the chosen number into this adapter's categoryNo field.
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

public class McqsCategoryAdapter extends RecyclerView.Adapter {

    public ArrayList<SubCategory> subCategories;

    public Context context;
    public String categoryNo;


    public McqsCategoryAdapter(Context context, ArrayList<SubCategory> subCategories){
        this.subCategories = subCategories;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the engsubcat_view layout, so the holder below looks up the same two ids as the
        // English sub-category holder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.engsubcat_view,  parent, false);
        return new McqsCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        McqsCategoryViewHolder viewHolder = (McqsCategoryViewHolder) holder;

        // Only the displayed title comes from the list item. The listener decides the tap target
        // from the position.
        viewHolder.title.setText(subCategories.get(position).getSubCatName());


        // Rebuilt on each bind so that the listener holds the row's current position.
        viewHolder.container.setOnClickListener(new McqsCategoryClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // A null subCategories list makes this throw, so the constructor must receive a non-null
        // list.
        return subCategories.size();
    }


    public class McqsCategoryViewHolder extends RecyclerView.ViewHolder{

        public TextView title;
        public RelativeLayout container;
        public McqsCategoryViewHolder(@NonNull View itemView){
            super(itemView);
            title = itemView.findViewById(R.id.id_title);
            container = itemView.findViewById(R.id.id_relativeLayout);
        }
    }

}
