/*
 * Runs the pending-order search screen. It reads the order list from the host activity's intent,
 * hands it to a view model, and shows the results in two pager tabs (order ID and phone number),
 * and each tab is a PendingOrderResultsFragment sharing that view model. Typing drives two
 * watchers: one starts the current tab's spinner or clears its results at once, and an RxJava
 * stream debounces the text before onSearchTextChanged asks the view model to search for the
 * current tab. An idle timer closes the host activity once no user interaction has moved its
 * deadline for maxIdleTime milliseconds, and pausing the fragment closes it too. sessionUtil and
 * viewModelFactory must be injected before onCreateView, which creates the view model that
 * onActivityCreated uses.
 */
package ordersearch;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.melrara.merchant.data.model.pending_order_list.PendingOrder;
import com.melrara.merchant.feature.search.SearchActivity;

import app.common.ParallelTask;

import app.databinding.PendingOrderSearchBinding;

import app.viewmodel.ViewModelFactory;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import pager.PendingOrderSearchPagerAdapter;

import app.network.SessionUtil;

import ui.BaseMerchantFragment;

import viewmodels.PendingOrderSearchViewModel;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import timber.log.Timber;

public class PendingOrderSearchFragment extends BaseMerchantFragment {

    /**
     * Keys of the host activity's intent extras: the pending orders to search, and an optional
     * heading placed after "Search" in the title.
     */
    public static final String PARSABLE_ARRAYLIST = "dataList";
    public static final String TITLE = "title";

    private PendingOrderSearchViewModel viewModel;

    /*========================================================================
    ============================================= Session
    =========================================================================*/

    public SessionUtil sessionUtil;

    /**
     * Wall-clock deadline in epoch milliseconds; it stays 0 until the first user interaction, so
     * with no interaction the first idle check closes the screen.
     */
    private long nextIdleCheckTriggerUTC;
    /**
     * Milliseconds, read from sessionUtil in onActivityCreated, which runs before onResume posts
     * the first idle check.
     */
    private long maxIdleTime;

    /*========================================================================
    ============================================= UI Components
    =========================================================================*/

    /**
     * Used for disposing ReactiveX objects
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    // Binding
    private PendingOrderSearchBinding binding;

    // Views
    public AppCompatImageButton closeBtn;
    public TextView title;
    public EditText searchBar;
    public TextInputLayout searchBarLayout;
    public ViewPager viewPager;
    public TabLayout tabLayout;

    // sub-frags
    private PendingOrderResultsFragment[] frags = new PendingOrderResultsFragment[2];

    // ViewModel factory
    public ViewModelFactory viewModelFactory;

    /*========================================================================
    ============================================= UI Events
    =========================================================================*/
    private final ParallelTask<Void, Void> onUserInteraction = new ParallelTask<Void, Void>() {
        @Override
        public Void run(Void... params) {
            nextIdleCheckTriggerUTC = System.currentTimeMillis() + maxIdleTime;
            return null;
        }
    };

    /**
     * Bound to the main looper, so idleChecker runs on the UI thread, where finishing the activity
     * is allowed.
     */
    private final Handler idleHandler = new Handler(Looper.getMainLooper());

    /**
     * Continuing the example, the first check at t=60 s sees the deadline t=70 s still ahead and
     * reposts itself 10000 ms later; if no tap moves the deadline by then, the screen closes.
     */
    private final Runnable idleChecker = new Runnable() {
        @Override
        public void run() {
            final long now = System.currentTimeMillis();
            // idle deadline passed: close the screen, otherwise check again at the deadline
            if (nextIdleCheckTriggerUTC < now) {
                // The fragment may already be detached when a delayed check fires.
                if(getBaseActivity() != null) {
                    getBaseActivity().finish();
                }
                return;
            }
            idleHandler.postDelayed(this, nextIdleCheckTriggerUTC - now);
        }
    };

    private void onCloseClicked(View view) {
        getBaseActivity().finish();
    }

    /**
     * Runs on the main thread after the debounce, using the tab that is current at that moment;
     * empty text becomes a null query.
     */
    private void onSearchTextChanged(CharSequence cs) throws Throwable {
        String query = null;
        if (cs.length() > 0) {
            query = cs.toString();
            // Tab 1 is the phone tab, where "0123" searches "123" and a lone "0" becomes a null
            // query, matching the immediate watcher, which starts no spinner for that case.
            if ((viewPager.getCurrentItem() == 1) && (cs.charAt(0) == '0')) {
                // for phone numbers, drop the leading zero
                if (query.length() >= 2) {
                    query = query.substring(1);
                }
                else query = null;
            }
        }

        // run the search for the current tab
        viewModel.search(query, viewPager.getCurrentItem());
    }

    /*========================================================================
    ============================================= Life Cycle
    =========================================================================*/

