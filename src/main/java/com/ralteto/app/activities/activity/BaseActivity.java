package com.ralteto.app.activities.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ralteto.app.activities.R;

/**
 * Base of the screens with the shared header: a back image on the left, a title in the middle and
 * an action on the right. The screen's view binder (a HeaderBinding) fills the header fields.
 */
public class BaseActivity extends FragmentActivity {
    /** Header with the back image and the title. */
    public static final int HEADER_BACK = 200;
    /** Header with the back image, the title and the right-hand text action. */
    public static final int HEADER_BACK_ACTION = 500;

    public TextView header_left_text;
    public ImageView header_left_image;
    public TextView header_leftwo_text;
    public TextView header_moddle_title;
    public TextView header_right_text;
    public ImageView header_right_image;

    /**
     * Shows the header parts the screen uses: 200 the back image and the title, 500 also the
     * right-hand text; any other state the title alone.
     */
    public void setHeaderState(int state) {
        boolean back = state == HEADER_BACK || state == HEADER_BACK_ACTION;
        if (back) {
            header_left_image.setImageResource(R.mipmap.back);
        }
        header_left_image.setVisibility(back ? View.VISIBLE : View.GONE);
        header_left_text.setVisibility(View.GONE);
        header_leftwo_text.setVisibility(View.GONE);
        header_moddle_title.setVisibility(View.VISIBLE);
        header_right_text.setVisibility(state == HEADER_BACK_ACTION ? View.VISIBLE : View.GONE);
        header_right_image.setVisibility(View.INVISIBLE);
    }
}
