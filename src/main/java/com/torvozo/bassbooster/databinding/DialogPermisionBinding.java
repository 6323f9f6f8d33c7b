/*
 * Inflates one fixed layout and checks that six children exist by ID: a button, a FrameLayout, an
 * image view and three text views. All six are kept in final fields, and the root is cast to
 * LinearLayout. inflate nests one null check per view in a fixed order. Before each lookup it
 * stores that view's ID in resId, so the NullPointerException names the first absent view rather
 * than a later one. The layout is inflated without a parent, and the caller must attach getRoot.
 */
package com.torvozo.bassbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPermisionBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final AppCompatButton actionButton;
    public final FrameLayout frameLayout;
    public final AppCompatImageView imageView;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    public DialogPermisionBinding(LinearLayout rootView,  AppCompatButton actionButton,  FrameLayout frameLayout,  AppCompatImageView imageView,  TextView firstText,  TextView secondText,  TextView thirdText) {
        this.rootView = rootView;

        this.actionButton = actionButton;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public static DialogPermisionBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root element's layout params are ignored and the view is
        // returned detached.
        View root = inflater.inflate(2131558478, null, false);
        // Example: if actionButton is found but frameLayout is not, resId was already advanced and
        // the message names the FrameLayout's ID.
        int resId = 2131361976;
        AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(root, 2131361976);
        if (actionButton != null) {
            resId = 2131362192;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(root, 2131362192);
            if (frameLayout != null) {
                resId = 2131362276;
                AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131362276);
                if (imageView != null) {
                    resId = 2131362921;
                    TextView firstText = (TextView) ViewBindings.findChildViewById(root, 2131362921);
                    if (firstText != null) {
                        resId = 2131362922;
                        TextView secondText = (TextView) ViewBindings.findChildViewById(root, 2131362922);
                        if (secondText != null) {
                            resId = 2131362923;
                            TextView thirdText = (TextView) ViewBindings.findChildViewById(root, 2131362923);
                            if (thirdText != null) {
                                // Success needs all six lookups non-null; the root must be a
                                // LinearLayout or the cast throws ClassCastException.
                                return new DialogPermisionBinding((LinearLayout) root, actionButton, frameLayout,
                                        imageView, firstText, secondText, thirdText);
                            }
                        }
                    }
                }
            }
        }
        // The only exit besides the return above; a missing view is reported by resource name
        // instead of surfacing later as a null field.
        String missingId = root.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
