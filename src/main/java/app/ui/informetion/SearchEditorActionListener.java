/*
 * Runs a search when the keyboard's search key is pressed on the home search page. A non-empty
 * keyword switches to the results view, resets both result fragments to page 1, starts both
 * searches and records the keyword in the local history. The history is one semicolon-joined
 * string with the newest entry first, capped at ten entries. It is also sent to addSearchKeyword
 * when userName is set.
 */
package app.ui.informetion;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ralteto.app.activities.activity.home.HomeSearchActivity;

import app.listeners.AppPreferences;
import app.listeners.CommonUtils;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final HomeSearchActivity activity;

    public SearchEditorActionListener(HomeSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Returning false for any other action leaves it to the default handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        Log.e(activity.logTag, "点击了软件盘的搜索按钮");
        String keyword = activity.homeSearchEdit.getText().toString();
        if (!CommonUtils.isEmpty(keyword)) {
            activity.homeSearchBefor.setVisibility(View.GONE);
            activity.homeSearchAfter.setVisibility(View.VISIBLE);
            // Page indexes and lists are reset before the searches start, so results from an
            // earlier keyword are not mixed in.
            activity.jigouFragment.pageIndex = 1;
            activity.jigouFragment.jigouList.clear();
            activity.kechengFragment.pageIndex = 1;
            activity.kechengFragment.courseList.clear();
            activity.jigouFragment.searchJiGou(keyword);
            activity.kechengFragment.searchCourses(keyword);
            String beforeKeyword = AppPreferences.getInstance().getString2(activity,
                    AppPreferences.getInstance().searchKeyword);
            if (!CommonUtils.isEmpty(beforeKeyword)) {
                String[] keywords = beforeKeyword.split(";");
                if (keywords != null && keywords.length > 0) {
                    // With fewer than ten stored entries the keyword is simply prepended;
                    // duplicates are not checked.
                    if (keywords.length < 10) {
                        AppPreferences.getInstance().putString(activity,
                                AppPreferences.getInstance().searchKeyword, keyword + ";" + beforeKeyword);
                    } else {
                        // history is full: the last (oldest) stored entry is dropped
                        StringBuffer buffer = new StringBuffer();
                        // Every entry except the last is copied with a trailing ";". For example,
                        // ten stored entries a…j become "k;a;b;…;i;", which still holds ten
                        // entries because split drops the trailing empty piece.
                        for (int k = 0; k < keywords.length; k++) {
                            if (k < keywords.length - 1) {
                                buffer.append(keywords[k] + ";");
                            }
                        }
                        AppPreferences.getInstance().putString(activity,
                                AppPreferences.getInstance().searchKeyword, keyword + ";" + buffer.toString());
                    }
                }
            } else {
                // With no history yet, the keyword alone is stored, with no separator.
                AppPreferences instance = AppPreferences.getInstance();
                HomeSearchActivity homeSearchActivity = activity;
                instance.putString(homeSearchActivity, AppPreferences.getInstance().searchKeyword,
                        keyword);
            }
            // The server-side record is only written when a user name is present; local history is
            // kept either way.
            if (!CommonUtils.isEmpty(activity.userName)) {
                activity.addSearchKeyword(keyword);
            }
        } else {
            CommonUtils.showCenterToast(activity, "搜索内容不能为空");
        }
        // The box is cleared in both branches, including after the empty-input toast, and
        // returning true consumes the action.
        activity.homeSearchEdit.setText("");
        return true;
    }
}
