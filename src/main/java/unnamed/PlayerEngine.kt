package unnamed

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.os.CountDownTimer
import android.os.PowerManager
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.media.AudioAttributesCompat
import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import kotlin.math.ln

import siva.app.music7pro.R
import siva.app.music7pro.app.activities.Sleep
import siva.app.music7pro.app.services.PlayerService
import siva.app.music7pro.data.model.Music
import unnamed.Logger.logCaller

/**
 * player engine
 */
class PlayerEngine(private val playerService: PlayerService) :
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener {

    var mediaPlayer: MediaPlayer? = null
        private set
    var playbackState = PlaybackStateCompat.STATE_PAUSED
        private set
    private var scheduler: ScheduledExecutorService? = null
    private var positionTask: Runnable? = null
    private var audioManager: AudioManager? = ContextCompat.getSystemService(playerService, AudioManager::class.java)
    private val focusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        onAudioFocusChange(focusChange)
    }
    private var focusRequest: androidx.media.AudioFocusRequestCompat? = null
    private var resumeOnFocusGain = false
    private var sleepTimer: android.os.CountDownTimer? = null
    private var isForeground = false
    var callback: PlayerCallback? = null
    private var noisyReceiver: CallbackReceiver? = null
    private var prepared = false
    private var seekPending = false
    var playWhenReady = false
        private set
    private var volume = AppResources.settings().volume()
    private var playlist: MutableList<Music> = mutableListOf()
    private var currentSong: Music? = null
    var queue: MutableList<Music> = mutableListOf()
    private var focusState = AudioManager.AUDIOFOCUS_NONE

    private fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN            -> {
                focusState = AUDIO_FOCUSED
            }

            AudioManager.AUDIOFOCUS_LOSS            -> {
                focusState = AudioManager.AUDIOFOCUS_NONE
            }

            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT  -> {
                focusState = AudioManager.AUDIOFOCUS_NONE
                // Only a transient loss remembers whether to resume, and a permanent loss leaves
                // resumeOnFocusGain as it was.
                resumeOnFocusGain = playbackState == PlaybackStateCompat.STATE_PLAYING
            }

            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK
                                                    -> {
                focusState = AUDIO_NO_FOCUS_CAN_DUCK
            }
        }

        // Focus changes are acted on while the player reports playing, or while a paused track awaits resume.
        if (isPlaying() || resumeOnFocusGain) adjustForFocus()
    }

    fun stopPositionUpdates() {
        logCaller()
        cancelPositionUpdates()
    }

    fun startPositionUpdates() {
        logCaller()
        schedulePositionUpdates()
    }

    fun pausePlayback() {
        logCaller()
        mediaPlayer?.pause()
        // stopForeground(false) keeps the notification but makes the service killable. Clearing
        // isForeground makes the next showNotification call startForeground again.
        playerService.stopForeground(false)
        isForeground = false
        playbackState = PlaybackStateCompat.STATE_PAUSED
        updatePlaybackState()
        notifier?.apply {
            hide()
            refresh()
        }
    }

    fun startPlayback() {
        logCaller()
        startWithSpeed()
        playbackState = PlaybackStateCompat.STATE_PLAYING
        updatePlaybackState()
        showNotification()
        PlayerManager.setAudioSessionId(mediaPlayer?.audioSessionId ?: PlayerManager.audioSessionId)
    }

    fun playSongInQueue(song: Music, songsToQueue: List<Music>?, addToBottom: Boolean = false) {

        logCaller("Queue size: " + songsToQueue?.size + ", addToBottom: " + addToBottom)

        songsToQueue?.let {

            if (addToBottom) queue.addAll(it)
            else queue = it as MutableList<Music>

            PlayerManager.queue = queue
        }

        if (!playWhenReady)
            playWhenReady = true

        // This only records the song and notifies the callback, and loading happens through
        // preparePlayback or loadSong.
        setCurrentSong(song)
    }

    fun preparePlayback(playWhenReady: Boolean = false) {

        logCaller(playWhenReady)

        // The song is reloaded only when nothing is playing or playback is explicitly requested,
        // so a running track is not interrupted by a plain prepare.
        if (!isPlaying() || playWhenReady) {
            this.playWhenReady = playWhenReady
            try {
                loadSong(currentSong)
            } catch (e: Exception) {
                Logger.INSTANCE.logValue("Handle this MediaPlayerHolder.preparePlayback()")
            }
        }
    }

    fun registerBroadcastReceivers() {

        try {

            logCaller()

            // Initialize the Broadcast receiver
            noisyReceiver = CallbackReceiver { intent ->
                if (intent != null) {

                    logCaller(intent.action)

                    try {
                        when (intent.action) {


                            "siva.app.music7pro.sleep.start" -> {
                                //get the preferred run time
                                val minutes = AppResources.settings().sleepMinutes()
                                // The timer runs for the configured minutes and ticks once per
                                // minute.
                                val millis = minutes.minutesToMillis()
                                val interval = 1L.minutesToMillis()

                                sleepTimer?.cancel()
                                sleepTimer = SleepCountDownTimer(
                                    this, millis, interval
                                )
                                startSleepTimer()
                            }

                            "siva.app.music7pro.sleep.stop" -> {
                                stopSleepTimer()
                            }

                            AudioManager.ACTION_HEADSET_PLUG    -> {
                                if (currentSong != null && AppResources.settings().autoResumeEnabled()) {

                                    // For ACTION_HEADSET_PLUG, "state" is 0 when unplugged and 1
                                    // when plugged. A missing extra yields -1 and is ignored.
                                    val state = intent.getIntExtra("state", -1)
                                    when (state) {
                                        0 -> // Headset is unplugged
                                        {
                                            if (currentSong != null && AppResources.settings().autoResumeEnabled()) {
                                                pausePlayback()
                                            }
                                        }

                                        1 -> // Headset is plugged
                                        {
                                            if (currentSong != null && AppResources.settings().autoResumeEnabled()) {
                                                resumePlayback()
                                            }
                                        }

                                        else -> {}
                                    }
                                }
                            }

                            AudioManager.ACTION_AUDIO_BECOMING_NOISY
                                                                -> {
                                // BECOMING_NOISY arrives when output is about to switch to the
                                // speaker, and it only pauses if something is playing.
                                if (isPlaying()) {

                                    //only pause the playback if the player is already playing

                                    if (AppResources.settings().autoResumeEnabled())
                                        pausePlayback()
                                }
                            }

                            AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED
                                                                -> {
                                when (intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1)) {
                                    AudioManager.SCO_AUDIO_STATE_DISCONNECTED -> {
                                        if (currentSong != null && AppResources.settings().autoResumeEnabled()) {
                                            pausePlayback()
                                        }
                                    }

                                    AudioManager.SCO_AUDIO_STATE_CONNECTED -> {

                                        if (currentSong != null && AppResources.settings().autoResumeEnabled()) {
                                            resumePlayback()
                                        }

                                    }

                                    else                                  -> {}
                                }
                            }

                            BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                                if (currentSong != null && AppResources.settings().autoResumeEnabled())
                                    pausePlayback()
                            }

                            BluetoothDevice.ACTION_ACL_CONNECTED -> {
                                if (currentSong != null && AppResources.settings().autoResumeEnabled())
                                    resumePlayback()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            val filter = IntentFilter()
            filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
            filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
            filter.addAction(AudioManager.ACTION_HEADSET_PLUG)
            filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
            filter.addAction("siva.app.music7pro.stop")
            filter.addAction("siva.app.music7pro.sleep.start")
            filter.addAction("siva.app.music7pro.sleep.stop")
            playerService.registerAppReceiver(noisyReceiver, filter)
        } catch (e: Exception) {
            logCaller(e.message)
        }
    }

    fun releasePlayer() {
        logCaller()
        mediaPlayer?.release()
        // Released before focus and receivers are torn down, but mediaPlayer keeps the released
        // instance, so isPlaying depends on its try/catch afterwards.
        if (isRepeatEnabled) abandonAudioFocus()
        cancelPositionUpdates()
        unregisterReceivers()
        AppResources.settings().sleepState = Sleep.SleepState.Stopped
    }

    fun toggleRepeat() {
        logCaller()
        val mode =
                if (AppResources.settings().repeatMode() != 1) PlaybackStateCompat.REPEAT_MODE_ONE else PlaybackStateCompat.REPEAT_MODE_NONE

        playerService.mediaSession?.setRepeatMode(mode)

        AppResources.settings().setRepeatMode(mode)

        callback?.onRepeatChanged(mode)
    }

    fun seekTo(position: Int) {
        logCaller()
        prepared = false

        // This one-shot listener removes itself and starts playback, so every seekTo resumes play.
        // Only one seek listener exists at a time, so a later seek call replaces a pending one.
        mediaPlayer?.setOnSeekCompleteListener { player ->
            player.setOnSeekCompleteListener(null)
            startPlayback()
        }

        mediaPlayer?.seekTo(position)
    }

    fun resumePlayback() {

        logCaller()

        if (!isPlaying()) {
            if (isRepeatEnabled)
                requestAudioFocus()

            startWithSpeed()
            playbackState = PlaybackStateCompat.STATE_PLAYING
            updatePlaybackState()
            showNotification()
            playWhenReady = true
        }
    }

    fun togglePlayPause() {

        logCaller()

        if (isPlaying()) {
            pausePlayback()
        } else {

            updateMetadata(true)

            resumePlayback()
        }

        MusicUtils.refreshWidgets(playerService)
    }

    fun seekToWithCallback(position: Int, updateState: Boolean, schedule: Boolean) {

        logCaller()

        // Same one-shot pattern as seekTo, but this does not start playback. It only records the
        // position and optionally refreshes updates and state.
        mediaPlayer?.setOnSeekCompleteListener { player ->
            player.setOnSeekCompleteListener(null)
            //update the current playback position

            if (AppResources.settings().isRememberPosition())
                AppResources.settings().setRememberedPosition(player.currentPosition)

            if (schedule) schedulePositionUpdates()
            if (updateState) updatePlaybackState()
        }

        mediaPlayer?.seekTo(position)
    }

    fun setPlaybackSpeed(playbackSpeed: Float = AppResources.settings().playbackSpeed()) {

        logCaller()

        //update the playback state to ensure that the new speed is reflected in the playback state
        if (isPlaying()) {

            updatePlaybackState()

            try {
                val playbackParams = mediaPlayer?.playbackParams ?: PlaybackParams()

                playbackParams.speed = playbackSpeed

                mediaPlayer?.playbackParams = playbackParams
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sets the volume of the media player.
     * @param volume The volume level to be set (0-100).
     */
    fun setVolumeLevel(volume: Int) {

        logCaller()

        this.volume = volume

        // Calculate the volume scale based on the logarithmic scale for better perception.
        val volumeScale = volumeToScale(volume)

        // Set the volume for the media player.
        mediaPlayer?.setVolume(volumeScale, volumeScale)
    }

    /**
     * Toggles shuffle mode on and off.
     */
    fun toggleShuffle() {

        logCaller()

        val mode =
                if (AppResources.settings().shuffleMode() != 1) PlaybackStateCompat.SHUFFLE_MODE_ALL else PlaybackStateCompat.SHUFFLE_MODE_NONE

        // Set shuffle mode for the media session
        playerService.mediaSession?.setShuffleMode(mode)

        // Store shuffle mode preference in settings
        AppResources.settings().setShuffleMode(mode)

        // Shuffle the queue based on the new shuffle mode
        shuffleQueue(mode)
    }

    /**
     * Shuffles or restores the queue depending on the stored shuffle mode.
     * @param shuffleMode The shuffle mode reported to the callback (0 for off, 1 for on)
     */
    fun shuffleQueue(shuffleMode: Int) {
        try {
            // Shuffles PlayerManager.queue, or playbackQueue when that is empty. Turning shuffle
            // off restores playbackQueue as the order.
            if (AppResources.settings().shuffleMode() == 1) {
                val currentQueue = PlayerManager.queue.takeIf {
                    it.isNotEmpty()
                } ?: PlayerManager.getPlaybackQueue()
                PlayerManager.queue = currentQueue.shuffled()
            } else {
                PlayerManager.queue = PlayerManager.getPlaybackQueue()
            }

            try {
                // Refills the list in place, so holders of this same queue reference see the new
                // order.
                queue.clear()
            } catch (_: Exception) {
                queue.removeAll { true }
            }
            queue.addAll(PlayerManager.queue)

            callback?.onShuffleChanged(shuffleMode)

        } catch (e: Exception) {
            Logger.INSTANCE.logValue("Handle this MediaPlayerHolder.shuffleQueue()")
        }
    }

    fun skipSong(isSkipToNext: Boolean) {
        logCaller(isSkipToNext)

        currentSong = findAdjacentSong(isSkipToNext)
        playWhenReady = true
        loadSong(currentSong)
    }

    fun showNotification() {

        logCaller()

        // startForeground runs only once per foreground period, and later calls just refresh the
        // existing notification.
        if (!isForeground) {
            notifier?.build {
                try {
                    playerService.startForeground(101, it)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                isForeground = true
            }
        } else {
            notifier?.apply {
                hide()
                // update the notification
                updateAsync(NotificationRefresher(this))
            }
        }
    }

    fun startWithSpeed() {
        logCaller()

        try {
            // set the playback speed, then start the track
            val playbackParams = mediaPlayer?.playbackParams ?: PlaybackParams()

            playbackParams.speed = AppResources.settings().playbackSpeed()

            mediaPlayer?.playbackParams = playbackParams

            mediaPlayer?.start()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun startSleepTimer() {
        sleepTimer?.start()
        AppResources.settings().sleepState = Sleep.SleepState.Running
    }

    /**
     * Schedule a task to repeatedly report the player's position.
     *
     * @see stopPositionUpdates
     */
    fun schedulePositionUpdates() {

        logCaller()

        if (positionTask == null) positionTask = Runnable { reportPosition() }

        if (scheduler == null) scheduler = Executors.newSingleThreadScheduledExecutor()

        positionTask?.let {
            // Runs reportPosition every 1000 ms, starting immediately, on the executor's own
            // thread, so onPositionChanged is not called on the main thread. The executor is
            // reused while non-null, so each call adds another fixed-rate run, and only
            // cancelPositionUpdates stops them all.
            scheduler?.scheduleAtFixedRate(it, 0, 1000, TimeUnit.MILLISECONDS)
        }
    }

    fun stopPlaybackService(fullStop: Boolean) {
        logCaller(fullStop)

        if (fullStop) {
            try {
                pausePlayback()
                cancelPositionUpdates()
                playerService.notifier?.cancel()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        logCaller("playerService.running : " + playerService.running)

        if (playerService.running && fullStop) {

            // Passing true also removes the notification before the service stops.
            playerService.stopForeground(true)
            playerService.stopSelf()
        }

        callback?.onServiceStopped()
    }

    fun stopSleepTimer() {

        // The state is marked stopped before cancel, so readers never see Running for a cancelled
        // timer.
        AppResources.settings().sleepState = Sleep.SleepState.Stopped

        sleepTimer?.cancel()
        sleepTimer = null
    }

    val notifier: Notifier?
        get() = playerService.notifier

    fun cancelPositionUpdates() {

        logCaller()

        // A shut-down executor rejects new tasks, so both references are nulled to make the next
        // schedulePositionUpdates build a fresh executor and task.
        scheduler?.shutdownNow()
        scheduler = null
        positionTask = null
    }

    fun isPlaying(): Boolean {
        // isPlaying throws IllegalStateException in some player states, for example after release
        // or an error, and that is reported here as not playing.
        return try {
            mediaPlayer?.isPlaying == true
        } catch (e: Exception) {
            false
        }
    }

    fun addToQueue(songsToQueue: List<Music>, addToBottom: Boolean) {

        logCaller(songsToQueue.size)

        if (addToBottom) {
            queue.addAll(songsToQueue)
        } else {

            // indexOf gives -1 when the current song is not in the queue, so the insert index
            // becomes 0 and the songs go to the front. With [A, B, C] and B current, adding X and
            // Y gives [A, B, X, Y, C].
            val currentSongIndex = queue.indexOf(currentSong)
            val newQueue = queue.toMutableList()

            try {
                newQueue.addAll(currentSongIndex + 1, songsToQueue)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Swaps in the copy, so callers holding the old list reference do not see the insert.
            // PlayerManager.queue is pointed at the new list below.
            queue = newQueue
        }

        PlayerManager.queue = queue
    }

    fun requestAudioFocus() {

        logCaller()

        buildAudioFocusRequest()

        audioManager?.let { audioManager ->
            focusRequest?.let { focusRequest ->
                focusState = if (AudioManagerCompat.requestAudioFocus(audioManager, focusRequest)
                        == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
                ) AUDIO_FOCUSED
                else AudioManager.AUDIOFOCUS_NONE
            }
        }
    }

    fun adjustForFocus() {

        logCaller()

        when (focusState) {

            AudioManager.AUDIOFOCUS_NONE                -> {
                pausePlayback()
            }

            // The duck level is applied directly and bypasses volumeToScale. Regaining full focus
            // sets 1.0 and overrides the user's level until setVolumeLevel runs again.
            AUDIO_NO_FOCUS_CAN_DUCK                     -> {
                // Lower the volume, keep going
                mediaPlayer?.setVolume(.2f, .2f)
            }

            else                                        -> {
                // A full fledged audio context, play full volume
                mediaPlayer?.setVolume(1.0f, 1.0f)
            }
        }

        if (focusState != AudioManager.AUDIOFOCUS_NONE && resumeOnFocusGain) {
            resumePlayback()
            resumeOnFocusGain = false
        }
    }

    fun unregisterReceivers() {

        logCaller()

        try {
            playerService.unregisterReceiver(noisyReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    fun fastForwardOrRewind(forward: Boolean) {

        logCaller()

        // seekSeconds is converted to milliseconds, for example 10 becomes 10000. The target is
        // not clamped, so it can be negative or past the duration.
        val position = AppResources.settings().seekSeconds() * 1000

        mediaPlayer?.let {

            val fastForward = it.currentPosition + position
            val rewind = it.currentPosition - position

            seekToWithCallback(if (forward) fastForward else rewind, false, false)
        }
    }

    fun setCurrentSong(song: Music) {

        logCaller()

        currentSong = song
        callback?.onSongChanged(song)
    }

    fun updateMetadata(playWhenReady: Boolean = false) {

        logCaller()

        val builder: MediaMetadataCompat.Builder = MediaMetadataCompat.Builder()

        currentSong?.let { music ->

            builder.apply {

                putLong(MediaMetadataCompat.METADATA_KEY_DURATION, music.duration)
                putString(MediaMetadataCompat.METADATA_KEY_ARTIST, music.artist)
                putString(MediaMetadataCompat.METADATA_KEY_AUTHOR, music.artist)
                putString(MediaMetadataCompat.METADATA_KEY_COMPOSER, music.artist)
                putString(MediaMetadataCompat.METADATA_KEY_TITLE, music.title)
                putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, music.title)
                putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ARTIST, music.album)
                putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, music.album)
                putString(MediaMetadataCompat.METADATA_KEY_ALBUM, music.album)

                // Set the default music icon as metadata
                val drawable = ContextCompat.getDrawable(
                    playerService, R.drawable.ic_music_padding
                )
                val bitmap = drawable?.toBitmap()
                putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, bitmap)

                // Set the number of tracks in the current queue as metadata
                val tracks = playlist
                putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, tracks.size.toLong())

                // Set the track number as metadata based on the index in the queue
                val trackNumber = tracks.indexOf(music).toLong()
                putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, trackNumber)

                if (AppResources.settings().isShowArtwork())
                    ImageDecoder.loadArtwork(
                        music.albumId, playerService, false, ArtworkLoadCallback(this))
            }

            // The parameter, true from togglePlayPause, skips the PlayerManager updates. The check
            // below reads the field this.playWhenReady, which is a different value.
            if (!playWhenReady) {
                // Notify PlayerManager about the current music change
                PlayerManager.setMusic(music)
                PlayerManager.notifyCurrentMusicChanged()

                PlayerManager.recentViewModel?.let { recentViewModel ->
                    recentViewModel.hasRecent(
                        music.id, MusicUpdater(music, recentViewModel)
                    )
                }

                if (this.playWhenReady) {
                    PlayerManager.mostPlayedViewModel?.bindId(music.id)
                }
            }

        }

        // Set the built metadata to the media session
        playerService.mediaSession?.setMetadata(builder.build())

        callback?.onMetadataChanged()
    }

    fun reportPosition() {

        if (isPlaying()) {
            val position = mediaPlayer?.currentPosition ?: 0
            callback?.onPositionChanged(position)
        }
    }

    fun setQueueFromList(queue: List<Music>) {
        this.queue = queue as MutableList<Music>
    }

    override fun onCompletion(mp: MediaPlayer) {

        logCaller()

        // This wake lock is released near the end of onPrepared, so the CPU stays awake across the
        // gap between one track ending and the next being ready.
        playerService.acquireWakeLock()

        callback?.onSongCompleted()

        val mode = AppResources.settings().repeatMode()

        when (mode) {
            // At the last queue index, nextMode "0" wraps via skipSong. Any other value pauses,
            // clears the notification and reports that the list ended.
            PlaybackStateCompat.REPEAT_MODE_ALL -> {
                // At the end of the list, either continue or stop depending on the setting; otherwise, skip forward.
                if (queue.indexOf(currentSong) == queue.size - 1) {
                    if (AppResources.settings()
                            .nextMode() == "0"
                    ) skipSong(true) else {
                        pausePlayback()
                        synchronized(Unit) {
                            notifier?.cancel() //Clear the notification
                            ToastHelper.showLongToast(AppResources.getString(R.string.error_list_ended))

                        }
                    }
                } else skipSong(true)
            }

            // seekTo installs a listener that calls startPlayback, so repeat-one restarts the same
            // track without reloading it.
            PlaybackStateCompat.REPEAT_MODE_ONE -> seekTo(0) // If repeat mode is 'ONE', seek to the beginning of the current song.
            else                                -> skipSong(true) // For other repeat modes (e.g., 'NONE' or default), skip to the next song.
        }
    }

    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {

        logCaller()

        val errorMessage = "MediaPlayer error: $what"

        logCaller(errorMessage)

        // Reset the media player
        mediaPlayer?.reset()

        // Trigger error callback
        callback?.onError(errorMessage)

        // Return `true` to indicate that the error has been handled
        return true
    }

    override fun onPrepared(mp: MediaPlayer) {

        val previousSong = AppResources.settings().lastSong()

        PlayerManager.setMusic(currentSong)

        // Resume from the last position if the current song is the same as the previous one
        if (previousSong?.id == currentSong?.id) mp.seekTo(
                AppResources.settings().rememberedPosition()
        )

        AppResources.settings().setLastSong(currentSong)

        // Start playback from the specified position

        if (currentSong?.startFrom != 0) {
            currentSong?.startFrom?.let { mediaPlayer?.seekTo(it) }
        }

        // Reset flags when seeking is pending
        if (prepared or seekPending) {
            seekPending = false
            prepared = false
        }

        // Restore the previous volume if enabled
        if (AppResources.settings().isRestoreVolume()) {
            // Reapplies the last level through volumeToScale before playback starts.
            setVolumeLevel(volume)
        }

        updateMetadata(false)

        // Schedule periodic playback position updates
        schedulePositionUpdates()

        // Build and set the audio focus request
        buildAudioFocusRequest()

        // If playWhenReady is set, request audio focus if needed and start playback
        if (playWhenReady) {
            // Focus is requested here, and in resumePlayback, only when isRepeatEnabled is true.
            // releasePlayer abandons it under the same condition.
            if (isRepeatEnabled && focusState != AUDIO_FOCUSED) requestAudioFocus()

            startPlayback()
        }

        // Set the playback speed
        setPlaybackSpeed()

        // Release the wake lock
        playerService.releaseWakeLock()

        // Seek to the remembered position if remember position feature is enabled
        if (!Purchases.isPurchased() && AppResources.settings().isRememberPosition()) {

            Purchases.markPurchased(true)

            val loc = AppResources.settings().rememberedPosition()

            logCaller("Playback Position: $loc")

            seekToWithCallback(loc, true, true)
            callback?.onPositionChanged(loc)
        }

        callback?.onPrepared()

        MusicUtils.refreshWidgets(playerService)
    }

    fun updatePlaybackState() {

        logCaller()

        // The live position is used, and the stored remembered position only when no player
        // exists.
        var position = mediaPlayer?.currentPosition ?: AppResources.settings().rememberedPosition()

        position = if (position == 0) mediaPlayer?.currentPosition ?: 0 else position

        logCaller("Playback Position: $position")

        playerService.mediaSession?.let { session ->

            //update the playback state based on whether the player is playing or not
            val stateBuilder: PlaybackStateCompat.Builder =
                    PlaybackStateCompat.Builder().setActions(
                            PLAYBACK_ACTIONS
                    ).setState(
                            if (isPlaying()) {
                                // playbackState is recomputed from the real player here, so the
                                // value set just before this call in startPlayback or
                                // pausePlayback is overwritten.
                                playbackState = PlaybackStateCompat.STATE_PLAYING
                                PlaybackStateCompat.STATE_PLAYING
                            } else {
                                playbackState = PlaybackStateCompat.STATE_PAUSED
                                PlaybackStateCompat.STATE_PAUSED
                            },

                            position.toLong(),  // Live position, or the remembered one if there is no player

                            AppResources.settings().playbackSpeed(),  // Use the specified playback speed
                    )

            session.setPlaybackState(stateBuilder.build())
        }

        PlayerManager.loadingListener?.invoke(isPlaying())

        callback?.onPlayStateChanged(isPlaying())
    }

    fun buildAudioFocusRequest() {

        logCaller()

        // Define the audio attributes for the media
        val attributes = AudioAttributesCompat.Builder().setUsage(AudioAttributesCompat.USAGE_MEDIA)
            .setContentType(AudioAttributesCompat.CONTENT_TYPE_MUSIC).build()

        // Create an AudioFocusRequest with the audio attributes and focus change listener
        focusRequest = AudioFocusRequestCompat.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setAudioAttributes(attributes) // Set the audio attributes
            .setWillPauseWhenDucked(true) // Set to true if playback should be paused when "ducking" is requested
            .setOnAudioFocusChangeListener(focusChangeListener) // Specify the callback for audio focus changes
            .build()
    }

    /**
     * This function searches for the next or previous song in the queue and returns it.
     *
     * @param getNext Indicates whether to find the next (true) or the previous (false) song.
     * @return The next or previous song in the queue, or the first song in the queue if we reached the end.
     */
    fun findAdjacentSong(getNext: Boolean): Music? {

        logCaller()

        // If the queue is empty, fill it from the PlayerManager's queue.
        if (queue.isEmpty()) queue.addAll(PlayerManager.queue)

        // Return null if the queue is empty, and the only song if it contains just one.
        if (queue.isEmpty()) return null
        if (queue.size == 1) return queue.first()

        // Search for the next or previous song based on the getNext parameter.
        var currentIndex = PlayerManager.currentIndex
        if (getNext) {
            currentIndex++
            // If we've reached the end of the queue, return the first song.
            if (currentIndex == queue.size) return queue.first() else if (currentIndex < queue.size) {
                // Return the next song.
                return queue[currentIndex]
            }
        } else {
            currentIndex--
            // If we've reached the beginning of the queue, return the last song.
            return if (currentIndex < 0) queue.last() else queue[currentIndex]
        }
        return null // Return null if no valid next or previous song is found.
    }

    fun abandonAudioFocus() {

        logCaller()

        audioManager?.let { audioManager ->
            focusRequest?.let {
                AudioManagerCompat.abandonAudioFocusRequest(
                    audioManager, it
                )
                focusState = AudioManager.AUDIOFOCUS_NONE
            }
        }
    }

    /**
     * Loads a music file into the media player.
     * @param song The music file to be loaded.
     */
    fun loadSong(song: Music?) {

        logCaller(song.toString())

        // Nothing to load without a song.
        if (song == null) return

        // Release the previous media player before a new one is created for the song.
        try {
            mediaPlayer?.release()
            mediaPlayer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Try to create a new media player instance and configure it for playback.
        try {
            // Listeners and audio attributes are set before setDataSource and prepare, so the
            // prepared, completion and error callbacks are in place when preparation finishes.
            mediaPlayer = MediaPlayer().apply {

                setOnPreparedListener(this@PlayerEngine)
                setOnCompletionListener(this@PlayerEngine)
                setOnErrorListener(this@PlayerEngine)
                // PARTIAL_WAKE_LOCK keeps the CPU running during playback with the screen off, and
                // it requires the WAKE_LOCK permission.
                setWakeMode(this@PlayerEngine.playerService, PowerManager.PARTIAL_WAKE_LOCK)
                val audioAttributes =
                        AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()

                setAudioAttributes(audioAttributes)
            }

            // Get the URI of the song in the media library and set it as the data source.
            val uri = MusicUtils.buildAudioUri(song.id)
            mediaPlayer?.setDataSource(playerService, uri)

        } catch (e: Exception) {
            // When no data source can be set, the method stops here and never reaches prepare.
            ToastHelper.showToast(AppResources.getString(R.string.not_able_to_play_desc))
            e.printStackTrace()
            return
        }

        // Try playing the media from the source
        try {
            mediaPlayer?.prepare()
        } catch (e: Exception) {
            // Prepare MediaPlayer asynchronously if prepare() fails
            try {
                // This is reached only when the synchronous prepare throws, and the result then
                // arrives through onPrepared.
                mediaPlayer?.prepareAsync()
            } catch (e: Exception) {
                // If both prepare() and prepareAsync() fail, handle the error
                try {
                    ToastHelper.showError(AppResources.getString(R.string.not_able_to_play_desc))
                } catch (e: Exception) {
                    ToastHelper.showToast(AppResources.getString(R.string.not_able_to_play_desc))
                    e.printStackTrace()
                }
            }
        }
    }

    fun skipToPrevious() {

        logCaller()

        mediaPlayer?.let {
            it.currentPosition
            skipSong(false)
        }
    }

    /** Skips to the next song of the queue. */
    fun next() = skipSong(true)

    /** Skips to the previous song of the queue. */
    fun previous() = skipToPrevious()

    /** Loads and plays the song at [index] of the queue. */
    fun playIndex(index: Int) {
        logCaller(index)
        val song = queue.getOrNull(index) ?: PlayerManager.queue.getOrNull(index) ?: return
        playWhenReady = true
        setCurrentSong(song)
        loadSong(song)
    }

    /** Takes the queue PlayerManager holds, makes [song] the current song and loads it without starting it. */
    fun queueNext(song: Music) {
        logCaller(song.title)
        setQueueFromList(PlayerManager.queue)
        setCurrentSong(song)
        preparePlayback(false)
    }

    /** Whether a song that finishes loading starts playing. */
    fun setPlaying(playing: Boolean) {
        playWhenReady = playing
    }

    /** The song that is loaded or playing. */
    fun currentMusic(): Music? = currentSong

    /** Sets the repeat mode (PlaybackStateCompat.REPEAT_MODE_ONE or REPEAT_MODE_NONE). */
    fun setMode(mode: Int) {
        logCaller(mode)
        playerService.mediaSession?.setRepeatMode(mode)
        AppResources.settings().setRepeatMode(mode)
        callback?.onRepeatChanged(mode)
    }

    /** Sets the player volume (0-100), by default to the level in the settings. */
    @JvmOverloads
    fun setVolume(volume: Int = AppResources.settings().volume()) = setVolumeLevel(volume)

    private var autoStop = false

    /** When [stop], playback stops as soon as the screens let go of the service. */
    fun setAutoStop(stop: Boolean) {
        autoStop = stop
    }

    fun isAutoStop(): Boolean = autoStop

    companion object {

        /**
         * Only these actions are advertised to media controllers, and the session is not offered
         * any action missing from this mask.
         */
        private const val PLAYBACK_ACTIONS = (PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_STOP or PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_SKIP_TO_NEXT or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or PlaybackStateCompat.ACTION_SEEK_TO)

        // Focus state: focus lost but playback may continue at a lowered volume
        private const val AUDIO_NO_FOCUS_CAN_DUCK = 1

        // Focus state: audio focus held
        private const val AUDIO_FOCUSED = 2

        fun sendBroadcastAction(context: Context, action: String) {
            val intent = Intent(action)
            // Only receivers registered at runtime, such as the one in registerBroadcastReceivers,
            // receive this broadcast. Manifest receivers are not started by it.
            intent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY)
            context.sendBroadcast(intent)
        }

        private fun volumeToScale(volume: Int): Float {

            // Full volume needs no scaling.
            if (volume == 100) return 1.0f

            // Calculate the volume scale using a logarithmic function for a smoother scaling.
            val x = (101 - volume).toFloat()
            // Maps 0–100 onto a log curve so low settings change loudness less abruptly. For
            // example, volume 0 gives x = 101 and a scale of 0, volume 50 gives about 1 -
            // 3.93/4.62 ≈ 0.15, and volume 90 gives about 0.48. Values above 100 leave this range,
            // and 101 reaches ln(0).
            return 1 - ln(x) / ln(101.0f)
        }

    }

    val isRepeatEnabled: Boolean
        get() = AppResources.settings().repeatEnabled()

}