    @Override
    public void releaseResources() {
        closeBtn = null;
        title = null;
        searchBar = null;
        searchBarLayout = null;
        viewPager = null;
        tabLayout = null;
        binding = null;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // data check
        ArrayList<PendingOrder> pending = getBaseActivity().getIntent().getParcelableArrayListExtra(PARSABLE_ARRAYLIST);
        if (pending == null) {
            // error: no data to search (close screen)
            getBaseActivity().finish();
            return;
        }


        // set button handler
        closeBtn.setOnClickListener(this::onCloseClicked);

        // set title
        String headingText = getBaseActivity().getIntent().getStringExtra(TITLE);
        // For example, a heading of "Orders" gives "Search Orders".
        if (headingText != null) title.setText("Search " + headingText);
        else title.setText("Search");

        // init sub-frags
        PendingOrderSearchPagerAdapter adapter = new PendingOrderSearchPagerAdapter(getChildFragmentManager(), 1);
        // The view model must already exist here, because onCreateView creates it and runs before
        // this method. Both pages share it and differ only by tab index and phone display.
        // Pages the system restored are the ones the pager shows again, so they are kept.
        for (Fragment page : getChildFragmentManager().getFragments()) {
            // Restored pages are put back at their own tab index, so the checks below only create
            // the pages that are missing.
            if (page instanceof PendingOrderResultsFragment) frags[page.requireArguments().getInt("type")] = (PendingOrderResultsFragment) page;
        }
        // Only the phone tab page shows phone numbers in its rows.
        if (frags[0] == null) frags[0] = new PendingOrderResultsFragment(viewModel, 0, false);
        if (frags[1] == null) frags[1] = new PendingOrderResultsFragment(viewModel, 1, true);
        adapter.addFragment(frags[0], "Order ID");
        adapter.addFragment(frags[1], "Phone No.");

        // add adapter to the viewpager
        viewPager.setAdapter(adapter);
        // Tab titles come from the names given to addFragment.
        tabLayout.setupWithViewPager(viewPager);

        // setup stuff for viewpager
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
                // Clearing the text fires both watchers: the immediate one resets the current tab
                // to its prompt, and the debounced one later searches with a null query.
                if (i == 0) searchBarLayout.setHint("Enter Order ID");
                else searchBarLayout.setHint("Enter Phone Number");

                // reset text input
                searchBar.setText("");
            }
        });

        // Set here for the first page because nothing calls onPageSelected for the initial page.
        searchBarLayout.setHint("Enter Order ID");


        // update view model
        viewModel.setPendingOrders(getBaseActivity().getIntent().getParcelableArrayListExtra(PARSABLE_ARRAYLIST));

        // set ui observers
        ((SearchActivity) getBaseActivity()).setOnUserInteraction(onUserInteraction);
        // Must be set before onResume posts idleChecker, because it is the first check's delay.
        maxIdleTime = sessionUtil.getSearchPendingOrderMaxIdle();


        // add watcher to edittext
        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int i, int i1, int i2) {
                // Runs on every keystroke without debounce, so the spinner or the cleared state
                // appears at once, before the debounced search result replaces it.
                if (cs.length() == 0) {
                    // clear the results of the current tab
                    frags[viewPager.getCurrentItem()].onSearchResultsChanged(null); // will set sub-frag as not searching
                    return;
                }

                // search string length >= 1

                // no progress while the phone tab holds only a leading 0
                if (!((viewPager.getCurrentItem() != 0) && (cs.charAt(0) == '0') && (cs.length() < 2)))
                    frags[viewPager.getCurrentItem()].showProgress(true);
            }

            @Override
            public void afterTextChanged(Editable e) {

            }
        });


        // register observers
        disposable.add(Observable.create((ObservableOnSubscribe<CharSequence>) emitter -> searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int i, int i1, int i2) {
                // Every change is pushed into the stream, and debounce lets through only the last
                // text after sessionUtil.getSearchDebounce() ms of quiet. Because RxJava's
                // debounce times on its computation scheduler, observeOn returns delivery to the
                // main thread, and an exception thrown from onSearchTextChanged ends the stream
                // and is logged through Timber.
                emitter.onNext(cs);
            }

            @Override
            public void afterTextChanged(Editable e) {
            }
        }))

                .debounce(sessionUtil.getSearchDebounce(), TimeUnit.MILLISECONDS)

                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSearchTextChanged, Timber::e));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PendingOrderSearchBinding.inflate(inflater, container, false);
        // viewModelFactory must already be injected. The view model is scoped to this fragment, so
        // the result pages reach the same instance through requireParentFragment().
        View view = initView(binding);
        // init viewmodel
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PendingOrderSearchViewModel.class);
        return view;
    }

    @Override
    public void onDestroy() {
        disposable.clear();   // Stops all running ReactiveX actions
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops any pending idle check, then closes the screen, so the search is never resumed
        // after the user leaves it.
        idleHandler.removeCallbacks(idleChecker);
        getBaseActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first idle check fires maxIdleTime ms after resuming; without an interaction by
        // then, the deadline is still 0 and the screen closes.
        idleHandler.postDelayed(idleChecker, maxIdleTime);
    }

    @Override
    public void setupViews() {
        // Reads from binding, so it is only valid after onCreateView has inflated binding.
        closeBtn = binding.imagePendingOrderSearchClose;
        title = binding.textViewPendingOrderSearchTitle;
        searchBar  = binding.editTextPendingOrderSearchSearchbar;
        searchBarLayout = binding.textInputLayoutPendingOrderSearch;
        viewPager = binding.viewPagerPendingOrderSearch;
        tabLayout = binding.tabLayoutPendingOrderSearch;
    }

}
