/*
 * Entry point through which Hilt's fragment component injects the members of a
 * CategoryBottomSheetDialog; Hilt_CategoryBottomSheetDialog casts its component to this type in
 * onAttach.
 */
package com.torvozo.bassbooster.ui.equalizer.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = CategoryBottomSheetDialog.class)
@GeneratedEntryPoint
public interface CategoryBottomSheetDialog_GeneratedInjector {
  void injectCategoryBottomSheetDialog(CategoryBottomSheetDialog categoryBottomSheetDialog);
}
