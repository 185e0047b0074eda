/*
 * Implements SessionEvents by posting typed BusEvents; invalidation and tone changes go through
 * the injected RxBus, which drops them when nobody subscribes.
 */
package app.network;

import android.util.Pair;

import app.events.BusEvent;
import app.events.RxBus;
import ui.SubjectBus;

public class SessionEventsImpl implements SessionEvents {
    private final RxBus mRxBus;

    public SessionEventsImpl(RxBus rxBus) {
        this.mRxBus = rxBus;
    }

    @Override
    public void onSessionInvalidated(Pair<Integer, String> error) {
        mRxBus.post(new BusEvent(BusEvent.SUBJECT_INVALIDATE_USER, error));
    }

    @Override
    public void onInterruptToneChanged(Boolean val) {
        mRxBus.post(new BusEvent(BusEvent.INTERRUPT_INCOMING_ORDER_TONE, val));
    }

    @Override
    public void onInactivityRestart(Pair<Integer, String> error) {
        // Publishes on the static SubjectBus instead of the injected RxBus, so post's observer
        // check does not apply here.
        SubjectBus.publish(BusEvent.RESTART_INACTIVITY_TRACKER, error);
    }
}
