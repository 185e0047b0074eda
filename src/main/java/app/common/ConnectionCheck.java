/*
 * Single-method contract that reports whether a connection is currently available.
 */
package app.common;

public interface ConnectionCheck {

    boolean isConnected();
}
