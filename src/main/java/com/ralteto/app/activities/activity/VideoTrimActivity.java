/*
 * Previews a video file and lets the user pick a time range, rotate the preview and trim the range
 * out. onCreate reads the path from the intent, builds the trimmer, transcoder and media info, and
 * seeds the frame list and the range with the full duration. Range changes from the frame list
 * arrive in onVideoRangeChanged, which updates the labels, seeks the preview and restarts the
 * looping runnable on the shared handler. onClickTrim checks authorization under the trim core's
 * lock, then either hands back the source path, starts a microsecond trim, or reports a status
 * code. Its listener's callbacks close the progress dialog and either show a toast or open
 * VideoEditActivity with a path.
 */
package com.ralteto.app.activities.activity;

import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.tools.CropVideoView;
import com.ralteto.app.activities.tools.RangeSlider;
import com.ralteto.app.activities.tools.VideoFrameListView;

import app.activity.helper.TrimCancelListener;
import app.activity.helper.TrimLayoutListener;
import app.activity.helper.VideoTrimProgressRunnable;
import app.activity.helper.VideoTrimThumbnailLayoutListener;
import app.binding.BitmapAdapter;
import app.listeners.FrameLoadTask;
import app.listeners.ProcessingDialog;
import app.listeners.statusbar.StatusBarUtils;
import app.recorder.core.AuthChecker;
import app.recorder.core.RecordFlag;
import app.recorder.core.TrimCore;
import app.recorder.core.Telemetry;
import app.editor.MediaFileInfo;
import app.editor.ShortVideoEditor;
import app.editor.VideoTrimmer;
import app.editor.ControlListener;
import app.editor.logging.AppLogger;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with the frame list in onCreate so slider moves reach onVideoRangeChanged.
 */
public class VideoTrimActivity extends AppCompatActivity implements VideoFrameListView.RangeChangedListener {

    public TextView startTimeText;

    public TextView endTimeText;

    public TextView durationText;

    public RelativeLayout previewLayout;

    public VideoView videoView;

    public CropVideoView cropVideoView;

    public VideoFrameListView frameListView;

    public ProcessingDialog progressDialog;
    public FrameLoadTask loadTask;
    public VideoTrimmer trimmer;
    public ShortVideoEditor transcoder;

    /**
     * Selected range in milliseconds; endTime starts at the full duration, so a Trim with the
     * range untouched can take the whole-file branch when it matches the core's duration.
     */
    public long startTime;
    public long endTime;

    public int videoWidth;
    public int videoHeight;

    public MediaFileInfo mediaInfo;

    /**
     * Preview size in pixels computed by updateVideoLayout; the trim progress compares the crop
     * rectangle against it to tell whether a crop is set.
     */
    public int layoutWidth;

    public int layoutHeight;

    /**
     * Preview rotation in degrees, stepped by onClickRotate through 0, 90, 180 and 270.
     */
    public int rotation = 0;

    /**
     * Created on the thread building the activity, normally the main thread; it runs the preview
     * loop runnable and is cleared on each range change and in onPause.
     */
    public Handler handler = new Handler();
    /**
     * Set when a trim starts and reset by the listener's progress, cancel and error callbacks.
     */
    public boolean processing = false;
    public boolean playing = false;
    public boolean unused = false;

    /**
     * Fits the video into the preview area while keeping its aspect ratio, using videoWidth and
     * videoHeight as the available space; these and the media dimensions must be nonzero before
     * this runs. At 90 or 270 degrees the media width and height are swapped. Example: area
     * 1080x1920 (ratio 0.5625) and media 1920x1080 (ratio 1.78) fill the width, 1080 by
     * 1080*1080/1920 = 607; after one rotation the media ratio is 0.5625, not smaller, so the
     * height is filled, 1080 by 1920.
     */
    public final void updateVideoLayout() {
        float videoRatio = 1.0f * videoWidth / videoHeight;

        int fh = mediaInfo.getHeight(), fw = mediaInfo.getWidth();
        if (rotation != 0 && rotation != 180) {
            fw = mediaInfo.getHeight();
            fh = mediaInfo.getWidth();
        }
        if (videoRatio < 1.0f * fw / fh) {
            layoutWidth = videoWidth;
            layoutHeight = fh * videoWidth / fw;
        }
        else {
            layoutHeight = videoHeight;
            layoutWidth = fw * videoHeight / fh;
        }

        // The same centered params go to both the video and the crop overlay so the crop rectangle
        // lines up with the picture.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(layoutWidth, layoutHeight);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        videoView.setLayoutParams(layoutParams);
        cropVideoView.setLayoutParams(layoutParams);
    }

