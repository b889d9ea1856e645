package models;

/**
 * One row of an English sub-category list.
 */
public class SubCategory {
    public String name;

    /**
     * Returns name as it is, which stays null until something sets it.
     */
    public String getSubCatName() {
        return name;
    }
}
