package models;

/**
 * One numbered stage of a quiz category; the stage number is the posts page it asks for.
 */
public class QuizStage {
    public String stageNo, categoryName, categoryNo, subCategoryName;
    /**
     * progress is stored as passed in. The stage grid reads each score from Prefs instead.
     */
    public int progress;

    public QuizStage(String stageNo, int progress, String categoryName, String categoryNo, String subCategoryName) {
        this.stageNo = stageNo;
        this.progress = progress;
        this.categoryName = categoryName;
        this.categoryNo = categoryNo;
        this.subCategoryName = subCategoryName;
    }
}
