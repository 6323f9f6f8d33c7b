/*
 * Entry-point interface installed in FragmentComponent for AudioBottomSheetDialog; it declares no
 * methods, and the dialog's base class only casts its component to it.
 */
package com.torvozo.bassbooster.ui.music;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = AudioBottomSheetDialog.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface AudioBottomSheetDialog_GeneratedInjector {
}
