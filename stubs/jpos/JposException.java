// Stand-in for the JavaPOS JposException of the Bixolon JavaPOS SDK for Android (jpos.*), which no registry serves.
package jpos;

public class JposException extends Exception {

    private final int errorCode;

    public JposException(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
