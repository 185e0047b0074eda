package injection;

import com.melrara.merchant.di.modules.service.PushReceiver;

import dagger.android.AndroidInjector;

/**
 * The injection subcomponent Service (PushReceiver) is a
 * {@link AndroidInjector} for our
 * {@link com.melrara.merchant.di.modules.service.PushReceiver}.
 *
 * @see AndroidInjector
 */
public interface PushReceiverSubcomponent extends AndroidInjector<PushReceiver> {
  /**
   * This is the factory that will be used to create instances of
   * {@link PushReceiverSubcomponent}.
   *
   * @see AndroidInjector.Builder
   */
  abstract class Builder extends AndroidInjector.Builder<PushReceiver> {
  }
}
