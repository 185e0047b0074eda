/*
 * Contract for playing an animation technique on a view for a given duration.
 */
package app.animation;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;

public interface AnimationPlayer {
    void play(View view, Techniques technique, int duration);
}
