/*
 * Declares the per-activity injector for SearchActivity, built through an empty
 * AndroidInjector.Builder subclass.
 */
package app.di2;

import com.melrara.merchant.feature.search.SearchActivity;

import dagger.android.AndroidInjector;

public interface SearchActivitySubcomponent
  extends AndroidInjector<SearchActivity> {

  abstract class SearchActivitySubcomponentBuilder
    extends AndroidInjector.Builder<SearchActivity> {

  }
}
