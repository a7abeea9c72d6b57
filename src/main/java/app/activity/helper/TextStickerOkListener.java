/*
 * Sets the text of a text sticker to the dialog input's content when the confirm button is
 * clicked.
 */
package app.activity.helper;

import android.content.DialogInterface;
import android.widget.EditText;

import com.ralteto.app.activities.activity.VideoEditActivity;
import com.ralteto.app.activities.tools.layer.StickerTextView;
import com.qiniu.pili.droid.shortvideo.PLTextView;

public class TextStickerOkListener implements DialogInterface.OnClickListener {

    public final PLTextView sticker;

    public final EditText input;

    /**
     * The activity argument is not stored.
     */
    public TextStickerOkListener(VideoEditActivity activity,
                                 PLTextView sticker, EditText input) {

        this.sticker = sticker;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // The cast fails with an exception if the sticker is not a StickerTextView.
        StickerTextView tv = (StickerTextView)sticker;
        tv.setText(input.getText().toString());
    }
}
