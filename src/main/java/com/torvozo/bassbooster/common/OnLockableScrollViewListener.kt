/*
 * Empty interface used as the listener type of both lockable scroll views.
 */
package com.torvozo.bassbooster.common

interface OnLockableScrollViewListener
