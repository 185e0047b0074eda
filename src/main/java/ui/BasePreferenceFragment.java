/*
 * Base for preference screens that hands its injected DispatchingAndroidInjector to child
 * fragments through HasAndroidInjector and offers a tap debounce. It does not inject itself in
 * onAttach; childFragmentInjector is set through BasePreferenceFragment_MembersInjector.
 */
package ui;

import android.os.SystemClock;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;

import dagger.android.HasAndroidInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

public abstract class BasePreferenceFragment extends PreferenceFragmentCompat implements HasAndroidInjector {
   public DispatchingAndroidInjector<Object> childFragmentInjector;

   @Override
   public AndroidInjector<Object> androidInjector() {
      return this.childFragmentInjector;
   }

   private volatile long tapTimestamp;

   // Returns true for a tap within 1.2 s of the last accepted one.
   public synchronized boolean isRapidTap() {
      // A zero timestamp means no tap has been accepted yet. Example: a tap at 1000 ms is
      // accepted; one at 2100 is rejected because 1100 < 1200; one at 2200 is accepted and becomes
      // the new reference. Rejected taps never move the window.
      if (this.tapTimestamp > 0L && SystemClock.elapsedRealtime() - this.tapTimestamp < 1200L) {
         return true;
      } else {
         this.tapTimestamp = SystemClock.elapsedRealtime();
         return false;
      }
   }
}
