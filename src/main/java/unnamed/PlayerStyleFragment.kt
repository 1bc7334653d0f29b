/*
 * Shows a three-column grid of player styles to pick from, marking which ones are locked behind a
 * purchase or a subscription. setupViews fills the players list through loadPlayers and sorts it
 * so that higher pos values come first. setupAdapter then finds the stored selected player's index
 * and binds each cell. Tapping a thumbnail opens PlayerOptionsMenu for that player, and its
 * callback redraws the old and new selected cells and stores the new index. The selection index
 * only fits the sorted list, so setupAdapter has to run after sorting. The companion installs the
 * fragment and also hands out the style list without a screen.
 */
package unnamed

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import siva.app.music7pro.R
import siva.app.music7pro.controls.base.SuggestibleFragment
import siva.app.music7pro.data.model.Player
import android.view.View
import com.bumptech.glide.Glide
import unnamed.Logger.logCaller
import unnamed.PurchaseRecords.purchased

class PlayerStyleFragment : SuggestibleFragment<PlayersBinding>() {
    /**
     * The adapter indexes straight into this list, so a cell's position is its index here, in the
     * order left by the sort in setupViews.
     */
    private val players = ArrayList<Player>()
    private var adapter: RecyclerAdapter<ItemPlayerBinding>? = null
    /**
     * Index of the selected player in players, or -1 until one is found; the click callback uses
     * it to redraw the previously checked cell.
     */
    private var selectedPosition = -1

    // Orders players by descending position.
    class PlayerComparator : Comparator<Player> {
        override fun compare(o1: Player, o2: Player): Int {
            // Arguments are swapped, so for pos 3 and pos 5 the result is compareValues(5, 3) > 0
            // and the player with pos 5 sorts first.
            return compareValues(o2.pos, o1.pos)
        }
    }


