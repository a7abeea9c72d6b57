/*
 * Static and singleton helpers for an Android app: pull-to-refresh label setup, scroll-view
 * screenshots compressed as JPEG, toasts, great-circle distance, small integers as Chinese
 * numerals, conversion between second-based timestamps and "yyyy-MM-dd HH:mm:ss" strings, MD5 hex
 * digests, view sizing, keyboard control and a token-bearing HTTP request. The date helpers chain
 * together: getAge turns a timestamp into a date string with timestampToDate, reads today from
 * currentDateTime and words the gap with numberToChinese, which builds on digitToChinese. Instance
 * methods are reached through getInstance, which lazily creates one shared object kept in the
 * static instance field.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ralteto.app.activities.R;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;
import com.zhy.http.okhttp.request.GetRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommonUtils {

    /**
     * Set on the first getInstance call and reused afterwards; nothing here resets it.
     */
    public static CommonUtils instance = null;

    /**
     * Parallel to shareIcons: the label at index i goes with the icon at the same index, so both
     * arrays must keep the same length and order.
     */
    public static String[] shareNames = new String[] { "微博", "QQ", "QQ空间", "微信", "微信朋友圈" };
    public static int[] shareIcons = new int[] { R.drawable.umeng_socialize_sina, R.drawable.umeng_socialize_qq,
            R.drawable.umeng_socialize_qzone, R.drawable.umeng_socialize_wechat, R.drawable.umeng_socialize_wxcircle };


    /**
     * Sets the header (pull-down) and footer (pull-up) hint texts separately; the "last updated"
     * text shows the time of this call, so it only stays current if called again after each
     * refresh.
     */
    public void setupListRefreshLabels(PullToRefreshListView pullToRefreshListView) {
        // 显示上次刷新时间
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        String str = formatter.format(curDate);
        pullToRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel("上次刷新时间" + str);
        // (true, false) targets only the header layout and (false, true) only the footer, while
        // the no-argument proxy above changes both.
        ILoadingLayout headerLoadingLayout = pullToRefreshListView.getLoadingLayoutProxy(true, false);
        headerLoadingLayout.setPullLabel("下拉刷新");// 刚下拉时，显示的提示
        headerLoadingLayout.setRefreshingLabel("正在加载...");// 刷新时
        headerLoadingLayout.setReleaseLabel("松开刷新数据");// 下来达到一定距离时，显示的提示
        ILoadingLayout footerLoadingLayout = pullToRefreshListView.getLoadingLayoutProxy(false, true);
        footerLoadingLayout.setPullLabel("加载更多");
        footerLoadingLayout.setRefreshingLabel("正在加载...");
        footerLoadingLayout.setReleaseLabel("松开载入更多");
    }

    /**
     * Same labels and timestamp as setupListRefreshLabels, applied to a scroll view.
     */
    public void setupScrollRefreshLabels(PullToRefreshScrollView pullToRefreshScrollView) {
        // 显示上次刷新时间
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        String str = formatter.format(curDate);
        pullToRefreshScrollView.getLoadingLayoutProxy().setLastUpdatedLabel("上次刷新时间" + str);
        ILoadingLayout headerLoadingLayout = pullToRefreshScrollView.getLoadingLayoutProxy(true, false);
        headerLoadingLayout.setPullLabel("下拉刷新");// 刚下拉时，显示的提示
        headerLoadingLayout.setRefreshingLabel("正在加载...");// 刷新时
        headerLoadingLayout.setReleaseLabel("松开刷新数据");// 下来达到一定距离时，显示的提示
        ILoadingLayout footerLoadingLayout = pullToRefreshScrollView.getLoadingLayoutProxy(false, true);
        footerLoadingLayout.setPullLabel("加载更多");
        footerLoadingLayout.setRefreshingLabel("正在加载...");
        footerLoadingLayout.setReleaseLabel("松开载入更多");
    }

    /**
     * Captures the whole scrollable content, not just the visible part, by sizing the bitmap to
     * the summed child heights, then re-encodes it as JPEG until it fits in about 100 KB and
     * decodes that back into a Bitmap.
     */
    public Bitmap captureScrollView(ScrollView scrollView) {

        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
            // RGB_565 has no alpha, so transparent areas would come out black; the white
            // background is set on the live children and stays after the capture.
            scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // Throws IllegalArgumentException if the view width or the summed height is zero.
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // The test uses whole kilobytes, so up to 102399 bytes still passes. Quality is lowered
        // after each compress, so the first retry repeats quality 100, then 90, 80 and so on.
        while (baos.toByteArray().length / 1024 > 100) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
            // 重置baos即清空baos
            baos.reset();
            // 每次都减少10
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        // The returned bitmap carries the JPEG compression artefacts rather than the originally
        // drawn pixels.
        return BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, null);
    }

    /**
     * Shows a short toast centred on screen instead of at the default position near the bottom.
     */
    public static void showCenterToast(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        // 设置Toast显示的位置
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
        // 显示Toast
        toast.show();
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Haversine great-circle distance with inputs in degrees; the radius is in kilometres, so the
     * result is in kilometres.
     */
    public static double distance(double lat1, double long1, double lat2, double long2) {
        double a, b, R;
        R = 6378.137; // 地球半径
        lat1 = toRadians(lat1);
        lat2 = toRadians(lat2);
        a = lat1 - lat2;
        b = toRadians(long1) - toRadians(long2);
        double d = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(b / 2), 2)));
        d = d * R;
        // Rounds to four decimals: 12.345678 becomes 12.3457.
        d = Math.round(d * 10000) / 10000.0;
        Log.i("距离", d + "");
        return d;
    }

    /**
     * Maps 1 to 9 to their Chinese numerals; 0 and every other value give the empty string, which
     * numberToChinese relies on for zero remainders.
     */
    public static String digitToChinese(int i) {
        String strIns = "";
        switch (i) {
        case 1:
            strIns = "一";
            break;
        case 2:
            strIns = "二";
            break;
        case 3:
            strIns = "三";
            break;
        case 4:
            strIns = "四";
            break;
        case 5:
            strIns = "五";
            break;
        case 6:
            strIns = "六";
            break;
        case 7:
            strIns = "七";
            break;
        case 8:
            strIns = "八";
            break;
        case 9:
            strIns = "九";
            break;
        }
        return strIns;
    }

    /**
     * Writes the leading digit with its place unit and recurses on the remainder, inserting 零 when
     * the remainder has fewer digits than its place; values with six or more digits return the
     * empty string.
     */
    public static String numberToChinese(int Number) {
        String strNum = String.valueOf(Number);
        String chinese = "";
        // 一位数
        if (strNum.length() == 1) {
            chinese = "";
            chinese = chinese + digitToChinese(Number);
            return chinese;
        }
        // 两位数
        else if (strNum.length() == 2) {
            chinese = "";
            String temp = strNum.substring(0, 1);
            // A leading 1 gives just 十, so 15 becomes 十五 while 25 becomes 二十五; a zero remainder
            // adds nothing, so 20 is 二十.
            if (temp.equals("1")) {
                chinese = "十";
            } else {
                chinese = digitToChinese(Number / 10) + "十";
            }
            int a = Number % 10;
            chinese = chinese + numberToChinese(a);
            return chinese;
        }
        // 三位数
        else if (strNum.length() == 3) {
            chinese = "";
            chinese = digitToChinese(Number / 100);
            chinese = chinese + "百";
            int a = Number % 100;
            // For 105 the remainder 5 has one digit, so 零 is added and the result is 一百零五; 125
            // gives 一百二十五.
            if (String.valueOf(a).length() < 2) // 百位，十位为零时，补零
            {
                chinese = chinese + "零";
            }
            chinese = chinese + numberToChinese(a);
            return chinese;
        }
        // 四位数
        else if (strNum.length() == 4) {
            chinese = "";
            chinese = digitToChinese(Number / 1000);
            chinese = chinese + "千";
            int a = Number % 1000;
            // For 1005 the remainder 5 has fewer than three digits, giving 一千零五; the recursive
            // call sees 5 as a single digit and adds no second 零.
            if (String.valueOf(a).length() < 3) // 千位，百位为零时，补零
            {
                chinese = chinese + "零";
            }
            chinese = chinese + numberToChinese(a);
            return chinese;
        }
        // 五位数
        else if (strNum.length() == 5) {
            chinese = "";
            chinese = digitToChinese(Number / 10000);
            // Five-digit values use 萬 as the ten-thousands unit.
            chinese = chinese + "萬";
            int a = Number % 10000;
            if (String.valueOf(a).length() < 4) // 万位，千位为零时，补零
            {
                chinese = chinese + "零";
            }
            chinese = chinese + numberToChinese(a);
            return chinese;
        }
        return chinese;
    }

    /**
     * Treats null, "" and the literal text "null" as empty; whitespace-only strings count as not
     * empty.
     */
    public static boolean isEmpty(String str) {
        if (str == null || str.length() <= 0 || str.equals("null")) {
            return true;
        }
        return false;
    }

    public static ArrayList<Activity> activityStack = new ArrayList<Activity>();

    /**
     * Degrees to radians; distance converts all four coordinates through this.
     */
    public static double toRadians(double angdeg) {
        return angdeg * Math.PI / 180;
    }

    public double toDegrees(double angrad) {
        return angrad * 180 / Math.PI;
    }

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static CommonUtils getInstance() {
        if (instance == null) {
            instance = new CommonUtils();
        }
        return instance;
    }

    /**
     * Expects whole seconds since the epoch, since it multiplies by 1000, and formats in the
     * device's default time zone; a non-numeric string throws NumberFormatException.
     * currentTimestamp returns milliseconds, so its output is not in the form this method expects.
     */
    public String timestampToDate(String timestamp) {
        String date = "";
        // 把时间戳转化成Long型
        long lt = new Long(timestamp);
        // 转化成Date型
        Date dtime = new Date(lt * 1000);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        date = formatter.format(dtime);
        return date;
    }

    public int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 5 dp at density 1.5 is 7.5,
        // plus 0.5 gives 8 px.
        int px = (int) (dp * scale + 0.5f);
        return px;
    }

    /**
     * Euclidean distance; (0,0) to (3,4) gives 5.
     */
    public float pointDistance(PointF point1, PointF point2) {
        float x = point2.x - point1.x;
        float y = point2.y - point1.y;
        return (float) Math.sqrt(x * x + y * y);
    }

    public String getAge(String birthday) {
        // Dropping the last three characters turns a 13-digit millisecond value into the seconds
        // timestampToDate expects.
        if (birthday.length() > 10) {
            birthday = birthday.substring(0, birthday.length() - 3);
        }
        int birthdayYear = 0;
        int birthdayMonth = 0;
        int currentYear = 0;
        int currentMonth = 0;
        String birthdayDate = timestampToDate(birthday);
        Log.e("header", "获得生日日期==" + birthdayDate);
        if (!CommonUtils.isEmpty(birthdayDate)) {
            String[] birthdayDateArray = birthdayDate.split(" ");
            if (birthdayDateArray != null && birthdayDateArray.length > 0) {
                String[] date = birthdayDateArray[0].split("-");
                if (date != null && date.length > 0) {
                    birthdayYear = Integer.parseInt(date[0]);
                    birthdayMonth = Integer.parseInt(date[1]);
                    Log.e("header", "获得生日年份==" + birthdayYear + ",获得生日的月份=" + birthdayMonth);
                }
            }
        }

        String currentDate = currentDateTime();
        Log.e("header", "获取当前日期==" + currentDate);
        if (!CommonUtils.isEmpty(currentDate)) {
            String[] currentDateArray = currentDate.split(" ");
            if (currentDateArray != null && currentDateArray.length > 0) {
                String[] date = currentDateArray[0].split("-");
                if (date != null && date.length > 0) {
                    currentYear = Integer.parseInt(date[0]);
                    currentMonth = Integer.parseInt(date[1]);
                    Log.e("header", "获得当前年份==" + currentYear + ",获得生日的月份=" + currentMonth);
                }
            }
        }
        // When the years differ only they are compared, so a birth year five below the current one
        // yields 五岁 whatever the months; in the same year the month gap is given in 月, or 不满月 if
        // it is not positive; a later birth year gives "".
        if (currentYear > birthdayYear) {
            return numberToChinese(currentYear - birthdayYear) + "岁";
        } else if (currentYear == birthdayYear) {
            if (currentMonth > birthdayMonth) {
                return numberToChinese(currentMonth - birthdayMonth) + "月";
            } else {
                return "不满月";
            }
        } else {
            return "";
        }
    }

    /**
     * Inverse of timestampToDate: parses "yyyy-MM-dd HH:mm:ss" in the default time zone and
     * returns whole seconds as text; any exception, including a parse failure, is printed and ""
     * is returned.
     */
    public String dateToTimestamp(String date) {
        String re_time = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d;
        try {
            d = sdf.parse(date);
            long l = d.getTime();
            String str = String.valueOf(l / 1000L);
            re_time = str;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return re_time;
    }
    
    /**
     * Returns null if the file cannot be opened or read, and also when BitmapFactory cannot decode
     * its contents.
     */
    public Bitmap decodeFile(String filePath){
   	 Bitmap b = null;
	    try {
	     FileInputStream fis = new FileInputStream(filePath);
	     b = BitmapFactory.decodeStream(fis);
	     fis.close();
	    } catch (FileNotFoundException e) {
	     e.printStackTrace();
	    } catch (IOException e) {
	     e.printStackTrace();
	    } 
   	  
	    return b;
   }

    // md5加密
    public String md5(String string) throws Exception {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(string.getBytes());
            // Signum 1 makes the digest a positive number, and its hex form drops leading zeros,
            // so the loop pads back to the full 32 hex digits. The input bytes use the platform
            // default charset.
            String result = new BigInteger(1, md.digest()).toString(16);
            while (result.length() < 32) {
                result = "0" + result;
            }
            return result;
        } catch (Exception e) {
            // Any failure is rethrown with a fixed message and without the original exception as
            // its cause.
            throw new Exception("MD5加密出现错误");
        }
    }

    /**
     * Sorts a list backed by the varargs array, so an Integer[] passed directly is reordered in
     * place; calling with no values throws IndexOutOfBoundsException and a null element throws
     * NullPointerException.
     */
    public int max(Integer... integers) {
        List<Integer> list = Arrays.asList(integers); // 将数组转换为list
        Collections.sort(list); // 调用Collections的sort()方法，进行排序
        return list.get(list.size() - 1); // 返回集合的最后一个元素，即数组中最大的元素
    }

    /**
     * Same approach as max but takes the first element, with the same effect on the array and the
     * same exceptions on empty or null input.
     */
    public int min(Integer... integers) {
        List<Integer> list = Arrays.asList(integers);
        Collections.sort(list);
        return list.get(0);
    }

    /**
     * Month is 1-based and values outside 1 to 12 return 0. February follows the Gregorian rule: a
     * year divisible by 4 gets 29 days unless it is divisible by 100 and not by 400.
     */
    public static int daysInMonth(int year, int month) {
        int days = 0;

        switch (month) {
        case 1:
        case 3:
        case 5:
        case 7:
        case 8:
        case 10:
        case 12:
            days = 31;
            break;
        case 4:
        case 6:
        case 9:
        case 11:
            days = 30;
            break;
        case 2:
            days = ((year % 400 == 0) || (year % 4 == 0 && year % 100 != 0)) ? 29 : 28;
            break;
        }
        return days;
    }

    /**
     * Display height in pixels divided by 2.8 and truncated, so a 1920-pixel display gives 685.
     */
    public int getScreenThirdHeight(Activity activity) {
        int ht_y;
        WindowManager wm = (WindowManager) (activity.getSystemService(Context.WINDOW_SERVICE));
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        ht_y = (int) (dm.heightPixels / 2.8);
        return ht_y;
    }

    /**
     * Same pattern timestampToDate produces, which getAge depends on when splitting both at the
     * space and at the dashes.
     */
    public String currentDateTime() {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sDateFormat.format(new Date());
        return date;
    }

    /**
     * Milliseconds since the epoch, unlike the second-based values that timestampToDate and
     * dateToTimestamp use.
     */
    public String currentTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }


    /**
     * Expects "yyyy-MM-dd"; Calendar numbers days from Sunday = 1 to Saturday = 7, so exactly one
     * branch appends a name.
     */
    public String getWeekdayName(String date) {
        String week = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        try {
            Date dateTime = format.parse(date);
            calendar.setTime(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (1 == calendar.get(Calendar.DAY_OF_WEEK)) {
            week += "周日";
        }
        if (2 == calendar.get(Calendar.DAY_OF_WEEK)) {
            week += "周一";
        }
        if (3 == calendar.get(Calendar.DAY_OF_WEEK)) {
            week += "周二";
        }
        if (4 == calendar.get(Calendar.DAY_OF_WEEK)) {
            week += "周三";
        }
        if (5 == calendar.get(Calendar.DAY_OF_WEEK)) {
            week += "周四";
        }
        if (6 == calendar.get(Calendar.DAY_OF_WEEK)) {
            week += "周五";
        }
        if (7 == calendar.get(Calendar.DAY_OF_WEEK)) {
            week += "周六";
        }
        return week;
    }

    /**
     * The meta-data of the app's manifest entry (the map SDK's key among them), or null.
     */
    public android.os.Bundle getMetaDta(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    android.content.pm.PackageManager.GET_META_DATA).metaData;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null before the window's decor view exists, in which case nothing
        // is hidden.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Sets the list's layout height to the sum of all row heights plus dividers so every row is
     * laid out at once; does nothing when no adapter is set.
     */
    public void setListViewHeightByChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        // 获取ListView对应的Adapter
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows: three 100-pixel rows with 2-pixel dividers give 300 + 2
        // * 2 = 304, and an empty adapter gives 0.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0));
        listView.setLayoutParams(params);
    }

    /**
     * Requests focus at once, then asks for the soft keyboard 200 ms later through the view's
     * message queue, using SHOW_IMPLICIT.
     */
    public void showKeyboardDelayed(final Context context, final EditText editText) {
        editText.requestFocus();
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 200);
    }

    /**
     * The context must be an Activity or the cast throws ClassCastException; when the stored token
     * is empty no request is sent and the callback is never invoked, otherwise a GET goes to the
     * configured token URL.
     */
    public static void postWithToken(Context context, com.zhy.http.okhttp.callback.Callback callBack) {
        String token = AppPreferences.getInstance().getString2((Activity) context, AppPreferences.getInstance().token);
        if (!isEmpty(token)) {
            String url = AppConfig.getInstance().tokenUrl;
            Map<String, String> params = new LinkedHashMap<String, String>();
            params.put("x-access-token", token);
            GetRequest requestParams = new GetRequest(url, null, null, params, 0);
            RequestCall executor = new RequestCall(requestParams);
            executor.execute(callBack);
        }
    }

}
