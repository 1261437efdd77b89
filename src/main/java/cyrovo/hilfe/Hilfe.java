/*
 * Declares an empty public class with no fields or methods.
 */
package cyrovo.hilfe;

public class Hilfe 
{
}
