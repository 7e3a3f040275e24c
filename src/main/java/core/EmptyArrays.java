/*
 * Shared zero-length arrays; having no elements, one instance can serve every caller.
 */
package core;

public abstract class EmptyArrays {
    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];
}
