/*
 * Abstract subtype of ConfigElement that declares no members of its own.
 */
package unnamed;

public abstract class ConfigBase extends ConfigElement {
}
