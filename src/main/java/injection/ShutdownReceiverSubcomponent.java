package injection;

import com.melrara.merchant.di.modules.service.ShutdownReceiver;

import dagger.android.AndroidInjector;

/**
 * The injection subcomponent Service (ShutdownReceiver) is a
 * {@link AndroidInjector} for our
 * {@link com.melrara.merchant.di.modules.service.ShutdownReceiver}.
 *
 * @see AndroidInjector
 */
public interface ShutdownReceiverSubcomponent extends AndroidInjector<ShutdownReceiver> {
  /**
   * This is the factory that will be used to create instances of
   * {@link ShutdownReceiverSubcomponent}.
   *
   * @see AndroidInjector.Builder
   */
  abstract class Builder extends AndroidInjector.Builder<ShutdownReceiver> {
  }
}
