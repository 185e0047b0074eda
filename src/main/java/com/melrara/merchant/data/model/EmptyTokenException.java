/*
 * Unchecked exception with no message or state; callers tell it apart by its type alone.
 */
package com.melrara.merchant.data.model;

public final class EmptyTokenException extends RuntimeException {

}
