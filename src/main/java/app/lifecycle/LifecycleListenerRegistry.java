/*
 * Keeps a weakly held set of Glide targets and passes Glide's start, stop and destroy lifecycle
 * events on to each of them.
 */
package app.lifecycle;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

public final class LifecycleListenerRegistry implements com.bumptech.glide.manager.LifecycleListener {
    /**
     * The WeakHashMap-backed set holds no duplicates. A target with no other strong reference can
     * be collected and drop out of the set without removeListener being called.
     */
    public final Set<Target<?>> listeners = Collections.newSetFromMap(new WeakHashMap<>());

    public void clear() {
        this.listeners.clear();
    }

    public List<Target<?>> getListeners() {
        // Returns a snapshot list, so callers cannot change the set through it.
        return Util.getSnapshot(this.listeners);
    }

    public void addListener(Target<?> listener) {
        this.listeners.add(listener);
    }

    public void removeListener(Target<?> listener) {
        this.listeners.remove(listener);
    }

    @Override
    public void onDestroy() {
        // Iterating a snapshot lets a target add or remove registrations during its callback
        // without breaking the loop.
        for (Target<?> lifecycleListener : Util.getSnapshot(this.listeners)) {
            lifecycleListener.onDestroy();
        }
    }

    @Override
    public void onStart() {
        for (Target<?> lifecycleListener : Util.getSnapshot(this.listeners)) {
            lifecycleListener.onStart();
        }
    }

    @Override
    public void onStop() {
        for (Target<?> lifecycleListener : Util.getSnapshot(this.listeners)) {
            lifecycleListener.onStop();
        }
    }
}
