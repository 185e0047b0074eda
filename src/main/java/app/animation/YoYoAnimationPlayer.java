/*
 * AnimationPlayer backed by the YoYo library, which builds the animation from the technique, sets
 * its duration and starts it on the view.
 */
package app.animation;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class YoYoAnimationPlayer implements AnimationPlayer {

    @Override
    public void play(View view, Techniques technique, int duration) {
        YoYo.with(technique).duration(duration).playOn(view);
    }
}
