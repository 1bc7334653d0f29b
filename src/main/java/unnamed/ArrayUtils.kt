/*
 * Builds an array whose runtime element type matches a reference array, and rejects an end index
 * greater than a size.
 */
@file:JvmName("ArrayUtils")

package unnamed

import java.util.Objects

fun <T> newTypedArray(reference: Array<out T>, size: Int): Array<T> {
    val newInstance = java.lang.reflect.Array.newInstance(
        reference.javaClass.componentType, size
    )
    Objects.requireNonNull(
        newInstance,
        "null cannot be cast to non-null type kotlin.Array<T of kotlin.collections.ArraysKt__ArraysJVMKt.arrayOfNulls>"
    )
    // Slots start out null, so callers must fill the array before reading it as non-null.
    return newInstance as Array<T>
}

fun checkFromToIndex(toIndex: Int, size: Int) {
    // A toIndex equal to size passes; only larger values throw.
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}
