/*
 * Base fragment that injects itself on attach and returns its injected DispatchingAndroidInjector
 * so that child fragments can be injected too.
 */
package ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.android.HasAndroidInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

public class InjectableFragment extends Fragment implements HasAndroidInjector {
    public DispatchingAndroidInjector<Object> childFragmentInjector;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return childFragmentInjector;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so subclass fields are filled before any later
        // attach logic reads them.
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }
}
