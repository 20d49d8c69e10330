/*
 * An empty class with no fields or methods, holding no state.
 */
package sydabex.id.app.co.sydabex;

public class DataBindingInfo {
}
