/*
 * Names two cache policies, Session and None, as plain enum constants.
 */
package app.cache;

public enum CachePolicy {
    Session,
    None
}
