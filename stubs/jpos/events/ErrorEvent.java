// Stand-in for the JavaPOS ErrorEvent of the Bixolon JavaPOS SDK for Android (jpos.events.*), which no registry serves.
package jpos.events;

public class ErrorEvent extends java.util.EventObject {

    private final int errorCodeExtended;

    public ErrorEvent(Object source, int errorCodeExtended) {
        super(source);
        this.errorCodeExtended = errorCodeExtended;
    }

    public int getErrorCodeExtended() {
        return errorCodeExtended;
    }
}
