package models;

/**
 * One multiple-choice question from the posts API. Question, option and explanation texts hold
 * HTML. The MCQ page shows answerA to answerE, where the correct one is wrapped in strong tags;
 * the quiz shows option1 to option5 and checks the pick against answer. A fifth option is empty
 * when the question has four.
 */
public class McqItem {
    public String id, title, question, explanation, link, commentCount;
    public String answerA, answerB, answerC, answerD, answerE, rightAnswer;
    /**
     * answer is compared with an option's text, so it must equal one of option1 to option5
     * exactly.
     */
    public String option1, option2, option3, option4, option5, answer;
}
