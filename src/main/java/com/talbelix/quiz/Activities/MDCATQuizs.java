/*
 * Runs one timed multiple-choice quiz page. onCreate checks connectivity, shows a loader and
 * queues a Volley GET for one category page; the response and error listeners are each built with
 * this activity. The fetched items live in questions, and showQuestion renders the one at
 * questionIndex while restarting the shared countdown timer. onClicked scores a pick and locks the
 * options; on Next it resets them and calls goToNextOrFinish. That method either advances the
 * index or computes the totals, saves the score in Prefs and hands the results to MDCATResult.
 */
package com.talbelix.quiz.Activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.talbelix.quiz.R;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import app.ui.listeners.PostsRequest;
import app.ui.listeners.QuizCountDownTimer;
import app.ui.listeners.QuizErrorListener;
import app.ui.listeners.QuizFinishDialogListener;
import app.ui.listeners.QuizResponseHandler;
import app.ui.listeners.QuizWifiDialogListener;

import com.pixplicity.easyprefs.library.Prefs;

import network.VolleySingleton;

import models.McqItem;

import x2.f_2;

public class MDCATQuizs extends AppCompatActivity {

    /**
     * Starts empty in onCreate, and showQuestion and goToNextOrFinish read it by index. With no
     * items, the first renders nothing and the second goes straight to the finish branch.
     */
    public ArrayList<McqItem> questions;
    public CountDownTimer countDownTimer;
    public McqItem currentQuestion;
    /**
     * Zero-based position in questions; only goToNextOrFinish increments it, and nothing in this
     * class resets it.
     */
    public int questionIndex = 0;
    public String categoryName,pageNo,categoryNo,stageOfQuiz,subCategoryName,userType;
    public Dialog loaderDialog;
    public String correctAnswer = null;

