/*
 * Binds item_btn_volume, a FrameLayout root with one AppCompatTextView called title. inflate
 * creates the layout and bind finds title by id, throwing with the id's resource name if it is
 * absent.
 */
package com.torvozo.bassbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.bassbooster.R;

/**
 * Binding of item_btn_volume: one volume preset button.
 */
public final class ItemBtnVolumeBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final AppCompatTextView title;

    public ItemBtnVolumeBinding(FrameLayout rootView, AppCompatTextView title) {
        this.rootView = rootView;

        this.title = title;
    }

    /**
     * Returns the root typed as FrameLayout so callers need no cast.
     */
    @Override
    public final FrameLayout getRoot() {
        return rootView;
    }

    public static ItemBtnVolumeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemBtnVolumeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params only. With attachToParent true the root is added through
        // addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_btn_volume, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws for the first required view that is missing, naming its id.
     */
    public static ItemBtnVolumeBinding bind(View rootView) {
        // After a break this still holds R.id.title, the only lookup, so the message always names
        // title.
        int id;
        missingId: {
            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new ItemBtnVolumeBinding((FrameLayout) rootView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
