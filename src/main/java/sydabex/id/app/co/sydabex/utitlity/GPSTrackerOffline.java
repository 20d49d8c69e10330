/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package sydabex.id.app.co.sydabex.utitlity;

public class GPSTrackerOffline {
}
