/*
 * View binding for the frag_home layout. inflate creates the layout and hands its root to bind,
 * which looks up 26 child views by ID in a fixed order. All 26 are required: the first one missing
 * stops the search and raises a NullPointerException naming that resource. appBar, blurView and
 * nestedScrollView are only checked, and the other 23 children become public final fields next to
 * the CoordinatorLayout root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mmin18.widget.RealtimeBlurView;
import com.google.android.material.appbar.AppBarLayout;
import com.gtomato.android.ui.widget.CarouselView;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.ImageViewRoundedCorners;
import siva.app.music7pro.ui.views.Img;
import siva.app.music7pro.ui.views.Txt;

public final class HomeFragmentBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind casts it to CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Each field below is filled once by the constructor from a lookup in bind and never changes
   * afterwards.
   */
  @NonNull
  public final CarouselView carouselLibrary;

  @NonNull
  public final ConstraintLayout clFooter;

  @NonNull
  public final ConstraintLayout clPlay;

  @NonNull
  public final ImageViewRoundedCorners ivAlbumArt;

  @NonNull
  public final Img ivPlayPause;

  @NonNull
  public final Img ivSM;

  @NonNull
  public final Img ivSearch;

  /**
   * Five RelativeLayout rows, each found under its own ID in bind; none of them is optional.
   */
  @NonNull
  public final RelativeLayout rlArtistSongs;

  @NonNull
  public final RelativeLayout rlFavorites;

  @NonNull
  public final RelativeLayout rlMostPlayed;

  @NonNull
  public final RelativeLayout rlNewSongs;

  @NonNull
  public final RelativeLayout rlSuggestedSongs;

  /**
   * Only the RecyclerView is stored; whatever it shows is set up outside this binding.
   */
  @NonNull
  public final RecyclerView rvRandomAllSongs;

  /**
   * Txt and Img fields are typed exactly as bind finds them, and a view of another class under
   * that ID fails there with a cast error.
   */
  @NonNull
  public final Txt tvAlbumArtist;

  @NonNull
  public final Txt tvFavorites;

  @NonNull
  public final Txt tvGreeting;

  @NonNull
  public final Txt tvHeaderPlay;

  @NonNull
  public final Txt tvMostPlayed;

  @NonNull
  public final Txt tvNewlyAdded;

  @NonNull
  public final Txt tvQuote;

  @NonNull
  public final Txt tvRandomAllSongs;

  @NonNull
  public final Txt tvShuffle;

  @NonNull
  public final Txt tvTitle;

  @NonNull
  public final Txt tvUser;

  /**
   * appBar, blurView and nestedScrollView are required by bind and passed in, but not kept as
   * fields.
   */
  public HomeFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RealtimeBlurView blurView, @NonNull CarouselView carouselLibrary,
      @NonNull ConstraintLayout clFooter, @NonNull ConstraintLayout clPlay,
      @NonNull ImageViewRoundedCorners ivAlbumArt, @NonNull Img ivPlayPause, @NonNull Img ivSM,
      @NonNull Img ivSearch, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout rlArtistSongs, @NonNull RelativeLayout rlFavorites,
      @NonNull RelativeLayout rlMostPlayed, @NonNull RelativeLayout rlNewSongs,
      @NonNull RelativeLayout rlSuggestedSongs, @NonNull RecyclerView rvRandomAllSongs,
      @NonNull Txt tvAlbumArtist, @NonNull Txt tvFavorites, @NonNull Txt tvGreeting,
      @NonNull Txt tvHeaderPlay, @NonNull Txt tvMostPlayed, @NonNull Txt tvNewlyAdded,
      @NonNull Txt tvQuote, @NonNull Txt tvRandomAllSongs, @NonNull Txt tvShuffle,
      @NonNull Txt tvTitle, @NonNull Txt tvUser) {
    // Parameters are stored as given, with no null checks beyond the annotations.
    this.rootView = rootView;
    this.carouselLibrary = carouselLibrary;
    this.clFooter = clFooter;
    this.clPlay = clPlay;
    this.ivAlbumArt = ivAlbumArt;
    this.ivPlayPause = ivPlayPause;
    this.ivSM = ivSM;
    this.ivSearch = ivSearch;
    this.rlArtistSongs = rlArtistSongs;
    this.rlFavorites = rlFavorites;
    this.rlMostPlayed = rlMostPlayed;
    this.rlNewSongs = rlNewSongs;
    this.rlSuggestedSongs = rlSuggestedSongs;
    this.rvRandomAllSongs = rvRandomAllSongs;
    this.tvAlbumArtist = tvAlbumArtist;
    this.tvFavorites = tvFavorites;
    this.tvGreeting = tvGreeting;
    this.tvHeaderPlay = tvHeaderPlay;
    this.tvMostPlayed = tvMostPlayed;
    this.tvNewlyAdded = tvNewlyAdded;
    this.tvQuote = tvQuote;
    this.tvRandomAllSongs = tvRandomAllSongs;
    this.tvShuffle = tvShuffle;
    this.tvTitle = tvTitle;
    this.tvUser = tvUser;
  }

  /**
   * Gives the root typed as CoordinatorLayout instead of the plain View that ViewBinding declares.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and then added by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.frag_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every inflate, so a layout without one of the IDs fails here at once.
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips to the error path below, with id still holding the ID
    // that was just looked up.
    missingId: {
      // findChildViewById searches the views below rootView for the ID and returns null when
      // nothing matches.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Required even though the instance only passes it to the constructor and does not keep it.
      id = R.id.blurView;
      RealtimeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.carouselLibrary;
      CarouselView carouselLibrary = ViewBindings.findChildViewById(rootView, id);
      if (carouselLibrary == null) {
        break missingId;
      }

      id = R.id.clFooter;
      ConstraintLayout clFooter = ViewBindings.findChildViewById(rootView, id);
      if (clFooter == null) {
        break missingId;
      }

      // The header's play button.
      id = R.id.clPlay;
      ConstraintLayout clPlay = ViewBindings.findChildViewById(rootView, id);
      if (clPlay == null) {
        break missingId;
      }

      id = R.id.ivAlbumArt;
      ImageViewRoundedCorners ivAlbumArt = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumArt == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      Img ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.ivSM;
      Img ivSM = ViewBindings.findChildViewById(rootView, id);
      if (ivSM == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      Img ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // Also required and passed on without being stored as a field.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rlArtistSongs;
      RelativeLayout rlArtistSongs = ViewBindings.findChildViewById(rootView, id);
      if (rlArtistSongs == null) {
        break missingId;
      }

      id = R.id.rlFavorites;
      RelativeLayout rlFavorites = ViewBindings.findChildViewById(rootView, id);
      if (rlFavorites == null) {
        break missingId;
      }

      id = R.id.rlMostPlayed;
      RelativeLayout rlMostPlayed = ViewBindings.findChildViewById(rootView, id);
      if (rlMostPlayed == null) {
        break missingId;
      }

      id = R.id.rlNewSongs;
      RelativeLayout rlNewSongs = ViewBindings.findChildViewById(rootView, id);
      if (rlNewSongs == null) {
        break missingId;
      }

      id = R.id.rlSuggestedSongs;
      RelativeLayout rlSuggestedSongs = ViewBindings.findChildViewById(rootView, id);
      if (rlSuggestedSongs == null) {
        break missingId;
      }

      id = R.id.rvRandomAllSongs;
      RecyclerView rvRandomAllSongs = ViewBindings.findChildViewById(rootView, id);
      if (rvRandomAllSongs == null) {
        break missingId;
      }

      id = R.id.tvAlbumArtist;
      Txt tvAlbumArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumArtist == null) {
        break missingId;
      }

      id = R.id.tvFavorites;
      Txt tvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorites == null) {
        break missingId;
      }

      id = R.id.tvGreeting;
      Txt tvGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvGreeting == null) {
        break missingId;
      }

      id = R.id.tvHeaderPlay;
      Txt tvHeaderPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderPlay == null) {
        break missingId;
      }

      id = R.id.tvMostPlayed;
      Txt tvMostPlayed = ViewBindings.findChildViewById(rootView, id);
      if (tvMostPlayed == null) {
        break missingId;
      }

      id = R.id.tvNewlyAdded;
      Txt tvNewlyAdded = ViewBindings.findChildViewById(rootView, id);
      if (tvNewlyAdded == null) {
        break missingId;
      }

      id = R.id.tvQuote;
      Txt tvQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvQuote == null) {
        break missingId;
      }

      id = R.id.tvRandomAllSongs;
      Txt tvRandomAllSongs = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomAllSongs == null) {
        break missingId;
      }

      id = R.id.tvShuffle;
      Txt tvShuffle = ViewBindings.findChildViewById(rootView, id);
      if (tvShuffle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      Txt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all 26 views were found.
      id = R.id.tvUser;
      Txt tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and a root that is not a
      // CoordinatorLayout throws ClassCastException here.
      return new HomeFragmentBinding((CoordinatorLayout) rootView, appBar, blurView, carouselLibrary,
          clFooter, clPlay, ivAlbumArt, ivPlayPause, ivSM, ivSearch, nestedScrollView, rlArtistSongs,
          rlFavorites, rlMostPlayed, rlNewSongs, rlSuggestedSongs, rvRandomAllSongs, tvAlbumArtist,
          tvFavorites, tvGreeting, tvHeaderPlay, tvMostPlayed, tvNewlyAdded, tvQuote,
          tvRandomAllSongs, tvShuffle, tvTitle, tvUser);
    }
    // getResourceName turns the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
