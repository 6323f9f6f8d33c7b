package app.savedstate;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.lifecycle.internal.SavedStateHandleImpl;
import androidx.savedstate.SavedStateRegistry;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Registered with a SavedStateRegistry. Every call builds a fresh Bundle from the handle's current
 * state.
 */
public final class SavedStateHandleSaver implements SavedStateRegistry.SavedStateProvider {
    public final SavedStateHandleImpl handle;

    public SavedStateHandleSaver(SavedStateHandleImpl savedStateHandleImpl) {
        this.handle = savedStateHandleImpl;
    }

    @Override // androidx.savedstate.SavedStateRegistry.SavedStateProvider
    public final Bundle saveState() {
        SavedStateHandleImpl handleImpl = this.handle;
        // Copy current flow values and nested provider states into the regular map first.
        for (Map.Entry entry : (Set<Map.Entry>) MapsKt.i(handleImpl.d).entrySet()) {
            String key = (String) entry.getKey();
            handleImpl.a(((MutableStateFlow) entry.getValue()).getValue(), key);
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) MapsKt.i(handleImpl.b).entrySet()) {
            String key2 = (String) entry2.getKey();
            handleImpl.a(((SavedStateRegistry.SavedStateProvider) entry2.getValue()).saveState(), key2);
        }
        // The array is sized only after both loops, so it has room for every entry they leave in
        // the map.
        Pair[] array = new Pair[handleImpl.a.size()];
        int index = 0;
        for (Map.Entry entry3 : (Set<Map.Entry>) handleImpl.a.entrySet()) {
            array[index] = new Pair(entry3.getKey(), entry3.getValue());
            index = index + 1;
        }
        // bundleOf throws IllegalArgumentException for a value type a Bundle cannot hold, so every
        // stored value must be Bundle-compatible.
        return BundleKt.bundleOf(Arrays.copyOf(array, array.length));
    }
}
