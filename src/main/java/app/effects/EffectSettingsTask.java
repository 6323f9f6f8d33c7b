/*
 * Applies one strength value to an audio effect, then notifies the effect's manager. run chooses
 * the BassBoost or Virtualizer path from kind. It reads the effect's current properties, replaces
 * only the strength, writes them back, calls each listener the manager holds, and then asks the
 * manager to schedule an update. The effect and the manager must match the kind, because both are
 * cast to that kind's types.
 */
package app.effects;

import android.media.audiofx.AudioEffect;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Virtualizer;
import android.util.Log;

import com.torvozo.bassbooster.effect_service.effect_managers.BaseEffectManager;
import com.torvozo.bassbooster.effect_service.effect_managers.bassboostermanager.BassBoostManagerImpl;
import com.torvozo.bassbooster.effect_service.effect_managers.effect_listeners.OnBassBoosterListener;
import com.torvozo.bassbooster.effect_service.effect_managers.effect_listeners.OnVirtualizerBoosterListener;
import com.torvozo.bassbooster.effect_service.effect_managers.virtualizermanager.VirtualizerManagerImpl;

import java.util.ArrayList;

/**
 * Applies a strength change to a BassBoost (kind 0) or a Virtualizer (any other kind)
 * and notifies the manager's listeners. Failures while applying are ignored.
 */
public final class EffectSettingsTask implements Runnable {

   /**
    * Chooses the path in run: 0 selects bass boost and any other value selects virtualizer.
    */
   public final int kind;
   public final AudioEffect effect;
   public final float strength;
   public final BaseEffectManager manager;

   public EffectSettingsTask(AudioEffect effect, float strength, BaseEffectManager manager, int kind) {
      this.kind = kind;
      this.effect = effect;
      this.strength = strength;
      this.manager = manager;
   }

   @Override
   public void run() {
      switch (this.kind) {
         case 0: {
            // These casts run before the try block. A kind that does not match the effect or
            // manager type therefore throws ClassCastException out of run instead of being
            // ignored.
            BassBoost boost = (BassBoost) effect;
            BassBoostManagerImpl managerImpl = (BassBoostManagerImpl)manager;
            try {
               // The narrowing cast truncates toward zero, so 500.7f becomes 500. Values outside
               // the short range wrap, so 40000f becomes -25536.
               short raw = (short) strength;
               // Rebuilding Settings from the string form of the current properties keeps every
               // other field as it is, so only the strength changes.
               BassBoost.Settings settings = new BassBoost.Settings(boost.getProperties().toString());
               StringBuilder sb = new StringBuilder("changeBass: ");
               sb.append(raw);
               sb.append(" ");
               String msg = sb.toString();
               Log.d("log_basss", msg);
               settings.strength = raw;
               // If this call throws, the catch below swallows the exception and neither the
               // listeners nor scheduleUpdate are reached.
               boost.setProperties(settings);
               ArrayList list = managerImpl.listeners;
               // The size is read once, so listeners added to the list during the loop are not
               // called.
               int size = list.size();

               for (int i = 0; i < size; i++) {
                  ((OnBassBoosterListener)list.get(i)).onBassBoostChanged();
               }
               // Runs only after every listener has been told of the change.
               managerImpl.scheduleUpdate();
            } catch (Exception ignored) {
            }
            return;
         }
         default: {
            Virtualizer vir = (Virtualizer) effect;
            VirtualizerManagerImpl managerImpl = (VirtualizerManagerImpl)manager;
            try {
               short raw = (short) strength;
               // Follows the same read-modify-write steps as the bass path, without the log line.
               Virtualizer.Settings settings = new Virtualizer.Settings(vir.getProperties().toString());
               settings.strength = raw;
               vir.setProperties(settings);
               ArrayList list = managerImpl.listeners;
               int size = list.size();

               for (int i = 0; i < size; i++) {
                  ((OnVirtualizerBoosterListener)list.get(i)).onVirtualizerChanged();
               }
               managerImpl.scheduleUpdate();
            } catch (Exception ignored) {
            }
            return;
         }
      }
   }
}