    fun setupAdapter() {
        logCaller()
        val selectedId = AppResources.settings().selectedPlayerId()

        // The scan covers the whole list, so if an id appears twice the last index wins; if
        // nothing matches, selectedPosition keeps its earlier value (-1 at first).
        players.onEachIndexed { index, player ->
            if (player.id == selectedId) {
                selectedPosition = index
            }
        }

        // The binder works only on players, so any change to that list needs an adapter
        // notification before it shows.
        adapter = RecyclerAdapter(object : RecyclerAdapter.Binder<ItemPlayerBinding> {
            override fun getCount(): Int {
                return players.size
            }

            override fun bindItem(binding: ItemPlayerBinding, position: Int) {
                val player = players[position]
                logCaller(
                    "${player.productId} : isStateOwned: ${
                        AppResources.ownership().isStateOwned(player.productId)
                    } : isOwned: ${
                        AppResources.ownership().isOwned(player.productId)
                    } : purchased: ${
                        purchased(player.productId)
                    }"
                )

                // Subscription-only styles are unlocked only by an active subscription, whatever
                // is owned; any other style is unlocked when its productId is owned. Locked cells
                // hide the selection icon and show the premium label instead.
                if (player.onlySubscribe) {
                    if (SubscriptionManager.hasActiveSubscription()) {
                        binding.ivSelection.visibility = View.VISIBLE
                        binding.tvPremium.visibility = View.GONE
                    } else {
                        binding.ivSelection.visibility = View.GONE
                        binding.tvPremium.visibility = View.VISIBLE
                    }
                } else if (AppResources.ownership().isOwned(player.productId)) {
                    binding.ivSelection.visibility = View.VISIBLE
                    binding.tvPremium.visibility = View.GONE
                } else {
                    binding.ivSelection.visibility = View.GONE
                    binding.tvPremium.visibility = View.VISIBLE
                }

                // The selection drawable is checked or unchecked by comparing this player's id
                // with the stored selected id.
                Glide.with(hostContext)
                    .load(
                        if (AppResources.settings()
                                .selectedPlayerId() == player.id
                        ) R.drawable.ic_checked else R.drawable.ic_unchecked
                    )
                    .into(binding.ivSelection)
                // This runs after the lock rules above, so the currently selected style always
                // shows its check mark, even when it would count as locked.
                if (AppResources.settings().selectedPlayerId()
                    == player.id
                ) {
                    binding.ivSelection.visibility = View.VISIBLE
                }
                binding.tvName.text = player.name
                Glide.with(hostContext)
                    .load(player.imageRes)
                    .into(binding.ivThumb)
            }

            override fun createBinding(parent: ViewGroup, viewType: Int): ItemPlayerBinding {
                // Passing false leaves the item view detached, because RecyclerView attaches it to
                // the parent itself.
                val player = ItemPlayerBinding.inflate(inflater, parent, false)
                return player
            }

            override fun setupHolder(
                binding: ItemPlayerBinding,
                holder: RecyclerView.ViewHolder,
                position: Int
            ) {

                binding.ivThumb.setOnClickListener {
                    // The position is read when the click happens, not taken from setupHolder's
                    // argument, because a holder can be rebound to another item.
                    val pos = holder.absoluteAdapterPosition
                    logCaller(pos)
                    // A negative value means the holder is no longer bound to an item, so the tap
                    // is ignored.
                    if (pos < 0) return@setOnClickListener
                    val activity = hostActivity
                    // The trailing lambda is the callback handed to PlayerOptionsMenu for this
                    // player.
                    PlayerOptionsMenu(
                        activity,
                        childFragmentManager,
                        BillingManager.instance,
                        players[pos],

                    ) {
                        logCaller("Notifying Prev Pos First: $selectedPosition, $pos")
                        hostActivity.runOnUiThreadIfVisible {
                            // The old cell is notified before selectedPosition is overwritten;
                            // reversing these steps would lose the old index and leave its check
                            // mark drawn.
                            adapter?.notifyItemChanged(selectedPosition)
                            adapter?.notifyItemChanged(pos)
                            selectedPosition = pos
                        }
                    }
                }
            }
        })
        // Three items per row.
        binding.themesList.setLayoutManager(GridLayoutManager(hostContext, 3))
        binding.themesList.setAdapter(adapter)
    }

    override fun createBinding(container: ViewGroup?): PlayersBinding {
        val binding = PlayersBinding.inflate(inflater, container, false)
        return binding
    }


    fun loadPlayers() {
        logCaller()
        // Clearing first keeps repeated calls from adding duplicate entries.
        players.clear()
        // The texts come from the app's resources, so the list is made without a shown screen too (styles())
        with(AppResources) {
        // Each style gets an id, name, description, designer credit and drawable. Entries that do
        // not pass productId or onlySubscribe use Player's defaults for them. The order of these
        // adds only matters to styles(), which returns the list unsorted, because setupViews
        // re-sorts it.
        players.apply {
            add(
                Player(
                    1,
                    getString(R.string.player_default),
                    getString(R.string.player_default_desc),
                    getString(R.string.besignBy_val, "Alex Carter"),
                    R.drawable.player_1_default,
                    0
                )
            )


            add(
                Player(
                    2,
                    getString(R.string.player_smart),
                    getString(R.string.player_smart_desc),
                    getString(R.string.besignBy_val, "Alex Carter"),
                    R.drawable.player_2_smart,
                    1
                )
            )

            add(
                Player(
                    12,
                    getString(R.string.player_racks),
                    getString(R.string.player_racks_desc),
                    getString(R.string.besignBy_val, "Alex Carter"),
                    R.drawable.player_12_racks,
                    11
                )
            )

            // A productId ties the style to a purchasable item, which bindItem checks for
            // ownership to decide whether the cell is locked.
            add(
                Player(
                    11,
                    getString(R.string.player_circuit_board),
                    getString(R.string.player_circuit_board_desc),
                    getString(R.string.besignBy_val, "Alex Carter"),
                    R.drawable.player_11_circuit_board,
                    10,
                    productId = "music_7_pro_player_circuit_board"
                )
            )

            add(
                Player(
                    10,
                    getString(R.string.player_triangles),
                    getString(R.string.player_triangles_desc),
                    getString(R.string.besignBy_val, "Alex Carter"),
                    R.drawable.player_9_triangles,
                    8,
                    productId = "music_7_pro_player_triangles"
                )
            )
            add(
                Player(
                    9,
                    getString(R.string.player_glassio),
                    getString(R.string.player_glassio_desc),
                    getString(R.string.besignBy_val, "Alex Carter"),
                    R.drawable.player_10_glassio,
                    9,
                    productId = "music_7_pro_player_glassio"
                )
            )

            add(
                Player(
                    8,
                    getString(R.string.player_music_drop),
                    getString(R.string.player_music_drop_desc),
                    getString(R.string.besignBy_val, "Jordan Hale"),
                    R.drawable.player_8_water_drops,
                    7,
                    productId = "music_7_pro_theme_player_music_drop"
                )
            )


            add(
                Player(
                    7,
                    getString(R.string.player_premium_box),
                    getString(R.string.player_premium_box_desc),
                    getString(R.string.besignBy_val, "Robin Vale"),
                    R.drawable.player_6_premium_box,
                    5,
                    productId = "music_7_pro_theme_player_premium_box"
                )
            )

            add(
                Player(
                    6,
                    getString(R.string.player_retro),
                    getString(R.string.player_retro_desc),
                    getString(R.string.besignBy_val, "Jordan Hale"),
                    R.drawable.player_5_retro,
                    4,
                    productId = "music_7_pro_theme_player_retro"
                )
            )


            add(
                Player(
                    5,
                    getString(R.string.player_simple),
                    getString(R.string.player_simple_desc),
                    getString(R.string.besignBy_val, "Alex Carter"),
                    R.drawable.player_7_simple,
                    6,
                    productId = "music_7_pro_theme_player_simple"
                )
            )

            add(
                Player(
                    4,
                    getString(R.string.player_frantic),
                    getString(R.string.player_frantic_desc),
                    getString(R.string.besignBy_val, "Alex Carter"),
                    R.drawable.player_4_frantic,
                    3,
                    productId = "music_7_pro_theme_player_frantic"
                )
            )

            add(
                Player(
                    3,
                    getString(R.string.player_deluxe),
                    getString(R.string.player_deluxe_desc),
                    getString(R.string.besignBy_val, "Alex Carter"),
                    R.drawable.player_3_deluxe,
                    2,
                    productId = "music_7_pro_theme_player_deluxe"
                )
            )

            add(
                Player(
                    13,
                    getString(R.string.player_star_wars),
                    getString(R.string.player_star_wars_desc),
                    getString(R.string.besignBy_val, "Sam Rowe"),
                    R.drawable.player_13_next,
                    12,
                )
            )
            add(
                Player(
                    14,
                    getString(R.string.player_cards),
                    getString(R.string.player_cards_desc),
                    getString(R.string.besignBy_val, "Alex Carter"),
                    R.drawable.player_14_cards,
                    13,
                )
            )


            add(
                Player(
                    15,
                    getString(R.string.player_circles),
                    getString(R.string.player_circles_desc),
                    getString(R.string.besignBy_val, "Alex Carter"),
                    R.drawable.player_15_circles,
                    14,
                )
            )

            // Marked subscription-only, so owning a product never unlocks it; only an active
            // subscription does.
            add(
                Player(
                    16,
                    getString(R.string.player_edge),
                    getString(R.string.player_edge_desc),
                    getString(R.string.besignBy_val, "Alex Carter"),
                    R.drawable.player_16_edge,
                    15,
                    onlySubscribe = true
                )
            )

            add(
                Player(
                    17,
                    getString(R.string.player_lines),
                    getString(R.string.player_lines_desc),
                    getString(R.string.besignBy_val, "Alex Carter"),
                    R.drawable.player_17_lines,
                    16,
                    onlySubscribe = true
                )
            )

            // From here on the credit text is built through AppResources.formatString with the
            // same resource and a name argument.
            add(
                Player(
                    18,
                    getString(R.string.transparent),
                    getString(R.string.transparent_desc),
                    AppResources.formatString(R.string.besignBy_val, "Sam Rowe"),
                    R.drawable.player_18_transparent,
                    17,
                )
            )

            add(
                Player(
                    19,
                    getString(R.string.tile),
                    getString(R.string.tile_desc),
                    AppResources.formatString(R.string.besignBy_val, "Sam Rowe"),
                    R.drawable.player_19_tiles,
                    18,
                    onlySubscribe = true
                )
            )

            add(
                Player(
                    20,
                    getString(R.string.curved),
                    getString(R.string.curved_desc),
                    AppResources.formatString(R.string.besignBy_val, "Sam Rowe"),
                    R.drawable.player_20_curved,
                    19,
                    onlySubscribe = true
                )
            )

            add(
                Player(
                    21,
                    getString(R.string.classic),
                    getString(R.string.classic_desc),
                    AppResources.formatString(R.string.besignBy_val, "Sam Rowe"),
                    R.drawable.player_21_classic,
                    20,
                    onlySubscribe = false
                )
            )

            add(
                Player(
                    22,
                    getString(R.string.on_air),
                    getString(R.string.on_air_desc),
                    AppResources.formatString(R.string.besignBy_val, "Sam Rowe"),
                    R.drawable.player_22_on_air,
                    21,
                    onlySubscribe = true
                )
            )
        }
        }
    }


    override fun setupViews() {
        loadPlayers()
        binding.fastScroller.setRecyclerView(binding.themesList)
        // Sorting is skipped when there are fewer than two players, since nothing can change
        // order.
        if (players.size > 1) {
            players.sortWith(PlayerComparator())
        }
        binding.themesList.setLayoutManager(GridLayoutManager(hostContext, 3))
        // Runs after the sort so that the selected index it finds matches the order the grid
        // shows.
        setupAdapter()
    }

    companion object {
        /**
         * Builds a new fragment and swaps it into containerId; onReady is passed to the fragment
         * unchanged.
         */
        fun show(
            containerId: Int,
            fragmentManager: FragmentManager,
            onReady: (() -> Unit)? = null
        ) {
            // The fragment is configured before the transaction, so the callback and
            // current-fragment name are in place when it is attached.
            PlayerStyleFragment().apply {
                setOnReady(onReady)
                setCurrentFrag(className)
            }.also {
                // commitAllowingStateLoss commits even after the host has saved its state, so the
                // replacement can be lost if that state is later restored.
                fragmentManager.beginTransaction()
                    .replace(containerId, it)
                    .commitAllowingStateLoss()
            }
        }

        /**
         * The JVM name of this class, used both as the current-fragment marker and as the fragment
         * tag.
         */
        val className: String
            get() = PlayerStyleFragment::class.java.name

        /**
         * The tag is the class name itself, so lookups by tag and the current-fragment marker use
         * the same string.
         */
        fun fragmentTag(): String = className

        /** The styles the grid offers, for those that need a style's product without the screen. */
        fun styles(): List<Player> = PlayerStyleFragment().apply { loadPlayers() }.players
    }

}
