/*
 * Runs a three-page onboarding pager with Back, Skip and Next controls, and navigates to the login
 * screen when the user skips or finishes. The page list is built once per fragment instance, and
 * an adapter serves its entries to the ViewPager. A page-change listener sets which buttons are
 * shown and whether Next reads "Next" or "Done". The button handlers move the pager and call
 * onPageShown on the page they land on. The pager, Next button and dots are revealed and animated
 * 300 ms after each resume.
 */
package com.melrara.merchant.feature.splash.startup;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.navigation.Navigation;
import androidx.viewpager.widget.ViewPager;

import app.animation.AnimationPlayer;
import app.databinding.FragmentStartupBinding;

import com.daimajia.androidanimations.library.Techniques;
import com.melrara.merchant.live.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;

import javax.inject.Inject;

import onboarding.OnboardingScreen;

import ui.BaseMerchantFragment;

public class StartupFragment extends BaseMerchantFragment {

    @Inject
    public AnimationPlayer animation;

    private FragmentStartupBinding binding;

    /**
     * The list belongs to the fragment instance rather than its view, so it survives view
     * recreation. Its positions match pager positions 0 to 2.
     */
    private final ArrayList<OnboardingScreen> screenList = new ArrayList<>();

    private AppCompatImageButton btnBack;
    private TextView btnSkip, btnNext;
    private ViewPager viewPager;
    private DotsIndicator dots;

    @Override
    public void releaseResources() {
        binding = null;

        btnBack = null;
        btnSkip = null;
        btnNext = null;
        viewPager = null;
        dots = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentStartupBinding.inflate(inflater, container, false);

        return initView(binding);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without this check a recreated view would append three more screens, giving six entries
        // after one recreation and a six-page pager.
        if (screenList.isEmpty()) {
            screenList.add(new OnboardingScreen(animation, 0));
            screenList.add(new OnboardingScreen(animation, 1));
            screenList.add(new OnboardingScreen(animation, 2));
        }

        ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Position 0 hides Back, position 2 hides Skip and relabels Next as "Done", and
                // any other position leaves the controls unchanged.
                switch (position) {
                    case 0:
                        btnBack.setVisibility(View.INVISIBLE);
                        btnBack.setEnabled(false);
                        btnSkip.setVisibility(View.VISIBLE);
                        btnSkip.setEnabled(true);
                        btnNext.setText("Next");
                        break;
                    case 1:
                        btnBack.setVisibility(View.VISIBLE);
                        btnBack.setEnabled(true);
                        btnSkip.setVisibility(View.VISIBLE);
                        btnSkip.setEnabled(true);
                        btnNext.setText("Next");
                        break;
                    case 2:
                        btnBack.setVisibility(View.VISIBLE);
                        btnBack.setEnabled(true);
                        btnSkip.setVisibility(View.INVISIBLE);
                        btnSkip.setEnabled(false);
                        btnNext.setText("Done");
                        break;
                    default:
                        break;
                }

            }
        };

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed
        // state; neighbouring pages stay started.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Hand the correct Fragment to our adapter.
                return screenList.get(position);
            }

            @Override
            public int getCount() {
                // There are only three pages.
                return screenList.size();
            }
        });

        viewPager.addOnPageChangeListener(pageChangeListener);
        dots.setViewPager(viewPager);
        // ViewPager does not report the initial page to listeners, so the page-0 state is applied
        // by hand: Back hidden and disabled, Skip shown, and Next reading "Next".
        pageChangeListener.onPageSelected(0);

        btnNext.setOnClickListener(this::onNextClicked);
        btnBack.setOnClickListener(this::onBackClicked);
        btnSkip.setOnClickListener(this::onSkipClicked);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        new Handler().postDelayed(this::showIntroViews, 300);
    }

    @Override
    public void setupViews() {
        btnBack = binding.startupBtnBack;
        btnNext = binding.startupBtnNext;
        btnSkip = binding.startupBtnSkip;
        viewPager = binding.startupViewpager;
        dots = binding.startupDots;
    }

    private void onNextClicked(View view) {
        // With three screens the last index is 2. From page 1, Next moves to page 2 and the
        // listener changes the label to "Done"; a further tap on page 2 navigates to login
        // instead.
        if (viewPager.getCurrentItem() == screenList.size() - 1) {

            Navigation.findNavController(binding.getRoot())
                    .navigate(R.id.action_startupFragment_to_loginFragment);
        } else {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            // setCurrentItem updates the current item at once, even with smooth scrolling, so this
            // reads and notifies the page just moved to.
            screenList.get(viewPager.getCurrentItem()).onPageShown();
        }
    }

    private void onBackClicked(View view) {
        // Back does nothing on page 0, where the listener has also disabled the button.
        if (viewPager.getCurrentItem() > 0) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
            screenList.get(viewPager.getCurrentItem()).onPageShown();
        }
    }

    /**
     * Skipping leads to the same login navigation as finishing the last page.
     */
    private void onSkipClicked(View view) {

        Navigation.findNavController(binding.getRoot())
                .navigate(R.id.action_startupFragment_to_loginFragment);
    }

    /**
     * btnSkip is not made visible here. The listener already showed it for page 0, so this method
     * only animates it.
     */
    private void showIntroViews() {
        viewPager.setVisibility(View.VISIBLE);
        btnNext.setVisibility(View.VISIBLE);
        dots.setVisibility(View.VISIBLE);
        // Exceptions from the animations or from onPageShown are caught and ignored, while the
        // three views made visible above stay visible.
        try {
            animation.play(btnSkip, Techniques.FadeInDown, 500);
            animation.play(btnNext, Techniques.FadeInUp, 500);
            animation.play(dots, Techniques.FadeInUp, 500);

            // The first page is announced here because the listener never fires for the initial
            // selection.
            screenList.get(0).onPageShown();
        } catch (Exception e) {
        }
    }
}
