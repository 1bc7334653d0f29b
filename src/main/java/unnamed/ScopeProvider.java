/*
 * Supplies a ScopeHandle through scope and can be disposed.
 */
package unnamed;

public interface ScopeProvider {

    ScopeHandle scope();

    void dispose();
}
