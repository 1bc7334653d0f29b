/*
 * A suspend callback that, when run in any coroutine scope, only calls editor.onWriteComplete.
 */
package siva.app.music7pro.app.activities

import kotlinx.coroutines.CoroutineScope

class WriteValuesCoroutine(private val editor: TagEditor) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        editor.onWriteComplete()
    }
}
