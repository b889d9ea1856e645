/*
 * Covers the timed quiz and its result screen. The subject picker and the English sub-categories
 * open stage grids whose size is fixed per category, and a stage cell opens MDCATQuizs at its
 * page. The quiz marks picks, counts right and wrong, moves on after ten seconds and saves the
 * score. MDCATResult shows the score, a pass or fail, and the next or repeated stage. The tests
 * also check saved scores in the grid, the resume button, quitting and the no-network dialog, all
 * against AppHost's local posts server, reading state through the activities' public fields.
 */
package com.talbelix.quiz;

import static com.talbelix.quiz.AppHost.idle;
import static com.talbelix.quiz.AppHost.nextStartedActivity;
import static com.talbelix.quiz.AppHost.open;
import static com.talbelix.quiz.AppHost.row;
import static com.talbelix.quiz.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.talbelix.quiz.Activities.MDCATMcqs;
import com.talbelix.quiz.Activities.MDCATQuizStages;
import com.talbelix.quiz.Activities.MDCATQuiz_Home;
import com.talbelix.quiz.Activities.MDCATQuizs;
import com.talbelix.quiz.Activities.MDCATResult;
import com.talbelix.quiz.Activities.SubCategories.EnglishSubCategories_Quiz;
import com.talbelix.quiz.Utils.CustomProgressBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import app.quiz.adapters.QuizStageAdapter;
import com.pixplicity.easyprefs.library.Prefs;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * The set-up matches the MCQ tests: the server is running and Wi-Fi reports connected.
     */
    @Before
    public void setUp() throws Exception {
        AppHost.startPostsServer();
        AppHost.setNetworks(true);
    }

    /**
     * Checks that the intent targets the stage grid, opens it, and compares the grid's item count
     * with the category's number of stages.
     */
    private static MDCATQuizStages openStages(Intent intent, int stageCount) throws Exception {
        assertEquals(MDCATQuizStages.class.getName(), intent.getComponent().getClassName());
        MDCATQuizStages stages = open(intent);
        assertEquals(stageCount, stages.stagesView.getAdapter().getItemCount());
        return stages;
    }

    /**
     * Opens a stage's quiz the way the grid does, with user type "quiz", and returns once the
     * loader dialog is gone.
     */
    private static MDCATQuizs openQuiz(String categoryNo, String stage) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MDCATQuizs.class)
                .putExtra("category_name", "Physics").putExtra("category_no", categoryNo)
                .putExtra("page_no", stage).putExtra("user_type", "quiz");
        MDCATQuizs quiz = open(intent);
        waitUntil(() -> !quiz.loaderDialog.isShowing());
        return quiz;
    }

    /**
     * Returns the first of the five options whose text equals the current answer, or the first
     * whose text does not. The answer is matched by text, not by position, so "no such option"
     * means nothing matched.
     */
    private static TextView option(MDCATQuizs quiz, boolean right) {
        for (TextView option : new TextView[] {quiz.option1View, quiz.option2View, quiz.option3View, quiz.option4View, quiz.option5View}) {
            if (quiz.currentQuestion.answer.equals(option.getText().toString()) == right) {
                return option;
            }
        }
        throw new AssertionError("no such option");
    }

    /**
     * Gives the drawable resource the background was created from, which tells the correct, wrong
     * and plain option styles apart.
     */
    private static int background(TextView view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * Opens the result as if stage 3 of Physics had just ended with the given score and user type.
     */
    private static MDCATResult openResult(String score, String userType) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MDCATResult.class)
                .putExtra("category_name", "Physics").putExtra("category_no", "46")
                .putExtra("page_no", "3").putExtra("score", score).putExtra("user_type", userType);
        return open(intent);
    }

    @Test
    public void subjectsAndEnglishSubCategoriesOpenTheirStageGrids() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.mdcatQuizCard.performClick();
        MDCATQuiz_Home picker = open(nextStartedActivity());
        picker.physicsCard.performClick();
        // The stage counts are Physics 84, Chemistry 121, Biology 146 and English Antonyms 20.
        openStages(nextStartedActivity(), 84);
        picker.chemistryCard.performClick();
        openStages(nextStartedActivity(), 121);
        picker.bioCard.performClick();
        openStages(nextStartedActivity(), 146);

        picker.englishCard.performClick();
        EnglishSubCategories_Quiz english = open(nextStartedActivity());
        // Row 1 of the English list is Antonyms, category 86. Its grid is opened from the same
        // intent that was checked.
        row(english.recyclerView, 1).itemView.performClick();
        Intent antonyms = nextStartedActivity();
        assertEquals("86", antonyms.getStringExtra("category_no"));
        assertEquals("Antonyms", antonyms.getStringExtra("eng_sub_category"));
        openStages(antonyms, 20);
    }

    @Test
    public void stageOpensItsQuiz() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MDCATQuizStages.class)
                .putExtra("category_name", "Physics").putExtra("category_no", "46");
        MDCATQuizStages stages = openStages(intent, 84);
        // The cell at position 1 is stage 2, so the quiz asks for page 2.
        row(stages.stagesView, 1).itemView.performClick();
        Intent quiz = nextStartedActivity();
        assertEquals(MDCATQuizs.class.getName(), quiz.getComponent().getClassName());
        assertEquals("46", quiz.getStringExtra("category_no"));
        assertEquals("2", quiz.getStringExtra("page_no"));
        assertEquals("quiz", quiz.getStringExtra("user_type"));
        MDCATQuizs opened = open(quiz);
        waitUntil(() -> opened.questions.size() == 10);
        // Once all ten questions have arrived, the counter shows the first of ten.
        assertEquals("1/10", opened.questionCounterView.getText().toString());
    }

    @Test
    public void quizMarksCountsTimesOutAndSavesTheScore() throws Exception {
        MDCATQuizs quiz = openQuiz("46", "1");
        assertEquals(10, quiz.questions.size());
        assertEquals("1/10", quiz.questionCounterView.getText().toString());
        assertEquals("Ad", ((TextView) quiz.findViewById(R.id.adView)).getText().toString());

        // Next with no pick only shows a toast and stays on question 0.
        quiz.findViewById(R.id.next_btn).performClick();
        assertEquals("Select an Option!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, quiz.questionIndex);

        TextView right = option(quiz, true);
        // A right pick counts once and turns that option's background to the correct style.
        right.performClick();
        assertEquals(1, quiz.correctCount);
        assertEquals(R.drawable.correct_option, background(right));
        // Next moves on below Android 7 as well.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 23);
        // SDK_INT is put back to 35 in finally, so a click that throws cannot leave later code on
        // version 23.
        try {
            quiz.findViewById(R.id.next_btn).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        assertEquals(1, quiz.questionIndex);
        // Moving on resets the old pick's background to the plain option style.
        assertEquals(R.drawable.textview_show_option, background(right));

        TextView wrong = option(quiz, false);
        TextView answer = option(quiz, true);
        // A wrong pick marks itself wrong and also shows the right answer in the correct style.
        wrong.performClick();
        assertEquals(1, quiz.wrongCount);
        assertEquals(R.drawable.wrong_option, background(wrong));
        assertEquals(R.drawable.correct_option, background(answer));
        quiz.findViewById(R.id.next_btn).performClick();

        // Unanswered questions move on when their ten seconds run out; the last one finishes.
        for (int index = 2; index < 10; index++) {
            assertEquals(index, quiz.questionIndex);
            // Each ten-second idle uses up one question's timer. After eight of them, covering
            // questions 2 to 9, the quiz has finished.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        }
        assertTrue(quiz.isFinishing());
        // Each outcome is worth 10. One right answer gives a score of 10 saved under "46_1", one
        // wrong gives wrong 10, and the eight timed-out questions give missed 80.
        assertEquals(10, Prefs.getInt("46_1", -1));
        assertEquals(4, Prefs.getInt("last_46", -1));
        Intent result = nextStartedActivity();
        assertEquals(MDCATResult.class.getName(), result.getComponent().getClassName());
        assertEquals("10", result.getStringExtra("score"));
        assertEquals("10", result.getStringExtra("wrong"));
        assertEquals("80", result.getStringExtra("missed"));
        MDCATResult shown = open(result);
        // The result shows the score out of 100, and the category name above a spaced-out stage
        // label.
        assertEquals("10/100", shown.scoreView.getText().toString());
        assertEquals("Physics\n\n S T A G E   #   1", shown.stageView.getText().toString());
    }

    @Test
    public void itemsWithTwoOptionsAreSkippedAndAFifthOptionIsAsked() throws Exception {
        MDCATQuizs quiz = openQuiz("41", "1");
        // Loading category 41 shows a toast that starts with "Server Issue!!!", yet six questions
        // are kept.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Server Issue!!!"));
        assertEquals(6, quiz.questions.size());
        // Each question is answered right until the five-option one comes up; up to then option 5
        // stays hidden.
        while (!quiz.currentQuestion.question.equals("Which of these is not a base found in DNA?")) {
            assertEquals(View.GONE, quiz.option5View.getVisibility());
            option(quiz, true).performClick();
            quiz.findViewById(R.id.next_btn).performClick();
        }
        assertEquals(View.VISIBLE, quiz.option5View.getVisibility());
        assertEquals(quiz.option5View, option(quiz, true));
        // Picking option 1 there is wrong, and the right fifth option is shown in the correct
        // style.
        quiz.option1View.performClick();
        assertEquals(R.drawable.correct_option, background(quiz.option5View));
    }

    @Test
    public void resultShowsScoreAndPassesAtSeventy() throws Exception {
        // A score of 70 passes and 60 fails, each with its own message and image.
        MDCATResult passed = openResult("70", "quiz");
        assertEquals("70/100", passed.scoreView.getText().toString());
        assertEquals("Congratulations!", passed.messageView.getText().toString());
        assertEquals(R.drawable.passed_stage, shadowOf(passed.resultImage.getDrawable()).getCreatedFromResId());

        MDCATResult failed = openResult("60", "quiz");
        assertEquals("60/100", failed.scoreView.getText().toString());
        assertEquals("Oops! You Failed, Better Luck Next Time", failed.messageView.getText().toString());
        assertEquals(R.drawable.faild, shadowOf(failed.resultImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void resultOpensNextStageOrRepeatsAndGoesBack() throws Exception {
        // Next opens stage 4 after stage 3 and finishes the result screen, and repeat reopens
        // stage 3. Both happen whatever the score.
        MDCATResult result = openResult("40", "quiz");
        result.nextStageButton.performClick();
        Intent next = nextStartedActivity();
        assertEquals(MDCATQuizs.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("page_no"));
        assertTrue(result.isFinishing());

        result = openResult("40", "quiz");
        result.repeatButton.performClick();
        assertEquals("3", nextStartedActivity().getStringExtra("page_no"));

        // With user type "mcqs", next goes to the MCQ page instead of a quiz, still at the
        // following page.
        result = openResult("90", "mcqs");
        result.nextStageButton.performClick();
        next = nextStartedActivity();
        assertEquals(MDCATMcqs.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("page_no"));

        result = openResult("90", "quiz");
        // Back only finishes the result screen.
        result.backButton.performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void gridShowsSavedScoresAndResumeScrollsToTheLastStage() throws Exception {
        // Opening stage 40 records it as the last stage played, whether or not it has questions.
        openQuiz("46", "40");
        // Stage 2 gets a saved score of 70. Stage 1 has none and shows 0.
        Prefs.putInt("46_2", 70);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MDCATQuizStages.class)
                .putExtra("category_name", "Physics").putExtra("category_no", "46");
        MDCATQuizStages stages = openStages(intent, 84);
        QuizStageAdapter.QuizStageViewHolder second = (QuizStageAdapter.QuizStageViewHolder) row(stages.stagesView, 1);
        assertEquals("2", second.stageNo.getText().toString());
        assertEquals(70, second.score.getProgress());
        assertEquals(0, ((QuizStageAdapter.QuizStageViewHolder) row(stages.stagesView, 0)).score.getProgress());

        // Resume scrolls toward the last stage played, stage 40 at position 39. The check asks
        // only that the last visible cell has reached position 43.
        stages.resumeButton.performClick();
        idle();
        GridLayoutManager layout = (GridLayoutManager) stages.stagesView.getLayoutManager();
        assertTrue(layout.findLastVisibleItemPosition() >= 43);
    }

    @Test
    public void quitAsksBeforeClosing() throws Exception {
        MDCATQuizs quiz = openQuiz("46", "1");
        // Quit asks before closing, and the negative button leaves the quiz open.
        quiz.findViewById(R.id.quit_btn).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to close quiz?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(quiz.isFinishing());
        // Back asks the same question, and the positive button finishes the quiz.
        quiz.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void noNetworkShowsTheConnectDialog() throws Exception {
        // The networks are off before the quiz opens. openQuiz still returns, because the loader
        // is not showing, and the connect dialog is up.
        AppHost.setNetworks(false);
        openQuiz("46", "1");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("No internet Connection!", shadowOf(dialog).getTitle().toString());
    }
}
