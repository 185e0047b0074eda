/*
 * Shows a loading bottom sheet whose label is filled from the fragment arguments. initViews
 * dereferences the binding, so it must run after onCreateView has inflated it and before
 * releaseViews clears it.
 */
package app.loading;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.LayoutLoadingBottomSheetBinding;

import ui.BaseBottomSheetFragment;

/**
 * Bottom sheet with a progress bar and the text passed in the arguments under "DisplayText".
 */
public class LoadingFragment extends BaseBottomSheetFragment {

    public static final String TAG = fragmentTag(LoadingFragment.class);

    private LayoutLoadingBottomSheetBinding binding;

    public static LoadingFragment newInstance() {
        return new LoadingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LayoutLoadingBottomSheetBinding.inflate(inflater, container, false);
        return inflateView(binding);
    }

    @Override
    public void initViews() {
        Bundle arguments = getArguments();
        // With no arguments bundle, setText isn't called and the label keeps its inflated text.
        if (arguments != null) {
            // A missing key yields null, which a TextView shows as empty text.
            binding.txtLoadingDisplayText.setText(arguments.getString("DisplayText"));
        }
    }

    @Override
    public void releaseViews() {
        // Dropping the binding lets the view hierarchy be collected while the fragment instance
        // lives on.
        binding = null;
    }
}
