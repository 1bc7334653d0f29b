package unnamed;

/** Base of the configuration elements such as ConfigBase (their library is not served). */
public abstract class ConfigElement {
}
