/*
 * Base activity that hides the action bar, paints the status bar black, owns an Rx disposable bag
 * and shows or hides one reused loading dialog. It also chains finishes. A screen opened through
 * startActivityWithParent is flagged with the hasParent extra. When that screen ends through
 * finishWithResult, it returns TOP_FINISH, which makes its parent finish the same way, up to the
 * first screen not opened like this.
 */
package pl.weldarex.masterpass.ui.common.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.disposables.CompositeDisposable
import ui.gesture.LoadingDialog

abstract class MCWMvvmActivity(@LayoutRes layout: Int) : AppCompatActivity(layout) {
    /**
     * Subclasses add their subscriptions here, and onDestroy disposes them all together.
     */
    val disposables = CompositeDisposable()
    private var loadingDialog: LoadingDialog? = null
    var hasParent: Boolean = false
        private set

    private fun readParentExtra() {
        intent.extras?.let {
            hasParent = it.getBoolean(HAS_PARENT_PARAM, false)
        }
    }

    private fun hideActionBar() {
        // This must run before super.onCreate, because the base class sets the layout there and
        // window features can't be requested once content is set.
        window.requestFeature(Window.FEATURE_ACTION_BAR)
        supportActionBar?.hide()
    }

    private fun setTransparentStatusBar() {
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.BLACK
        }
    }

    fun showLoadingDialog(show: Boolean) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog()
        }

        loadingDialog?.let {
            // Added at once, so a second show while it is up, or a hide right after, finds it added.
            if (show && !it.isAdded) {
                supportFragmentManager.beginTransaction()
                    .add(it, "")
                    .commitNow()
            } else if (it.isAdded) {
                it.dismiss()
            }
        }
    }

    protected fun startActivityWithParent(intent: Intent) {
        intent.putExtra(HAS_PARENT_PARAM, true)
        startActivityForResult(intent, START_ACTIVITY_REQUEST)
    }

    protected fun finishWithResult() {
        // Only a flagged child reports TOP_FINISH, so the cascade stops at the root screen.
        if (hasParent) {
            setResult(TOP_FINISH)
        }
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Example: A opens B and B opens C, both through startActivityWithParent. C returns
        // TOP_FINISH, so B finishes with TOP_FINISH too. A, whose hasParent is false, then
        // finishes without setting a result.
        if (requestCode == START_ACTIVITY_REQUEST && resultCode == TOP_FINISH) {
            finishWithResult()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        hideActionBar()
        super.onCreate(savedInstanceState)
        readParentExtra()
        setTransparentStatusBar()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    companion object {
        const val START_ACTIVITY_REQUEST = 199
        const val TOP_FINISH = 200
        const val HAS_PARENT_PARAM = "hasParent"
    }
}
