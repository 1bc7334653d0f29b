/*
 * Single-method predicate over an ItemInfo, with a boolean flag passed to each test.
 */
package unnamed;

public interface Matcher {

  boolean test(ItemInfo info, boolean includeVolume);
}
