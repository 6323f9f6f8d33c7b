/*
 * Declares a final class with no members and no resource ids.
 */
package com.syrario;

public final class ResourceIds {
}
