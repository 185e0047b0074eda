package com.melrara.merchant.base;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import bitset.FragmentInjection;
import bitset.HasChildFragmentInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

public class DaggerNavHostFragment extends NavHostFragment implements HasChildFragmentInjector {

    public DispatchingAndroidInjector<Fragment> childFragmentInjector;


    @Override
    public AndroidInjector<Fragment> getChildFragmentInjector() {
        return childFragmentInjector;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so childFragmentInjector is set before any child
        // fragment asks for it.
        FragmentInjection.inject(this);
        super.onAttach(context);
    }
}
