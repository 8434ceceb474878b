// Stand-in for an unidentified library's switch, written from the project's callers; not the
// vendor's code.
package g.c.a;

/**
 * Keeps the switch given to a(boolean). Nothing reads it.
 */
public class a {

    private static boolean enabled;

    private a() {
    }

    public static void a(boolean enabled) {
        a.enabled = enabled;
    }
}
