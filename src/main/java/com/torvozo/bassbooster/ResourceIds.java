/*
 * Groups resource id holders by resource type; fourteen of the fifteen nested classes are empty,
 * and styleable holds two single-element attribute arrays.
 */
package com.torvozo.bassbooster;

public final class ResourceIds {

  public static final class layout {
  }

  public static final class color {
  }

  public static final class string {
  }

  public static final class style {
  }

  public static final class raw {
  }

  public static final class xml {
  }

  public static final class mipmap {
  }

  public static final class id {
  }

  public static final class drawable {
  }

  public static final class attr {
  }

  public static final class anim {
  }

  public static final class dimen {
  }

  public static final class font {
  }

  public static final class array {
  }

  public static final class styleable {

    /**
     * Each array holds exactly one id, so index 0 is the only valid position when reading it.
     */
    public static final int[] primaryAttrs = {
      0x7f040002
    };

    public static final int[] secondaryAttrs = {
      0x7f040073
    };
  }
}
