/*
 * Times one quiz question: each tick shows the whole seconds left on the activity's timer view,
 * and when time runs out the quiz moves on through goToNextOrFinish.
 */
package app.ui.listeners;

import android.os.CountDownTimer;

import com.talbelix.quiz.Activities.MDCATQuizs;

public class QuizCountDownTimer extends CountDownTimer {
        public final MDCATQuizs activity;

    public QuizCountDownTimer(MDCATQuizs activity, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.activity = activity;

        }

        @Override
        public void onFinish() {
            activity.goToNextOrFinish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 4999 ms left shows "4".
            activity.timerView.setText(String.valueOf(millisUntilFinished / 1000));
        }
    }
