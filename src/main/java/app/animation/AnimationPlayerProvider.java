/*
 * Dagger factory that delegates to AnimationModule and rejects a null result. get and the static
 * method return the same player, and INSTANCE holds one shared factory object.
 */
package app.animation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnimationPlayerProvider implements Factory<AnimationPlayer> {
  private static final AnimationPlayerProvider INSTANCE = new AnimationPlayerProvider();

  public static AnimationPlayer provideAnimationPlayer() {
    return Preconditions.checkNotNull(AnimationModule.provideAnimationPlayer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AnimationPlayer get() {
    return provideAnimationPlayer();
  }
}
