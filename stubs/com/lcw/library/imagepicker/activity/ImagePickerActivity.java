// Stand-in for ImagePicker's picker screen: lists the device's images (and videos when asked), a tap
// toggles one up to the maximum, and the confirm button returns the paths.
package com.lcw.library.imagepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lcw.library.imagepicker.ImagePicker;

import java.util.ArrayList;

public class ImagePickerActivity extends Activity {
    public final ArrayList<String> paths = new ArrayList<>();
    public final ArrayList<String> selected = new ArrayList<>();
    public TextView confirmView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This stub does not read showCamera or singleType: with showCamera set, the library shows
        // a camera tile as the first item, and with singleType it keeps images and videos from
        // being picked together.
        ImagePicker options = ImagePicker.getInstance();
        if (options.showImage) {
            load(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        if (options.showVideo) {
            load(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText(options.title);
        confirmView = new TextView(this);
        confirmView.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, selected));
            finish();
        });
        ListView list = new ListView(this);
        BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public Object getItem(int position) {
                return paths.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(ImagePickerActivity.this);
                image.setLayoutParams(new ListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
                image.setAlpha(selected.contains(paths.get(position)) ? 0.5f : 1f);
                if (options.imageLoader != null) {
                    options.imageLoader.loadImage(image, paths.get(position));
                }
                return image;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            String path = paths.get(position);
            if (!selected.remove(path) && selected.size() < Math.max(1, options.maxCount)) {
                selected.add(path);
            }
            updateConfirm();
            adapter.notifyDataSetChanged();
        });
        root.addView(titleView);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(confirmView);
        setContentView(root);
        updateConfirm();
    }

    private void updateConfirm() {
        confirmView.setText("确定(" + selected.size() + "/" + Math.max(1, ImagePicker.getInstance().maxCount) + ")");
    }

    private void load(Uri uri) {
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        } catch (RuntimeException e) {
            // no readable media store
        }
    }
}
