/*
 * One click listener class serving two targets, chosen by mode. Mode 0 treats the target as the
 * quiz home activity and opens the English quiz sub-categories screen. Any other mode treats it as
 * a y, toggles password masking on its EditText f, keeps the caret in place and then calls q.
 */
package app.ui.listeners;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.talbelix.quiz.Activities.MDCATQuiz_Home;
import com.talbelix.quiz.Activities.SubCategories.EnglishSubCategories_Quiz;

import v5.y;

public final class QuizHomeClickListener implements View.OnClickListener {
    /**
     * Must match the target's type: mode 0 needs an MDCATQuiz_Home and any other value a y, or the
     * cast in onClick throws ClassCastException.
     */
    public final int mode;
    public final Object target;

    public QuizHomeClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MDCATQuiz_Home homeActivity = (MDCATQuiz_Home) this.target;
                homeActivity.startActivity(new Intent(homeActivity, EnglishSubCategories_Quiz.class));
                return;
            default:
                y delegate = (y) this.target;
                EditText editText = delegate.f;
                if (editText != null) {
                    // The caret end is read before the swap and set again after it, so it stays
                    // where it was; a negative value means no selection and nothing is restored.
                    int selectionEnd = editText.getSelectionEnd();
                    // Masked text becomes plain by setting null; plain text, or any other
                    // transformation, becomes masked.
                    editText.setTransformationMethod(editText.getTransformationMethod() instanceof PasswordTransformationMethod ? null : PasswordTransformationMethod.getInstance());
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd);
                    }
                    delegate.q();
                    return;
                }
                return;
        }
    }
}
