/*
 * Holds the app's C2D_MESSAGE permission name as a constant string.
 */
package sydabex.id.app.co.sydabex;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "sydabex.id.app.co.sydabex.permission.C2D_MESSAGE";
    }
}
