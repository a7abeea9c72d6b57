/*
 * On click, removes one audio file from the music picker along with its matching thumbnail-line
 * item, then updates the edit activity's music state through the picker's listener. Nothing
 * happens while that listener is null.
 */
package app.listeners;

import android.view.View;

import com.ralteto.app.activities.activity.VideoEditActivity;
import com.ralteto.app.activities.tools.MusicSelectBottomView;
import com.ralteto.app.activities.tools.thumbline.ThumbLineView;

import app.listeners.timeline.StickerTimeline;
import app.model.audio.AudioFile;

import java.util.List;

public class MusicItemDeleteListener implements View.OnClickListener {
	
	public final AudioFile adapter;
	public final MusicSelectBottomView.MusicListHolder holder;
	
	public MusicItemDeleteListener(MusicSelectBottomView.MusicListHolder holder, AudioFile adapter) {
		this.holder = holder;
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View view) {
		if (holder.bottomView.listener!=null){
			// The file's position in musicList indexes thumbLine items, so both lists must stay in
			// the same order.
			int index = holder.musicList.indexOf(adapter);
			ThumbLineView thumbLine = holder.bottomView.thumbLine;
			List<StickerTimeline> items = thumbLine.items;
			if (items!=null){
				StickerTimeline mm = items.get(index);
				// This check runs before the removal, because indexOf would find nothing
				// afterwards; resetting to -1 keeps the selection from pointing at a removed item.
				if(thumbLine.selectedIndex==thumbLine.items.indexOf(mm )){
					thumbLine.selectedIndex = -1;
				}
				if (mm !=null){
					thumbLine.items.remove(mm );
					thumbLine.removeView(mm.view);
				}
			}
			
			holder.musicList.remove(adapter);
			holder.adapter.refresh();
			MusicSelectBottomView.MusicSelectedListener monitor = holder.bottomView.listener;
			// The listener must be a VideoEditActivity.MusicSelectListener, or this cast throws.
			VideoEditActivity.MusicSelectListener music = (VideoEditActivity.MusicSelectListener)monitor;
			music.activity.editCore.setText("");
			
			// no music left: reset the activity's music state
			if (music.activity.musicTracks.isEmpty()){
				music.activity.editCore.setText("");
				music.activity.musicTrack = null;
				music.activity.musicTrackCreated=false;
			}
		}
	}
}
