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
        // The cast throws unless the player's context is a ShortVideoActivity.
        ShortVideoActivity activity = (ShortVideoActivity)this.player.context;
        activity.isPaused = (!activity.isPaused);
        // 4 is View.INVISIBLE, so the seek bar hides but keeps its space.
        int i = 4;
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
