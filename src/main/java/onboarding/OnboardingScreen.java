package onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.animation.AnimationPlayer;
import app.databinding.StartupScreenItemBinding;

import com.daimajia.androidanimations.library.Techniques;

/**
 * One page of the onboarding pager (item_startup_screen). index is the page's position; the
 * StartupFragment calls onPageShown when the page comes into view, which plays the page's intro.
 */
public class OnboardingScreen extends Fragment {

    private final AnimationPlayer animation;
    private final int index;

    private StartupScreenItemBinding binding;

    /**
     * For the framework, which recreates the page after a rotation; StartupFragment then plays
     * the intros on the pages that it made itself.
     */
    public OnboardingScreen() {
        this(null, 0);
    }

    public OnboardingScreen(AnimationPlayer animation, int index) {
        this.animation = animation;
        this.index = index;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = StartupScreenItemBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public void onPageShown() {
        // The page's view may not be created yet when the pager has not laid it out.
        if (binding == null) {
            return;
        }
        animation.play(binding.startupScrImage, Techniques.FadeIn, 500);
        animation.play(binding.startupScrTitle, Techniques.FadeInUp, 500);
        animation.play(binding.startupScrDesc, Techniques.FadeInUp, 500);
    }
}
