/*
 * A singleton zero-argument function whose invoke returns without doing anything.
 */
package unnamed

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
