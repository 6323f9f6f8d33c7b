package app.tutorial;

import com.torvozo.bassbooster.ui.bass.BassFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Switches the bass manager (kind 0) or the virtualizer manager (any other kind)
 * on or off according to the boolean it receives.
 */
public final class BassToggleAction implements Function1<Boolean, Unit> {

   public final int kind;
   public final BassFragment fragment;

   public BassToggleAction(BassFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public Unit invoke(Boolean o) {
      // This unboxing throws if o is null.
      boolean isEnabled = o;
      // Only kind 0 targets the bass manager; every other kind targets the virtualizer.
      switch (this.kind) {
         case 0:
            if (isEnabled) {
               this.fragment.getBassBoosterManager().notifyEnabled();
            } else {
               this.fragment.getBassBoosterManager().notifyDisabled();
            }
            // Unit is returned to satisfy the Kotlin Function1 contract.
            return Unit.INSTANCE;
         default:
            if (isEnabled) {
               this.fragment.getVirtualizerManager().notifyEnabled();
            } else {
               this.fragment.getVirtualizerManager().notifyDisabled();
            }
            return Unit.INSTANCE;
      }
   }
}
