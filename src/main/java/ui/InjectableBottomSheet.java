package ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import bitset.HasChildFragmentInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

public class InjectableBottomSheet extends BottomSheetDialogFragment implements HasChildFragmentInjector {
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
