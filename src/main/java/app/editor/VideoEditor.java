/*
 * Thin front end over EditorCore for a GLSurfaceView: it forwards duration and seeking, attaches
 * or clears a background audio mix, and sets when overlay views appear. Seeking keeps the mix
 * player aligned with the mix range. Setting a mix rebuilds and prepares the shared AudioPlayer,
 * restarts from zero if playback is running, and reapplies both volumes, while an empty path tears
 * the player down. Every method reads the public core field, so replacing that field changes which
 * EditorCore all later calls use.
 */
package app.editor;

import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.view.View;

import app.recorder.core.EditorCore;
import app.recorder.core.RecordFlag;
import app.recorder.core.AuthChecker;
import app.editor.model.audio.AudioMix;
import app.editor.model.audio.TimeRange;
import app.editor.player.AudioPlayer;
import app.editor.util.AppLogger;
import app.listeners.statusbar.StatusBarUtils;

public class VideoEditor {

    public VideoEditor(GLSurfaceView view) {
        core = new EditorCore(view);
    }

    public EditorCore core;

    public EditSetting renderer;

    public int getDuration() {
        return core.getDuration();
    }

    public void seekTo(int time) {
        EditorCore core = this.core;
        AppLogger.EDITOR_CORE.i("ShortVideoEditorCore", "seekTo +");
        core.videoPlayer.seekTo(time);
        AudioPlayer audioPlayer = core.audioPlayer;
        if (audioPlayer != null) {
            AudioMix audioMix = core.audioMix;
            if (audioMix != null) {
                // Example: with range.start 2000 and time 500 the mix player seeks to 2500. With
                // no mix or no range it seeks to time unchanged.
                TimeRange range = audioMix.range;
                if (range != null) {
                    // keep the mix player aligned with the mix start offset
                    audioPlayer.seekTo(time + range.start);
                } else {
                    core.audioPlayer.seekTo(time);
                }
            } else {
                core.audioPlayer.seekTo(time);
            }
        }
        AppLogger.EDITOR_CORE.i("ShortVideoEditorCore", "seekTo -");
    }

    public void setAudioMixFile(String path) {
        EditorCore core = this.core;
        // Without the edit_audio_mix authorization the call does nothing at all, not even logging.
        if (AuthChecker.INSTANCE.isAuthorized(RecordFlag.edit_audio_mix)) {
            AppLogger.EDITOR_CORE.i("ShortVideoEditorCore", "setAudioMixFile +");
            if (path != null && !path.isEmpty()) {
                if (core.audioMix == null) {
                    core.audioMix = new AudioMix();
                }
                AudioMix audioMix = core.audioMix;
                audioMix.path = path;
                audioMix.uri = null;
                // The range spans the whole file from 0, so seekTo adds no offset for a mix set
                // here.
                audioMix.range = new TimeRange(0L, StatusBarUtils.getDuration(path));
                core.audioMix.loop = core.mixLoop;
                if (core.audioPlayer == null) {
                    core.audioPlayer = new AudioPlayer();
                }
                // uri was cleared just above, so the path branch is the one that runs here.
                if (core.audioMix.uri != null) {
                    AudioPlayer player = core.audioPlayer;
                    player.uri = core.audioMix.uri;
                    player.path = null;
                    player.prepare();
                } else {
                    AudioPlayer player = core.audioPlayer;
                    player.path = core.audioMix.path;
                    player.uri = null;
                    player.prepare();
                }
                AudioPlayer player = core.audioPlayer;
                player.loop = core.mixLoop;
                player.setVolume(core.mixVolume);
                MediaPlayer mediaPlayer = core.audioPlayer.mediaPlayer;
                if (mediaPlayer == null) {
                    AppLogger.AUDIO_PLAYER.e("AudioPlayer", "not playing !");
                } else {
                    mediaPlayer.getDuration();
                }
                // This happens only while playing: playback is reset and the video restarts at 0,
                // while a paused editor keeps its position.
                if (core.playing) {
                    core.resetPlayback();
                    core.videoPlayer.seekTo(0);
                }
                // Volumes are reapplied after the player is rebuilt, using the core's stored
                // original and mix levels.
                core.setAudioMixVolume(core.originVolume, core.mixVolume);
                AppLogger.EDITOR_CORE.i("ShortVideoEditorCore", "setAudioMixFile -");
            } else {
                AppLogger.EDITOR_CORE.i("ShortVideoEditorCore", "clearAudioMix +");
                // A null or empty path clears the mix: the player's range is emptied, the player
                // is paused if it is playing, and then it is stopped, released and its MediaPlayer
                // set to null.
                core.audioMix = null;
                AudioPlayer player = core.audioPlayer;
                if (player != null) {
                    player.range = new TimeRange(0L, 0L);
                    MediaPlayer mediaPlayer = player.mediaPlayer;
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        player.pause();
                    }
                }
                AppLogger.EDITOR_CORE.i("ShortVideoEditorCore", "stopAudioPlayback +");
                AudioPlayer audioPlayer = core.audioPlayer;
                if (audioPlayer != null) {
                    AppLogger.AUDIO_PLAYER.i("AudioPlayer", "stop +");
                    audioPlayer.stopUpdates();
                    MediaPlayer mediaPlayer = audioPlayer.mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        audioPlayer.mediaPlayer.release();
                        audioPlayer.mediaPlayer = null;
                        AppLogger.AUDIO_PLAYER.i("AudioPlayer", "stop -");
                    }
                }
                AppLogger.EDITOR_CORE.i("ShortVideoEditorCore", "stopAudioPlayback -");
                AppLogger.EDITOR_CORE.i("ShortVideoEditorCore", "clearAudioMix -");
            }
        }
    }

    public void setViewTimeline(View view, long start, long duration) {
        EditorCore core = this.core;
        AppLogger.EDITOR_CORE.i("ShortVideoEditorCore", "setViewTimeline +");
        if (view == null) {
            AppLogger.EDITOR_CORE.e("ShortVideoEditorCore", "setViewTimeline failed : view is null");
        } else {
            // findView only finds views that were added earlier. Otherwise only an error is logged
            // and nothing changes.
            EditorCore.ViewItem item = core.findView(view);
            if (item != null) {
                // start and duration are stored as given, with no range check.
                item.start = start;
                item.duration = duration;
                AppLogger.EDITOR_VIEW.i("ShortVideoEditorCore", "set view start time : " + start + " duration : " + duration);
            } else {
                AppLogger.EDITOR_CORE.e("ShortVideoEditorCore",
                        "setViewTimeline failed : view is not find , it must be added first!");
            }
            AppLogger.EDITOR_CORE.i("ShortVideoEditorCore", "setViewTimeline -");
        }
    }

}
