/*
 * Holds one public static int array of thirteen attribute ids, shared by every caller; the
 * formatter markers keep one entry per line.
 */
package app.ui.attrs;

public final class AttrIds {
  // @formatter:off -- disable formatting
  public static final int[] attrs =
      new int[] {
          16843037,
          2130903767,
          2130903768,
          2130903769,
          2130903770,
          2130903771,
          2130903772,
          2130903773,
          2130903774,
          2130903775,
          2130903776,
          2130903777,
          2130903778
  };
  // @formatter:on
}
