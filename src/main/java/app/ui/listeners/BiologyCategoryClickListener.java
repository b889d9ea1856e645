package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.talbelix.quiz.Activities.MDCATMcqs_Home;

import java.util.Objects;

public final class BiologyCategoryClickListener implements View.OnClickListener {
    public final MDCATMcqs_Home activity;
    public final Intent intent;

    public BiologyCategoryClickListener(MDCATMcqs_Home activityVar, Intent intentVar) {
        this.activity = activityVar;
        this.intent = intentVar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MDCATMcqs_Home activityVar = this.activity;
        Intent intentVar = this.intent;
        Objects.requireNonNull(activityVar);
        // categoryNo is set on the activity before being copied, so both hold "41". The listing
        // always starts at page "1".
        activityVar.categoryNo = "41";
        intentVar.putExtra("category_name", "Biology");
        intentVar.putExtra("category_no", activityVar.categoryNo);
        intentVar.putExtra("page_no", "1");
        activityVar.startActivity(intentVar);
    }
}
