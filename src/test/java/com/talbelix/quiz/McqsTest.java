/*
 * Exercises the MCQ flow against the local posts server that AppHost starts. The subject picker
 * and the English sub-categories open MDCATMcqs at page 1 with the right category number.
 * MDCATMcqs loads a page and highlights the answers, pages with next, previous and go, and handles
 * a page past the last, a failed request and no network. It also expands explanations and shares
 * questions. Each test opens activities from the intents the app started, then runs the main
 * thread until the loader dialog closes or the expected text appears.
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import com.android.volley.VolleyError;
import com.talbelix.quiz.Activities.MDCATMcqs;
import com.talbelix.quiz.Activities.MDCATMcqs_Home;
import com.talbelix.quiz.Activities.SubCategories.EnglishSubCategories;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import ads.InterstitialAdHelper;
import app.quiz.adapters.McqsQuestionAdapter;
import common.McqsErrorListener;

@RunWith(RobolectricTestRunner.class)
public class McqsTest {

    /**
     * Every test starts with the server running and Wi-Fi reported as connected. The no-network
     * test turns the networks off itself.
     */
    @Before
    public void setUp() throws Exception {
        AppHost.startPostsServer();
        AppHost.setNetworks(true);
    }

    /**
     * Taps the home screen's MCQ card and opens whatever activity that started; callers treat it
     * as the subject picker.
     */
    private static MDCATMcqs_Home openSubjectPicker() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.mdcatMcqsCard.performClick();
        return open(nextStartedActivity());
    }

    /**
     * Each subject entry goes to MDCATMcqs with its category number and page "1", both as strings.
     */
    private static void assertOpensMcqs(Intent intent, String categoryNo) {
        assertEquals(MDCATMcqs.class.getName(), intent.getComponent().getClassName());
        assertEquals(categoryNo, intent.getStringExtra("category_no"));
        assertEquals("1", intent.getStringExtra("page_no"));
    }

    /**
     * Builds the same intent the picker would send, then waits until the loader dialog no longer
     * shows before handing the page back.
     */
    private static MDCATMcqs openPage(String categoryNo, String pageNo) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MDCATMcqs.class)
                .putExtra("category_no", categoryNo).putExtra("page_no", pageNo);
        MDCATMcqs page = open(intent);
        waitUntil(() -> !page.loaderDialog.isShowing());
        return page;
    }

    /**
     * Reads the question text of the first row. row idles the main thread first, so a page that
     * has just arrived gets bound.
     */
    private static String firstQuestion(MDCATMcqs page) {
        return ((McqsQuestionAdapter.McqsQuestionViewHolder) row(page.questionsView, 0)).question.getText().toString();
    }

    @Test
    public void subjectCardsOpenTheirCategoryAtPageOne() throws Exception {
        MDCATMcqs_Home picker = openSubjectPicker();
        // Physics maps to category 46 and Biology to 41. Chemistry, further down, maps to 40.
        picker.physicsCard.performClick();
        assertOpensMcqs(nextStartedActivity(), "46");
        picker.bioCard.performClick();
        assertOpensMcqs(nextStartedActivity(), "41");

        // Chemistry and English show the loaded interstitial first and go on once it is dismissed.
        assertNotNull(InterstitialAdHelper.interstitialAd);
        // The tap starts nothing at once; the intent only appears after the main thread idles.
        picker.chemistryCard.performClick();
        assertNull(nextStartedActivity());
        idle();
        assertOpensMcqs(nextStartedActivity(), "40");
        // An ad is loaded again before the English tap. That tap leads to the English sub-category
        // list, not to MDCATMcqs.
        assertNotNull(InterstitialAdHelper.interstitialAd);
        picker.englishCard.performClick();
        idle();
        assertEquals(EnglishSubCategories.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void englishSubCategoryRowOpensItsCategory() throws Exception {
        EnglishSubCategories list = Robolectric.buildActivity(EnglishSubCategories.class).setup().get();
        // Row 1 is Antonyms, category 86, and its name travels as an extra along with page 1.
        row(list.recyclerView, 1).itemView.performClick();
        Intent intent = nextStartedActivity();
        assertOpensMcqs(intent, "86");
        assertEquals("Antonyms", intent.getStringExtra("eng_sub_category"));
    }

    @Test
    public void pageListsQuestionsWithTheAnswerHighlighted() throws Exception {
        // Category 46, page 1, has ten items, and the category's three pages show as "/3".
        MDCATMcqs page = openPage("46", "1");
        assertEquals(10, page.questions.size());
        assertEquals("/3", page.totalPagesView.getText().toString());
        McqsQuestionAdapter.McqsQuestionViewHolder first = (McqsQuestionAdapter.McqsQuestionViewHolder) row(page.questionsView, 0);
        assertEquals("What is the SI unit of force?", first.question.getText().toString());
        assertEquals("A. Joule", first.answerA.getText().toString());
        assertEquals("B. Newton", first.answerB.getText().toString());
        // The right answer, B here, is drawn dark cyan and bold, while the wrong option A is not
        // cyan.
        int cyan = page.getResources().getColor(R.color.dark_cyan);
        assertEquals(cyan, first.answerB.getCurrentTextColor());
        // Masking with BOLD lets both bold and bold-italic pass.
        assertEquals(Typeface.BOLD, first.answerB.getTypeface().getStyle() & Typeface.BOLD);
        assertFalse(cyan == first.answerA.getCurrentTextColor());
    }

    @Test
    public void nextPreviousAndGoLoadTheirPages() throws Exception {
        MDCATMcqs page = openPage("46", "1");
        // Next asks for page 2 and writes 2 into the page field. The wait watches the first
        // question's text, which changes only once page 2 is bound.
        page.nextButton.performClick();
        waitUntil(() -> "Sound cannot travel through which medium?".equals(firstQuestion(page)));
        assertEquals("2", page.pageInput.getText().toString());

        page.previousButton.performClick();
        waitUntil(() -> "What is the SI unit of force?".equals(firstQuestion(page)));
        assertEquals("1", page.pageInput.getText().toString());
        // At page 1, previous stays put.
        page.previousButton.performClick();
        assertEquals("1", page.pageInput.getText().toString());

        // Go reads the typed number, so 3 loads the category's last page.
        page.pageInput.setText("3");
        page.goButton.performClick();
        waitUntil(() -> "What is absolute zero on the Celsius scale?".equals(firstQuestion(page)));
    }

    @Test
    public void pagePastTheLastShowsPageNotFound() throws Exception {
        MDCATMcqs page = openPage("46", "1");
        // Page 4 is one past the three pages. The error body the server sends back reaches
        // McqsResponseHandler through McqsErrorListener, which ends in the dialog.
        page.pageInput.setText("4");
        page.goButton.performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Page Not Found!", shadowOf(dialog).getTitle().toString());
        // The questions from page 1 are cleared, not kept on screen.
        assertTrue(page.questions.isEmpty());
        // The total stays that of the category.
        assertEquals("/3", page.totalPagesView.getText().toString());
    }

    @Test
    public void emptyOrNonNumericPageFieldIsIgnored() throws Exception {
        MDCATMcqs page = openPage("46", "1");
        // An empty field and text that is not a number both leave the page as it is: no loader
        // shows, nothing reloads, and the typed text stays.
        for (String typed : new String[] {"", "two"}) {
            page.pageInput.setText(typed);
            page.nextButton.performClick();
            page.previousButton.performClick();
            page.goButton.performClick();
            assertFalse(page.loaderDialog.isShowing());
            assertEquals(typed, page.pageInput.getText().toString());
        }
    }

    @Test
    public void itemsWithTwoOptionsAreLeftOutAndAFifthOptionShows() throws Exception {
        // Category 41, page 1, shows six items; the items with only two options are dropped from
        // the list.
        MDCATMcqs page = openPage("41", "1");
        assertEquals(6, page.questions.size());
        // The first item has four options, so E is hidden. The last item has five, and its right
        // answer E is cyan.
        assertEquals(View.GONE, ((McqsQuestionAdapter.McqsQuestionViewHolder) row(page.questionsView, 0)).answerE.getVisibility());
        // Scrolling first makes the RecyclerView bind position 5, because
        // findViewHolderForAdapterPosition returns null for a position that is not laid out.
        page.questionsView.scrollToPosition(5);
        McqsQuestionAdapter.McqsQuestionViewHolder last = (McqsQuestionAdapter.McqsQuestionViewHolder) row(page.questionsView, 5);
        assertEquals("Which of these is not a base found in DNA?", last.question.getText().toString());
        assertEquals(View.VISIBLE, last.answerE.getVisibility());
        assertEquals("E. Glycine", last.answerE.getText().toString());
        assertEquals(page.getResources().getColor(R.color.dark_cyan), last.answerE.getCurrentTextColor());
    }

    @Test
    public void failureWithoutBodyOnlyDismissesTheLoader() throws Exception {
        MDCATMcqs page = openPage("46", "1");
        // The loader is shown again so that its dismissal can be observed.
        page.loaderDialog.show();
        // A VolleyError built from a message has no networkResponse, so the listener takes only
        // the dismiss path.
        new McqsErrorListener(page).onErrorResponse(new VolleyError("no route"));
        assertFalse(page.loaderDialog.isShowing());
        // No dialog appears, and the ten loaded questions stay.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(10, page.questions.size());
    }

    @Test
    public void noNetworkShowsTheConnectDialog() throws Exception {
        // Both networks report disconnected before the activity is created, so the dialog is
        // already up when open returns.
        AppHost.setNetworks(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MDCATMcqs.class)
                .putExtra("category_no", "46").putExtra("page_no", "1");
        open(intent);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No internet Connection!", shadowOf(dialog).getTitle().toString());
        // The dialog offers Connect Internet as its positive button and Cancel as its negative
        // one.
        assertEquals("Connect Internet", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Cancel", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void moreShowsTheExplanationAndShareSendsTheQuestion() throws Exception {
        MDCATMcqs page = openPage("46", "1");
        McqsQuestionAdapter.McqsQuestionViewHolder first = (McqsQuestionAdapter.McqsQuestionViewHolder) row(page.questionsView, 0);
        // Explanations start hidden, and More reveals the explanation of its own row.
        assertEquals(View.GONE, first.explanation.getVisibility());
        first.moreButton.performClick();
        assertEquals(View.VISIBLE, first.explanation.getVisibility());
        assertTrue(first.explanation.getText().toString().startsWith("Force is measured in newtons"));
        // Each row expands on its own first tap.
        page.questionsView.scrollToPosition(1);
        McqsQuestionAdapter.McqsQuestionViewHolder second = (McqsQuestionAdapter.McqsQuestionViewHolder) row(page.questionsView, 1);
        second.moreButton.performClick();
        assertEquals(View.VISIBLE, second.explanation.getVisibility());

        // The started intent is the ACTION_SEND itself. Its text carries the question, the
        // lettered right option and the explanation.
        first.shareButton.performClick();
        Intent share = nextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("What is the SI unit of force?"));
        assertTrue(text, text.contains("B. Newton"));
        assertTrue(text, text.contains("Force is measured in newtons"));
    }
}
