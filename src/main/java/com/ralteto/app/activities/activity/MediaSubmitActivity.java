/*
 * Shows a media file before it is submitted. onCreate reads the path from the launching intent and
 * checks that it names an existing regular file. It then either plays the file as a video or
 * decodes and shows it as an image, and falls back to a message when the file is missing.
 */
package com.ralteto.app.activities.activity;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.ralteto.app.activities.R;

import java.io.File;

/**
 * Shows the photo or video to submit, given as the extra "filePath" by the capture and edit
 * screens.
 */
public class MediaSubmitActivity extends Activity {
    public String filePath;
    public ImageView imageView;
    public VideoView videoView;
    public TextView pathText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_submit);
        imageView = (ImageView) findViewById(R.id.iv_submit_image);
        videoView = (VideoView) findViewById(R.id.vv_submit_video);
        pathText = (TextView) findViewById(R.id.tv_submit_path);
        filePath = getIntent().getStringExtra("filePath");
        // The raw path is shown first and is overwritten by the missing-file message when the
        // check below fails.
        pathText.setText(filePath);
        // A null extra, a directory or a path to an absent file all end here, and neither media
        // view is made visible.
        if (filePath == null || !new File(filePath).isFile()) {
            pathText.setText(getString(R.string.media_submit_missing));
        } else if (filePath.endsWith(".mp4")) {
            videoView.setVisibility(View.VISIBLE);
            videoView.setVideoURI(Uri.fromFile(new File(filePath)));
            videoView.start();
        } else {
            imageView.setVisibility(View.VISIBLE);
            // decodeFile returns null for a file it cannot decode, which leaves the ImageView
            // without a picture.
            imageView.setImageBitmap(BitmapFactory.decodeFile(filePath));
        }
    }

    public void onClickBack(View view) {
        finish();
    }
}
