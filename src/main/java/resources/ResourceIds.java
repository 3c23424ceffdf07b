/*
 * Holds a single int constant, resourceId, with a fixed value.
 */
package resources;

public final class ResourceIds {
    public static final int resourceId = 2130969489;
}
