// Stand-in for the JavaPOS ErrorListener of the Bixolon JavaPOS SDK for Android (jpos.events.*), which no registry serves.
package jpos.events;

import java.util.EventListener;

public interface ErrorListener extends EventListener {

    void errorOccurred(ErrorEvent event);
}
