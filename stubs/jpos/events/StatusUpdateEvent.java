// Stand-in for the JavaPOS StatusUpdateEvent of the Bixolon JavaPOS SDK for Android (jpos.events.*), which no registry serves.
package jpos.events;

public class StatusUpdateEvent extends java.util.EventObject {

    private final int status;

    public StatusUpdateEvent(Object source, int status) {
        super(source);
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
