/*
 * Static provider that supplies a YoYoAnimationPlayer wherever an AnimationPlayer is requested.
 */
package app.animation;

public abstract class AnimationModule {

    public static AnimationPlayer provideAnimationPlayer() {
        return new YoYoAnimationPlayer();
    }
}
