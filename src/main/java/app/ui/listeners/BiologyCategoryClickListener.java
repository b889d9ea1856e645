/*
 * On a tap, sets the MCQ home activity's category number to "41" and starts the held intent with
 * the name "Biology", that number and page "1" as extras.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.talbelix.quiz.Activities.MDCATMcqs_Home;

public final class BiologyCategoryClickListener implements View.OnClickListener {
    public final MDCATMcqs_Home activity;
    public final Intent intent;

    public BiologyCategoryClickListener(MDCATMcqs_Home activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onClick(View view) {
        activity.categoryNo = "41";
        // Each tap reuses the same Intent, so these puts overwrite the extras a previous tap left
        // under the same keys.
        intent.putExtra("category_name", "Biology");
        intent.putExtra("category_no", activity.categoryNo);
        intent.putExtra("page_no", "1");
        activity.startActivity(intent);
    }
}
