package unnamed

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import siva.app.music7pro.R
import siva.app.music7pro.app.activities.M7Player
import siva.app.music7pro.app.activities.Themes

// Steps through the running app over a PlaybackFixture: M7Player started (again), Themes and its style menu.

/** Lays [list] out tall enough to hold all its rows. */
fun laidOut(list: RecyclerView) {
    list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
        android.view.View.MeasureSpec.makeMeasureSpec(20000, android.view.View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 20000)
}

/** M7Player started again from [intent] (a new one when null), once it shows its first screen. */
fun PlaybackFixture.restart(intent: Intent? = null): FragmentActivity = startPlayer(intent).get()

/** The controller of M7Player started from [intent], once it shows its first screen. */
fun PlaybackFixture.startPlayer(intent: Intent? = null): ActivityController<M7Player> {
    val player = Robolectric.buildActivity(M7Player::class.java, intent).setup()
    repeat(100) { idle(); if (player.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) != null) return player; Thread.sleep(50) }
    return player
}

/** The presenter M7Player [main] hands its taps to. */
fun presenterOf(main: FragmentActivity): MainPresenter =
    M7Player::class.java.getDeclaredField("listener").run { isAccessible = true; get(main) as MainPresenter }

/** Opens Themes from [main]'s menu as the app does and returns it with its first tab shown. */
fun PlaybackFixture.openThemes(main: FragmentActivity): Themes {
    presenterOf(main).onMenuItemSelected(MenuItem(MenuKind.THEMES.name, 0, MenuKind.THEMES))
    val themes = Robolectric.buildActivity(Themes::class.java, shadowOf(main).nextStartedActivity).setup().get()
    idle()
    return themes
}

/** Taps the style called [name] in the themes' style grid and returns the choices offered for it. */
fun PlaybackFixture.tapStyle(themes: Themes, name: String): AlertDialog {
    val styles = themes.supportFragmentManager.fragments.filterIsInstance<PlayerStyleFragment>().single()
    val grid = styles.requireView().findViewById<RecyclerView>(R.id.rvThemes)
    laidOut(grid)
    val cell = (0 until grid.adapter!!.itemCount).map { grid.findViewHolderForAdapterPosition(it)!!.itemView }
        .single { it.findViewById<android.widget.TextView>(R.id.tvName).text == name }
    cell.findViewById<android.view.View>(R.id.ivThumb).performClick()
    idle()
    val menu = styles.childFragmentManager.fragments.filterIsInstance<ItemDialog>().single()
    return menu.dialog as AlertDialog
}

fun choices(menu: AlertDialog) = (0 until menu.listView.adapter.count).map { menu.listView.adapter.getItem(it).toString() }
