package ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import bitset.InjectorFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

public class InjectableFragment extends InjectorFragment {
    public DispatchingAndroidInjector<Fragment> childFragmentInjector;

    @Override
    public AndroidInjector<Fragment> getChildFragmentInjector() {
        // Null until childFragmentInjector is assigned.
        return childFragmentInjector;
    }

    @Override
    public void onAttach(Context context) {
        // Must stay before super.onAttach so its effects are in place before the superclass attach
        // runs.
        bf.a_2.b(this);
        super.onAttach(context);
    }
}
