/*
 * Runs a video editing screen. onCreate builds the editor around the GLSurfaceView preview for the
 * "MP4_PATH" extra, sizes the preview to the screen width and starts a thumbnail task; onResume
 * and onPause start and stop playback and a 50 ms progress timer. Each toolbar handler builds its
 * bottom panel once, shows it through bottomPanelManager and sets a flag that onClick reads to
 * close it or toggle playback. Frames pass through playbackCallback (stickerManager's preview
 * processor) or saveCallback (its export processor, during onClickSaveEdit). The editor core calls
 * back q, r, s and w to report the save's end, progress, output path and error code.
 */
package com.ralteto.app.activities.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.tools.GifBottomView;
import com.ralteto.app.activities.tools.ListBottomView;
import com.ralteto.app.activities.tools.MusicSelectBottomView;
import com.ralteto.app.activities.tools.PaintBottomView;
import com.ralteto.app.activities.tools.StickerBottomView;
import com.ralteto.app.activities.tools.TextBottomView;
import com.ralteto.app.activities.tools.VolumeSettingBottomView;
import com.ralteto.app.activities.tools.layer.StickerImageView;
import com.ralteto.app.activities.tools.layer.StickerTextView;
import com.ralteto.app.activities.tools.layer.StickerViewGroup;
import com.ralteto.app.activities.tusdk.AdvancedFilterBottomView;
import com.ralteto.app.activities.tusdk.SpecialEffectBottomView;
import com.qiniu.pili.droid.shortvideo.PLPaintView;
import com.qiniu.pili.droid.shortvideo.PLTextView;

import app.activity.helper.EditCancelListener;
import app.activity.helper.PlaybackTimerTask;
import app.activity.helper.ThumbnailListener;
import app.binding.FilterAdapter;
import app.effects.StickerManager;
import app.listeners.BottomPanelManager;
import app.listeners.CommonUtils;
import app.listeners.MusicSelectCallback;
import app.listeners.ProcessingDialog;
import app.listeners.ThumbnailTask;
import app.listeners.timeline.TimelineItem;
import app.listeners.statusbar.StatusBarUtils;
import app.misc.DialogUtils;
import app.model.audio.AudioFile;

import app.editor.a0;
import app.recorder.core.i_2;
import app.recorder.core.m;
import app.editor.k;
import app.editor.l;
import video.filter.task.f_2;
import app.editor.n;
import app.editor.q;
import app.editor.v;
import app.editor.x;
import app.editor.z;

import video.engine.d_2;
import j.a.a.e.a.g_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

/**
 * onCreate stores this activity in editCore.b.i, and the save path calls s and w on that field, so
 * the z overrides q, r, s and w near the end are this screen's save callbacks.
 */
