/*
 * Builds the music panel in code as one vertical column: a thumbnail strip whose duration is
 * videoInfo.a(), a horizontal list of added music titles, and an add button. The button starts
 * ChooseMusicActivity for a result, passing the same videoInfo.a() value as "videoDurationMs"; the
 * result goes to the activity's onActivityResult, not to this view. Thumbnails arrive later
 * through setBitmapList, and musicAdapter shows whatever AudioFile entries its musicList holds.
 */
package com.ralteto.app.activities.tools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.ChooseMusicActivity;
import com.ralteto.app.activities.tools.thumbline.ThumbLineView;

import java.util.ArrayList;
import java.util.List;

import app.editor.l;
import app.editor.n;
import app.model.audio.AudioFile;

/**
 * Music panel of the edit screen: the video's thumbnail strip with the music tracks' ranges, the
 * list of added music, and a button that picks more music (request code 0 to the screen).
 */
public class MusicSelectBottomView extends BaseBottomView {
    public final Activity activity;
    /**
     * Its a() value sets both the strip's duration and the extra sent to the music picker.
     */
    public final l videoInfo;
    public final List<n> tracks;
    public final ThumbLineView thumbLineView;
    public final ThumbLineView timelineView;
    public final MusicAdapter musicAdapter = new MusicAdapter();
    public final ColorProvider colorProvider = new ColorProvider();
    public MusicSelectOperationListener operationListener;
    /** playback resumes on the next tap while the panel shows */
    public boolean pendingPlay;

    public MusicSelectBottomView(Activity activity, l videoInfo, List<n> tracks) {
        super(activity);
        this.activity = activity;
        this.videoInfo = videoInfo;
        this.tracks = tracks;
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        // One ThumbLineView serves under both names, so a change through either field shows in the
        // same strip.
        thumbLineView = timelineView = new ThumbLineView(activity);
        thumbLineView.duration = videoInfo.a();
        column.addView(thumbLineView);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(musicAdapter);
        column.addView(list);
        TextView add = new TextView(activity);
        add.setText(R.string.video_music);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Qualified with MusicSelectBottomView.this because plain this here is the click
                // listener.
                Intent intent = new Intent(MusicSelectBottomView.this.activity, ChooseMusicActivity.class);
                intent.putExtra("videoDurationMs", MusicSelectBottomView.this.videoInfo.a());
                // Request code 0 is how the activity tells this pick apart in onActivityResult.
                MusicSelectBottomView.this.activity.startActivityForResult(intent, 0);
            }
        });
        column.addView(add);
        addView(column);
    }

    /**
     * Hands each bitmap to the strip in list order; a null list does nothing, and nothing here
     * clears the strip before adding.
     */
    public void setBitmapList(List<Bitmap> bitmaps) {
        if (bitmaps != null) {
            for (Bitmap bitmap : bitmaps) {
                thumbLineView.addThumbnail(bitmap);
            }
        }
    }

    public void setOnMusicSelectOperationListener(MusicSelectOperationListener listener) {
        operationListener = listener;
    }

    @Override
    public boolean canDismiss() {
        // The panel can always be dismissed.
        return true;
    }

    /** Gives each music track's range its own colour, in turn. */
    public static class ColorProvider {
        public static final int[] COLORS = {Color.rgb(255, 193, 7), Color.rgb(3, 169, 244), Color.rgb(233, 30, 99)};
        public int next;

        public int nextColor() {
            // Cycles through the three colours: calls 0, 1 and 2 give COLORS[0], COLORS[1] and
            // COLORS[2], and the fourth call wraps back to COLORS[0].
            return COLORS[next++ % COLORS.length];
        }
    }

    public class MusicAdapter extends RecyclerView.Adapter<MusicListHolder> {
        /**
         * Starts empty; the list shows only what is put here, and RecyclerView needs a notify call
         * after each change.
         */
        public final List<AudioFile> musicList = new ArrayList<>();

        @Override
        public MusicListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row is a bare TextView, which MusicListHolder relies on.
            return new MusicListHolder(new TextView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(MusicListHolder holder, int position) {
            holder.title.setText(musicList.get(position).title);
        }

        @Override
        public int getItemCount() {
            return musicList.size();
        }
    }

    public static class MusicListHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public MusicListHolder(View view) {
            super(view);
            // The cast holds because onCreateViewHolder only ever passes a TextView.
            title = (TextView) view;
        }
    }

    public interface MusicSelectOperationListener {
    }
}
