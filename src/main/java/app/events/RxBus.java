package app.events;

import mf.f_2;

import rx.subject.c_2;

public class RxBus {
    private static RxBus instance;
    private final c_2<Object> _bus = u9.b_2.Y().W();

    /**
     * Creates the shared instance on the first call; every later call returns that same instance.
     */
    public static RxBus getInstance() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    public f_2<Object> getObservable() {
        return _bus.T(mf.a_2.LATEST);
    }

    public boolean hasObservers() {
        return _bus.V();
    }

    /**
     * An event posted while nothing subscribes is dropped and only logged. It is not queued for
     * later subscribers.
     */
    public void post(BusEvent event) {
        if (hasObservers()) {
            _bus.accept(event);
        } else {
            jj.a_2.a("RxEvent neglected. No observers found.");
        }
    }
}
