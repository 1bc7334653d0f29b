/*
 * Starts and stops ServiceWebPlayer and shows whether it is running and at which address. onCreate
 * prepares a folder tree under filesDir by copying bundled assets into it, registers a result
 * callback in MusicUtils, and then draws the initial state from MusicUtils.isPendingUpdate and
 * getLastQuery. A start request shows a LoadingDialog that stays up until the service reports back
 * through that callback. The callback calls applyStatus, which dismisses the dialog and updates
 * the labels, the URL and the share button. onDestroy replaces the callback with a no-op, so later
 * results no longer reach this activity.
 */
package siva.app.music7pro.app.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.view.WindowCompat

import java.io.File

import siva.app.music7pro.R
import siva.app.music7pro.app.services.ServiceWebPlayer
import siva.app.music7pro.controls.base.BaseAct
import siva.app.music7pro.controls.util.FileSizeUtil

import unnamed.AppResources
import unnamed.Logger
import unnamed.MusicUtils
import unnamed.NetworkUtils
import unnamed.LoadingDialog
import unnamed.StringDecoder
import unnamed.SystemBarsHelper
import unnamed.ToastHelper
import unnamed.WebPlayerBinding
import unnamed.runOnUiThreadIfVisible

class WebPlayer : BaseAct() {

    companion object {
        /** The presenter's name of [start]. */
        fun launch(activity: Activity) = start(activity)

        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, WebPlayer::class.java))
        }
    }

    /**
     * Created on the first toggle tap and reused afterwards. It stays null until then, so
     * applyStatus has no dialog to dismiss on the initial draw.
     */
    private var serverHelper: LoadingDialog? = null
    /**
     * Root of the copied asset tree: filesDir's absolute path followed by a decoded suffix. It is
     * lazy because filesDir can only be read once the activity has its context attached, which
     * happens after property initializers run.
     */
    private val filesPath by lazy { "${filesDir.absolutePath}${StringDecoder.decode(-25702177915012L)}" }
    private val binding by lazy { WebPlayerBinding.inflate(layoutInflater) }

    private fun onShareClick(view: View) {
        // Builds a share intent whose action, MIME type and two extras come from decoded strings.
        // The second extra carries MusicUtils.getLastQuery(), the same value onCreate passes to
        // applyStatus as the URL.
        val sharingIntent = Intent(StringDecoder.decode(-31697952260228L))
        sharingIntent.type = StringDecoder.decode(-31813916377220L)
        val url = MusicUtils.getLastQuery()
        sharingIntent.putExtra(
            StringDecoder.decode(-31826801279108L),
            StringDecoder.decode(-31985715069060L)
        )
        sharingIntent.putExtra(StringDecoder.decode(-32024369774724L), url)
        startActivity(Intent.createChooser(sharingIntent, StringDecoder.decode(-32136038924420L)))
    }

    private fun onCloseClick(view: View) {
        onBackPressed()
    }

    private fun onToggleClick(view: View) {
        if (serverHelper == null) {
            serverHelper = LoadingDialog(baseContext, supportFragmentManager)
        }
        try {
            // isPendingUpdate is the same flag onCreate passes to applyStatus as the running
            // state. A tap stops the service while that flag is set and otherwise tries to start
            // it.
            if (MusicUtils.isPendingUpdate)
                ServiceWebPlayer.stopService(this@WebPlayer)
            else {
                // Starting requires Wi-Fi; without it only a toast is shown, and neither the
                // dialog nor the service is touched.
                if (!NetworkUtils.isWifiConnected(
                        baseContext
                    )
                ) {
                    ToastHelper.showToast(
                        AppResources.getString(
                            R.string.connect_to_wifi
                        )
                    )
                    return
                }
                // The dialog is shown before the service starts and is dismissed in applyStatus
                // when the result callback fires.
                serverHelper?.show()
                ServiceWebPlayer.startService(this@WebPlayer)
            }
        } catch (e: Exception) {
            // Any exception from starting or stopping the service is printed and dropped; the
            // status labels are not changed.
            e.printStackTrace()
        }
    }

    private fun onOpenUrlClick(view: View) {
        // Opens the text in tvUrl, parsed as a Uri, using a decoded intent action.
        startActivity(
            Intent(
                StringDecoder.decode(-31517563633796L),
                Uri.parse(binding.tvUrl.inputText)
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars; applyInsets on clMain then keeps the content clear
        // of them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setRequestedOrientation(-1)
        setContentView(binding.root)

        SystemBarsHelper.applyInsets(binding.clMain)

        // The animation is started only when the settings return an AnimationDrawable; the as?
        // cast skips any other drawable.
        binding.root.background = AppResources.getSettings().getAnimatedBackground()
        (binding.root.background as? AnimationDrawable)?.start()
        binding.tvUrl.setOnClickListener(::onOpenUrlClick)

        // setupViews registers the result callback first; applyStatus then draws the state already
        // held in MusicUtils.
        setupViews()
        setupDirectories()
        applyStatus(MusicUtils.isPendingUpdate, MusicUtils.getLastQuery())
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onDestroy() {
        // Swaps in an empty callback so later service results do not call forwardStatus on this
        // destroyed activity's views.
        MusicUtils.setResultCallback { _, _ -> }
        super.onDestroy()
    }

    private fun forwardStatus(enable: Boolean, url: String?) {
        applyStatus(enable, url)
    }

    private fun setupViews() {
        binding.toolbar.tvTitle.text = AppResources.getString(R.string.web_player)
        binding.toolbar.tvTitle.setTextColor(Color.WHITE)
        binding.btnShare.setOnClickListener(::onShareClick)
        binding.toolbar.btnBack.setOnClickListener(::onCloseClick)

        // Results arrive as a status string and a URL. The status is compared with two decoded
        // strings: the first leads to forwardStatus(true, ...) and the second to
        // forwardStatus(false, ...). Any other status is only logged. The view update is passed
        // through runOnUiThreadIfVisible.
        MusicUtils.setResultCallback { status, string ->
            Logger.log(status)
            runOnUiThreadIfVisible {
                if (status == StringDecoder.decode(-25423005040772L)) {
                    forwardStatus(true, string)
                } else if (status == StringDecoder.decode(-25538969157764L)) {
                    forwardStatus(false, string)
                }
            }
        }

        binding.btnToggle.setOnClickListener(::onToggleClick)
    }

    private fun setupDirectories() {
        val base = FileSizeUtil.INSTANCE

        val baseFolder = File(filesPath)
        val subFolder1 = File(this.filesDir.absolutePath + StringDecoder.decode(-26024300462212L))
        val subFolder2 = File(this.filesDir.absolutePath + StringDecoder.decode(-26131674644612L))
        val subFolder3 = File(this.filesDir.absolutePath + StringDecoder.decode(-26204689088644L))

        // Each folder is created only if missing. mkdir creates just the last path element, so a
        // folder whose parent does not exist is not created.
        if (!baseFolder.exists()) baseFolder.mkdir()
        if (!subFolder1.exists()) subFolder1.mkdir()
        if (!subFolder2.exists()) subFolder2.mkdir()
        if (!subFolder3.exists()) subFolder3.mkdir()

        // Twenty assets are copied every time this activity is created: two into baseFolder, one
        // into subFolder1, fifteen into subFolder2 and two into subFolder3. Each call names the
        // asset by a decoded path and the target by a decoded file name inside its folder.
        base.copyAsset(
            applicationContext,
            StringDecoder.decode(-26320653205636L),
            File(baseFolder, StringDecoder.decode(-17657704169604L))
        )
        base.copyAsset(
            applicationContext,
            StringDecoder.decode(-17790848155780L),
            File(baseFolder, StringDecoder.decode(-17893927370884L))
        )

        base.copyAsset(
            applicationContext,
            StringDecoder.decode(-18031366324356L),
            File(subFolder1, StringDecoder.decode(-18134445539460L))
        )

        base.copyAsset(
            applicationContext,
            StringDecoder.decode(-18220344885380L),
            File(subFolder2, StringDecoder.decode(-18379258675332L))
        )
        base.copyAsset(
            applicationContext,
            StringDecoder.decode(-18486632857732L),
            File(subFolder2, StringDecoder.decode(-18675611418756L))
        )
        base.copyAsset(
            applicationContext,
            StringDecoder.decode(-18847410110596L),
            File(subFolder2, StringDecoder.decode(-18967669194884L))
        )
        base.copyAsset(
            applicationContext,
            StringDecoder.decode(-19139467886724L),
            File(subFolder2, StringDecoder.decode(-19246842069124L))
        )
        base.copyAsset(
            applicationContext,
            StringDecoder.decode(-19405755859076L),
            File(subFolder2, StringDecoder.decode(-19513130041476L))
        )
        base.copyAsset(
            applicationContext,
            StringDecoder.decode(-19637684093060L),
            File(subFolder2, StringDecoder.decode(-19745058275460L))
        )
        base.copyAsset(
            applicationContext,
            StringDecoder.decode(-19835252588676L),
            File(subFolder2, StringDecoder.decode(-19972691542148L))
        )
        base.copyAsset(
            applicationContext,
            StringDecoder.decode(-20161670103172L),
            File(subFolder2, StringDecoder.decode(-20238979514500L))
        )
        base.copyAsset(
            applicationContext,
            StringDecoder.decode(-20402188271748L),
            File(subFolder2, StringDecoder.decode(-20509562454148L))
        )
        base.copyAsset(
            applicationContext,
            StringDecoder.decode(-20634116505732L),
            File(subFolder2, StringDecoder.decode(-20741490688132L))
        )
        base.copyAsset(
            applicationContext,
            StringDecoder.decode(-20831685001348L),
            File(subFolder2, StringDecoder.decode(-20964828987524L))
        )
        base.copyAsset(
            applicationContext,
            StringDecoder.decode(-21149512581252L),
            File(subFolder2, StringDecoder.decode(-21244001861764L))
        )
        base.copyAsset(
            applicationContext,
            StringDecoder.decode(-21424390488196L),
            File(subFolder2, StringDecoder.decode(-21561829441668L))
        )
        base.copyAsset(
            applicationContext,
            StringDecoder.decode(-21682088525956L),
            File(subFolder2, StringDecoder.decode(-21849592250500L))
        )
        base.copyAsset(
            applicationContext,
            StringDecoder.decode(-21965556367492L),
            File(subFolder2, StringDecoder.decode(-30911973245060L))
        )

        base.copyAsset(
            applicationContext,
            StringDecoder.decode(-31045117231236L),
            File(subFolder3, StringDecoder.decode(-31182556184708L))
        )
        base.copyAsset(
            applicationContext,
            StringDecoder.decode(-31307110236292L),
            File(subFolder3, StringDecoder.decode(-31461729058948L))
        )
    }

    /**
     * Shared by onCreate and the result callback. It dismisses the loading dialog if one exists,
     * then sets the status text, shows tvUrl and btnShare only when enable is true, and labels the
     * toggle stop or start.
     */
    private fun applyStatus(enable: Boolean, url: String?) {
        serverHelper?.dismiss()
        binding.tvStatus.text = AppResources.getString(
            if (enable) R.string.running_at
            else R.string.not_running
        )
        binding.tvUrl.visibility = if (enable) View.VISIBLE else View.GONE
        binding.btnShare.visibility = if (enable) View.VISIBLE else View.GONE
        // A null url is replaced by a decoded default text; the text is set even when tvUrl is
        // hidden.
        binding.tvUrl.setText(url ?: StringDecoder.decode(-26020005494916L))
        binding.btnToggle.text = AppResources.getString(
            if (enable) R.string.stop
            else R.string.start
        )
    }
}
