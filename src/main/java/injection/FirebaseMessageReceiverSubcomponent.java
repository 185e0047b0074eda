package injection;

import com.melrara.merchant.di.modules.service.FirebaseMessageReceiver;

import dagger.android.AndroidInjector;

/**
 * The injection subcomponent Service (FirebaseMessageReceiver) is a
 * {@link AndroidInjector} for our
 * {@link com.melrara.merchant.di.modules.service.FirebaseMessageReceiver}.
 */
public interface FirebaseMessageReceiverSubcomponent extends AndroidInjector<FirebaseMessageReceiver> {
  /**
   * This is the factory that will be used to create instances of
   * {@link FirebaseMessageReceiverSubcomponent}.
   */
  abstract class Builder extends AndroidInjector.Builder<FirebaseMessageReceiver> {
  }
}
