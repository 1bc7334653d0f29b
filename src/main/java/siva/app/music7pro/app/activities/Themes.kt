package siva.app.music7pro.app.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.GridLayoutManager

import siva.app.music7pro.R
import siva.app.music7pro.controls.base.BaseAct
import siva.app.music7pro.data.model.AnimBG
import siva.app.music7pro.data.model.TabItem

import unnamed.ThemesBinding
import unnamed.AnimatedBgFragment
import unnamed.AppResources
import unnamed.BillingManager
import unnamed.FontsFragment
import unnamed.ListStyleFragment
import unnamed.LoadingDialog
import unnamed.Logger
import unnamed.MusicUtils
import unnamed.NetworkUtils
import unnamed.PlayerStyleFragment
import unnamed.SystemBarsHelper
import unnamed.TabAdapter
import unnamed.runOnUiThreadIfVisible

class Themes : BaseAct(), TabAdapter.OnTabClickListener {

    private val binding by lazy { ThemesBinding.inflate(layoutInflater) }
    private val pagerAdapter by lazy { LoadingDialog(baseContext, supportFragmentManager) }
    private val containerId by lazy { binding.rlContent.id }

    private val tabs: ArrayList<TabItem> = arrayListOf()
    private val backgrounds: ArrayList<AnimBG> = arrayListOf()
    private var iapChecked = false

    private fun showFragment(tag: String) {
        if (tag == PlayerStyleFragment.fragmentTag()) {
            PlayerStyleFragment.show(containerId, supportFragmentManager)
        } else if (tag == AnimatedBgFragment.fragmentTag()) {
            AnimatedBgFragment.show(containerId, supportFragmentManager, backgrounds) { index ->
                val theme = backgrounds[index]
                val g = MusicUtils.createGradientAnimation(*theme.colors().map { it.toInt() }.toIntArray())

                binding.container.background = g
                g.start()

                AppResources.themeSettings().setAnimatedBg(theme)

                setToolbarColor(theme.textColor())
            }
        } else if (tag == FontsFragment.fragmentTag()) {
            FontsFragment.show(containerId, supportFragmentManager)
        } else if (tag == ListStyleFragment.fragmentTag()) {
            ListStyleFragment.show(containerId, supportFragmentManager)
        }
    }

    private fun initBackgrounds() {
        backgrounds.clear()

        backgrounds.add(AnimBG("music_7_pro_theme_animbg_rainbow", 107, Color.WHITE, Color.BLACK).apply {
            addColor(Color.parseColor("#FF0000")) // Red
            addColor(Color.parseColor("#FF7F00")) // Orange
            addColor(Color.parseColor("#FFFF00")) // Yellow
            addColor(Color.parseColor("#00FF00")) // Green
            addColor(Color.parseColor("#0000FF")) // Blue
            addColor(Color.parseColor("#2E2B5F")) // Indigo
            addColor(Color.parseColor("#8B00FF")) // Violet
            addColor(Color.parseColor("#ee82ee"))
        })

        backgrounds.add(
            AnimBG(
                "music_7_pro_theme_animbg_green_blue_blue",
                106,
                Color.parseColor("#00BFA5"),
                Color.parseColor("#006064")
            ).apply {
                addColor(Color.parseColor("#33691E"))
                addColor(Color.parseColor("#006064"))
                addColor(Color.parseColor("#1A237E"))
            })
        backgrounds.add(AppResources.themeSettings().customAnimatedBg())

        backgrounds.add(AnimBG("music_7_pro_theme_animbg_blue_pink", 100, Color.WHITE, Color.parseColor("#1a73e8")).apply {
            addColor(Color.parseColor("#1a73e8"))
            addColor(Color.parseColor("#f21a48"))
        })

        backgrounds.add(AnimBG("siva.app.music7pro", 108, Color.WHITE, Color.parseColor("#800080")).apply {
            addColor(Color.parseColor("#FFD600"))
            addColor(Color.parseColor("#800080"))
        })

        backgrounds.add(AnimBG("siva.app.music7pro", 109, Color.WHITE, Color.parseColor("#AA00FF")).apply {
            addColor(Color.parseColor("#2962FF"))
            addColor(Color.parseColor("#6200EA"))
            addColor(Color.parseColor("#AA00FF"))
        })

        backgrounds.add(AnimBG("music_7_pro_theme_animbg_pink_orange", 102, Color.WHITE, Color.parseColor("#ff4500")).apply {
            addColor(Color.parseColor("#ff8f54"))
            addColor(Color.parseColor("#fe6c8c"))
            addColor(Color.parseColor("#ff4500"))
        })

        backgrounds.add(AnimBG("music_7_pro_theme_animbg_transparent_black", 105, Color.WHITE, Color.BLACK).apply {
            addColor(Color.parseColor("#000000"))
            addColor(Color.parseColor("#4D0064FF"))
            addColor(Color.parseColor("#000000"))
        })

        backgrounds.add(AnimBG("siva.app.music7pro", 110, Color.WHITE, Color.BLACK).apply {
            addColor(Color.parseColor("#ffffff"))
            addColor(Color.parseColor("#000000"))
        })

        backgrounds.add(AnimBG("music_7_pro_theme_animbg_red_blue_black", 104, Color.WHITE, Color.BLACK).apply {
            addColor(Color.parseColor("#BF360C"))
            addColor(Color.parseColor("#0017FF"))
            addColor(Color.parseColor("#000000"))
        })

        backgrounds.add(AnimBG("siva.app.music7pro", 111, Color.WHITE, Color.BLACK).apply {
            addColor(Color.parseColor("#689F38"))
            addColor(Color.parseColor("#0288D1"))
            addColor(Color.parseColor("#FBC02D"))
        })

        backgrounds.add(AnimBG("music_7_pro_theme_animbg_blue_teal", 101, Color.WHITE, Color.parseColor("#0B797A")).apply {
            addColor(Color.parseColor("#011C39"))
            addColor(Color.parseColor("#0B797A"))
        })

        backgrounds.add(AnimBG("music_7_pro_theme_animbg_pink_red", 103, Color.WHITE, Color.parseColor("#BC4949")).apply {
            addColor(Color.parseColor("#CA3869"))
            addColor(Color.parseColor("#BC4949"))
        })

        backgrounds.add(AnimBG("siva.app.music7pro", 112, Color.WHITE, Color.parseColor("#AFB42B")).apply {
            addColor(Color.parseColor("#689F38"))
            addColor(Color.parseColor("#AFB42B"))
        })

        backgrounds.add(AnimBG("siva.app.music7pro", 113, Color.MAGENTA, Color.BLACK).apply {
            addColor(Color.parseColor("#7A0060"))
            addColor(Color.BLACK)
            addColor(Color.BLACK)
        })

        backgrounds.add(AnimBG("siva.app.music7pro", 114, Color.parseColor("#FF5A00"), Color.BLACK).apply {
            addColor(Color.parseColor("#6E2700"))
            addColor(Color.BLACK)
            addColor(Color.BLACK)
        })

        backgrounds.add(AnimBG("siva.app.music7pro", 115, Color.parseColor("#00E7FF"), Color.BLACK).apply {
            addColor(Color.parseColor("#006064"))
            addColor(Color.BLACK)
            addColor(Color.BLACK)
        })

        backgrounds.add(AnimBG("siva.app.music7pro", 116, Color.WHITE, Color.BLACK).apply {
            addColor(Color.parseColor("#B71C1C"))
            addColor(Color.BLACK)
        })

        backgrounds.add(AnimBG("siva.app.music7pro", 117, Color.WHITE, Color.BLACK).apply {
            addColor(Color.parseColor("#1A237E"))
            addColor(Color.BLACK)
        })


    }

