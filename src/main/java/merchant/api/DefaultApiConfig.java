package merchant.api;

import vh.w_2;

/**
 * Adds no members; everything it offers comes from w_2.
 */
public class DefaultApiConfig implements w_2 {
}
