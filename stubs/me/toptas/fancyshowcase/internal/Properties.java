// Stand-in for me.toptas.fancyshowcase.internal.Properties (FancyShowCaseView, not served here): the showcase settings
// the app writes through the minified library's field names.
package me.toptas.fancyshowcase.internal;

public final class Properties {
    /** Focus circle radius factor (circle shape). */
    public double a = 1.0;
    /** Focus rectangle size factor (rounded rectangle shape). */
    public double b = 1.0;
    /** Corner radius of the rounded rectangle, in pixels. */
    public int g = 0;
    /** Close on touch: a touch outside the focus hides the showcase. */
    public boolean h = true;
    /** Enable touch on the focused view: touches inside the focus reach the view below. */
    public boolean i = false;
}