    private fun checkIntentAction() = onTabClick(null, intent.getIntExtra("Action", 0))

    private fun initTabs() {
        // first item
        tabs.add(
            TabItem(
                iconId = R.drawable.ic_music_7_line,
                title = getString(R.string.player),
            )
        )

        // second item
        tabs.add(
            TabItem(
                iconId = R.drawable.ic_animated_wallpaper_bg,
                title = getString(R.string.animatedBG),
            )
        )

        // third item
        tabs.add(
            TabItem(
                iconId = R.drawable.ic_font,
                title = getString(R.string.fonts),
            )
        )

        // fourth item
        tabs.add(
            TabItem(
                iconId = R.drawable.ic_all_songs,
                title = getString(R.string.list),
            )
        )

        with(binding.rvTabs) {
            layoutManager = GridLayoutManager(this@Themes, tabs.size)
            adapter = TabAdapter(tabs, this@Themes)
        }
    }

    private fun initBackground() {
        window.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        val g = AppResources.themeSettings().animatedBgDrawable()
        binding.container.background = g
        g.start()
        setToolbarColor(Color.WHITE)
    }

    private fun setToolbarColor(color: Int) {
        binding.layTitle.tvTitle.setTextColor(color)
        binding.layTitle.btnBack.setColorFilter(color)
    }

    override fun onTabClick(item: TabItem?, index: Int) {
        (binding.rvTabs.adapter as? TabAdapter)?.setSelectedPosition(index)

        when (index) {
            0 -> {
                showFragment(PlayerStyleFragment.fragmentTag())
                setToolbarColor(Color.WHITE)

                binding.container.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.tealDart)
                )
            }

            1 -> {
                initBackgrounds()
                showFragment(AnimatedBgFragment.fragmentTag())
                val g = MusicUtils.createGradientAnimation(
                    *AppResources.themeSettings().currentAnimatedBg().colors().map { it.toInt() }.toIntArray()
                )
                binding.container.background = g
                g.start()
            }

            2 -> {
                showFragment(FontsFragment.fragmentTag())
                initBackground()
            }

            3 -> {
                ListStyleFragment.show(containerId, supportFragmentManager)
                initBackground()
            }
        }
    }

    override fun onBackPressed() {
        M7Player.launch(this)
        finish()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowCompat.setDecorFitsSystemWindows(window, false)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        if (AppResources.appSettings().isLightTheme()) {
            SystemBarsHelper.setLightStatusBar(window)
        }

        setContentView(binding.root)
        SystemBarsHelper.applyWindowInsets(binding.clContent)
        binding.layTitle.tvTitle.text = getString(R.string.themes)
        binding.layTitle.btnBack.setOnClickListener {
            onBackPressed()
        }

        initTabs()

        // wait for the billing client before opening the requested tab
        if (NetworkUtils.isNetworkAvailable(this) && !iapChecked) {
            pagerAdapter.show()
            BillingManager.instance.setRestoreCallback {
                Logger.log("iapHelper.onReadyCallback")
                runOnUiThreadIfVisible {
                    pagerAdapter.dismiss()
                    iapChecked = true
                    checkIntentAction()
                }
            }
            BillingManager.instance.startConnection()
        } else checkIntentAction()
    }

    /**
     * Launcher manager
     * */

    companion object {
        fun launch(activity: Activity, action: Int = 0) = Intent(activity, Themes::class.java)
            .putExtra("Action", action)
            .let(activity::startActivity)
    }

}
