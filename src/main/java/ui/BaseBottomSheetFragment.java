/*
 * Base bottom sheet dialog with a tag builder and two hooks. inflateView runs initViews before
 * returning the binding's root, and onDestroyView runs releaseViews after the superclass tears the
 * view down; both hooks are empty here.
 */
package ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BaseBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * A class with no package gets the literal segment "null" in its tag.
     */
    public synchronized static String fragmentTag(Class fragmentClass) {
        final Package pack = fragmentClass.getPackage();
        String packageString = pack == null ? "null" : pack.getName();
        return "com.melrara.merchant.live." + packageString + "." + fragmentClass.getSimpleName() + ".tag";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseViews();
    }

    public void initViews() {

    }

    public void releaseViews() {

    }

    public View inflateView(androidx.viewbinding.ViewBinding viewBinding) {
        initViews();
        return viewBinding.getRoot();
    }
}
