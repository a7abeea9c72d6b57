/*
 * Records video from the back camera once camera, storage and microphone permissions are all
 * granted, and routes picked music or picked media. The recorder is built in setupRecorder, called
 * from either onCreate or onRequestPermissionsResult, so recorder stays null until permission
 * exists, and the lifecycle methods check for that. Picker results arrive in onActivityResult:
 * request code 0 sets or clears the music and moves its player to the chosen start, while request
 * code 233 sends the first selected path to MediaSubmitActivity or VideoTrimActivity. Callback c
 * runs concatSections, whose listener opens VideoTrimActivity with the path it reports. onDestroy
 * deletes the section files that the matching saved draft does not list.
 */
package com.ralteto.app.activities.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.R;

import app.model.audio.AudioFile;
import app.listeners.statusbar.StatusBarUtils;
import app.misc.DialogUtils;
import app.editor.a_2;
import app.editor.e_2;
import app.recorder.core.f_2;
import app.recorder.core.g_2;
import app.recorder.core.n;
import app.recorder.core.v;
import e.u.a.a.c.j0.b_2;
import e.u.a.a.c.j0.d_2;
import app.editor.m;
import app.editor.o;
import app.editor.p;
import app.editor.r;
import app.editor.w;
import app.editor.z;

import java.util.Iterator;
import java.util.List;
import java.util.Stack;

/**
 * Implements p. The instance is stored into recorder.a.n right after each recorder is created.
 */
public class ShortVideoCaptureActivity extends Activity implements p {
    @BindView(R.id.rl_capture_header)
    public RelativeLayout header;
    @BindView(R.id.rl)
    public RelativeLayout relativeLayout;
    @BindView(R.id.tv_capture_music)
    public TextView tvMusic;
    /**
     * Stays null until all three permissions are granted. onPause, onResume and onDestroy skip
     * their work on null, while onActivityResult and concatSections expect it to be set.
     */
    public r recorder;
    public GLSurfaceView surfaceView;
    public int index = 0;
    public boolean isReady = true;

