/*
 * Binds the short video screen's views to the activity and attaches debounced click handlers. The
 * pause button toggles playback through GSYVideoManager depending on whether the adapter's player
 * is playing; the other buttons open other screens. A missing view or a view of the wrong type
 * makes the constructor throw.
 */
package app.activity.helper;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.MyActivity;
import com.ralteto.app.activities.activity.ShortVideoActivity;
import com.ralteto.app.activities.activity.home.JiGouInformetionActivity;
import com.lmx.library.media.VideoPlayRecyclerView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class ShortVideoBinding<T extends ShortVideoActivity> implements Unbinder {
	public ShortVideoBinding(final T target, Finder finder, Object source) {
		target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.rv, "field 'recyclerView'"), R.id.rv, "field 'recyclerView'", VideoPlayRecyclerView.class);
		// One lookup serves both the pause field and its click handler.
		View view = finder.findRequiredView(source, R.id.tv_svp_pause, "field 'pause' and method 'clickPause'");
		target.pause = finder.castView(view, R.id.tv_svp_pause, "field 'pause'", ImageView.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// The adapter and its player must exist when clicked; the check picks pause or
				// resume, so the same button does both.
				if (target.adapter.videoPlayer.getGSYVideoManager().isPlaying()) {
					GSYVideoManager.onPause();
				} else {
					GSYVideoManager.onResume();
				}
			}
		});
		target.header = finder.castView(finder.findRequiredView(source, R.id.rl_svp_header, "field 'header'"), R.id.rl_svp_header, "field 'header'", RelativeLayout.class);
		target.seekBar = finder.castView(finder.findRequiredView(source, R.id.seekbar, "field 'seekBar'"), R.id.seekbar, "field 'seekBar'", SeekBar.class);
		view = finder.findRequiredView(source, R.id.tv_svp_main, "method 'clickMain'");
		// The main button is bound but its handler does nothing.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
			}
		});
		view = finder.findRequiredView(source, R.id.tv_svp_my, "method 'clickMy'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.startActivity(new Intent(target, MyActivity.class));
			}
		});
		view = finder.findRequiredView(source, R.id.rl_svp_owner, "method 'clickOwner'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// The organisation screen is always opened with the same fixed id string.
				Intent intent = new Intent(target, JiGouInformetionActivity.class);
				intent.putExtra("id", "199");
				target.startActivity(intent);
			}
		});
	}

}
