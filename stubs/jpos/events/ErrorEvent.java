// Stand-in for the JavaPOS ErrorEvent of the Bixolon JavaPOS SDK for Android (jpos.events.*), which no registry serves.
package jpos.events;

public class ErrorEvent extends java.util.EventObject {

    private final int errorCode;

    public ErrorEvent(Object source, int errorCode) {
        super(source);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
