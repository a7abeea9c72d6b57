// Stand-in for VideoPlayRecyclerView's adapter base under its R8 name e.q.a.a.b_2: a RecyclerView adapter
// told, through playInHolder, which page has settled on screen.
package e.q.a.a;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class b_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The page at this position now fills the screen; itemView is its view. */
    public abstract void playInHolder(int position, View itemView);
}
