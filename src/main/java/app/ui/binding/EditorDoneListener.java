/*
 * Hides the soft keyboard when the send action fires in a MyAddBabyMessageActivity text field.
 */
package app.ui.binding;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ralteto.app.activities.activity.my.MyAddBabyMessageActivity;

import app.listeners.CommonUtils;

public class EditorDoneListener implements TextView.OnEditorActionListener {
    public final MyAddBabyMessageActivity activity;

    public EditorDoneListener(MyAddBabyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            CommonUtils.getInstance().hideKeyboard(activity);
        }
        // Returning false leaves every action unconsumed, including send, so the system's default
        // handling still runs after the keyboard is hidden.
        return false;
    }
}
