/*
 * Declares an empty public class with no fields or methods.
 */
package cyrovo.icons;

public class Icons
{
}
