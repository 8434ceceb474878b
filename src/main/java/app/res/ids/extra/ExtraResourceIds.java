/*
 * Compile-time integer resource identifiers for four icon variants, kept apart from the main id
 * class as public constants.
 */
package app.res.ids.extra;

public final class ExtraResourceIds {
    public static final int iconFirst = 2131231160;
    public static final int iconSecond = 2131231161;
    public static final int iconThird = 2131231274;
    public static final int iconFourth = 2131231275;
}
