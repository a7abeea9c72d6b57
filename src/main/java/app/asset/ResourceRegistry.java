/*
 * Class whose only member is a public static instance field.
 */
package app.asset;

public class ResourceRegistry {
    public static ResourceRegistry instance;

}
