/*
 * A StickerBottomView that cannot be dismissed and shows a horizontal list of named items. The
 * names come from the gif_name string array resource and are shown through a ShareDispatcher
 * adapter. A click listener can be stored, though the interface declares no methods.
 */
package com.ralteto.app.activities.tools;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.tools.layer.StickerImageView;

import editor.module.app.common.widget.ShareDispatcher;
import editor.module.app.common.widget.sticker.StickerOverlay;
import app.editor.MediaFileInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public class GifBottomView extends StickerBottomView {

    public ShareDispatcher gifAdapter;
    public Map<StickerImageView, StickerOverlay> stickerOverlays;
    public OnGifItemClickListener gifItemClickListener;

    @Override
    public boolean canDismiss() {
        return false;
    }

    @Override
    public void setupViews() {
        // Runs the parent setup first, then sets the title and changes the inherited list to
        // horizontal.
        super.setupViews();
        titleView.setText("动态贴纸");
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The resource names are copied into a new ArrayList, so the adapter gets a list that can
        // be resized rather than the fixed-size one from Arrays.asList.
        gifAdapter = new ShareDispatcher(context, new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.gif_name))));
        // The item listener is an empty anonymous instance, so item events do nothing here.
        gifAdapter.itemListener = new ShareDispatcher.ItemListener() {
        };
        recyclerView.setAdapter(gifAdapter);
    }

    public GifBottomView(Context context, MediaFileInfo mediaFileInfo) {
        super(context, mediaFileInfo);
    }

    public void setOnGifItemClickListener(OnGifItemClickListener gifItemClickListener) {
        this.gifItemClickListener = gifItemClickListener;
    }

    public interface OnGifItemClickListener {
    }

}
