// Stand-in for the JavaPOS StatusUpdateListener of the Bixolon JavaPOS SDK for Android (jpos.events.*), which no registry serves.
package jpos.events;

import java.util.EventListener;

public interface StatusUpdateListener extends EventListener {

    void statusUpdateOccurred(StatusUpdateEvent event);
}
