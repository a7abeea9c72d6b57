/*
 * Checks the short video screens: capture, music choice, trim, edit and save. Each test builds its
 * activity and plays clicks or callbacks directly. A static lastError field on
 * e.u.a.a.c.f0.a_2.d_2.a records the SDK error the capture test expects, and it is reset to 0
 * after every test. video writes a small file and registers it with ShadowMediaExtractor, so the
 * screens read a 1280 × 720 track of a chosen length.
 */
package com.ralteto.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.media.MediaFormat;
import android.os.Looper;
import android.view.View;

import com.ralteto.app.activities.activity.ChooseMusicActivity;
import com.ralteto.app.activities.activity.MediaSubmitActivity;
import com.ralteto.app.activities.activity.ShortVideoCaptureActivity;
import com.ralteto.app.activities.activity.VideoEditActivity;
import com.ralteto.app.activities.activity.VideoTrimActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import app.model.audio.AudioFile;


@RunWith(RobolectricTestRunner.class)
public class ShortVideoScreensTest {
    @After
    public void clearLastError() {
        // lastError is static, so it is set back to 0 after each test; otherwise a later test
        // could read the value an earlier one left.
        e.u.a.a.c.f0.a_2.d_2.a.lastError = 0;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A video file of the given length, as the media extractor reads it. */
    private static File video(String name, long durationMs) throws IOException {
        // The file goes in the app's cache directory; a later call with the same name writes over
        // it.
        File file = new File(app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", 1280, 720);
        // The duration key takes microseconds, so 10 000 ms becomes 10 000 000.
        format.setLong(MediaFormat.KEY_DURATION, durationMs * 1000L);
        // The track is keyed by the file's data source, so only code that opens this exact path
        // sees the format.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getPath()), format, new byte[16]);
        return file;
    }

    private static ActivityController<ShortVideoCaptureActivity> openCapture() {
        // Camera, storage and audio permissions are granted first, so the capture screen opens
        // without asking for them.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        ActivityController<ShortVideoCaptureActivity> controller =
                Robolectric.buildActivity(ShortVideoCaptureActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** A 15 s recording ends by itself; the refused SDK licence stops the join, so nothing opens. */
    @Test
    public void captureRecordsFifteenSecondsThenLicenceRefusesTheJoin() {
        ActivityController<ShortVideoCaptureActivity> controller = openCapture();
        ShortVideoCaptureActivity activity = controller.get();
        activity.findViewById(R.id.tv_capture_15s).performClick();
        // The preview is expected to be ready once the main looper has been drained.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.previewReady);

        activity.findViewById(R.id.tv_capture_start).performClick();
        // Advancing the clock 16 s passes the 15 s limit, so the recording ends on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));

        assertNull(shadowOf(activity).getNextStartedActivity());
        // 8 is the error value this test expects the SDK to leave in lastError.
        assertEquals(8, e.u.a.a.c.f0.a_2.d_2.a.lastError);
        controller.pause().stop().destroy();
        // After destroy, the collection reached through recorder.a.m.c must be empty.
        assertTrue(activity.recorder.a.m.c.isEmpty());
    }

    /** The recorder's music list: after a second track is tapped, only that row shows its wave and range. */
    @Test
    public void musicListShowsOnlyTheLastPickedRowsControls() {
        ChooseMusicActivity activity = Robolectric.buildActivity(ChooseMusicActivity.class).setup().get();
        for (String title : new String[]{"一", "二"}) {
            AudioFile track = new AudioFile();
            track.title = title;
            // Each track is 60 000 ms long.
            track.duration = 60000;
            activity.adapter.musicList.add(track);
        }
        activity.musicListView.setAdapter(activity.adapter);
        activity.musicListView.getChildAt(1).performClick();
        // Children 1 and 2 are clicked in turn; only the later one keeps its wave view visible.
        activity.musicListView.getChildAt(2).performClick();
        assertEquals(View.GONE, activity.musicListView.getChildAt(1).findViewById(R.id.music_wave_view).getVisibility());
        assertEquals(View.VISIBLE, activity.musicListView.getChildAt(2).findViewById(R.id.music_wave_view).getVisibility());
    }

    /** The trim screen, opened with the joined file: a picked range shows its length; the refused licence ends the trim with 8. */
    @Test
    public void trimShowsPickedRangeAndRefusedLicenceStays() throws IOException {
        File source = video("trim-source.mp4", 10000L);
        VideoTrimActivity activity = Robolectric.buildActivity(VideoTrimActivity.class,
                new Intent(app(), VideoTrimActivity.class).putExtra("videoPath", source.getPath())).setup().get();
        // The 10 s source shows as "00:10".
        assertEquals("00:10", activity.durationText.getText().toString());

        // For the 10 s source, this range is expected to show as 00:08.
        activity.frameListView.onRangeChange(0, 20, 100);
        assertEquals("00:08", activity.durationText.getText().toString());
        activity.onClickTrim(null);
        shadowOf(Looper.getMainLooper()).idle();

        // The toast shows the error value 8; the screen starts nothing and stays open.
        assertEquals("8", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    /** The editor plays the file; the SDK's save result hands the output to the submit screen. */
    @Test
    public void editSaveResultOpensSubmitWithTheOutputFile() throws IOException {
        File source = video("edit-source.mp4", 6000L);
        ActivityController<VideoEditActivity> controller = Robolectric.buildActivity(VideoEditActivity.class,
                new Intent(app(), VideoEditActivity.class).putExtra("MP4_PATH", source.getPath())).setup();
        VideoEditActivity activity = controller.get();
        // After setup, the editor is already playing the file.
        assertEquals(VideoEditActivity.PlayState.PLAYING, activity.playState);

        // Calling s with the file path is expected to open MediaSubmitActivity with the path in
        // the filePath extra and to finish the editor.
        activity.s(source.getPath());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaSubmitActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(source.getPath(), next.getStringExtra("filePath"));
        assertTrue(activity.isFinishing());
        // The controller is taken through pause, stop and destroy, so the playing editor is torn
        // down before the test ends.
        controller.pause().stop().destroy();
    }

    /** Saving a video whose file is missing ends in the error callback: nothing opens. */
    @Test
    public void editSaveOfMissingFileDismissesProgressAndStays() {
        String missing = new File(app().getCacheDir(), "no-such.mp4").getPath();
        VideoEditActivity activity = Robolectric.buildActivity(VideoEditActivity.class,
                new Intent(app(), VideoEditActivity.class).putExtra("MP4_PATH", missing)).setup().get();
        // Saving a path that has no file leads to the error callback.
        activity.findViewById(R.id.save_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(activity).getNextStartedActivity());
        // The error path dismisses the progress dialog, starts nothing and keeps the editor open.
        assertFalse(activity.progressDialog.isShowing());
        assertFalse(activity.isFinishing());
    }
}