    public TextView questionCounterView,timerView,questionView,option1View,option2View,option3View,option4View,option5View;
    /**
     * Per-question tallies kept by onClicked. missedCount is the questions counted neither correct
     * nor wrong, and score, missedScore and wrong are counts times ten, all computed only when the
     * quiz finishes.
     */
    public int wrongCount = 0,correctCount = 0,score = 0,missedCount,missedScore = 0,wrong = 0;



    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_mdcatquizs);

        getSupportActionBar().hide();


        AdView mAdView;
        mAdView = findViewById(R.id.adView);
        f_2.a_2 mAdRequestBuilder = new f_2.a_2();
        mAdView.a(new f_2(mAdRequestBuilder));


        questionView = findViewById(R.id.quiz_question);
        option1View = findViewById(R.id.option_1);
        option2View = findViewById(R.id.option_2);
        option3View = findViewById(R.id.option_3);
        option4View = findViewById(R.id.option_4);
        option5View = findViewById(R.id.option_5);
        questionCounterView = findViewById(R.id.question_counter);
        timerView  = findViewById(R.id.timer);

        Button nextBtn = findViewById(R.id.next_btn);
        Button quitBtn = findViewById(R.id.quit_btn);


        // The loader is shown at once; onDestroy dismisses it if it is still up. Its transparent
        // window background leaves only the layout's own drawing visible.
        loaderDialog = new Dialog(MDCATQuizs.this);
        loaderDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loaderDialog.setContentView(R.layout.loader_dialoguebox);
        loaderDialog.show();

        questions = new ArrayList<>();

        // A network counts only when its WIFI or MOBILE entry reports connected; any other type
        // sets neither flag.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo []infos = connectivityManager.getAllNetworkInfo();
        boolean wifi =false;
        boolean mInternet = false;
        for(NetworkInfo info:infos){

            if(info.getTypeName().equalsIgnoreCase("WIFI") && info.isConnected()){
                wifi = true;
            }

            if(info.getTypeName().equalsIgnoreCase("MOBILE") && info.isConnected()){
                mInternet = true;
            }

        }

        boolean isConnected = wifi || mInternet;

        // The alert cannot be cancelled, so the user must pick a button. Either way, the code
        // below still builds and queues the request.
        if (!isConnected){
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(MDCATQuizs.this);
            mBuilder.setTitle("No internet Connection!");
            mBuilder.setMessage("Please Connect to Internet to start the quiz.");
            mBuilder.setCancelable(false);
            mBuilder.setPositiveButton("Connect Internet", new QuizWifiDialogListener(MDCATQuizs.this));
            mBuilder.setNegativeButton("Cancel", new QuizFinishDialogListener(MDCATQuizs.this));
            mBuilder.create().show();

        }



        // One timer instance, given 10000L and 1000L, serves every question: showQuestion restarts
        // it, and an option click or onDestroy cancels it.
        countDownTimer = new QuizCountDownTimer(this,10000L,1000L);


        // These extras come from the launching intent. categoryNo and pageNo are put into the
        // request query, and pageNo must also parse as an integer below.
        categoryName = getIntent().getStringExtra("category_name");
        categoryNo = getIntent().getStringExtra("category_no");
        pageNo = getIntent().getStringExtra("page_no");
        userType = getIntent().getStringExtra("user_type");
        stageOfQuiz = getIntent().getStringExtra("stageOfQuiz");
        subCategoryName = getIntent().getStringExtra("sub_category_name");


        questions = new ArrayList<>();
        // The query asks for posts in category categoryNo at page pageNo. The response handler and
        // error listener both receive this activity.
        Request<String> postsRequest = new PostsRequest(this, Request.Method.GET,
                "https://pakmcqs.com/wp-json/wp/v2/posts?categories=" + categoryNo + "&page=" + pageNo,
                new QuizResponseHandler(this),
                new QuizErrorListener(this));
        // Retry policy: no initial timeout, a single retry
        postsRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0F));
        // Queued on the shared VolleySingleton instance, which is obtained with the application
        // context rather than the activity.
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(postsRequest);


        // Stores pageNo plus three under a per-category key; for example, category "12" at page
        // "2" writes 5 to "last_12". Integer.parseInt throws NumberFormatException if page_no is
        // missing or not numeric.
        Prefs.putInt("last_" + categoryNo, Integer.parseInt(pageNo) + 3);


    }

    public final void goToNextOrFinish() {

        // Advances while a later question exists. With 10 questions the index runs 0 to 9, and a
        // Next at index 9 takes the finish branch, as does any Next when the list is empty.
        if(questionIndex < questions.size() - 1){

            questionIndex ++;
            showQuestion();

        }else {

            Toast.makeText(MDCATQuizs.this,"quiz finished",Toast.LENGTH_SHORT).show();
            // Example: 10 questions with 6 correct and 2 wrong give missedCount 2, so score 60,
            // wrong 20 and missedScore 20. The score is saved under categoryNo + "_" + pageNo, for
            // example "12_3".
            missedCount = questions.size() - (correctCount + wrongCount);

            score = correctCount * 10;
            missedScore = missedCount * 10;
            wrong = wrongCount * 10;
            Prefs.putInt(categoryNo + "_" + pageNo, score);


            // The totals travel as strings because MDCATResult reads them with getStringExtra and
            // parses score back to an int. finish() takes this quiz off the back stack, so Back
            // from the result does not return here.
            Intent intent = new Intent(MDCATQuizs.this, MDCATResult.class);
            intent.putExtra("category_name", categoryName);
            intent.putExtra("category_no", categoryNo);
            intent.putExtra("page_no", pageNo);
            intent.putExtra("score", String.valueOf(score));
            intent.putExtra("wrong", String.valueOf(wrong));
            intent.putExtra("missed", String.valueOf(missedScore));
            intent.putExtra("user_type", userType);
            intent.putExtra("stageOfQuiz",stageOfQuiz);
            intent.putExtra("sub_category_name",subCategoryName);

            startActivity(intent);
            finish();



        }


    }


    public void showQuestion() {

        // Cancelling before start makes each question's countdown begin from its full span instead
        // of letting the previous one run on.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }


        countDownTimer.start();


        // An out-of-range index leaves the views unchanged, but the timer has already been started
        // above.
        if (questionIndex < questions.size()) {
            McqItem currentQuestion = questions.get(questionIndex);


            this.currentQuestion = currentQuestion;


            // Shows a one-based position; for example, index 2 of 10 questions displays "3/10".
            questionCounterView.setText(String.format("%d/%d", questionIndex + 1, questions.size()));

            questionView.setText(currentQuestion.question);
            option1View.setText(currentQuestion.option1);
            option2View.setText(currentQuestion.option2);
            option3View.setText(currentQuestion.option3);
            option4View.setText(currentQuestion.option4);
            option5View.setText(currentQuestion.option5);
            // A question with four options hides the fifth.
            option5View.setVisibility(currentQuestion.option5.isEmpty() ? View.GONE : View.VISIBLE);

        }

    }



    /**
     * Handles the four or five options plus the Next and Quit buttons. An answer is checked by
     * comparing the option's displayed text with currentQuestion.answer, so the answer must match
     * one option's text exactly.
     */
    public void onClicked(View view) {
        int id = view.getId();

        // Dispatches by view id: Next first, then Quit, then the five options. Any other id falls
        // through the switch and does nothing.
        if (id != R.id.next_btn) {
            if (id != R.id.quit_btn) {
                switch (id) {
                    case R.id.option_1:
                    case R.id.option_2:
                    case R.id.option_3:
                    case R.id.option_4:
                    case R.id.option_5:
                        // Answering stops this question's countdown; showQuestion starts it again
                        // for the next question.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        TextView options = (TextView) view;
                        String clickedOption = options.getText().toString();

                        if (currentQuestion.answer != null) {
                            if (currentQuestion.answer.equals(clickedOption)) {
                                correctCount++;
                                options.setBackground(getResources().getDrawable(R.drawable.correct_option));
                            } else {
                                wrongCount++;
                                options.setBackground(getResources().getDrawable(R.drawable.wrong_option));

                                // On a wrong pick, the option views are scanned in order and the
                                // first whose text equals the answer is highlighted. If none
                                // matches, only the picked option shows the wrong background.
                                if (currentQuestion.answer.equals(option1View.getText().toString())) {
                                    option1View.setBackground(getResources().getDrawable(R.drawable.correct_option));
                                } else if (currentQuestion.answer.equals(option2View.getText().toString())) {
                                    option2View.setBackground(getResources().getDrawable(R.drawable.correct_option));
                                } else if (currentQuestion.answer.equals(option3View.getText().toString())) {
                                    option3View.setBackground(getResources().getDrawable(R.drawable.correct_option));
                                } else if (currentQuestion.answer.equals(option4View.getText().toString())) {
                                    option4View.setBackground(getResources().getDrawable(R.drawable.correct_option));
                                } else if (currentQuestion.answer.equals(option5View.getText().toString())) {
                                    option5View.setBackground(getResources().getDrawable(R.drawable.correct_option));
                                }
                            }
                        }else {
                            // When the question has no answer, any pick counts as wrong.
                            wrongCount++;
                            options.setBackground(getResources().getDrawable(R.drawable.wrong_option));
                        }
                        // Disabling all five options stops the same question from being scored
                        // twice. It also serves as the answered flag that the Next branch checks.
                        option1View.setClickable(false);
                        option2View.setClickable(false);
                        option3View.setClickable(false);
                        option4View.setClickable(false);
                        option5View.setClickable(false);

                        break;
                }
            } else {
                // Quit goes through the same confirmation dialog as the system Back key.
                onBackPressed();
            }
        }else {

            // If any option is still clickable, the current question has not been answered, so
            // Next is refused until one is picked.
            if (option1View.isClickable() || option2View.isClickable() || option3View.isClickable() || option4View.isClickable() || option5View.isClickable() ){
                Toast.makeText(this,"Select an Option!", Toast.LENGTH_SHORT).show();
            }else {
                // The same five views are reused for the next question, so they are re-enabled and
                // their backgrounds reset before moving on.
                option1View.setClickable(true);
                option2View.setClickable(true);
                option3View.setClickable(true);
                option4View.setClickable(true);
                option5View.setClickable(true);

                option1View.setBackground(getResources().getDrawable(R.drawable.textview_show_option));
                option2View.setBackground(getResources().getDrawable(R.drawable.textview_show_option));
                option3View.setBackground(getResources().getDrawable(R.drawable.textview_show_option));
                option4View.setBackground(getResources().getDrawable(R.drawable.textview_show_option));
                option5View.setBackground(getResources().getDrawable(R.drawable.textview_show_option));

                goToNextOrFinish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Yes finishes the activity without saving a score or opening the result screen; No, or
        // cancelling the dialog, only closes it.
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(MDCATQuizs.this);
        mBuilder.setMessage("Do you want to close quiz?");
        mBuilder.setCancelable(true);
        mBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                finish();
            }
        });

        mBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        mBuilder.create().show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismissing a dialog that is still showing keeps its window from outliving the activity.
        // Cancelling the timer stops its ticks after destruction.
        if(loaderDialog != null && loaderDialog.isShowing()){
            loaderDialog.dismiss();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

    }


}
