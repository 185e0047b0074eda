package categoryitems;

import app.model2.Category;

/**
 * A category row of CategoryAdapter: the id and name of an app.model2.Category.
 */
public class CategoryItem extends Category {
}