public class VideoEditActivity extends AppCompatActivity implements z,
        PaintBottomView.PaintSelectorListener,
        StickerViewGroup.OnItemClickListener,
        View.OnClickListener {

    public AdvancedFilterBottomView advancedFilterView;
    public SpecialEffectBottomView specialEffectView;
    public GifBottomView gifStickerView;
    public q editCore;
    public VolumeSettingBottomView volumeSettingView;
    /**
     * Set when the volume panel is shown; onClick hides the panel and clears this flag instead of
     * toggling playback.
     */
    public boolean volumeSettingShown;
    public String sourcePath;
    /**
     * Written by q() after a save ends and read in playbackCallback.e, which rebuilds the preview
     * processor when it sees it set; volatile makes the write visible to the frame callback's
     * thread without a lock.
     */
    public volatile boolean needsRestart;
    /**
     * Taken from videoInfo.a() in onCreate; onActivityResult uses it as the default music end time
     * and as the cap for a music clip's length after musicOffset.
     */
    public long videoDurationMs;
    public MusicSelectBottomView musicSelectView;
    /**
     * Built from the source video path the first time music is added; the volume listener sets its
     * volume to the video slider's value.
     */
    public n musicTrack;
    /**
     * Music clips keyed by the chosen AudioFile; an equal key replaces the earlier entry. It is
     * created lazily, so code reading it checks for null first.
     */
    public Map<AudioFile, n> musicTracks;
    /**
     * Guards the one-time creation of musicTrack, and tells the volume listener whether to adjust
     * per-track volumes or the core's overall volume.
     */
    public boolean musicTrackCreated;
    /**
     * Position where a new music clip starts, in the same unit as videoDurationMs;
     * onActivityResult multiplies it by 1000 when storing it on the track.
     */
    public int musicOffset;
    public l videoInfo;
    public PLPaintView paintView;
    public ViewGroup.MarginLayoutParams previewLayoutParams;
    public ThumbnailTask thumbnailTask;
    /**
     * One list instance handed to every timeline panel through setBitmapList, so thumbnails added
     * later show up in all of them.
     */
    public List<Bitmap> thumbnails;
    public Point screenSize;
    public ListBottomView filterListView;
    public boolean filterListShown;
    public boolean advancedFilterShown;
    /**
     * Pairs each GIF sticker view with the watermark object its placement is copied into when the
     * GIF panel is confirmed.
     */
    public Map<StickerImageView, k> stickerImageMap;
    public StickerImageView selectedStickerImage;
    public TextBottomView textBottomView;
    public StickerTextView currentTextView;
    public List<StickerTextView> textViews;
    public StickerManager stickerManager;
    public j.a.a.e.a.l selectedEffect;
    public TimerTask progressTask;
    public Timer progressTimer;
    /**
     * Reset to -1 when the GIF panel is confirmed, so no sticker stays selected.
     */
    public int selectedStickerIndex;
    public BottomPanelManager bottomPanelManager;
    public RelativeLayout editorLayout;
    public FrameLayout previewLayout;
    public GLSurfaceView previewView;
    public ImageView playControlView;
    public StickerViewGroup stickerContainerView;
    public HorizontalScrollView bottomScrollView;
    public ProcessingDialog progressDialog;
    public FrameLayout titleBar;
    public PaintBottomView paintBottomView;
    /**
     * Starts as IDLE and, in this class, becomes only PLAYING or PAUSED; setPlaying uses IDLE to
     * choose a full start over a resume.
     */
    public PlayState playState = PlayState.IDLE;
    /**
     * While true, playbackCallback.e returns frames unprocessed so the preview processor does not
     * work alongside the export.
     */
    public boolean saving = false;
    /**
     * Starts true although nothing is playing yet; onResume then calls setPlaying(true), and
     * onClick toggles playback from this value.
     */
    public boolean playing = true;
    public boolean musicPanelShown = false;
    public boolean stickerPanelShown = false;
    public boolean textPanelShown = false;
    public boolean effectPanelShown = false;

    /**
     * Frame hooks used during preview: b releases the preview processor, c builds and configures
     * it, and e runs each frame through it.
     */
    public x playbackCallback = new x() {
        @Override
        public void b() {
            // Locks the activity, the same monitor e holds while processing, so the processor
            // cannot be released partway through a frame.
            synchronized (VideoEditActivity.this) {
                StickerManager manager = stickerManager;
                j.a.a.a.b.c_2 processor = manager.previewProcessor;
                if (processor != null) {
                    ((d_2) processor).d();
                    manager.previewProcessor = null;
                }
            }
        }

        // Creates the preview processor if absent, attaches exportListener to its renderer and
        // that renderer's filter, initialises it with b(), then calls e() and re-adds every filter
        // in filterList so the new processor carries the current selection.
        @Override
        public void c() {
            StickerManager manager = stickerManager;
            if (manager.previewProcessor == null) {
                manager.previewProcessor = manager.createProcessor();
            }
            j.a.a.a.b.c_2 processor = stickerManager.previewProcessor;
            j.a.a.a.c.a.a.a_2 listener = exportListener;
            j.a.a.a.b.b_2 renderer = ((d_2) processor).c;
            if (renderer != null) {
                renderer.k = listener;
                j.a.a.e.a.b_2 filter = renderer.j_3;
                if (filter != null) {
                    ((j.a.a.e.a.c_2) filter).e = listener;
                }
            }
            ((d_2) stickerManager.previewProcessor).b();
            StickerManager current = stickerManager;
            // Skipped for a null or empty filterList, so e() runs only when there are filters to
            // re-add.
            if (current.filterList != null && !current.filterList.isEmpty()) {
                ((d_2) current.previewProcessor).e();
                for (g_2 filter : current.filterList) {
                    ((d_2) current.previewProcessor).a(filter);
                }
            }
        }

        @Override
        public void d(int width, int height) {
        }

        @Override
        public int e(int textureIn, int width, int height, long timestampNs, float[] matrix) {
            // A save set needsRestart through q(); the processor is rebuilt here only when none
            // exists, and the flag stays set until that happens, so a frame arriving while an old
            // processor still exists leaves it for a later frame.
            if (needsRestart) {
                StickerManager manager = stickerManager;
                if (manager.previewProcessor == null) {
                    manager.previewProcessor = manager.createProcessor();
                    ((d_2) stickerManager.previewProcessor).b();
                    needsRestart = false;
                    // setPlaying touches views, so the pause is posted to the UI thread rather
                    // than run from the frame callback.
                    VideoEditActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setPlaying(false);
                        }
                    });
                }
            }
            synchronized (VideoEditActivity.this) {
                // The input texture is passed straight through when there is no processor, a save
                // is running, or playback is not PLAYING.
                if (stickerManager.previewProcessor == null || saving || playState != PlayState.PLAYING) {
                    return textureIn;
                }
                j.a.a.a.b.c_2 processor = stickerManager.previewProcessor;
                // The editor position is scaled by one million to form the timestamp; a position
                // of 1500 becomes 1,500,000,000.
                int position = editCore.a();
                return ((d_2) processor).c(textureIn, width, height, position * 1000000L);
            }
        }
    };

    /**
     * Frame hooks passed to the save transcoder: c builds the export processor with every filter,
     * e processes each frame, and b releases it and ends the saving state.
     */
    public x saveCallback = new x() {
        @Override
        public void b() {
            StickerManager manager = stickerManager;
            j.a.a.a.b.c_2 processor = manager.exportProcessor;
            if (processor != null) {
                ((d_2) processor).d();
                manager.exportProcessor = null;
            }
            // Clearing saving lets playbackCallback.e resume processing preview frames.
            saving = false;
        }

        @Override
        public void c() {
            StickerManager manager = stickerManager;
            if (manager.exportProcessor == null) {
                manager.exportProcessor = manager.createProcessor();
            }
            ((d_2) stickerManager.exportProcessor).b();
            StickerManager current = stickerManager;
            // Unlike the preview, which re-adds only filterList, the export processor receives
            // getAllFilters().
            for (g_2 filter : (ArrayList<g_2>) (ArrayList) current.getAllFilters()) {
                ((d_2) current.exportProcessor).a(filter);
            }
        }

        @Override
        public void d(int width, int height) {
        }

        @Override
        public int e(int textureIn, int width, int height, long timestampNs, float[] matrix) {
            j.a.a.a.b.c_2 processor = stickerManager.exportProcessor;
            if (processor != null) {
                int textureOut = ((d_2) processor).c(textureIn, width, height, timestampNs);
                // A zero result is treated as no output, so the unprocessed input texture is
                // returned instead.
                if (textureOut != 0) {
                    textureIn = textureOut;
                }
            }
            return textureIn;
        }
    };

    /**
     * Has no overrides; playbackCallback.c attaches it to the preview renderer and its filter.
     */
    public j.a.a.a.c.a.a.a_2 exportListener = new j.a.a.a.c.a.a.a_2() {};

    /**
     * Starts or resumes playback when intended is true and pauses it otherwise, then updates
     * playState, the play icon and playing. A start needs the core's edit setting and its source
     * path to be set, or it throws IllegalStateException; onCreate sets both.
     */
    public final void setPlaying(boolean intended) {
        if (intended) {
            // From IDLE a full start is done, registering playbackCallback as the frame listener
            // before the player starts.
            if (this.playState == PlayState.IDLE) {
                x listener = this.playbackCallback;
                m core = this.editCore.b;
                e.u.a.a.c.j0.d_2.e_4.a("ShortVideoEditorCore", "startPlayback +");
                v setting = core.k;
                if (setting == null) {
                    throw new IllegalStateException("not set PLVideoEditSetting !");
                }
                if (setting.b == null) {
                    throw new IllegalStateException("not set source filepath !");
                }
                core.n = true;
                core.h = listener;
                core.d.u = false;
                core.d.a();
                core.k();
                e.u.a.a.c.j0.d_2.e_4.a("ShortVideoEditorCore", "startPlayback -");
                this.playState = PlayState.PLAYING;
            } else if (this.playState == PlayState.PAUSED) {
                m core = this.editCore.b;
                e.u.a.a.c.j0.d_2.e_4.a("ShortVideoEditorCore", "resumePlayback +");
                core.n = true;
                e.u.a.a.c.h0.c_2 player = core.d;
                e.u.a.a.c.j0.d_2.k.a("FilterVideoPlayer", "resume +");
                boolean resumed = false;
                // The player's state is checked and changed under player.A, the lock that onCreate
                // also holds when resetting the player's data source.
                synchronized (player.A) {
                    if (player.c == null || player.c.isPlaying()) {
                        e.u.a.a.c.j0.d_2.k.b("FilterVideoPlayer", "not in pause state !");
                    } else {
                        player.c.start();
                        resumed = true;
                    }
                }
                if (resumed) {
                    e.u.a.a.c.j0.d_2.k.a("FilterVideoPlayer", "resume -");
                }
                e.u.a.a.c.j0.d_2.e_4.a("ShortVideoEditorCore", "resumeAudioPlayback +");
                e.u.a.a.c.h0.a_2 audioPlayer = core.e_4;
                if (audioPlayer != null) {
                    e.u.a.a.c.j0.d_2.k.a("AudioPlayer", "resume +");
                    MediaPlayer mediaPlayer = audioPlayer.b;
                    if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                        audioPlayer.b.start();
                        audioPlayer.g = false;
                        audioPlayer.d();
                        e.u.a.a.c.j0.d_2.k.a("AudioPlayer", "resume -");
                    } else {
                        e.u.a.a.c.j0.d_2.k.b("AudioPlayer", "not in pause state !");
                    }
                }
                e.u.a.a.c.j0.d_2.e_4.a("ShortVideoEditorCore", "resumeAudioPlayback -");
                e.u.a.a.c.j0.d_2.e_4.a("ShortVideoEditorCore", "resumePlayback -");
                this.playState = PlayState.PLAYING;
            }
            // Reached from every playState, so a call while already PLAYING only hides the play
            // icon and keeps the flag.
            this.playState = PlayState.PLAYING;
            this.playControlView.setVisibility(View.GONE);
        } else {
            m core = this.editCore.b;
            e.u.a.a.c.j0.d_2.e_4.a("ShortVideoEditorCore", "pausePlayback +");
            core.n = false;
            e.u.a.a.c.h0.c_2 player = core.d;
            e.u.a.a.c.j0.d_2.k.a("FilterVideoPlayer", "pause +");
            boolean paused = false;
            synchronized (player.A) {
                if (player.c == null || !player.c.isPlaying()) {
                    e.u.a.a.c.j0.d_2.k.b("FilterVideoPlayer", "not playing !");
                } else {
                    player.c.pause();
                    paused = true;
                }
            }
            if (paused) {
                e.u.a.a.c.j0.d_2.k.a("FilterVideoPlayer", "pause -");
            }
            core.f.r = true;
            e.u.a.a.c.j0.d_2.e_4.a("ShortVideoEditorCore", "pauseAudioPlayback +");
            e.u.a.a.c.h0.a_2 audioPlayer = core.e_4;
            if (audioPlayer != null) {
                audioPlayer.c();
            }
            e.u.a.a.c.j0.d_2.e_4.a("ShortVideoEditorCore", "pauseAudioPlayback -");
            e.u.a.a.c.j0.d_2.e_4.a("ShortVideoEditorCore", "pausePlayback -");
            this.playState = PlayState.PAUSED;
            this.playControlView.setVisibility(View.VISIBLE);
        }
        // Recorded after the switch so onClick toggles from the intent last asked for.
        this.playing = intended;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handles requestCode 0 with RESULT_OK and non-null data. Anything else is
        // ignored.
        if ((resultCode != RESULT_OK) || (requestCode != 0) || (data == null)) {
            return;
        }
        AudioFile music = (AudioFile) data.getSerializableExtra("selectedMusicFile");
        long startTime = data.getLongExtra("startTime", 0L);
        long endTime = data.getLongExtra("endTime", this.videoDurationMs);
        if (music != null) {
            try {
                // The source video's own audio is registered as a track only once, before the
                // first music clip, so both can later get separate volumes.
                if (!this.musicTrackCreated) {
                    this.musicTrack = new n(this.sourcePath);
                    this.editCore.c(this.musicTrack.a);
                    this.musicTrackCreated = true;
                }
                n audio = new n(music.filePath);
                // musicOffset and startTime are stored multiplied by 1000, while the time range
                // given to the track's audio player divides those values back by 1000.
                audio.b = this.musicOffset * 1000;
                long writePosition = audio.c = startTime * 1000L;
                e.u.a.a.c.n0.a.d_2 timeRange = new e.u.a.a.c.n0.a.d_2(writePosition / 1000L, audio.d / 1000L);
                e.u.a.a.c.h0.a_2 audioPlayer = audio.k;
                if (audioPlayer != null) {
                    audioPlayer.f = timeRange;
                    MediaPlayer mediaPlayer = audioPlayer.b;
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        audioPlayer.e();
                    }
                }
                long duration = endTime - startTime;
                // The clip may not run past the video's end from musicOffset. For a 10000 video
                // with offset 4000 and a selection of 2000 to 9000, 7000 is cut to 6000 and
                // audio.f becomes 6,000,000.
                if (duration > this.videoDurationMs - this.musicOffset) {
                    duration = this.videoDurationMs - this.musicOffset;
                }
                audio.f = 1000L * duration;

                this.editCore.c(audio.a);
                if (this.musicTracks == null) {
                    this.musicTracks = new HashMap<>();
                }
                // The same clip is added to the map, the music panel's list and its timeline,
                // whose item starts at musicOffset and lasts the clamped duration.
                this.musicTracks.put(music, audio);
                MusicSelectBottomView.MusicAdapter musicAdapter = this.musicSelectView.musicAdapter;
                musicAdapter.musicList.add(music);
                musicAdapter.notifyDataSetChanged();
                MusicSelectBottomView musicView = this.musicSelectView;
                long offset = this.musicOffset;
                MusicSelectCallback callback = new MusicSelectCallback(musicView);
                TimelineItem timelineItem = new TimelineItem(musicView.timelineView, offset, duration, 0L,
                        musicView.colorProvider.nextColor(), callback, null);
                musicView.timelineView.addItem(timelineItem);
                musicView.timelineView.refresh();

                // Passes the chosen start time, narrowed to int, to editCore.b, the same call the
                // panels' onSeek handlers make.
                this.editCore.b((int) startTime);
            } catch (IOException exception) {
                // An IOException while opening a track is only printed; nothing after the failing
                // step is added.
                exception.printStackTrace();
            }
        }
    }

    /**
     * Registered on editor_layout. Open sticker or text panels get editing switched off and a
     * close request, then an open filter-list or volume panel is hidden without touching playback;
     * only otherwise is playback toggled.
     */
    @Override
    public void onClick(View v) {
        if (this.stickerPanelShown) {
            if (this.selectedStickerImage != null) {
                this.selectedStickerImage.setEditable(false);
            }
            StickerBottomView gifView = this.gifStickerView;
            gifView.closeRequested = true;
            gifView.timelineView.refresh();
        }
        if (this.textPanelShown) {
            if (this.currentTextView != null) {
                this.currentTextView.setEditable(false);
            }
            StickerBottomView textView = this.textBottomView;
            textView.closeRequested = true;
            textView.timelineView.refresh();
        }
        // These three checks return after the first open panel, so one tap closes one panel.
        if (this.advancedFilterShown) {
            this.bottomPanelManager.hidePanel();
            this.advancedFilterShown = false;
            return;
        }
        if (this.filterListShown) {
            this.bottomPanelManager.hidePanel();
            this.filterListShown = false;
            return;
        }
        if (this.volumeSettingShown) {
            this.bottomPanelManager.hidePanel();
            this.volumeSettingShown = false;
            return;
        }
        // pendingPlay is set before resuming when the music panel is open and playback is paused.
        if ((this.musicPanelShown) && (!this.playing)) {
            this.musicSelectView.pendingPlay = true;
        }
        setPlaying(!this.playing);
    }

    /**
     * Builds the filter panel on first use and shows it each time. Built-in filters are the folder
     * names under the "filters" asset directory, each paired with "filters/<name>/thumb.png"; for
     * a folder "warm" that is "filters/warm/thumb.png".
     */
    public void onClickFilterSelect(View view) {
        if (this.filterListView == null) {
            this.filterListView = new ListBottomView(this);

            e.u.a.a.c.m0.a.h_2 filterManager = this.editCore.b.f;
            e.u.a.a.c.d_2[] builtinFilters = null;
            try {
                String[] paths = filterManager.a.getAssets().list("filters");
                if (paths != null) {
                    e.u.a.a.c.d_2[] filters = new e.u.a.a.c.d_2[paths.length];
                    for (int i = 0; i < paths.length; i++) {
                        filters[i] = new e.u.a.a.c.d_2();
                        filters[i].key = paths[i];
                        filters[i].value = "filters/" + paths[i] + "/thumb.png";
                    }
                    builtinFilters = filters;
                }
            } catch (IOException exception) {
                // A failed asset listing is only logged, leaving builtinFilters null.
                e.u.a.a.c.j0.d_2.g.d("VideoFilterManager", "get builtin filter list failed:" + exception.getMessage());
            }

            List filterList = Arrays.asList(builtinFilters);
            ArrayList filterABList = new ArrayList<>(filterList);
            // Display names come from the built_in_filters string array, passed to the adapter as
            // a separate list next to the asset entries.
            List nameList = Arrays.asList(getResources().getStringArray(R.array.built_in_filters));
            ArrayList filterNameList = new ArrayList<>(nameList);
            FilterAdapter adapter = new FilterAdapter(this, filterABList, filterNameList);
            adapter.listener = new VideoEditFilterCallback() {
                public void onFilterSelected(String name, String assetPath) {
                    m core = VideoEditActivity.this.editCore.b;
                    // The filter is set only when this check on edit_filter passes; the pending
                    // change is stored under the single key "filter", so a newer pick replaces an
                    // older one not yet applied.
                    if (e.u.a.a.c.f0.v.a_2.a.d(e.u.a.a.c.f0.c_2.edit_filter)) {
                        e.u.a.a.c.j0.d_2.e_4.a("ShortVideoEditorCore", "setFilter: " + name);
                        e.u.a.a.c.m0.a.h_2 coreFilterManager = core.f;
                        coreFilterManager.t.put("filter", new e.u.a.a.c.m0.a.a_2(coreFilterManager, name, true));
                        e.u.a.a.c.j0.d_2.e_4.a("ShortVideoEditorCore", "setFilter -");
                    }
                }
            };
            ListBottomView listView = this.filterListView;
            // The panel layout is inflated into the list view itself, and its RecyclerView scrolls
            // horizontally.
            listView.recyclerView = (RecyclerView) LayoutInflater.from(listView.context)
                    .inflate(R.layout.layout_list_bottom_view, listView)
                    .findViewById(R.id.recycler_view);
            listView.recyclerView.setLayoutManager(
                    new LinearLayoutManager(listView.context, LinearLayoutManager.HORIZONTAL, false));
            listView.recyclerView.setAdapter(adapter);
        }
        this.bottomPanelManager.showPanel(this.filterListView);
        this.filterListShown = true;
    }

    /**
     * Creates the drawing overlay once, sized to the preview's current width and height and using
     * the preview's layout params, then enables painting and shows the paint panel on every call.
     */
    public void onClickPaint(View view) {
        if (this.paintView == null) {
            int previewWidth = this.previewView.getWidth();
            int previewHeight = this.previewView.getHeight();
            PLPaintView newPaintView = new PLPaintView(this);
            newPaintView.g = previewWidth;
            newPaintView.h = previewHeight;
            this.paintView = newPaintView;
            newPaintView.setLayoutParams(this.previewLayoutParams);
            m core = this.editCore.b;
            // The overlay is attached to the core only when the edit_paint check passes; each
            // attach also increments core.c.
            if (e.u.a.a.c.f0.v.a_2.a.d(e.u.a.a.c.f0.c_2.edit_paint)) {
                e.u.a.a.c.j0.d_2.e_4.a("ShortVideoEditorCore", "addPaintView +");
                core.h(this.paintView);
                core.c++;
                e.u.a.a.c.j0.d_2.e_4.a("ShortVideoEditorCore", "addPaintView -");
            }
        }
        if (this.paintBottomView == null) {
            this.paintBottomView = new PaintBottomView(this);
            this.paintBottomView.setOnPaintSelectorListener(this);
        }
        // Painting is re-enabled on each open, since the view persists across panel openings.
        this.paintView.setPaintEnable(true);
        this.bottomPanelManager.showPanel(this.paintBottomView);
    }

    /**
     * Pauses playback, stops the progress timer and thumbnails, shows the progress dialog and
     * starts the export under the core's lock. The outcome arrives through s with the output path,
     * w with an error code, or r with progress.
     */
    public void onClickSaveEdit(View view) {
        setPlaying(false);

        // A cancelled Timer cannot be reused, so progressTask is cleared to make onResume build a
        // new task and Timer.
        this.progressTimer.cancel();
        Set watermarks = null;
        this.progressTask = null;
        if (this.thumbnailTask.getStatus() == AsyncTask.Status.RUNNING) {
            this.thumbnailTask.cancel(true);
        }
        // Set before the export starts so playbackCallback.e stops processing preview frames.
        this.saving = true;
        this.progressDialog.show();

        x listener = this.saveCallback;
        m core = this.editCore.b;
        synchronized (core) {
            e.u.a.a.c.j0.d_2.e_4.a("ShortVideoEditorCore", "save +");
            // core.m marks a save in progress; a second call while it is set does nothing.
            if (!core.m) {
                // When this check fails the save reports error code 8 through w, which dismisses
                // the progress dialog.
                if (!e.u.a.a.c.f0.v.a_2.a.f()) {
                    e.u.a.a.c.j0.d_2.c.d(null, "unauthorized !");
                    e.u.a.a.c.f0.a_2.d_2.a.b(8);
                    if (core.i != null) {
                        core.i.w(8);
                    }
                } else {
                    core.m = true;
                    // The source is handed back unchanged only when the core reports no filter, no
                    // listener, no overlays, no mute and a speed of exactly 1.0; core.m is cleared
                    // immediately because nothing runs.
                    if (!core.f.d() && core.l == null && listener == null && core.u.isEmpty() && !core.o && core.B == 1.0) {
                        // Nothing to render: hand back the source file unchanged
                        e.u.a.a.c.j0.d_2.e_4.a("ShortVideoEditorCore",
                                "no filter, mv, watermark, speed, mixed audio selected, text effect, rotation, and no external listener, return the original file.");
                        if (core.i != null) {
                            core.i.s(core.k.b);
                        }
                        core.m = false;
                    } else {
                        // The transcoder reads the source and output paths from the edit setting
                        // and takes the core's mute flag and core.g.
                        e.u.a.a.c.f0.o transcoder = new e.u.a.a.c.f0.o(core.b, core.k.b, core.k.c);
                        core.s = transcoder;
                        transcoder.F = null;
                        transcoder.L = core.l;
                        boolean muted = core.o;
                        e.u.a.a.c.j0.d_2.p.a("ShortVideoTranscoderCore", "setMuteEnabled: " + muted);
                        transcoder.e_4 = muted;
                        core.s.Y = 0;
                        core.s.i = core.g;
                        // Drop text overlays that were left empty
                        Iterator<m.a_2> iterator = core.u.iterator();
                        // Text overlays with empty text are removed from the list and from their
                        // parent view before the next check, so they are neither rendered nor
                        // counted as overlays.
                        while (iterator.hasNext()) {
                            View overlay = iterator.next().c;
                            if (overlay instanceof PLTextView && ((PLTextView) overlay).getText().toString().isEmpty()) {
                                iterator.remove();
                                core.t.removeView(overlay);
                            }
                        }
                        // A fresh filter manager for the export copies the core's filter name, MV
                        // and mask paths, watermarks and the GIF watermark keys; the frame
                        // processor built from it is attached to the transcoder.
                        if (core.f.d() || listener != null || !core.u.isEmpty()) {
                            e.u.a.a.c.m0.a.h_2 saveFilterManager = new e.u.a.a.c.m0.a.h_2(core.b);
                            String filterName = core.f.f;
                            boolean filterFromAssets = core.f.c;
                            saveFilterManager.t.put("filter", new e.u.a.a.c.m0.a.a_2(saveFilterManager, filterName, filterFromAssets));
                            String mvPath = core.f.g;
                            String maskPath = core.f.h;
                            saveFilterManager.r = false;
                            saveFilterManager.t.put("mv", new e.u.a.a.c.m0.a.b_2(saveFilterManager, mvPath, maskPath, 0, 0));
                            a0 ownWatermark = saveFilterManager.i;
                            saveFilterManager.t.put("watermark", new e.u.a.a.c.m0.a.c_2(saveFilterManager, ownWatermark));
                            a0 coreWatermark = core.f.i;
                            saveFilterManager.t.put("watermark", new e.u.a.a.c.m0.a.c_2(saveFilterManager, coreWatermark));
                            ConcurrentHashMap<k, e.u.a.a.c.k0.c.b_2> gifWatermarks = core.f.j;
                            // Without a GIF watermark map the "set_watermarks" entry is left out.
                            if (gifWatermarks != null) {
                                watermarks = ((AbstractMap) gifWatermarks).keySet();
                            }
                            if (watermarks != null) {
                                saveFilterManager.t.put("set_watermarks", new e.u.a.a.c.m0.a.g_2(saveFilterManager, watermarks));
                            }
                            e.u.a.a.c.f0.j_2 frameProcessor = new e.u.a.a.c.f0.j_2(core, listener, saveFilterManager);
                            // When an MV path is set, the transcoder's V, W and X fields are
                            // zeroed before the frame processor is attached.
                            if (core.f.g != null) {
                                e.u.a.a.c.f0.o savingTranscoder = core.s;
                                savingTranscoder.V = 0;
                                savingTranscoder.W = 0;
                                savingTranscoder.X = 0;
                                savingTranscoder.N = frameProcessor;
                                savingTranscoder.U = false;
                            } else {
                                e.u.a.a.c.f0.o savingTranscoder = core.s;
                                savingTranscoder.N = frameProcessor;
                                savingTranscoder.U = false;
                            }
                        }
                        // Starts the save; core.m stays set until the save finishes.
                        core.i(new e.u.a.a.c.f0.k(core));
                        e.u.a.a.c.j0.d_2.e_4.a("ShortVideoEditorCore", "save -");
                    }
                }
            }
        }
    }

    /**
     * Wires the views, configures the editor for the source video and output path, sizes the
     * preview, copies GIF assets and starts thumbnail extraction. The intent must carry
     * "MP4_PATH", which launch supplies.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_edit);
        WindowManager windowManager = (WindowManager) getSystemService("window");
        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);
        this.screenSize = point;
        this.editorLayout = ((RelativeLayout) findViewById(R.id.editor_layout));
        this.previewLayout = ((FrameLayout) findViewById(R.id.preview_layout));
        this.previewView = ((GLSurfaceView) findViewById(R.id.preview));
        this.playControlView = ((ImageView) findViewById(R.id.play_control_iv));
        TextView volumeSettingBtn = (TextView) findViewById(R.id.volume_btn);
        this.bottomScrollView = ((HorizontalScrollView) findViewById(R.id.edit_bottom_view));
        this.titleBar = (FrameLayout) findViewById(R.id.title_bar);
        RelativeLayout.LayoutParams titleBarLayoutParams = (RelativeLayout.LayoutParams) titleBar.getLayoutParams();
        int topPadding = CommonUtils.getInstance().dpToPx(this, 16.0F);
        // The title bar is pushed below the status bar with a further 16 dp gap.
        titleBarLayoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this) + topPadding;
        this.editorLayout.setOnClickListener(this);
        this.stickerContainerView = (StickerViewGroup) findViewById(R.id.sticker_container_view);
        this.stickerContainerView.setOnItemClickListener(this);
        this.bottomPanelManager = new BottomPanelManager(this.editorLayout, this.titleBar,
                this.bottomScrollView, this.previewLayout);
        this.sourcePath = getIntent().getStringExtra("MP4_PATH");

        Log.i("VideoEditActivity", "editing file: " + this.sourcePath);
        this.videoInfo = new l(this.sourcePath);
        this.videoDurationMs = videoInfo.a();
        v editSetting = new v();
        editSetting.b = this.sourcePath;
        e.u.a.a.c.j0.d_2.e_4.a("PLVideoEditSetting", "setSourceFilepath: " + this.sourcePath);
        // The output goes to "sample-video/edited.mp4" on external storage.
        editSetting.a(Environment.getExternalStorageDirectory() + "/sample-video/edited.mp4");
        editSetting.a = false;
        q editor = new q(this.previewView);
        this.editCore = editor;
        editor.a = editSetting;
        m core = editor.b;
        // If the core already had a setting, its player is stopped, reset and prepared on the new
        // source under player.A; a failure here is only logged.
        if (core.k != null) {
            // A setting was already applied: point the running player at the new source
            e.u.a.a.c.h0.c_2 player = core.d;
            String sourceFile = editSetting.b;
            e.u.a.a.c.j0.d_2.k.a("FilterVideoPlayer", "resetDataSource");
            player.l = sourceFile;
            synchronized (player.A) {
                if (player.c != null) {
                    if (player.c.isPlaying()) {
                        player.c.stop();
                    }
                    player.c.reset();
                    try {
                        player.c.setDataSource(player.l);
                        player.c.prepare();
                        player.c.setOnPreparedListener(new e.u.a.a.c.h0.b_2(player));
                    } catch (Exception exception) {
                        e.u.a.a.c.j0.d_2.k.d("FilterVideoPlayer", "reset data source error !");
                    }
                }
            }
            e.u.a.a.c.j0.d_2.e_4.a("ShortVideoEditorCore", "reset PLVideoEditSetting");
        }
        core.k = editSetting;
        core.f.s = editSetting.a;
        core.d.l = editSetting.b;
        String destPath = editSetting.c;
        // Without a value in editSetting.c, a file named "pl-edited-" plus the current
        // milliseconds is used in the app's files directory; otherwise the value is passed through
        // i_2.a with the core's context.
        if (destPath == null) {
            File file = new File(core.b.getFilesDir(), "pl-edited-" + System.currentTimeMillis() + ".mp4");
            core.k.a(file.getAbsolutePath());
        } else {
            editSetting.a(i_2.a(core.b, destPath));
        }
        // core.C holds the source duration read from the file.
        core.C = StatusBarUtils.getVideoDuration(core.k.b);
        e.u.a.a.c.j0.d_2.e_4.a("ShortVideoEditorCore", "set PLVideoEditSetting success");
        // If the core was already playing, playback restarts on the new setting.
        if (core.n) {
            core.d.a();
            core.k();
        }
        q currentEditor = this.editCore;
        // Registers this activity as the core's callback target for q, r, s and w.
        currentEditor.b.i = this;
        v currentSetting = currentEditor.a;
        if (currentSetting != null) {
            StatusBarUtils.getVideoDuration(currentSetting.b);
        }
        RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) this.previewLayout.getLayoutParams();
        FrameLayout.LayoutParams previewParams = (FrameLayout.LayoutParams) this.previewView.getLayoutParams();
        ViewGroup.MarginLayoutParams stickerContainerParams = previewParams;
        int videoWidth = videoInfo.c();
        int videoHeight = videoInfo.b();
        int rotation = StatusBarUtils.getVideoRotation(this.videoInfo.a.a);
        // Width and height are swapped unless the rotation is 90 or 270, so the next line scales
        // to the displayed shape. At rotation 0 with c() 720, b() 1280 and a 1080 screen width,
        // the height becomes round(1280 × 1080 / 720) = 1920.
        if ((rotation != 90) && (rotation != 270)) {
            int tempWidth = videoHeight;
            videoHeight = videoWidth;
            videoWidth = tempWidth;
        }
        previewParams.width = screenSize.x;
        previewParams.height = Math.round((float) videoWidth * previewParams.width / videoHeight);
        // The params are wrapped in MarginLayoutParams only if the container's params are not
        // already that type; the result is shared by the sticker container, the preview and later
        // the paint view.
        if (!(containerParams instanceof ViewGroup.MarginLayoutParams)) {
            stickerContainerParams = new ViewGroup.MarginLayoutParams(stickerContainerParams);
        }
        this.previewLayoutParams = stickerContainerParams;
        this.previewLayout.setLayoutParams(containerParams);
        this.stickerContainerView.setLayoutParams(stickerContainerParams);
        this.previewView.setLayoutParams(stickerContainerParams);
        try {
            // Copy the bundled GIF stickers to external storage on first launch
            File gifDir = new File(Environment.getExternalStorageDirectory() + "/sample-video/gif/");
            // Copying runs only while the directory is absent, so files already there are never
            // replaced.
            if (!gifDir.exists()) {
                gifDir.mkdirs();
                for (String sticker : getAssets().list("gif")) {
                    InputStream is = getAssets().open("gif/" + sticker);
                    FileOutputStream fos = new FileOutputStream(new File(gifDir, sticker));
                    // Each asset is copied in 1024-byte chunks until read returns -1.
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                    fos.flush();
                    is.close();
                    fos.close();
                }
            }
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        this.progressDialog = new ProcessingDialog(this);
        // Cancelling the dialog is handled by EditCancelListener.
        progressDialog.setOnCancelListener(new EditCancelListener(this));
        this.stickerManager = new StickerManager(getBaseContext());
        List<Bitmap> bitmaps = this.thumbnails = new ArrayList<>();
        l mediaFileInfo = this.videoInfo;
        // The task is started only when none exists and no thumbnails are loaded; the three
        // numbers go to ThumbnailTask as given.
        if ((this.thumbnailTask == null) && (bitmaps.isEmpty())) {
            this.thumbnailTask = new ThumbnailTask(this, mediaFileInfo, 20, 50, 50,
                    new ThumbnailListener(this));
            // The thread-pool executor lets this task run in parallel with other AsyncTasks
            // instead of waiting on the default serial executor.
            this.thumbnailTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AsyncTask task = this.thumbnailTask;
        // A running thumbnail task is cancelled with interruption.
        if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
            this.thumbnailTask.cancel(true);
            this.thumbnailTask = null;
        }
        StickerManager manager = this.stickerManager;
        // Clears both filter lists and calls e() on any existing processor while holding the
        // manager's lock.
        synchronized (manager) {
            manager.filterList.clear();
            manager.effectList.clear();
            if (manager.previewProcessor != null) {
                ((d_2) manager.previewProcessor).e();
            }
            if (manager.exportProcessor != null) {
                ((d_2) manager.exportProcessor).e();
            }
        }
    }

    /**
     * onResume always runs before onPause, so progressTimer is set here; clearing progressTask
     * makes the next onResume create a new task and Timer.
     */
    @Override
    public void onPause() {
        super.onPause();
        setPlaying(false);
        this.progressTimer.cancel();
        this.progressTask = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A TimerTask can be scheduled only once, so a new task and Timer are made after each
        // pause; the task runs at once and then every 50 ms.
        if (this.progressTask == null) {
            this.progressTask = new PlaybackTimerTask(this);
            this.progressTimer = new Timer();
        }
        this.progressTimer.schedule(this.progressTask, 0L, 50L);
        setPlaying(true);
    }

    /**
     * Lets the panels' listener classes change playback through the activity they hold.
     */
    public static void setPlayingState(VideoEditActivity activity, boolean intended) {
        activity.setPlaying(intended);
    }

    /**
     * Starts this screen for a video path, stored under the "MP4_PATH" extra that onCreate reads.
     */
    public static void launch(Activity activity, String filePath) {
        Intent intent = new Intent(activity, VideoEditActivity.class);
        intent.putExtra("MP4_PATH", filePath);
        activity.startActivity(intent);
    }

    /**
     * No-op while the map is null or empty; the GIF panel sets stickers clickable on open and not
     * clickable on confirm.
     */
    public final void setStickerImagesClickable(boolean clickable) {
        Map<StickerImageView, k> imageMap = this.stickerImageMap;
        if ((imageMap != null) && (!imageMap.isEmpty())) {
            for (StickerImageView imageView : this.stickerImageMap.keySet()) {
                imageView.setClickable(clickable);
            }
        }
    }

    /**
     * No-op while textViews is null or empty; the text panel enables selection on open and
     * disables it on confirm.
     */
    public final void setStickerTextsSelectable(boolean selectable) {
        List<StickerTextView> texts = this.textViews;
        if ((texts != null) && (!texts.isEmpty())) {
            for (StickerTextView stickerText : this.textViews) {
                stickerText.setTextIsSelectable(selectable);
            }
        }
    }

    /**
     * Shown on every call, but advancedFilterShown is not set here.
     */
    public void onClickAdvancedFilter(View view) {
        if (this.advancedFilterView == null) {
            this.advancedFilterView = new AdvancedFilterBottomView(this);
            this.advancedFilterView.setOnFilterClickedListener(new FilterSelectCallback(this));
        }
        this.bottomPanelManager.showPanel(this.advancedFilterView);
    }

    public void onClickBack(View view) {
        finish();
    }

    /**
     * The music panel is built once with the clips already in musicTracks; the map is created
     * first so values() can be read.
     */
    public void onClickChooseMusic(View view) {
        if (this.musicSelectView == null) {
            if (this.musicTracks == null) {
                this.musicTracks = new HashMap<>();
            }
            this.musicSelectView = new MusicSelectBottomView(this, this.videoInfo, new ArrayList(this.musicTracks.values()));
            this.musicSelectView.setBitmapList(this.thumbnails);
            this.musicSelectView.setOnMusicSelectOperationListener(new MusicSelectListener(this));
        }
        this.bottomPanelManager.showPanel(this.musicSelectView);
        this.musicPanelShown = true;
    }

    public void onClickEffect(View view) {
        if (this.specialEffectView == null) {
            // The effect panel receives the video length multiplied by 1000.
            this.specialEffectView = new SpecialEffectBottomView(this, this.videoInfo.a() * 1000L);
            this.specialEffectView.setBitmapList(this.thumbnails);
            this.specialEffectView.setOnEffectClickedListener(new EditEffectListener(this));
        }
        // Opening the effect panel seeks to 0 and pauses playback, so effects are chosen from a
        // stopped frame.
        this.editCore.b(0);
        setPlaying(false);
        this.bottomPanelManager.showPanel(this.specialEffectView);
        this.effectPanelShown = true;
    }

    /**
     * Builds the GIF panel once; each opening seeks to 0 and makes sticker images clickable, and
     * confirming writes every sticker's placement into its watermark.
     */
    public void onClickGifStickers(View view) {
        if (this.gifStickerView == null) {
            this.gifStickerView = new GifBottomView(this, this.videoInfo);
            this.gifStickerView.setBitmapList(this.thumbnails);
            this.gifStickerView.setOnViewOperateListener(new StickerBottomView.OnViewOperateListener() {
                @Override
                public void onConfirm() {
                    VideoEditActivity.this.bottomPanelManager.hidePanel();
                    VideoEditActivity.this.stickerPanelShown = false;
                    VideoEditActivity.this.editCore.b(0);
                    VideoEditActivity.this.selectedStickerIndex = -1;
                    VideoEditActivity.this.setStickerImagesClickable(false);
                    Map<StickerImageView, k> imageMap = VideoEditActivity.this.stickerImageMap;
                    if (imageMap != null) {
                        // Copy each sticker's on-screen placement into its GIF watermark
                        for (Map.Entry<StickerImageView, k> stickerImageEntry : imageMap.entrySet()) {
                            StickerImageView imageView = stickerImageEntry.getKey();
                            imageView.setEditable(false);

                            k watermark = stickerImageEntry.getValue();
                            // Start time and length are copied as read from the view; an end of
                            // 5000 with a start of 2000 gives a length of 3000.
                            long startTime = imageView.getStartTime();
                            long duration = imageView.getEndTime() - imageView.getStartTime();
                            watermark.h = startTime;
                            watermark.i = duration;

                            // Position is stored as a fraction of the sticker container: a viewX
                            // of 270 in a 1080-wide container gives 0.25.
                            float x = (float) imageView.getViewX() / VideoEditActivity.this.stickerContainerView.getWidth();
                            float y = (float) imageView.getViewY() / VideoEditActivity.this.stickerContainerView.getHeight();
                            watermark.b = x;
                            watermark.c = y;

                            watermark.f = (int) imageView.getImageDegree();

                            watermark.a(255);

                            // Size is the scaled image size as a fraction of the container: scale
                            // 1.5 and width 200 in a 1080-wide container give 300 / 1080, about
                            // 0.278.
                            float imageWidth = imageView.getImageWidth();
                            float widthRatio = imageView.getImageScale() * imageWidth
                                    / VideoEditActivity.this.stickerContainerView.getWidth();
                            float imageHeight = imageView.getImageHeight();
                            float heightRatio = imageView.getImageScale() * imageHeight
                                    / VideoEditActivity.this.stickerContainerView.getHeight();
                            watermark.d = widthRatio;
                            watermark.e_4 = heightRatio;

                            m core = VideoEditActivity.this.editCore.b;
                            // When the edit_image check fails the update is skipped, though the
                            // watermark's fields above have already been changed.
                            if (!e.u.a.a.c.f0.v.a_2.a.d(e.u.a.a.c.f0.c_2.edit_image)) {
                                continue;
                            }
                            e.u.a.a.c.j0.d_2.e_4.a("ShortVideoEditorCore", "updateGifWatermark +");
                            e.u.a.a.c.m0.a.h_2 filterManager = core.f;
                            // The key includes the watermark's hash code, so each sticker has its
                            // own pending update rather than overwriting another's.
                            filterManager.t.put("update_gif_watermark" + watermark.hashCode(),
                                    new f_2(filterManager, watermark));
                            e.u.a.a.c.j0.d_2.e_4.a("ShortVideoEditorCore", "updateGifWatermark -");
                        }
                    }
                }

                @Override
                public void onSeek(int position) {
                    VideoEditActivity.this.editCore.b(position);
                }

                @Override
                public void onPause() {
                    VideoEditActivity.setPlayingState(VideoEditActivity.this, false);
                }
            });
            this.gifStickerView.setOnGifItemClickListener(new VideoEditGifListener(this));
        }
        this.bottomPanelManager.showPanel(this.gifStickerView);
        this.stickerPanelShown = true;
        // Every opening seeks to the start so sticker timing is chosen from the beginning.
        this.editCore.b(0);
        setStickerImagesClickable(true);
    }

    public void onClickTextSticker(View view) {
        if (this.textBottomView == null) {
            this.textBottomView = new TextBottomView(this, this.videoInfo);
            this.textBottomView.setBitmapList(this.thumbnails);
            this.textBottomView.setOnViewOperateListener(new StickerBottomView.OnViewOperateListener() {
                @Override
                public void onConfirm() {
                    VideoEditActivity.this.bottomPanelManager.hidePanel();
                    StickerTextView stickerText = VideoEditActivity.this.currentTextView;
                    // Editing is switched off only on the current text view, and only if it is
                    // still editable.
                    if ((stickerText != null) && (stickerText.editable)) {
                        stickerText.setEditable(false);
                    }
                    VideoEditActivity.this.textPanelShown = false;
                    VideoEditActivity.this.setStickerTextsSelectable(false);
                }

                @Override
                public void onSeek(int position) {
                    VideoEditActivity.this.editCore.b(position);
                }

                @Override
                public void onPause() {
                    VideoEditActivity.setPlayingState(VideoEditActivity.this, false);
                }
            });
            this.textBottomView.setOnTextSelectorListener(new TextSelectorCallback(this));
        }
        this.bottomPanelManager.showPanel(this.textBottomView);
        this.textPanelShown = true;
        this.editCore.b(0);
        setStickerTextsSelectable(true);
    }

    /**
     * Builds the volume panel once. Before any music is added, only the video slider is used and
     * the core's volume is set with 1.0 as the second value; afterwards the source track gets the
     * video slider and every music track the music slider.
     */
    public void onClickVolumeSetting(View view) {
        if (this.volumeSettingView == null) {
            this.volumeSettingView = new VolumeSettingBottomView(this);
            this.volumeSettingView.setOnAudioVolumeChangedListener(new VolumeSettingBottomView.OnAudioVolumeChangedListener() {
                public void onVolumeChanged(float videoVolume, float musicVolume) {
                    if (!VideoEditActivity.this.musicTrackCreated) {
                        VideoEditActivity.this.editCore.b.f(videoVolume, 1.0F);
                    } else {
                        VideoEditActivity.this.musicTrack.c(videoVolume);
                        Map<AudioFile, n> tracks = VideoEditActivity.this.musicTracks;
                        if (tracks != null) {
                            for (n track : tracks.values()) {
                                track.c(musicVolume);
                            }
                        }
                    }
                }
            });
        }
        // The music slider is enabled only when at least one music clip exists.
        this.volumeSettingView.setMusicVolumeSettingEnabled((this.musicTracks != null) && (this.musicTracks.size() > 0));
        this.bottomPanelManager.showPanel(this.volumeSettingView);
        this.volumeSettingShown = true;
    }

    /**
     * Flags the preview processor for a rebuild on the next frame and closes the progress dialog.
     */
    @Override
    public void q() {
        this.needsRestart = true;
        this.progressDialog.dismiss();
    }

    @Override
    public void r(final float progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Progress is scaled to a percentage and truncated, so 0.375 shows as 37.
                progressDialog.setProgress((int) (progress * 100.0F));
            }
        });
    }

    /**
     * Closes the dialog, opens MediaSubmitActivity with the saved file under "filePath", and
     * finishes this screen.
     */
    @Override
    public void s(String filePath) {
        Log.i("VideoEditActivity", "save edit success filePath: " + filePath);
        this.progressDialog.dismiss();
        DialogUtils.startActivity(this, MediaSubmitActivity.class, "filePath", filePath);
        finish();
    }

    /**
     * The error code is not used; the dialog is dismissed on the UI thread.
     */
    @Override
    public void w(int errorCode) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * The advanced filter panel's listener.
     */
    public static class FilterSelectCallback implements AdvancedFilterBottomView.OnFilterClickedListener {
        public final VideoEditActivity activity;

        public FilterSelectCallback(VideoEditActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * The music panel's listener.
     */
    public static class MusicSelectListener implements MusicSelectBottomView.MusicSelectOperationListener {
        public final VideoEditActivity activity;

        public MusicSelectListener(VideoEditActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * The effect panel's listener; the effect engine also reports to it.
     */
    public static class EditEffectListener implements SpecialEffectBottomView.OnEffectClickedListener,
            video.effect.api.EffectListener {
        public final VideoEditActivity activity;

        public EditEffectListener(VideoEditActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * The GIF panel's listener.
     */
    public static class VideoEditGifListener implements GifBottomView.OnGifItemClickListener {
        public final VideoEditActivity activity;

        public VideoEditGifListener(VideoEditActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * The text panel's listener; this$0 is the screen the text stickers go to.
     */
    public static class TextSelectorCallback implements TextBottomView.OnTextSelectorListener {
        public final VideoEditActivity this$0;

        public TextSelectorCallback(VideoEditActivity activity) {
            this$0 = activity;
        }
    }

    /**
     * IDLE holds only until the first setPlaying call, which moves to PLAYING or PAUSED.
     */
    public enum PlayState {
        IDLE,
        PLAYING,
        PAUSED
    }
}