    /**
     * The order matters, because onRequestPermissionsResult checks grantResults[0], [1] and [2] by
     * position against this array.
     */
    public String[] requiredPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,};

    public e_2 cameraConfig;
    public m mediaConfig;
    public w videoEncoder;
    public a_2 audioConfig;
    public o recordSetting;
    public int captureMode;
    /**
     * Set to true by callback a; nothing in this class sets it back to false.
     */
    public boolean previewReady;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shortvideocapture);
        ButterKnife.bind(this);

        RelativeLayout.LayoutParams headerParams = (RelativeLayout.LayoutParams) header.getLayoutParams();
        headerParams.setMargins(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);

        int perm1 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int perm2 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int perm3 = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        // One missing permission defers setup to onRequestPermissionsResult via request code 1001.
        if (perm1 != PackageManager.PERMISSION_GRANTED || perm2 != PackageManager.PERMISSION_GRANTED || perm3 != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, requiredPermissions, 1001);
        } else {
            // The same three steps are repeated in onRequestPermissionsResult. recorder must be
            // created first, because setupRecorder calls recorder.a with the settings.
            recorder = new r();
            recorder.a.n = this;
            setupRecorder();
        }
    }

    /**
     * Requires recorder to be non-null. It builds the camera, media, encoder, audio and record
     * settings, passes them with a new GLSurfaceView to recorder.a, and then adds that view to
     * relativeLayout so the preview shows inside it.
     */
    public final void setupRecorder() {
        cameraConfig = new e_2();
        cameraConfig.a = e_2.b_2.CAMERA_FACING_BACK;
        // 自定义拍摄大小比
        cameraConfig.b = e_2.d_2.RATIO_16_9;
        // 预览 SurfaceView 尺寸
        cameraConfig.c = e_2.c_2.PREVIEW_SIZE_LEVEL_720P;
        mediaConfig = new m();

        videoEncoder = new w(this);
        videoEncoder.g(w.c_2.VIDEO_ENCODING_SIZE_LEVEL_720P_1);
        videoEncoder.d(1024000);
        videoEncoder.f(25);
        videoEncoder.h(true);

        audioConfig = new a_2();
        audioConfig.d(true);

        recordSetting = new o();
        // set cache file path
        recordSetting.c(
                Environment.getExternalStorageDirectory() + "/sample-video/cache/");

        surfaceView = new GLSurfaceView(this);
        recorder.a(surfaceView, cameraConfig, mediaConfig, videoEncoder, audioConfig, recordSetting);
        relativeLayout.addView(surfaceView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 carries a music pick: an AudioFile under selectedMusicFile and a
        // startTime that defaults to 0 when absent.
        if (resultCode == RESULT_OK && requestCode == 0) {
            AudioFile audioFile = (AudioFile) data.getSerializableExtra("selectedMusicFile");
            long startTime = data.getLongExtra("startTime", 0);
            if (audioFile != null) {
                // The file path goes to recorder.b; the else branch below passes null to the same
                // method.
                recorder.b(audioFile.filePath);
                // move the background music to the chosen start position
                int position = (int) startTime;
                g_2 core = recorder.a;
                MediaPlayer musicPlayer = core.u;
                // Without a MediaPlayer in core.u, no position is stored and only a warning is
                // logged.
                if (musicPlayer != null) {
                    core.Q = position;
                    musicPlayer.seekTo(position);
                    core.P = position * 1000L;
                } else {
                    d_2.d.d("ShortAudioRecorderCore", "setMusicPosition failed, you must set music file firstly!");
                }
            } else {
                recorder.b(null);
            }
        } else if (requestCode == 233 && resultCode == RESULT_OK) {
            List<String> select = data.getStringArrayListExtra("selectItems");
            String confirmPath = select.get(0);

            Class<?> cls;
            String key;
            // This is a case-sensitive substring test. For example, /a/b.png.mp4 counts as an
            // image and goes to MediaSubmitActivity, while /a/b.JPG goes to VideoTrimActivity
            // under videoPath.
            if (confirmPath.contains(".jpg") || confirmPath.contains(".png") || confirmPath.contains(".gif")
                    || confirmPath.contains(".bmp") || confirmPath.contains(".tif")) {
                cls = MediaSubmitActivity.class;
                key = "filePath";
            } else {
                cls = VideoTrimActivity.class;
                key = "videoPath";
            }

            DialogUtils.startActivityWithExtra(this, cls, key, confirmPath);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nothing was created if permission was never granted, so there is nothing to clear.
        if (recorder == null) {
            return;
        }
        // release the recorder and delete the recorded sections that no saved draft keeps
        n core = recorder.a;
        d_2.d.a("ShortAudioRecorderCore", "destroy + clearSections: true");
        f_2 sectionManager = core.m;
        // Synchronizes on the section manager for the whole check and clear. While h is set, no
        // file is touched and only an error is logged.
        synchronized (sectionManager) {
            if (sectionManager.h) {
                d_2.l.b("SectionManager", "mIsWorking, cannot delete !!!");
            } else {
                Stack<e.u.a.a.c.f0.e_2> keptSections;
                // Without a draft tag in u, no section is protected, and every file in c is
                // deleted.
                if (sectionManager.u == null) {
                    keptSections = new Stack<>();
                } else {
                    Context context = sectionManager.b;
                    b_2 draftStore;
                    // Creates the static b_2.c lazily under the class lock, so two threads cannot
                    // each build their own instance.
                    synchronized (b_2.class) {
                        if (b_2.c == null) {
                            b_2.c = new b_2(context);
                        }
                        draftStore = b_2.c;
                    }
                    String draftTag = sectionManager.u;
                    e.u.a.a.c.j0.a_2 savedDraft;
                    synchronized (draftStore) {
                        Iterator<e.u.a.a.c.j0.a_2> iterator = draftStore.b.iterator();
                        // A linear search that stops at the first entry whose a equals draftTag;
                        // when no entry matches, savedDraft stays null.
                        do {
                            if (!iterator.hasNext()) {
                                savedDraft = null;
                                break;
                            }
                            savedDraft = iterator.next();
                        } while (!savedDraft.a.equals(draftTag));
                    }
                    keptSections = new Stack<>();
                    if (savedDraft != null) {
                        for (e.u.a.a.c.f0.e_2 section : savedDraft.b) {
                            keptSections.push(section);
                        }
                    }
                }
                d_2.l.a("SectionManager", "clear sections +");
                // Sections listed in the matching draft are skipped. For the rest, the file in a
                // is deleted, and a failed delete is only logged, so the loop always continues.
                for (e.u.a.a.c.f0.e_2 section : sectionManager.c) {
                    if (keptSections.contains(section)) {
                        continue;
                    }
                    if (section.a.delete()) {
                        d_2.l.a("SectionManager", "deleted section:" + section.a);
                        continue;
                    }
                    d_2.l.d("SectionManager", "deleted section failed:" + section.a);
                }
                // The list is cleared and l reset to 0 for kept sections too, so the manager drops
                // them while their files stay on disk.
                sectionManager.c.clear();
                sectionManager.l = 0L;
                d_2.l.a("SectionManager", "clear sections -");
            }
        }
        d_2.d.a("ShortAudioRecorderCore", "destroy -");
        d_2.f.a("CameraManager", "destroy");
    }

    @Override
    public void onPause() {
        super.onPause();
        // The recorder core is paused after super, and only when permission had been granted.
        if (recorder != null) {
            recorder.a.A();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (recorder != null) {
            recorder.a.y();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, perms, grantResults);
        switch (requestCode) {
            case 1001: {
                // Below Android M nothing is set up here, even if every permission was granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // A cancelled request yields an empty grantResults, which fails the length
                    // check and leaves recorder null.
                    if (grantResults.length >= 3
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED
                            && grantResults[1] == PackageManager.PERMISSION_GRANTED
                            && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                        Log.e("!!!", "!!!");
                        recorder = new r();
                        recorder.a.n = this;
                        setupRecorder();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void a() {
        previewReady = true;
    }

    /**
     * Callback c goes straight to concatSections.
     */
    @Override
    public void c() {
        concatSections();
    }

    // append the captured sections
    public void concatSections() {
        // Only s reacts, opening VideoTrimActivity with the path it receives. q, r and w are
        // empty, so progress and error codes are ignored.
        z listener = new z() {
            @Override
            public void q() {
            }

            @Override
            public void r(float progress) {
            }

            @Override
            public void s(String path) {
                DialogUtils.startActivityWithExtra(ShortVideoCaptureActivity.this, VideoTrimActivity.class, "videoPath", path);
            }

            @Override
            public void w(int errorCode) {
            }
        };
        g_2 core = recorder.a;
        d_2.d.a("ShortAudioRecorderCore", "concatSections +");
        // There are three outcomes. If v.a_2.a.f() is false, 8 is passed to b; if core.d is set, 1
        // is passed; otherwise the listener is handed to the core.
        if (!v.a_2.a.f()) {
            d_2.c.d(null, "unauthorized !");
            e.u.a.a.c.f0.a_2.d_2.a.b(8);
        } else if (core.d) {
            d_2.d.b("ShortAudioRecorderCore", "cannot concat sections while readying !!!");
            e.u.a.a.c.f0.a_2.d_2.a.b(1);
        } else {
            // When g is set, o is flagged and the listener is stored in q before core.o() runs;
            // otherwise the section manager m receives the listener directly.
            if (core.g) {
                core.o = true;
                core.q = listener;
                core.o();
            } else {
                core.m.a(listener);
            }
            d_2.d.a("ShortAudioRecorderCore", "concatSections -");
        }
    }
}
