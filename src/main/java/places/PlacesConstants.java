/*
 * An empty class that declares no constants or other members.
 */
package places;

public class PlacesConstants {
}
