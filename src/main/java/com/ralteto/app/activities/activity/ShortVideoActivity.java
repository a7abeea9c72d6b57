/*
 * Shows a list of short videos built from the fixed URL array, places the header below the status
 * bar, and lets the seek bar move playback. onCreate binds the views through ButterKnife before
 * anything reads them, hands the URL array to ShortVideoAdapter, and wires the seek bar to that
 * adapter's videoPlayer field. That field must therefore be set by the time the user lifts a
 * finger from the seek bar.
 */
package com.ralteto.app.activities.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.R;
import com.lmx.library.media.VideoPlayRecyclerView;

import app.binding.ShortVideoAdapter;
import app.listeners.statusbar.StatusBarUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * Plays the fixed videoUrls list in a vertical pager; pause, resume and finish each forward to GSYVideoManager
 * after the platform call.
 */
public class ShortVideoActivity extends Activity {

    /**
     * These four fields are filled by ButterKnife.bind in onCreate and stay null before it runs,
     * so no code may touch them earlier.
     */
    @BindView(R.id.rl_svp_header)
    public RelativeLayout header;
    @BindView(R.id.tv_svp_pause)
    public ImageView pause;
    @BindView(R.id.seekbar)
    public SeekBar seekBar;
    @BindView(R.id.rv)
    public VideoPlayRecyclerView recyclerView;

    public ShortVideoAdapter adapter;
    public boolean isPaused = false;
    /**
     * The percent-encoded entries stay encoded, because the activity passes every string to
     * ShortVideoAdapter unchanged.
     */
    public String[] videoUrls = {
    		"https://media.example/0000/0d6407f827109810810db24ce79057d0.mp4",
    		"https://media.example/0000/27b68c2d7bdde9cd7e02f151a42ef8e4.mp4",
    		"https://media.example/0000/3cabfc30f2b4c4d4b1bd1b9be9b691e1.mp4",
    		"https://media.example/0000/480e32113b2d9e1952f767f3e91810b4.mp4",
    		"https://media.example/0000/53bd6a22dba68558647cb8a34b1b4c6f.mp4",
    		"https://media.example/0000/57fd91e622ed105b37c81295e89401f0.mp4",
    		"https://media.example/0000/5a8922ae29699c6bbee19888db5b6c7f.mp4",
    		"https://media.example/0000/5e4154226ff9e19000c455ec0f2197ad.mp4",
    		"https://media.example/0000/62a08c9b23e76ceb94de98e80af99e4b.mp4",
    		"https://media.example/0000/86b5dd47b89b1fe7a9a886d9e65ec361.mp4",
    		"https://media.example/0000/8cd7f838f86332755a0bc9ea37703175.mp4",
    		"https://media.example/0000/916cc1e0e43a67e5a332edbea04b6bdd.mp4",
    		"https://media.example/0000/9d3c326f62c77c7c48a45788a7853657.mp4",
    		"https://media.example/0000/9e4136dfd3c761b78b07e040c173421b.mp4",
    		"https://media.example/0000/WeChat_20200825094857.mp4",
    		"https://media.example/0000/WeChat_20200825094929.mp4",
    		"https://media.example/0000/WeChat_20200825102841.mp4",
    		"https://media.example/0000/WeChat_20200825102847.mp4",
    		"https://media.example/0000/WeChat_20200829164921.mp4",
    		"https://media.example/0000/WeChat_20200829164928.mp4",
    		"https://media.example/0000/WeChat_20200829165011.mp4",
    		"https://media.example/0000/bec4a1538482178506b9cccacd56dabe%281%29.mp4",
    		"https://media.example/0000/bfbf4552f81b0e911325fa5d09093eb5.mp4",
    		"https://media.example/0000/c67e706e6b737ed9ae914b43a78d39e6.mp4",
    		"https://media.example/0000/c94e117650cab827cf3bb9e3a42df820.mp4",
    		"https://media.example/0000/e97890732bb33c49e496f9fd69cf3224.mp4",
    		"https://media.example/0000/%E7%BB%98%E6%9C%AC%E3%80%8A%E4%B8%8D%E4%B8%80%E6%A0%B7%E7%9A%84%E5%B0%8F%E8%B1%86%E8%B1%86%E3%80%8B.mp4"
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, since binding looks up the ids in the
        // inflated layout; swapping the two leaves the fields unbound.
        setContentView(R.layout.activity_shortvideo);
        ButterKnife.bind(this);

        // The cast requires the header's parent to be a RelativeLayout. Changing the params object
        // in place is enough here, because the first layout pass has not run yet during onCreate.
        RelativeLayout.LayoutParams headerParams = (RelativeLayout.LayoutParams) header.getLayoutParams();
        headerParams.setMargins(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);

        adapter = new ShortVideoAdapter(this, videoUrls);
        recyclerView.setAdapter(adapter);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,
						boolean fromUser) {
				}
				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}
				// A seek happens only once per drag, when the finger lifts. onProgressChanged is
				// empty, so positions passed through during the drag are ignored.
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
					int num = seekBar.getProgress();
					adapter.videoPlayer.seekTo(num);
				}
			});
    }

    /**
     * super runs first, so the activity is already finishing when GSYVideoManager.releaseAllVideos() runs.
     */
    @Override
    public void finish() {
        super.finish();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs after super. GSYVideoManager is static, so this affects whatever video it is
        // currently playing, not one particular page.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }
}
