// Stand-in for ShareSDK's OnekeyShare panel: a dialog with one button per custom logo.
package cn.sharesdk.onekeyshare;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class OnekeyShare {
    private final List<Object[]> logos = new ArrayList<>();
    private String title, titleUrl, text, url;
    private Bitmap imageData;

    public void setCustomerLogo(Bitmap logo, String label, View.OnClickListener listener) {
        logos.add(new Object[]{logo, label, listener});
    }

    /**
     * A no-op here; ShareSDK then authorizes through the web page instead of the platform app.
     */
    public void disableSSOWhenAuthorize() { }

    public void setTitle(String title) { this.title = title; }

    public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }

    public void setText(String text) { this.text = text; }

    public void setImageData(Bitmap imageData) { this.imageData = imageData; }

    public void setUrl(String url) { this.url = url; }

    /**
     * Lists only the custom logos; ShareSDK's panel also offers the platforms and shares the set
     * content.
     */
    public void show(Context context) {
        final Dialog dialog = new Dialog(context);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        for (Object[] logo : logos) {
            Button button = new Button(context);
            button.setText((String) logo[1]);
            if (logo[0] != null) button.setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(context.getResources(), (Bitmap) logo[0]), null, null);
            final View.OnClickListener listener = (View.OnClickListener) logo[2];
            button.setOnClickListener(v -> { dialog.dismiss(); listener.onClick(v); });
            panel.addView(button);
        }
        dialog.setTitle(title);
        dialog.setContentView(panel);
        dialog.show();
    }
}
