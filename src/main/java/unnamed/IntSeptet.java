/*
 * Plain mutable record of seven int fields, with no methods or rules of its own.
 */
package unnamed;

public final class IntSeptet {
    public int count;
    public int mask;
    public int offset;
    public int index;
    public int flags;
    public int capacity;
    public int length;
}
