package cyrovo.info;

/**
 * Bezugsklasse, relativ zu der die Info-Dateien als Ressourcen geladen werden.
 */

public class Info 
{
}
