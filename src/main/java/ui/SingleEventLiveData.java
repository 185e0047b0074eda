/*
 * Delivers each set value once to the observers active at that moment and not to observers that
 * subscribe later. Observers are attached to an internal MediatorLiveData whose source is this
 * object. setValue raises a pending flag, and the mediator callback forwards the value and then
 * clears the flag.
 */
package ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

// Observers are only notified while a value set through o() is still pending.
public class SingleEventLiveData<T> extends MutableLiveData<T> {

  /**
   * Raised by setValue and cleared after the mediator has dispatched.
   */
  private final AtomicBoolean mPending = new AtomicBoolean(false);
  private LiveData<T> liveDataToObserve;

  public SingleEventLiveData() {
    MediatorLiveData<T> mediator = new MediatorLiveData<T>();

    mediator.addSource(this, t -> dispatchToMediator(mediator, t));
    liveDataToObserve = mediator;
  }

  /**
   * mediator.setValue notifies observers synchronously, so they see pending as true; clearing the
   * flag afterwards makes later re-deliveries, such as a new subscriber receiving the last value,
   * skip the observer.
   */
  private void dispatchToMediator(MediatorLiveData<T> mediator, T t) {
    mediator.setValue(t);
    mPending.set(false);
  }

  private void notifyIfPending(Observer<? super T> observer, T t) {
    if (mPending.get()) {
      observer.onChanged(t);
    }
  }

  @Override
  public void observe(LifecycleOwner owner, Observer<? super T> observer) {
    // Each observer is wrapped, so a value reaches it only while pending is set.
    liveDataToObserve.observe(owner, t -> notifyIfPending(observer, t));
  }

  @Override
  public void setValue(T value) {
    mPending.set(true);
    super.setValue(value);
  }
}
