/*
 * Process-wide event bus: one lazily created instance wraps a serialized publish relay, post
 * pushes BusEvents into it, and subscribers read them through getObservable.
 */
package app.events;

import io.reactivex.rxjava3.core.Flowable;

import com.jakewharton.rxrelay3.Relay;

public class RxBus {
    private static RxBus instance;
    private final Relay<Object> _bus = com.jakewharton.rxrelay3.PublishRelay.create().toSerialized();

    public static synchronized RxBus getInstance() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    public Flowable<Object> getObservable() {
        // With LATEST backpressure a slow subscriber keeps only the newest pending event, and
        // earlier undelivered ones are dropped.
        return _bus.toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST);
    }

    public boolean hasObservers() {
        return _bus.hasObservers();
    }

    public void post(BusEvent event) {
        // A publish relay replays nothing, so an event posted before anyone subscribes is logged
        // and lost.
        if (hasObservers()) {
            _bus.accept(event);
        } else {
            timber.log.Timber.d("RxEvent neglected. No observers found.");
        }
    }
}
