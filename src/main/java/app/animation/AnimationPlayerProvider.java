package app.animation;

import cf.d_2;
import cf.h_2;

public final class AnimationPlayerProvider implements d_2<AnimationPlayer> {
  private static final AnimationPlayerProvider INSTANCE = new AnimationPlayerProvider();

  /**
   * Each call, including every get(), yields a fresh YoYoAnimationPlayer, because the module never
   * caches one.
   */
  public static AnimationPlayer provideAnimationPlayer() {
    return h_2.c(AnimationModule.provideAnimationPlayer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AnimationPlayer get() {
    return provideAnimationPlayer();
  }
}
