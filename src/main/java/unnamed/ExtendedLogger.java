/*
 * Extends BaseHelper without adding or overriding any members.
 */
package unnamed;

public class ExtendedLogger extends BaseHelper {

}
