/*
 * Fixed integer ids for the binding properties: zero for _all, one for data.
 */
package sydabex.id.app.co.sydabex;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;
}
