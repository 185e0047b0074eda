/*
 * Navigation host fragment that joins Dagger Android injection: it injects itself on attach and
 * then serves its injected dispatching injector to the child fragments it hosts.
 */
package com.melrara.merchant.base;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import dagger.android.support.AndroidSupportInjection;
import dagger.android.HasAndroidInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Inject;

public class DaggerNavHostFragment extends NavHostFragment implements HasAndroidInjector {

    @Inject
    public DispatchingAndroidInjector<Object> childFragmentInjector;


    @Override
    public AndroidInjector<Object> androidInjector() {
        return childFragmentInjector;
    }

    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach so the injector field is already set when child
        // fragments ask for it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }
}
