/*
 * Declares the root injector: a builder receives the Application and builds the component, which
 * then supplies MerchantApplication's dependencies through inject.
 */
package app.di2;

import android.app.Application;

import com.melrara.merchant.MerchantApplication;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

public interface ApplicationComponent extends AndroidInjector<DaggerApplication> {

    interface ApplicationComponentBuilder {
        ApplicationComponentBuilder application(Application application);

        ApplicationComponent build();
    }

    void inject(MerchantApplication application);
}
