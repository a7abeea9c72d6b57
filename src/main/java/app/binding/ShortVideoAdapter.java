/*
 * Lists short-video pages and plays one page at a time on a single shared CustomGSYPlayer. The
 * constructor creates that player, wraps it in a GSYVideoHelper and configures a looping,
 * cache-while-playing builder. Item views are inflated empty. playInHolder takes a page index and
 * that page's view, releases any playing video, moves the player into the view's container, sets
 * the URL for that index and starts playback.
 */
package app.binding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.ShortVideoActivity;
import com.ralteto.app.activities.tools.CustomGSYPlayer;
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper;

public class ShortVideoAdapter extends e.q.a.a.b_2
{
    public Context context=null;
    public CustomGSYPlayer videoPlayer;
    public GSYVideoHelper videoHelper;
    public GSYVideoHelper.GSYVideoHelperBuilder helperBuilder;

    public class ShortVideoHolder extends RecyclerView.ViewHolder{
        public LinearLayout container;
        public ShortVideoHolder(View itemView)
        {
            super(itemView);
            container=itemView.findViewById(R.id.ll);
        }
    }

    public String[] urls=null;
    /**
     * Replaced on every playInHolder call by a new holder wrapped around the given view, not by
     * the RecyclerView's own holder.
     */
    public ShortVideoHolder currentHolder=null;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView=LayoutInflater.from(context).inflate(R.layout.item_shortvideo,parent,false);
        return new ShortVideoHolder(itemView);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {}

    public void playInHolder(int state,View view){
        ShortVideoHolder holderVideo= new ShortVideoHolder(view);
        currentHolder=holderVideo;
        ShortVideoActivity activity=(ShortVideoActivity)context;
        activity.pause.setVisibility(View.GONE);
        activity.seekBar.setVisibility(View.INVISIBLE);
        // state indexes urls directly, so it must lie between 0 and urls.length-1. For example,
        // state 2 with three urls plays urls[2].
        String playPath=urls[state];
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
        // move the shared player into this page's container
        if (videoPlayer.getParent()!=holderVideo.container){
            // A view can have only one parent, so the player is detached from the previous page's
            // container first. The cast requires that parent to be a LinearLayout.
            if (videoPlayer.getParent()!=null){
                ((LinearLayout)videoPlayer.getParent()).removeView(videoPlayer);
            }
            holderVideo.container.addView(videoPlayer);
        }

        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        helperBuilder.setUrl(playPath);
        // A new forwarder is registered for each playback. The URL and the listener go into the
        // builder object that the helper was given in the constructor.
        helperBuilder.setGSYVideoProgressListener(new ProgressForwarder(this));
        videoHelper.startPlay();
    }

    @Override
    public int getItemCount() {
        // A null urls array yields zero items.
        return urls == null ? 0 : urls.length;
    }

    public ShortVideoAdapter(Context context,String[] urls){
        this.context=context;
        this.urls=urls;
        videoPlayer= new CustomGSYPlayer(context);
        videoHelper = new GSYVideoHelper(context, videoPlayer);
        //配置播放器
        helperBuilder = new GSYVideoHelper.GSYVideoHelperBuilder();
        helperBuilder
                .setNeedLockFull(true)
                .setCacheWithPlay(true)
                .setShowFullAnimation(false)
                .setRotateViewAuto(false)
                .setHideKey(true)
                .setLooping(true);
        videoHelper.setGsyVideoOptionBuilder(helperBuilder);
    }
}