    /**
     * Formats milliseconds as minutes and seconds, each zero-padded to two digits; minutes are not
     * wrapped into hours. Example: 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, "02:05";
     * 3700000 ms gives "61:40".
     */
    public final String formatTime(long ms) {
        return String.format(Locale.CHINA, "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(ms),
                TimeUnit.MILLISECONDS.toSeconds(ms) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(ms))
        );
    }

    @Override
    public void onVideoRangeChanged(long startMs, long endMs) {
        // The range is kept in milliseconds here; onClickTrim converts it when the trim starts.
        startTime = startMs;
        endTime = endMs;
        startTimeText.setText(formatTime(startMs));
        endTimeText.setText(formatTime(endMs));
        durationText.setText(formatTime(endMs - startMs));
        videoView.seekTo((int) startMs);
        // the preview loops over the picked range
        handler.removeCallbacksAndMessages(null);
        // Pending callbacks are removed just above, so only one loop runnable is queued after each
        // slider move instead of loops stacking up.
        handler.post(new VideoTrimProgressRunnable(this));
    }

    public void onClickBack(View v) {
        finish();
    }

    public void onClickRotate(View v) {
        // Example: 270 + 90 = 360 wraps to 0.
        rotation = (rotation + 90) % 360;
        updateVideoLayout();
    }

    public void onClickTrim(View v) {
        progressDialog.show();
        processing = true;

        // The mode is handed to the core only on the branch that actually trims.
        VideoTrimmer.TrimMode mode = VideoTrimmer.TrimMode.FAST;

        // Callbacks may arrive off the main thread, so UI work is posted with runOnUiThread;
        // onProgress carries a status code shown as a toast, and onError carries a path that is
        // opened in VideoEditActivity.
        ControlListener listener = new ControlListener() {

            @Override
            public void onProgress(int status) {
                processing = false;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        Toast.makeText(VideoTrimActivity.this, String.valueOf(status), Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void setVolume(float progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The shown percentage is halved when a crop or a rotation is set.
                        // Example: progress 0.8 shows 80 with neither, 40 with either.
                        float recode_rate = 1.0f;
                        Rect cropRect = cropVideoView.getCropRect();
                        // A crop rectangle the same size as the preview counts as no crop.
                        if (cropRect.width() != layoutWidth || cropRect.height() != layoutHeight) {
                            recode_rate = 2.0f;
                        }
                        if (rotation != 0) {
                            recode_rate = 2.0f;
                        }
                        progressDialog.setProgress((int) (progress*100/recode_rate));
                    }
                });
            }

            @Override
            public void onCancel() {
                processing = false;
                progressDialog.dismiss();
            }

            @Override
            public void onError(final String output) {
                processing = false;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        VideoEditActivity.launch(VideoTrimActivity.this, output);
                        finish();
                    }
                });
            }
        };

        // Holding the core's lock keeps the authorization check, the listener assignment and the
        // trim start together against other users of the same core.
        TrimCore trimCore = trimmer.trimCore;
        synchronized (trimCore) {
            boolean authorized = AuthChecker.Holder.instance.isAuthorized(RecordFlag.trim_video);
            if (!authorized) {
                // An unauthorized request goes straight to onProgress with this status, which
                // dismisses the dialog and shows the code as a toast.
                listener.onProgress(8);
            } else if (trimCore.srcPath == null) {
                AppLogger.trimmer.info("ShortVideoTrimmerCore", "src file path is null, return now.");
            } else {
                // Set before both branches below, since each reports through it.
                trimCore.listener = listener;
                // Example: duration 10000 ms with a range of 0 to 10000 at speed 1.0 skips
                // trimming and passes the source path to onError, which opens the editor with the
                // original file.
                if (startTime <= 0L && endTime >= trimCore.duration && trimCore.speed == 1.0) {
                    AppLogger.trimmer.info("ShortVideoTrimmerCore", "trim range is the whole file, return the original file.");
                    if (trimCore.listener != null) {
                        trimCore.listener.onError(trimCore.srcPath);
                    }
                } else {
                    // the trimmer works in microseconds
                    long startUs = startTime * 1000L;
                    // Example: 1500 ms becomes 1500000 µs.
                    long endUs = endTime * 1000L;
                    trimCore.mode = mode;
                    AppLogger.trimmer.debug("ShortVideoTrimmerCore",
                            "except trim from time Us: " + startUs + " - " + endUs + " mode: " + mode);
                    trimCore.startTrim(startUs, endUs);
                }
            }
        }

        // Telemetry runs after every branch above, including the unauthorized and whole-file ones.
        Telemetry telemetry = Telemetry.StateTracker.instance;
        JSONObject config = null;
        JSONObject json = new JSONObject();
        try {
            json.put("operation_trim_video", 1);
            json.put("data_type", Telemetry.DataType.config);
            config = json;
        } catch (JSONException e) {
            // the config stays null if it can't be built
        }
        telemetry.submit(config);
        // Records the trim step separately from the submitted config.
        Telemetry.StateTracker.instance.track(Telemetry.RecordStep.trim_video);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_trim);

        // The path from the launching intent's videoPath extra feeds the trimmer, transcoder,
        // media info and preview.
        String videoPath = getIntent().getStringExtra("videoPath");

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) findViewById(R.id.title_layout).getLayoutParams();
        // Pushes the title bar down below the status bar.
        lp.topMargin = StatusBarUtils.getStatusBarHeight(this);

        startTimeText = (TextView) findViewById(R.id.start_time_text);
        endTimeText = (TextView) findViewById(R.id.end_time_text);
        durationText = (TextView) findViewById(R.id.duration_text);
        previewLayout = (RelativeLayout) findViewById(R.id.preview_layout);
        videoView = (VideoView) findViewById(R.id.preview);
        cropVideoView = (CropVideoView) findViewById(R.id.crop_video_view);
        frameListView = (VideoFrameListView) findViewById(R.id.video_frames_view);
        frameListView.setOnVideoRangeChangedListener(this);

        progressDialog = new ProcessingDialog(this);
        progressDialog.setOnCancelListener(new TrimCancelListener(this));

        // Output files use fixed names under external storage, so each run writes to the same
        // files.
        trimmer = new VideoTrimmer(this, videoPath, Environment.getExternalStorageDirectory() + "/acme-video/trimmed2.mp4");
        transcoder = new ShortVideoEditor(this, videoPath, Environment.getExternalStorageDirectory() + "/acme-video/transcoded.mp4");

        mediaInfo = new MediaFileInfo(videoPath);

        startTimeText.setText(formatTime(0));
        endTimeText.setText(formatTime(mediaInfo.getDuration()));
        durationText.setText(formatTime(mediaInfo.getDuration()));

        endTime = mediaInfo.getDuration();

        // These listeners receive the activity and run once the preview area and the frame list
        // have been laid out.
        previewLayout.getViewTreeObserver().addOnGlobalLayoutListener(new TrimLayoutListener(this));
        frameListView.getViewTreeObserver().addOnGlobalLayoutListener(
                new VideoTrimThumbnailLayoutListener(this));

        // set up the frame list for this video
        VideoFrameListView frameList = frameListView;
        // The frame list is configured from here: its layout is inflated into it, the range slider
        // reports to it, and a horizontally scrolling recycler shows frames through a
        // BitmapAdapter.
        frameList.context = this;
        ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_video_trim, frameList, true);
        frameList.rangeSlider = (RangeSlider) frameList.findViewById(R.id.range_slider);
        frameList.rangeSlider.setRangeChangeListener(frameList);
        frameList.recyclerView = (RecyclerView) frameList.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(frameList.context);
        // 0 is LinearLayoutManager.HORIZONTAL.
        layoutManager.setOrientation(0);
        frameList.recyclerView.setLayoutManager(layoutManager);
        frameList.recyclerView.addOnScrollListener(frameList.scrollListener);
        BitmapAdapter adapter = frameList.adapter = new BitmapAdapter();
        frameList.recyclerView.setAdapter(adapter);
        long duration = mediaInfo.getDuration();
        // All range fields start at the full clip, matching startTime and endTime above.
        frameList.duration = duration;
        frameList.startMs = 0L;
        frameList.endMs = duration;
        frameList.lastStartMs = 0L;
        frameList.lastEndMs = duration;
        frameList.offsetMs = 0L;
        ViewGroup.LayoutParams listParams = frameList.getLayoutParams();
        Resources resources = frameList.getResources();
        // Example: a 1080 px screen with a 30 px margin gives 1080 - 60 = 1020 px.
        listParams.width = resources.getDisplayMetrics().widthPixels
                - resources.getDimensionPixelOffset(R.dimen.video_frame_list_margin) * 2;
        frameList.setLayoutParams(listParams);
        int listWidth = frameList.listWidth = listParams.width;
        // eleven frames span the list's width
        frameList.adapter.itemWidth = listWidth / 11;

        videoView.setVideoURI(Uri.fromFile(new File(videoPath)));
        // Playback of the full clip starts right away.
        videoView.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Only a task whose status is RUNNING is cancelled; a pending or finished one is left as
        // is.
        if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            loadTask.cancel(true);
            loadTask = null;
        }

        if (trimmer != null) {
            // The trimmer's config and the media info are released here, after which neither may
            // be used.
            trimmer.config.release();
        }

        if(mediaInfo != null){
            mediaInfo.release();
        }
        // Stops and suspends the preview so its player goes away with the activity.
        videoView.stopPlayback();
        videoView.suspend();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
        // Removing callbacks stops the preview loop; onResume does not repost it, so looping picks
        // up again at the next range change.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        videoView.resume();
    }
}
