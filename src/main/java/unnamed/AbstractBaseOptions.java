/*
 * Declares an abstract BaseEntity subtype that adds no fields or methods.
 */
package unnamed;

public abstract class AbstractBaseOptions extends BaseEntity {}
