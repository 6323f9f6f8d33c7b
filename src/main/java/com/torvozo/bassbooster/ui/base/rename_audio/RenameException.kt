/*
 * Rejection reasons, in the order onNameChanged checks them.
 */
package com.torvozo.bassbooster.ui.base.rename_audio

enum class RenameException {
    TOO_EMPTY, BAD_CHARACTER, TOO_LONG
}
