/*
 * Declares an abstract Int source whose companion can stand in as one.
 */
package unnamed

import java.io.Serializable

abstract class RandomSource {
    abstract fun nextInt(): Int
    abstract fun nextInt(until: Int): Int

    // delegates every call to the platform's random source
    companion object DefaultRandom : RandomSource(), Serializable {
        /**
         * Created once when the companion is initialized, so all forwarded calls share it.
         */
        val Default: RandomSource = RandomFactory.instance.create()

        override fun nextInt(): Int = Default.nextInt()
        override fun nextInt(until: Int): Int = Default.nextInt(until)
    }
}
