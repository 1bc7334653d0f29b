/*
 * Shows the Test layout and, on back, calls M7Player.launch before finishing itself.
 */
package siva.app.music7pro.app.activities

import android.os.Bundle
import siva.app.music7pro.controls.base.BaseAct
import unnamed.TestBinding

class Test : BaseAct() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    val viewBinding: TestBinding by lazy { TestBinding.inflate(layoutInflater) }

    companion object {

    }

    override fun onBackPressed() {
        M7Player.launch(this)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
    }
}
