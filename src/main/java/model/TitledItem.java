package model;

/**
 * TitledItems have a code, a title and a description.
 */
public interface TitledItem {
    /**
     *
     * @return the code
     */
    String getCode();

    /**
     *
     * @return description
     */
    String getDescription();

    /**
     *
     * @return title
     */
    String getTitle();
}
