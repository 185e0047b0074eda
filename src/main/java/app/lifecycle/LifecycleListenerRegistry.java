package app.lifecycle;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import n3.LifecycleListener;
import q3.CollectionUtils;

public final class LifecycleListenerRegistry implements LifecycleCallbacks {
    /**
     * Backed by a WeakHashMap, so listeners are held weakly and drop out once nothing else
     * references them, without removeListener. Dispatch order is whatever the map iterates in,
     * which is not defined.
     */
    public final Set<LifecycleListener<?>> listeners = Collections.newSetFromMap(new WeakHashMap<>());

    public void clear() {
        this.listeners.clear();
    }

    public List<LifecycleListener<?>> getListeners() {
        return CollectionUtils.getSnapshot(this.listeners);
    }

    public void addListener(LifecycleListener<?> listener) {
        this.listeners.add(listener);
    }

    public void removeListener(LifecycleListener<?> listener) {
        this.listeners.remove(listener);
    }

    @Override
    public void onDestroy() {
        for (LifecycleListener<?> lifecycleListener : CollectionUtils.getSnapshot(this.listeners)) {
            lifecycleListener.onDestroy();
        }
    }

    @Override
    public void onStart() {
        for (LifecycleListener<?> lifecycleListener : CollectionUtils.getSnapshot(this.listeners)) {
            lifecycleListener.onStart();
        }
    }

    @Override
    public void onStop() {
        for (LifecycleListener<?> lifecycleListener : CollectionUtils.getSnapshot(this.listeners)) {
            lifecycleListener.onStop();
        }
    }
}
