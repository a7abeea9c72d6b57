/*
 * Wires HomeSearchActivity's search screen: it stores the views other search classes read onto the
 * activity, routes the course tab, institution tab and delete-history clicks to onViewClicked, and
 * runs the search button inline. A search switches from the before panel to the results panel,
 * resets both result fragments to page 1 with empty lists, queries both, and saves the keyword at
 * the front of a ";"-separated history in AppPreferences. HomeSearchItemClickListener and
 * HotSearchItemClickListener repeat the same steps for tapped keywords, so a change to one flow
 * usually belongs in all three.
 */
package app.ui.informetion;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.home.HomeSearchActivity;
import com.ralteto.app.activities.tools.MyGridView;

import app.activity.helper.HeaderBinding;
import app.listeners.AppPreferences;
import app.listeners.CommonUtils;
import util.log.LogUtils;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class HomeSearchBinder<T extends HomeSearchActivity> extends HeaderBinding<T> {
  public HomeSearchBinder(T target, Finder finder, Object source) {
    super(target, finder, source);
    // homeSearchEdit must be bound before the search button can be pressed, since the click
    // handler reads its text.
    target.homeSearchEdit = finder.castView(
        finder.findRequiredView(source, R.id.home_search_edit, "field 'homeSearchEdit'"), R.id.home_search_edit, "field 'homeSearchEdit'", EditText.class);
    // The title, frame and hot-list containers are looked up so a missing id fails at bind time;
    // the references are not kept on the activity.
    TextView homeSearchNewTitle = finder.castView(
        finder.findRequiredView(source, R.id.home_search_new_title, "field 'homeSearchNewTitle'"), R.id.home_search_new_title, "field 'homeSearchNewTitle'", TextView.class);
    target.homeSearchNewGrid = finder.castView(
        finder.findRequiredView(source, R.id.home_search_new_grid, "field 'homeSearchNewGrid'"), R.id.home_search_new_grid, "field 'homeSearchNewGrid'", MyGridView.class);
    TextView homeSearchHotTitle = finder.castView(
        finder.findRequiredView(source, R.id.home_search_hot_title, "field 'homeSearchHotTitle'"), R.id.home_search_hot_title, "field 'homeSearchHotTitle'", TextView.class);
    target.homeSearchHotGrid = finder.castView(
        finder.findRequiredView(source, R.id.home_search_hot_grid, "field 'homeSearchHotGrid'"), R.id.home_search_hot_grid, "field 'homeSearchHotGrid'", MyGridView.class);
    target.homeSearchBefor = finder.castView(
        finder.findRequiredView(source, R.id.home_search_befor, "field 'homeSearchBefor'"), R.id.home_search_befor, "field 'homeSearchBefor'", LinearLayout.class);
    target.homeSearchAfter = finder.castView(
        finder.findRequiredView(source, R.id.home_search_after, "field 'homeSearchAfter'"), R.id.home_search_after, "field 'homeSearchAfter'", LinearLayout.class);
    target.homeSearchKechengTitle = finder.castView(
        finder.findRequiredView(source, R.id.home_search_kecheng_title, "field 'homeSearchKechengTitle'"), R.id.home_search_kecheng_title, "field 'homeSearchKechengTitle'", TextView.class);
    // Bound as a plain View with no cast, so any view type is accepted for this id.
    target.homeSearchKechengView = finder.findRequiredView(source, R.id.home_search_kecheng_view, "field 'homeSearchKechengView'");
    View view = finder.findRequiredView(source,
        R.id.home_search_kecheng, "field 'homeSearchKecheng' and method 'onViewClicked'");
    RelativeLayout homeSearchKecheng = finder.castView(view, R.id.home_search_kecheng, "field 'homeSearchKecheng'", RelativeLayout.class);
    // The listener is debounced, so a quick second tap is dropped rather than calling
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeSearchJigouTitle = finder.castView(
        finder.findRequiredView(source, R.id.home_search_jigou_title, "field 'homeSearchJigouTitle'"), R.id.home_search_jigou_title, "field 'homeSearchJigouTitle'", TextView.class);
    target.homeSearchJigouView = finder.findRequiredView(source, R.id.home_search_jigou_view, "field 'homeSearchJigouView'");
    view = finder.findRequiredView(source,
        R.id.home_search_jigou, "field 'homeSearchJigou' and method 'onViewClicked'");
    RelativeLayout homeSearchJigou = finder.castView(view, R.id.home_search_jigou, "field 'homeSearchJigou'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    FrameLayout homeSearchFrame = finder.castView(
        finder.findRequiredView(source, R.id.home_search_frame, "field 'homeSearchFrame'"), R.id.home_search_frame, "field 'homeSearchFrame'", FrameLayout.class);
    // DeleteSearchCallback hides this panel once the server confirms the history was deleted.
    target.homeSearchNow = finder.castView(
        finder.findRequiredView(source, R.id.home_search_now, "field 'homeSearchNow'"), R.id.home_search_now, "field 'homeSearchNow'", LinearLayout.class);
    // The delete-history row goes through the shared onViewClicked handler; the request itself is
    // sent there, not here.
    view = finder.findRequiredView(source,
        R.id.home_search_new_delete, "field 'homeSearchNewDelete' and method 'onViewClicked'");
    LinearLayout homeSearchNewDelete = finder.castView(view, R.id.home_search_new_delete, "field 'homeSearchNewDelete'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    LinearLayout homeSearchHot = finder.castView(
        finder.findRequiredView(source, R.id.home_search_hot, "field 'homeSearchHot'"), R.id.home_search_hot, "field 'homeSearchHot'", LinearLayout.class);
    view = finder.findRequiredView(source,
        R.id.home_search_go, "field 'homeSearchGo' and method 'onViewClicked'");
    TextView homeSearchGo = finder.castView(view, R.id.home_search_go, "field 'homeSearchGo'", TextView.class);
    // Unlike the other clickable views, the search button runs its logic inline instead of calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // 搜索按钮：执行搜索 并将keyword存入最近搜索(最多10条)
        HomeSearchActivity activity = target;
        String keyword = activity.homeSearchEdit.getText().toString();
        // An empty keyword skips both the search and the history update and only shows the "search
        // content cannot be empty" toast.
        if (!CommonUtils.isEmpty(keyword)) {
          activity.homeSearchBefor.setVisibility(View.GONE);
          activity.homeSearchAfter.setVisibility(View.VISIBLE);
          // Page indexes go back to 1 and both lists are cleared before searching, so results from
          // an earlier keyword are not mixed with the new ones.
          activity.jigouFragment.pageIndex = 1;
          activity.jigouFragment.jigouList.clear();
          activity.kechengFragment.pageIndex = 1;
          activity.kechengFragment.courseList.clear();
          activity.jigouFragment.searchJiGou(keyword);
          activity.kechengFragment.searchCourses(keyword);
          // The history is one string under the searchKeyword key, with entries joined by ";" and
          // the newest first; a keyword already in it is added again.
          AppPreferences preferences = AppPreferences.getInstance();
          String key = AppPreferences.getInstance().searchKeyword;
          String searchs = preferences.getPrefs(activity).getString(key, "");
          // An empty or absent history goes to the else branch, which stores the bare keyword with
          // no separator.
          if (!CommonUtils.isEmpty(searchs)) {
            String[] searchArr = searchs.split(";");
            // String.split drops trailing empty strings, so a stored value made only of
            // separators, such as ";;", splits to length 0 and nothing is written.
            if (searchArr != null && searchArr.length > 0) {
              AppPreferences savePreferences;
              String saveKey;
              StringBuilder builder;
              // Below 10 entries, the whole stored string is kept and the keyword plus ";" is put
              // in front of it, e.g. "b;c" becomes "a;b;c" for keyword a.
              if (searchArr.length < 10) {
                savePreferences = AppPreferences.getInstance();
                saveKey = AppPreferences.getInstance().searchKeyword;
                builder = LogUtils.newBuilder(keyword, ";");
              } else {
                StringBuffer buffers = new StringBuffer();
                for (int i = 0; i < searchArr.length; i++) {
                  // At 10 or more entries, only the first 9 are kept, each followed by ";", so for
                  // keyword k, 10 entries e0..e9 become "k;e0;...;e8;" and the list stays at 10.
                  if (i < 9) {
                    buffers.append(searchArr[i] + ";");
                  }
                }
                savePreferences = AppPreferences.getInstance();
                saveKey = AppPreferences.getInstance().searchKeyword;
                builder = LogUtils.newBuilder(keyword, ";");
                searchs = buffers.toString();
              }
              // The builder already holds the new keyword and separator, so appending the older
              // entries puts the newest search first.
              String value = builder.append(searchs).toString();
              SharedPreferences.Editor editor = savePreferences.getPrefs(activity).edit();
              editor.putString(saveKey, value);
              // commit writes synchronously on the UI thread and returns whether it succeeded; the
              // result is ignored.
              editor.commit();
            }
          } else {
            AppPreferences savePreferences = AppPreferences.getInstance();
            String saveKey = AppPreferences.getInstance().searchKeyword;
            SharedPreferences.Editor editor = savePreferences.getPrefs(activity).edit();
            editor.putString(saveKey, keyword);
            editor.commit();
          }
          // The keyword is also passed to addSearchKeyword, but only when the activity has a
          // non-empty userName; the local history is written either way.
          if (!CommonUtils.isEmpty(activity.userName)) {
            activity.addSearchKeyword(keyword);
          }
        } else {
          CommonUtils.showCenterToast(activity, "搜索内容不能为空");
        }
        // The input is cleared on both paths, including after the empty-keyword toast.
        activity.homeSearchEdit.setText("");
      }
    });
  }
}
