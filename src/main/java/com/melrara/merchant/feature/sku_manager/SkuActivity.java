/*
 * Hosts the SKU manager screens in one container. The SKU list is the base content, and detail,
 * status and image-viewer fragments are pushed over it on the back stack. fragmentOnTop tracks the
 * fragment that was last shown or uncovered, and onBackPressed consults it. A single
 * StatusUpdateCache instance is handed to both the list and the detail fragments. Between onStart
 * and onStop the activity listens on the RxBus and closes itself when a session event arrives.
 */
package com.melrara.merchant.feature.sku_manager;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melrara.merchant.base.BaseActivity;
import com.melrara.merchant.live.R;
import app.databinding.ActivitySkuBinding;
import app.events.BusEvent;
import app.events.RxBus;
import imageviewer.ImageViewerFragment;
import javax.inject.Inject;
import log.Logger;
import app.product.StatusUpdateCache;
import io.reactivex.rxjava3.disposables.Disposable;
import app.skudetail.SkuDetailFragment;
import sku.filter.SkuListFragment;
import app.common.ConnectionCheck;
import status.StatusFragment;
import ui.BaseMerchantFragment;

import java.util.List;

public class SkuActivity extends BaseActivity {

    private ActivitySkuBinding binding;

    @Inject
    public RxBus rxBus;

    /**
     * Fragment currently considered on top. showFragmentWithBackStack and replaceFragment set it,
     * and popFragmentBackStack resets it.
     */
    private Fragment fragmentOnTop;
    /**
     * Live only between onStart and onStop, so no events are handled while the activity is
     * stopped.
     */
    private Disposable sessionInvalidationListener;
    /**
     * Shared by every list and detail fragment created here, so both see the same status cache
     * instance.
     */
    private final StatusUpdateCache skuSession = new StatusUpdateCache();

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.right_to_left_enter_anim, R.anim.right_to_left_exit_anim);
    }

    @Override
    public void onCleanup() {
        binding = null;
    }

    @Override
    public void onContentReady() {
        // Content Ready
    }

    /**
     * Closes the screen when BusEvent.extractArgs returns a non-null Pair for the event. Failures
     * are logged instead of being passed to the subscriber.
     */
    private void handleSessionEvent(Object event) throws Throwable {

        try {
            Pair sessionArgs = (Pair) BusEvent.extractArgs(event, 2, Pair.class);

            // a session event closes this screen
            if (sessionArgs != null) finish();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Close action for the image viewer; it pops the viewer off the back stack.
     */
    private void onRetryClick(View view) {
        goBack();
    }

    /**
     * Adds the fragment over the current one and records it on the back stack, so
     * popFragmentBackStack can remove it and uncover the one below.
     */
    public final void showFragmentWithBackStack(BaseMerchantFragment fragment) {
        fragmentOnTop = fragment;
        beginTransactionWithAnimations()
                .add(R.id.sku_parent_view, fragment)
                .setReorderingAllowed(true)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Replaces the container content without a back-stack entry, so back navigation never returns
     * to the replaced fragment.
     */
    public final void replaceFragment(BaseMerchantFragment fragment) {
        fragmentOnTop = fragment;
        beginTransactionWithAnimations()
                .replace(R.id.sku_parent_view, fragment)
                .commit();
    }

    public void goBack() {
        popFragmentBackStack();
    }

    /**
     * Enter, exit, pop-enter and pop-exit all use the same right-to-left pair, so popping animates
     * like pushing.
     */
    public final FragmentTransaction beginTransactionWithAnimations() {
        return getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(
                        R.anim.right_to_left_enter_anim, R.anim.right_to_left_exit_anim,
                        R.anim.right_to_left_enter_anim, R.anim.right_to_left_exit_anim
                );
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while the top fragment is a ConnectionCheck whose isConnected returns
        // true. In every other case the whole activity finishes; it does not pop a fragment.
        if (fragmentOnTop != null &&
                fragmentOnTop instanceof ConnectionCheck &&
                ((ConnectionCheck) fragmentOnTop).isConnected())
            return;

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySkuBinding.inflate(getLayoutInflater());
        setLayout(binding);
        showSkuList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each onStart creates a new subscription, and onStop disposes it. Without that pairing,
        // repeated start/stop cycles would stack listeners.
        sessionInvalidationListener = rxBus.getObservable().subscribe(this::handleSessionEvent);
    }

    @Override
    public void onStop() {
        if (sessionInvalidationListener != null) {
            sessionInvalidationListener.dispose();
            sessionInvalidationListener = null;
        }
        super.onStop();
    }

    public void showOptionsList(String[] options, int selected) {
        showFragmentWithBackStack(ImageViewerFragment.newInstance(options)
                .setSelected(selected)
                .setCloseBtnAction(this::onRetryClick)
        );
    }

    /**
     * popBackStack only schedules the pop, so getFragments still lists the popped fragment as
     * last. Index size-2 is the fragment being uncovered. For example, with [list, detail], size 2
     * gives index 0, the list. With one fragment or none, nothing is left to track.
     */
    public final void popFragmentBackStack() {
        FragmentManager fm = getSupportFragmentManager();
        fm.popBackStack();

        List<Fragment> fragments = fm.getFragments();
        if (fragments.size() < 2) {
            fragmentOnTop = null;
        } else {
            fragmentOnTop = fragments.get(fragments.size() - 2);
            // onResume is called directly on the uncovered fragment so it can refresh its contents
            // after the overlay leaves.
            fragmentOnTop.onResume();
        }
    }

    public void showStatusFragment(int contentType, String itemRef) {
        showFragmentWithBackStack(StatusFragment.newInstance(contentType, itemRef));
    }

    public void showSkuDetail(int skuId) {
        showFragmentWithBackStack(SkuDetailFragment.newInstance(skuId, skuSession));
    }

    public final void showSkuList() {
        // Uses replace, so calling this again swaps the list for a new instance instead of
        // stacking copies.
        replaceFragment(SkuListFragment.newInstance(skuSession));
    }

}
