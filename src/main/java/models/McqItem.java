package models;

/**
 * One multiple-choice question from the posts API. Question, option and explanation texts hold
 * HTML. The MCQ page shows answerA to answerD, where the correct one is wrapped in strong tags;
 * the quiz shows option1 to option4 and checks the pick against answer.
 */
public class McqItem {
    public String id, title, question, explanation, link, commentCount;
    public String answerA, answerB, answerC, answerD, similarWord, rightAnswer;
    public String option1, option2, option3, option4, answer;
}
