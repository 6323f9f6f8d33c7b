// Stand-in for com.google.android.gms.internal.play_billing.zzbt, the Play Billing Library's internal immutable list
// (not served here). The app calls its copy factory p(Collection).
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class zzbt<E> extends AbstractList<E> {
    private final List<E> items;

    private zzbt(List<E> items) {
        this.items = items;
    }

    public static <E> zzbt<E> p(Collection<? extends E> collection) {
        return new zzbt<>(new ArrayList<E>(collection));
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
