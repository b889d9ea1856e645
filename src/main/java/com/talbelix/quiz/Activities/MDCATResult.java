/*
 * Shows the outcome of one quiz page from the launching intent's extras: the category and stage
 * label, the score out of 100, and a pass or fail image and message, with 70 as the pass mark. The
 * next-stage button gets a listener built with this activity and the parsed score. Repeat reopens
 * the same page as a quiz or as MCQs depending on user_type, and back simply closes the screen.
 */
package com.talbelix.quiz.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talbelix.quiz.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Objects;

import app.ui.listeners.ResultButtonClickListener;

import x2.f_2;

public class MDCATResult extends AppCompatActivity {

    public TextView messageView,scoreView,stageView;
    public Button repeatButton,nextStageButton;
    public FloatingActionButton backButton;
    public ImageView resultImage;
    public String score,pageNo,categoryName,categoryNo,userType;
    /**
     * pageNo plus one; for example, page "4" gives 5.
     */
    public int nextStage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_mdcatresult);

        getSupportActionBar().hide();


        AdView mAdView;
        mAdView = findViewById(R.id.adView);
        f_2.a_2 mAdRequestBuilder = new f_2.a_2();
        mAdView.a(new f_2(mAdRequestBuilder));


        messageView = findViewById(R.id.id_msfOfResult);
        scoreView = findViewById(R.id.tv_score);
        stageView = findViewById(R.id.id_txtStage);
        backButton = findViewById(R.id.btn_go_back);
        nextStageButton = findViewById(R.id.btn_next_stage);
        repeatButton = findViewById(R.id.btn_repeat);
        resultImage = findViewById(R.id.img_result);

        categoryName = getIntent().getStringExtra("category_name");
        categoryNo = getIntent().getStringExtra("category_no");
        pageNo = getIntent().getStringExtra("page_no");
        score = getIntent().getStringExtra("score");
        userType = getIntent().getStringExtra("user_type");

        // The label puts the stage number, which is pageNo, under the category name.
        stageView.setText(categoryName + "\n\n S T A G E   #   " + pageNo);
        nextStage = Integer.parseInt(pageNo) + 1;

        // parseInt throws if the score extra is missing or not numeric. The pass test includes
        // exactly 70, so 7 correct answers at ten points each pass.
        scoreView.setText(score + "/100");
        int currentScore = Integer.parseInt(score);
        if(currentScore >= 70){

            resultImage.setImageResource(R.drawable.passed_stage);
            messageView.setText("Congratulations!");
            messageView.setTextColor(getResources().getColor(R.color.correct_option_color));

        }else {

            resultImage.setImageResource(R.drawable.faild);
            messageView.setText("Oops! You Failed, Better Luck Next Time");
            messageView.setTextColor(getResources().getColor(R.color.red));

        }

        // The listener receives the parsed int score, not the string extra.
        nextStageButton.setOnClickListener(new ResultButtonClickListener(MDCATResult.this, currentScore));
        repeatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // requireNonNull throws if user_type was not passed. Values other than "mcqs" and
                // "quiz" match no case, so the button then does nothing.
                switch (Objects.requireNonNull(userType)){

                    case "mcqs":

                        openMcqs(pageNo);
                        break;

                    case "quiz":

                        openQuiz(pageNo);
                        break;


                }

            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Reopens the same category and page in MDCATMcqs and finishes this screen, so Back does not
     * return to the old result.
     */
    public final void openMcqs(String pageNo) {

        Intent intent = new Intent(MDCATResult.this, MDCATMcqs.class);
        intent.putExtra("category_name", categoryName);
        intent.putExtra("category_no", categoryNo);
        intent.putExtra("page_no", pageNo);
        startActivity(intent);
        finish();


    }

    /**
     * Restarts the same page in MDCATQuizs with user_type fixed to "quiz", so Repeat on the next
     * result screen again takes the quiz branch.
     */
    public final void openQuiz(String pageNo) {

        Intent intent = new Intent(MDCATResult.this, MDCATQuizs.class);
        intent.putExtra("category_name", categoryName);
        intent.putExtra("category_no", categoryNo);
        intent.putExtra("page_no", pageNo);
        intent.putExtra("user_type", "quiz");
        startActivity(intent);
        finish();


    }




}
