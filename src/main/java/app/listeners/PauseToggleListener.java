/*
 * Toggles the short-video screen's paused state on each click, reaching the activity through the
 * player's context. It then syncs two views to that state: while paused, both the pause indicator
 * and the seek bar show. On resume, the indicator is removed from layout.
 */
package app.listeners;

import android.view.View;

import com.ralteto.app.activities.activity.ShortVideoActivity;
import com.ralteto.app.activities.tools.CustomGSYPlayer;

public class PauseToggleListener implements View.OnClickListener
{
    public final CustomGSYPlayer player;

    public PauseToggleListener(CustomGSYPlayer player)
    {
        this.player = player;
    }

    @Override
    public void onClick(View view)
    {
        // The cast requires the player to have been created with a ShortVideoActivity as its
        // context; any other context throws ClassCastException here.
        ShortVideoActivity activity = (ShortVideoActivity)this.player.context;
        activity.isPaused = (!activity.isPaused);
        // INVISIBLE: the seek bar hides but keeps its space.
        int i = View.INVISIBLE;
        if (activity.isPaused)
        {
            activity.pause.setVisibility(View.VISIBLE);
            i = View.VISIBLE;
        }
        else
        {
            activity.pause.setVisibility(View.GONE);
        }
        activity.seekBar.setVisibility(i);
    }
}
