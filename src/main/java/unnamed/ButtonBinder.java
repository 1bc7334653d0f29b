/*
 * Wires player-screen views to playback actions and fills text views from the current track.
 * Clicks go to one of two collaborators kept in fields. The MusicHelper handles play, stop, attach
 * and detach, and its engine handles next, previous, repeat and shuffle. The PlaybackController
 * handles menus, options, navigation and category choices. The current track is read from
 * PlayerManager.INSTANCE at click or bind time rather than stored, and shared settings and theme
 * styling come from AppResources. Many binds take an optional extra listener that runs after the
 * built-in action, and the short forms at the end only delegate, passing null where a listener is
 * taken.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Date;

import siva.app.music7pro.R;
import siva.app.music7pro.data.model.Music;

public final class ButtonBinder {

    /**
     * May be null. Each handler that uses it checks it first and skips the action when it is null,
     * but the extra listener, where there is one, still runs.
     */
    public final PlaybackController actions;
    /**
     * May be null. Each handler checks it before use, and the engine-based handlers also check
     * getEngine() for null.
     */
    public final MusicHelper playback;

    public ButtonBinder(Context context, MusicHelper playback, PlaybackController controller) {
        Intrinsics.checkNotNull(context, "context");
        this.playback = playback;
        this.actions = controller;

    }

    /**
     * Passes the current track to playback.play with a null second argument. With no current track
     * or no playback, the click only forwards to onClickListener. Each bind here calls
     * setOnClickListener, so it replaces any click listener set earlier on the same view.
     */
    public final void bindPlayClick(View view, View.OnClickListener onClickListener) {
        Intrinsics.checkNotNull(view, "view");
        view.setOnClickListener(view2 -> {
            Intrinsics.checkNotNull(this, "this$0");
            Music currentMusic = PlayerManager.INSTANCE.getCurrentMusic();
            if (currentMusic != null) {
                MusicHelper playback = this.playback;
                if (playback != null) {
                    playback.play(currentMusic, null);
                }
            }
            if (onClickListener != null) {
                onClickListener.onClick(view2);
            }
        });
    }

    /**
     * Opens the controller's music options for the current track. It needs both actions and a
     * current track, while onClickListener runs either way.
     */
    public final void bindAddToPlaylistClick(View view, View.OnClickListener onClickListener) {
        Intrinsics.checkNotNull(view, "view");
        view.setOnClickListener(view2 -> {
            Intrinsics.checkNotNull(this, "this$0");
            PlaybackController actions = this.actions;
            Music currentMusic = PlayerManager.INSTANCE.getCurrentMusic();
            if (actions != null && currentMusic != null) {
                actions.showMusicOptions(currentMusic);
            }
            if (onClickListener != null) {
                onClickListener.onClick(view2);
            }
        });
    }

    /**
     * A click flips the shared favorite-mode setting and shows the new state in the view's
     * background. A long click calls onFavoriteLongClick instead.
     */
    public final void bindFavoriteClick(View view, View.OnClickListener onClickListener) {
        Intrinsics.checkNotNull(view, "view");
        view.setOnClickListener(view2 -> {
            Intrinsics.checkNotNull(view, "$view");
            Intrinsics.checkNotNull(this, "this$0");
            // The setting is written first and read back on each later line, so the background and
            // the controller both see the new value. For example, false becomes true, the border
            // drawable is set, and onFavoriteChanged(true) is called.
            AppResources.getSettings().setFavoriteMode(!AppResources.getSettings().isFavoriteMode());
            // Resource id 0 removes the background, which is how favorite mode being off is shown.
            view.setBackgroundResource(AppResources.getSettings().isFavoriteMode() ? R.drawable.border_selected_white : 0);
            PlaybackController actions = this.actions;
            if (actions != null) {
                actions.onFavoriteChanged(AppResources.getSettings().isFavoriteMode());
            }
            if (onClickListener != null) {
                onClickListener.onClick(view2);
            }
        });

        view.setOnLongClickListener(v -> {
            Intrinsics.checkNotNull(this, "this$0");
            PlaybackController opt = this.actions;
            if(opt != null) {
                opt.onFavoriteLongClick();
            }
            // Returning true consumes the long press, so the click toggle does not also fire for
            // it.
            return true;
        });
        // Sets the first background from the current setting at bind time, before any click, then
        // applies theme styling to whatever background results.
        view.setBackgroundResource(AppResources.getSettings().isFavoriteMode() ? R.drawable.border_selected_white :0);
        AppResources.getThemeHelper().styleBackground(view.getBackground());
    }

    /**
     * Stops through playback, and does nothing but forward the click when playback is null.
     */
    public final void bindStopClick(View view, View.OnClickListener onClickListener) {
        Intrinsics.checkNotNull(view, "view");
        view.setOnClickListener(view2 -> {
            Intrinsics.checkNotNull(this, "this$0");
            MusicHelper playback = this.playback;
            if (playback != null) {
                playback.stop();
            }
            if (onClickListener != null) {
                onClickListener.onClick(view2);
            }
        });
    }

    /**
     * Calls playback.attach(), the counterpart of detach() in bindDisableClick.
     */
    public final void bindEnableClick(View view, View.OnClickListener onClickListener) {
        Intrinsics.checkNotNull(view, "view");
        view.setOnClickListener(view2 -> {
            Intrinsics.checkNotNull(this, "this$0");
            MusicHelper playback = this.playback;
            if (playback != null) {
                playback.attach();
            }
            if (onClickListener != null) {
                onClickListener.onClick(view2);
            }
        });
    }

    public final void bindDisableClick(View view, View.OnClickListener onClickListener) {
        Intrinsics.checkNotNull(view, "view");
        view.setOnClickListener(view2 -> {
            Intrinsics.checkNotNull(this, "this$0");
            MusicHelper playback = this.playback;
            if (playback != null) {
                playback.detach();
            }
            if (onClickListener != null) {
                onClickListener.onClick(view2);
            }
        });
    }

    /**
     * Goes through playback's engine, so both playback and getEngine() must be non-null for
     * previous() to run. bindNextClick follows the same null chain and calls next().
     */
    public final void bindPrevClick(View view, View.OnClickListener onClickListener) {
        Intrinsics.checkNotNull(view, "view");
        view.setOnClickListener(view2 -> {
            Intrinsics.checkNotNull(this, "this$0");
            MusicHelper playback = this.playback;
            if (playback != null) {
                PlayerEngine p = playback.getEngine();
                if(p != null) {
                    p.previous();
                }
            }
            if (onClickListener != null) {
                onClickListener.onClick(view2);
            }
        });
    }

    /**
     * category is captured by the listener, so each bound view always reports the category it was
     * bound with. A null category throws at bind time rather than on click.
     */
    public final void bindCategoryClick(View view, ListType category, View.OnClickListener onClickListener) {
        Intrinsics.checkNotNull(view, "view");
        Intrinsics.checkNotNull(category, "category");
        view.setOnClickListener(view2 -> {
            Intrinsics.checkNotNull(this, "this$0");
            Intrinsics.checkNotNull(category, "$category");
            PlaybackController opts = this.actions;
            if(opts != null){
                opts.onCategorySelected(category);
            }
            if (onClickListener != null) {
                onClickListener.onClick(view2);
            }
        });
    }

    public final void bindNextClick(View view, View.OnClickListener onClickListener) {
        Intrinsics.checkNotNull(view, "view");

        view.setOnClickListener(view2 -> {
            Intrinsics.checkNotNull(this, "this$0");
            MusicHelper playback = this.playback;
            if (playback != null) {
                PlayerEngine p = playback.getEngine();
                if(p != null) {
                    p.next();
                }
            }
            if (onClickListener != null) {
                onClickListener.onClick(view2);
            }
        });
    }

    /**
     * Calls onBackPressed(false) without an extra listener. bindCloseClick makes the same call and
     * then runs its listener.
     */
    public final void bindBackClick(View ivBack) {
        Intrinsics.checkNotNull(ivBack, "ivBack");
        ivBack.setOnClickListener(v -> {
            Intrinsics.checkNotNull(this, "this$0");
            PlaybackController opt =  this.actions;
            if(opt != null) {
                opt.onBackPressed(false);
            }
        });
    }

    /**
     * Opens the controller's menu. Several short forms at the end delegate here.
     */
    public final void bindSlideMenu(ImageView ivSlideMenu) {
        Intrinsics.checkNotNull(ivSlideMenu, "ivSlideMenu");
        ivSlideMenu.setOnClickListener(v -> {
            Intrinsics.checkNotNull(this, "this$0");
            PlaybackController opt =  this.actions;
            if(opt != null) {
                opt.showMenu();
            }
        });
    }

    public final void bindRepeatClick(View view, View.OnClickListener onClickListener) {
        Intrinsics.checkNotNull(view, "view");
        view.setOnClickListener(view1 -> {
            Intrinsics.checkNotNull(this, "this$0");
            MusicHelper playback = this.playback;
            // Folds a null playback into a null engine, so one check covers both before repeat is
            // toggled.
            PlayerEngine engine = playback == null ? null : playback.getEngine();
            if (engine != null) {
                engine.toggleRepeat();
            }
            if (onClickListener != null) {
                onClickListener.onClick(view1);
            }
        });
    }

    /** Shows the time of day. */
    public final void bindTime(TextView textView) {
        Intrinsics.checkNotNull(textView, "textView");
        // Theme text styling is applied only when the settings are not in default style; otherwise
        // the view keeps its own look.
        if(!AppResources.getSettings().isDefaultStyle()) {
            AppResources.getThemeHelper().styleText(textView);
        }
        // The text is set once from the current clock, formatted by DateFormat.getTimeFormat
        // according to the device's 12- or 24-hour setting. It does not update on its own, so
        // calling again refreshes it.
        textView.setText(DateFormat.getTimeFormat(textView.getContext()).format(new Date()));
    }

    /**
     * Shows the current track's title, or empty text when nothing is current. bindAlbum and
     * bindArtist take the same steps for their own field.
     */
    public final void bindTitle(TextView textView) {
        Intrinsics.checkNotNull(textView, "textView");
        if(!AppResources.getSettings().isDefaultStyle()) {
            AppResources.getThemeHelper().styleText(textView);
        }
        Music music = PlayerManager.INSTANCE.getCurrentMusic();
        textView.setText(music == null ? null : music.getTitle());
    }

    public final void bindAlbum(TextView textView) {
        Intrinsics.checkNotNull(textView, "textView");
        if(!AppResources.getSettings().isDefaultStyle()) {
            AppResources.getThemeHelper().styleText(textView);
        }
        Music music = PlayerManager.INSTANCE.getCurrentMusic();
        textView.setText(music == null ? null : music.getAlbum());
    }

    public final void bindArtist(TextView textView) {
        Intrinsics.checkNotNull(textView, "textView");
        if(!AppResources.getSettings().isDefaultStyle()) {
            AppResources.getThemeHelper().styleText(textView);
        }
        Music music = PlayerManager.INSTANCE.getCurrentMusic();
        textView.setText(music == null ?  null : music.getArtist());
    }

    /**
     * volumeLayout is captured by the listener. The tapped view and the layout it shows or hides
     * are separate views.
     */
    public final void bindVolumeToggle(View view, View volumeLayout, View.OnClickListener onClickListener) {
        Intrinsics.checkNotNull(view, "view");
        Intrinsics.checkNotNull(volumeLayout, "volumeLayout");

        view.setOnClickListener(view1 -> {
            Intrinsics.checkNotNull(volumeLayout, "$volumeLayout");
            // Toggles the volume layout between visible and gone
            volumeLayout.setVisibility((volumeLayout.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE) == View.GONE ? View.VISIBLE : View.GONE);
            if (onClickListener != null) {
                onClickListener.onClick(view1);
            }
        });
    }

    public final void bindCloseClick(View view, View.OnClickListener onClickListener) {
        Intrinsics.checkNotNull(view, "view");
        view.setOnClickListener(v -> {
            Intrinsics.checkNotNull(this, "this$0");
            PlaybackController opt = this.actions;
            if(opt != null) {
                opt.onBackPressed(false);
            }
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
        });
    }

    public final void bindOptionsToggle(View view, View optionsLayout, View.OnClickListener onClickListener) {
        Intrinsics.checkNotNull(view, "view");
        Intrinsics.checkNotNull(optionsLayout, "optionsLayout");
        view.setOnClickListener(view1 -> {
            Intrinsics.checkNotNull(optionsLayout, "$optionsLayout");
            // Only VISIBLE maps to GONE, while GONE and INVISIBLE both map to VISIBLE. For
            // example, an INVISIBLE layout becomes GONE in the inner test and is therefore shown.
            // The volume toggle uses the same expression.
            optionsLayout.setVisibility((optionsLayout.getVisibility() == View.VISIBLE ? View.VISIBLE :View.GONE) == View.GONE ? View.VISIBLE : View.GONE);
            if (onClickListener != null) {
                onClickListener.onClick(view1);
            }
        });
    }

    /**
     * Takes no extra listener and toggles shuffle on the engine only when both playback and its
     * engine exist.
     */
    public final void bindShuffle(View view) {
        Intrinsics.checkNotNull(view, "view");
        view.setOnClickListener(v -> {
            MusicHelper playback = this.playback;
            PlayerEngine engine = playback == null ? null : playback.getEngine();
            if (engine != null) {
                engine.toggleShuffle();
            }
        });
    }

    /**
     * The equalizer, theme and visualization binds each only forward to the matching controller
     * method when actions is set.
     */
    public final void bindEqualizer(View view) {
        Intrinsics.checkNotNull(view, "view");
        view.setOnClickListener(v -> {
            PlaybackController opt = this.actions;
            if (opt != null) {
                opt.openEqualizer();
            }
        });
    }

    public final void bindTheme(View view) {
        Intrinsics.checkNotNull(view, "view");
        view.setOnClickListener(v -> {
            PlaybackController opt = this.actions;
            if (opt != null) {
                opt.openThemes();
            }
        });
    }

    public final void bindVisualization(View view) {
        Intrinsics.checkNotNull(view, "view");
        view.setOnClickListener(v -> {
            PlaybackController opt = this.actions;
            if (opt != null) {
                opt.openVisualization();
            }
        });
    }

    /**
     * Calls showMusicOptions under the same checks as bindAddToPlaylistClick, but without an extra
     * listener.
     */
    public final void bindOptions(View view) {
        Intrinsics.checkNotNull(view, "view");
        view.setOnClickListener(v -> {
            PlaybackController opt = this.actions;
            Music music = PlayerManager.INSTANCE.getCurrentMusic();
            if (opt != null && music != null) {
                opt.showMusicOptions(music);
            }
        });
    }

    /**
     * Shows info for the current track. Nothing happens unless both a controller and a current
     * track exist.
     */
    public final void bindInfo(View view) {
        Intrinsics.checkNotNull(view, "view");
        view.setOnClickListener(v -> {
            PlaybackController opt = this.actions;
            Music music = PlayerManager.INSTANCE.getCurrentMusic();
            if (opt != null && music != null) {
                opt.showMusicInfo(music);
            }
        });
    }

    /**
     * Writes the current playback position and the current track's duration, each only when its
     * text view is non-null. The position comes from the engine's MediaPlayer. When no player is
     * reachable, the result depends on the restore-position setting.
     */
    public final void updateProgress(TextView currentTime, TextView fullTime) {
        int pos;
        Logger.INSTANCE.logCaller();
        // With restore-position on, a missing playback, engine or MediaPlayer yields null so the
        // saved position can stand in. For example, before any player exists, a saved position of
        // 65000 is formatted instead of 0.
        if(AppResources.getSettings().isRestorePosition()) {
            Integer v;
            MusicHelper playback = this.playback;
            if(playback != null) {
                PlayerEngine p = playback.getEngine();
                if(p != null) {
                    MediaPlayer media = p.getMediaPlayer();
                    if (media != null) {
                        v = media.getCurrentPosition();
                    } else {
                        v = null;
                    }
                } else {
                    v = null;
                }
            } else {
                v = null;
            }
            // Falls back to the stored position when no player is available
            if(v == null) {
                pos = AppResources.getSettings().getSavedPosition();
            } else {
                pos = v;
            }
        } else {
            // Without restore-position, any missing link in the chain shows position 0.
            MusicHelper playback = this.playback;
            if(playback != null) {
                PlayerEngine p = playback.getEngine();
                if (p != null) {
                    MediaPlayer media = p.getMediaPlayer();
                    if (media != null) {
                        pos = media.getCurrentPosition();
                    } else {
                        pos = 0;
                    }
                } else {
                    pos = 0;
                }
            } else {
                pos = 0;
            }
        }
        // Logs the position after the fallback has been chosen, so it matches what is displayed.
        Logger.INSTANCE.log(Intrinsics.stringPlus("Playback Position: ", pos));
        if(currentTime != null) {
            currentTime.setText(ImageDecoder.formatDuration(pos, false, true));
        }
        if(fullTime != null) {
            Music music = PlayerManager.INSTANCE.getCurrentMusic();
            String value;
            // With no current track the full-time view is set to null text, which clears it.
            if(music != null) {
                value = ImageDecoder.formatDuration(music.getDuration(), false, false);
            } else {
                value = null;
            }
            fullTime.setText(value);
        }
    }

    // Short forms under the names the player styles and lists call.
    public final void bindPlayPause(View view) { bindPlayClick(view, null); }
    public final void bindPlayPauseClick(View view) { bindPlayClick(view, null); }
    public final void bindRepeat(View view) { bindRepeatClick(view, null); }
    public final void bindRepeatClick(View view) { bindRepeatClick(view, null); }
    public final void bindNext(View view) { bindNextClick(view, null); }
    public final void bindNextClick(View view) { bindNextClick(view, null); }
    public final void bindNextTrackClick(View view) { bindNextClick(view, null); }
    public final void bindPrev(View view) { bindPrevClick(view, null); }
    public final void bindPrevious(View view) { bindPrevClick(view, null); }
    public final void bindPreviousClick(View view) { bindPrevClick(view, null); }
    public final void bindPrevTrackClick(View view) { bindPrevClick(view, null); }
    public final void bindPlayClick(View view) { bindPlayClick(view, null); }
    public final void bindSm(ImageView view) { bindSlideMenu(view); }
    public final void bindSM(ImageView view) { bindSlideMenu(view); }
    public final void bindSmButton(ImageView view) { bindSlideMenu(view); }
    public final void bindSmImage(ImageView view) { bindSlideMenu(view); }
    public final void bindSmIcon(ImageView view) { bindSlideMenu(view); }
    public final void bindHeaderIcon(ImageView view) { bindSlideMenu(view); }
    /**
     * The category short forms pass their fixed category through with no extra listener.
     */
    public final void bindCategory(View view, ListType category) { bindCategoryClick(view, category, null); }
    public final void bindCategoryClick(View view, ListType category) { bindCategoryClick(view, category, null); }
    public final void bindListType(View view, ListType category) { bindCategoryClick(view, category, null); }
    public final void bindLibraryLink(View view, ListType category) { bindCategoryClick(view, category, null); }
    public final void bindCategoryButton(View view, ListType category) { bindCategoryClick(view, category, null); }
    public final void bindButton(View view, ListType category) { bindCategoryClick(view, category, null); }
    /**
     * The volume and more aliases toggle the given layout with no extra listener.
     */
    public final void bindVolume(View view, View volumeLayout) { bindVolumeToggle(view, volumeLayout, null); }
    public final void bindMore(View view, View optionsLayout) { bindOptionsToggle(view, optionsLayout, null); }
    public final void bindShuffleClick(View view) { bindShuffle(view); }
    public final void bindEqualizerClick(View view) { bindEqualizer(view); }
    public final void bindThemeClick(View view) { bindTheme(view); }
    public final void bindOptionsClick(View view) { bindOptions(view); }
    public final void bindVisualizationClick(View view) { bindVisualization(view); }
    public final void bindInfoClick(View view) { bindInfo(view); }
    /**
     * Same as updateProgress, and either view may be null.
     */
    public final void bindProgress(TextView currentTime, TextView fullTime) { updateProgress(currentTime, fullTime); }
    public final void bindHeaderMenu(ImageView view) { bindSlideMenu(view); }
    public final void bindVolumeSlide(View view, View volumeLayout) { bindVolumeToggle(view, volumeLayout, null); }
    public final void bindMoreToggle(View view, View optionsLayout) { bindOptionsToggle(view, optionsLayout, null); }
    /**
     * These only bind the toggle clicks. They do not read or show the current repeat or shuffle
     * state.
     */
    public final void bindRepeatState(View view) { bindRepeatClick(view, null); }
    public final void bindShuffleState(View view) { bindShuffle(view); }
}
