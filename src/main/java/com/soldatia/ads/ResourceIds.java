/*
 * Groups resource id holders by resource type in nested classes; each of the eight nested classes
 * declares no fields.
 */
package com.soldatia.ads;

public final class ResourceIds {

  public static final class drawable {
  }

  public static final class color {
  }

  public static final class string {
  }

  public static final class style {
  }

  public static final class layout {
  }

  public static final class id {
  }

  public static final class font {
  }

  public static final class dimen {
  }
}
