/*
 * Compile-time integer resource identifiers for three icon variants, grouped as public constants.
 */
package app.res.ids;

public final class ResourceIds {
    public static final int icon = 2131230936;
    public static final int iconSelected = 2131231201;
    public static final int iconAlt = 2131231325;
}
