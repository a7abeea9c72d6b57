/*
 * Static helpers for an Android media app that fit, rotate and flip rectangles in both normalized
 * 0..1 space and pixel space. They also cover bit and array utilities, HTTP text and byte
 * downloads, query and JSONP parsing, cache trimming, preference lookup and a binder-based
 * advertising-id query. Several helpers build on each other: getCornerCoords runs flipRect and
 * then flipCoords, rotatedBounds calls unionRotatedPoint once per corner, and getTexturePath wraps
 * buildBundlePath. The only shared state is the static context field, which getContext,
 * getPackageDataDir and getPackageName2 read; nothing here assigns it, so callers must set it
 * first.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import app.ads.identifier.AdInfo;
import app.ads.identifier.GooglePlayServiceConnection;
import app.share.log.ErrorInfo;
import app.share.log.ErrorLogger;
import app.share.storage.cache.FileTimeComparator;

import common.pinyin.PinyinHelper;
import util.log.LogUtils;

import lombok.SneakyThrows;

import media.core.geometry.Size;
import media.core.image.orientation.Direction;

import net.jalvovia.HttpRequest;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class AnalyticsHolder {

    /**
     * Process-wide context read by getContext, getPackageDataDir and getPackageName2; while it is
     * null those helpers return null or an empty string.
     */
    public static Context context;


    /**
     * Rotates p about the origin by orientation degrees and grows rect to include the result.
     * Example: orientation 90 and p (2,1) give tp.x = 2*0 + 1*1 = 1 and tp.y = 1*0 - 2*1 = -2.
     * Because rect is widened with min/max rather than reset, repeated calls accumulate a bounding
     * box.
     */
    public static void unionRotatedPoint(RectF rect, PointF p, float orientation) {
        PointF tp = new PointF();
        double radians = orientation * Math.PI / 180;
        tp.x = (float) (p.x * Math.cos(radians) + p.y * Math.sin(radians));
        tp.y = (float) (p.y * Math.cos(radians) - p.x * Math.sin(radians));
        rect.left = Math.min(rect.left, tp.x);
        rect.right = Math.max(rect.right, tp.x);
        rect.top = Math.min(rect.top, tp.y);
        rect.bottom = Math.max(rect.bottom, tp.y);
    }

    /**
     * Joins folder and name with the platform separator, then prefixes the fixed bundle folder,
     * e.g. ("textures", "a.png") becomes bundle/textures/a.png with "/" separators.
     */
    public static String buildBundlePath(String folder, String name) {
        String path = String.format("%s%s%s", folder, File.separator, name);
        return String.format("%s%s%s", "TuSDK.bundle", File.separator, path);
    }

    public static void trimCacheDir(final String path) {
        File dir = new File(path);
        File[] files = dir.listFiles();
        // A missing or unreadable directory makes listFiles return null, so both that case and an
        // empty directory leave nothing to do.
        if (files == null || files.length == 0) return;
        int dirSize = 0;
        for (int i = 0; i < files.length; i++) {
            dirSize += files[i].length();
        }
        // The cheap free-space check only runs when the summed file lengths are not positive; in
        // that case at least 40 MB free on external storage skips trimming.
        if (dirSize <= 0) {
            StatFs statfs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            double sdAvailableSize = (double) statfs.getAvailableBlocks() *
                    (double) statfs.getBlockSize() / (1024 * 1024);
            int nSDAvailableSize = (int) sdAvailableSize;
            if (40 <= nSDAvailableSize) {
                return;
            }
        }
        int fileCount = files.length;
        // Files are ordered by FileTimeComparator before the loop, and the loop then deletes every
        // entry in the array; delete results are ignored.
        Arrays.sort(files, new FileTimeComparator(null));
        for (int i = 0; i < fileCount; i++) {
            files[i].delete();
        }
    }

    /**
     * Concatenates pro (skipped when null), the int and _oldKey with a fixed suffix. It drops the
     * first character, hashes the next eight with MD5, and returns the 32 lowercase hex characters
     * as bytes. If the concatenation is shorter than nine characters, substring throws.
     */
    public static byte[] md5Key(String pro, int _newvalue, String _oldKey) {
        StringBuffer sb = new StringBuffer();
        String md5 = null;
        if (pro != null) {
            sb.append(pro);
        }
        sb.append(_newvalue).append(_oldKey).append("SALT_PLACEHOLDER");
        byte[] emp = sb.toString().substring(1, 9).getBytes();
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            MessageDigest msgDigest = null;
            msgDigest = MessageDigest.getInstance("MD5");
            msgDigest.update(emp);
            byte[] bytes = msgDigest.digest();
            int j = bytes.length;
            char[] chars = new char[j * 2];
            int k = 0;
            for (int i = 0; i < bytes.length; i++) {
                byte b = bytes[i];
                // Each byte becomes two hex digits, high nibble first, e.g. byte 0x3c yields '3'
                // then 'c'.
                chars[k++] = hexDigits[b >>> 4 & 0xf];
                chars[k++] = hexDigits[b & 0xf];
            }
            md5 = new String(chars);
        } catch (Exception e) {
        }
        return md5.getBytes();

    }


    /**
     * Queries the advertising-id service over a raw binder and returns its id and limit-tracking
     * flag. On the main looper it returns null without doing anything. SneakyThrows lets the
     * checked exceptions below propagate without being declared.
     */
    @SneakyThrows
    public static AdInfo getAdvertisingInfo(Context context) {
        if (Looper.myLooper() == Looper.getMainLooper())
            return null;
        try {
            PackageManager p = context.getPackageManager();
            // Throws NameNotFoundException when the Play Store package is not installed, which
            // ends the lookup before any bind.
            p.getPackageInfo("com.android.vending", 0);
        } catch (Exception e) {
            throw e;
        }
        GooglePlayServiceConnection connection = new GooglePlayServiceConnection(null);
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        boolean isBind = false;
        try {
            // Flag 1 is Context.BIND_AUTO_CREATE; a false result is turned into an IOException
            // before the try/finally that unbinds is entered.
            isBind = context.bindService(intent, connection, 1);
            if (!isBind) {
                throw new IOException("Google Play connection failed");
            }
        }catch (SecurityException e){
            throw e;
        }

        try {
            String id = null;
            boolean limit = false;
            IBinder binder = connection.getBinder();
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // Transaction 1 writes only the interface token and reads back the id string;
                // readException rethrows a remote failure before the reply is read.
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                binder.transact(1, data, reply, 0);
                reply.readException();
                id = reply.readString();
            }catch (Exception e){
                throw e;
            } finally {
                reply.recycle();
                data.recycle();
            }

            data = Parcel.obtain();
            reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                // Transaction 2 sends an extra int 1 and reads the limit flag as an int, with any
                // non-zero value meaning true.
                data.writeInt(1);
                binder.transact(2, data, reply, 0);
                reply.readException();
                limit = reply.readInt() != 0;
            }catch (Exception e){
                throw e;
            }finally {
                reply.recycle();
                data.recycle();
            }
            return new AdInfo(id, limit);
        }catch (Exception e){
            throw e;
        }finally {
            // Once the bind succeeds, this unbinds on every path, both success and exception.
            context.unbindService(connection);
        }
    }

    /**
     * Rounds dp times density to the nearest pixel, e.g. density 2 and 10.3 dp give 20.6 + 0.5,
     * truncated to 21. A null context makes the scale 0, so the result is always 0.
     */
    public static int dpToPx(Context ctx, float dpValue) {
        final float scale = ctx == null ? 0 : ctx.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Converts each character through PinyinHelper, joins them with an empty separator and
     * lowercases the whole result; null yields "" and an empty input is returned as is.
     */
    public static String toPinyin(String input) {
        if (input == null) return "";
        if (input.length() == 0) return input;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            sb.append(PinyinHelper.toPinyin(c));
            if (i == input.length() - 1) break;
            sb.append("");
        }
        return sb.toString().toLowerCase();
    }

    public static Size getScreenSize(Context context) {
        if (context == null) return null;

        WindowManager wm = getSystemService(context, Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics reports the full display size, including areas taken by system
        // decorations.
        wm.getDefaultDisplay().getRealMetrics(metrics);
        return new Size(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Largest rectangle of the given aspect ratio that fits inside rect, centered. Example: rect
     * (0,0,1000,1000) with aspectRatio() 2 gives height 500 and offsetY 250, so the result is
     * (0,250,1000,750). With aspectRatio() 0.5 the height would be 2000, which is too tall, so the
     * height becomes 1000, the width 500 and offsetX 250.
     */
    public static Rect centerRectWithRatio(Size ratio, Rect rect) {
        if (ratio == null)
            return null;
        int offsetX = 0;
        int offsetY = 0;

        int newWidth = 0;
        int newHeight = 0;

        newWidth = rect.width();
        newHeight = (int) Math.floor(newWidth / ratio.aspectRatio());

        if (newHeight > rect.height()) {
            newHeight = rect.height();
            newWidth = (int) Math.floor(newHeight * ratio.aspectRatio());
        }

        Rect rectBounds = new Rect(rect);

        offsetX = (rect.width() - newWidth) / 2;
        offsetY = (rect.height() - newHeight) / 2;

        rectBounds.left = rect.left + offsetX;
        rectBounds.right = rectBounds.left + newWidth;

        rectBounds.top = rect.top + offsetY;
        rectBounds.bottom = rectBounds.top + newHeight;

        return rectBounds;
    }

    /**
     * Adds two ints and clamps the sum to the 0..255 channel range, e.g. 200+100 gives 255 and
     * 5-10 gives 0.
     */
    public static int addClamped(int a, int b) {
        a += b;
        a = (a < 0) ? 0 :
                (a > 255) ? 255 : a;
        return a;
    }

    /**
     * Bounding box of a sizeAfter rectangle centered on the origin, rotated by orientation degrees
     * and then shifted by offset. Example: 200x100 at 90 degrees has corners (±100,±50), which map
     * to x in ±50 and y in ±100, giving (-50,-100,50,100) plus offset. r starts at all zeros,
     * which the symmetric corners always enclose.
     */
    public static RectF rotatedBounds(PointF offset, Size sizeAfter, float orientation) {
        final PointF center = new PointF(sizeAfter.width * 0.5f, sizeAfter.height * 0.5f);
        RectF r = new RectF();
        PointF p = new PointF();
        p.x = -center.x;
        p.y = -center.y;
        unionRotatedPoint(r, p, orientation);
        p.x = center.x;
        p.y = -center.y;
        unionRotatedPoint(r, p, orientation);
        p.x = -center.x;
        p.y = center.y;
        unionRotatedPoint(r, p, orientation);
        p.x = center.x;
        p.y = center.y;
        unionRotatedPoint(r, p, orientation);
        r.left += offset.x;
        r.top += offset.y;
        r.right += offset.x;
        r.bottom += offset.y;
        return r;
    }

    /**
     * Matching is case-sensitive, so "get" counts as having a body; a null method throws
     * NullPointerException.
     */
    public static boolean hasRequestBody(String method) {
        return !method.equals("GET") && !method.equals("HEAD");
    }

    public static String getFullUrl(HttpRequest request) {
        String url = request.getPath();
        String query = request.getQuery();
        // A non-null but empty query still appends a trailing "?".
        if (query != null) {
            url += "?" + query;
        }
        return url;
    }

    /**
     * Maps a rectangle in normalized 0..1 coordinates under the given flip or rotation. Example:
     * HORIZONTALLY with left 0.1 and right 0.4 gives left 0.6 and right 0.9, while top and bottom
     * are kept. NORMAL and any unlisted value return a copy, and null bounds are returned
     * unchanged.
     */
    public static RectF flipRect(RectF bounds, Direction direction) {
        if (bounds == null)
            return bounds;

        RectF point = null;
        switch (direction) {
            case HORIZONTALLY: {
                point = new RectF(
                        1 - bounds.right,
                        bounds.top,

                        1 - bounds.left,
                        bounds.bottom
                );
            }
            break;
            case VERTICALLY: {
                point = new RectF(
                        bounds.left,
                        1 - bounds.bottom,

                        bounds.right,
                        1 - bounds.top
                );
            }
            break;
            case HORIZON_VERTI: {
                point = new RectF(
                        1 - bounds.right,
                        1 - bounds.bottom,

                        1 - bounds.left,
                        1 - bounds.top

                );
            }
            break;
            // The rotation cases swap the horizontal and vertical edges, so the result's width
            // comes from the input's height span.
            case HORIZON_90: {
                point = new RectF(
                        bounds.top,
                        1 - bounds.right,

                        bounds.bottom,
                        1 - bounds.left

                );
            }
            break;

            case ROTATE_180: {
                point = new RectF(
                        1 - bounds.bottom,
                        1 - bounds.right,

                        1 - bounds.top,
                        1 - bounds.left

                );
            }
            break;
            case ROTATE_270: {
                point = new RectF(
                        1 - bounds.bottom,
                        bounds.left,

                        1 - bounds.top,
                        bounds.right

                );
            }
            break;

            case ROTATE_90: {
                point = new RectF(
                        bounds.top,
                        bounds.left,

                        bounds.bottom,
                        bounds.right

                );
            }
            break;
            case NORMAL:
            default:
                point = new RectF(bounds);
                break;
        }
        return point;
    }

    public static String getTexturePath(String texturePath) {
        String folder = "textures";
        String path = buildBundlePath(folder, texturePath);
        return path;
    }

    /**
     * Clearing the previous filter and then applying SRC_IN replaces the background's colors with
     * color while keeping the drawable's alpha shape. The drawable is mutated in place, so
     * anything else sharing it is tinted as well.
     */
    public static void tintBackground(View view, int color) {
        if (view != null && view.getBackground() != null) {
            Drawable backgroundDrawable = view.getBackground();
            backgroundDrawable.clearColorFilter();
            backgroundDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Builds a four-corner quad, ordered top-left, top-right, bottom-left, bottom-right, from
     * selfRect after flipRect. flipCoords then reorders those corners for the same direction. When
     * either argument is null, it returns the unit quad in that same order.
     */
    public static float[] getCornerCoords(Direction direction, RectF selfRect) {
        if (selfRect == null || direction == null)
            return new float[]{0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f};

        RectF rectF = flipRect(selfRect, direction);
        float[] coords = new float[]{
                rectF.left, rectF.top,
                rectF.right, rectF.top,
                rectF.left, rectF.bottom,
                rectF.right, rectF.bottom};

        coords = flipCoords(direction, coords);

        return coords;
    }


    /**
     * Returns an int array the same length as ints, with null elements left as 0 rather than
     * skipped; a null list returns null.
     */
    public static int toIntArray(List<Integer> ints)[] {
        if (ints == null) return null;
        int[] array = new int[ints.size()];
        for (int i = 0; i < array.length; i++)
            if (ints.get(i) != null) array[i] = ints.get(i);
        return array;
    }

    /**
     * Picks input elements in the order given by indexes, so duplicates repeat the element and an
     * out-of-range index throws ArrayIndexOutOfBoundsException.
     */
    public static <T> List<T> selectByIndex(T[] input, int[] indexes) {
        List<T> res = new ArrayList<T>(indexes.length);
        for (int i = 0; i < indexes.length; i++)
            res.add(input[indexes[i]]);
        return res;
    }


    /**
     * Sets or clears one bit through a mask, e.g. setBit(1, 3, true) gives 9 and setBit(9, 0,
     * false) gives 8.
     */
    public static final byte setBit(byte value, int bit, boolean val) {
        int mask = 1 << bit;
        return (byte) (val ? (value | mask) : (value & ~mask));
    }

    /**
     * Reads the stream line by line with the platform default charset and appends the literal "/n"
     * after each line, so the lines "a" and "b" give "a/nb/n". The stream is always closed. On an
     * IOException the text read so far is returned.
     */
    public static String readStream(InputStream inputStream) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder stringBuilder = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line + "/n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Never throws: on any exception it returns text built by LogUtils from the "##" marker and
     * the exception message, so callers cannot tell that result from fetched content by type
     * alone.
     */
    public static String fetchText(String url) {
        try {
            URL mUrl = new URL(url);
            URLConnection connection = mUrl.openConnection();
            if (connection == null) return "";
            connection.connect();
            InputStream inputStream = connection.getInputStream();
            if (inputStream == null) return "";
            String text = readStream(inputStream);
            return text;
        } catch (Exception e) {
            return LogUtils.builderOf("##").append(e.getMessage()).toString();
        }
    }

    /**
     * Tests one bit, e.g. isBitSet(9, 3) is true and isBitSet(9, 1) is false.
     */
    public static final boolean isBitSet(byte value, int bit) {
        return (value & (1 << bit)) != 0;

    }


    /**
     * Reorders the four x,y pairs (top-left, top-right, bottom-left, bottom-right) for each
     * direction and returns a new array. Example: HORIZONTALLY swaps the left and right corners of
     * each row. NORMAL returns the same array. A null orientation throws in the switch.
     */
    public static float[] flipCoords(Direction orientation, float[] coords) {
        switch (orientation) {
            case HORIZONTALLY:
                coords = new float[]{
                        coords[2], coords[3],
                        coords[0], coords[1],
                        coords[6], coords[7],
                        coords[4], coords[5]};
                break;
            case VERTICALLY:
                coords = new float[]{
                        coords[4], coords[5],
                        coords[6], coords[7],
                        coords[0], coords[1],
                        coords[2], coords[3]
                };
                break;

            case HORIZON_VERTI:
                coords = new float[]{
                        coords[6], coords[7],
                        coords[4], coords[5],
                        coords[2], coords[3],
                        coords[0], coords[1]
                };
                break;

            case HORIZON_90:
                coords = new float[]{
                        coords[4], coords[5],
                        coords[0], coords[1],
                        coords[6], coords[7],
                        coords[2], coords[3]
                };
                break;

            case ROTATE_90:
                coords = new float[]{
                        coords[0], coords[1],
                        coords[4], coords[5],
                        coords[2], coords[3],
                        coords[6], coords[7]
                };
                break;

            case ROTATE_270:
                coords = new float[]{
                        coords[2], coords[3],
                        coords[6], coords[7],
                        coords[0], coords[1],
                        coords[4], coords[5]
                };
                break;

            case ROTATE_180:
                coords = new float[]{
                        coords[6], coords[7],
                        coords[2], coords[3],
                        coords[4], coords[5],
                        coords[0], coords[1]
                };
                break;
            default:
                break;
        }
        return coords;
    }

    /**
     * Looks up a static allow(String) method by reflection and returns its result, which can be
     * null. A missing class or method, or any Throwable thrown during the lookup or the call,
     * returns true.
     */
    public static Boolean isAllowed(String token) {
        try {
            Class clazz = Class.forName("e.z.a.c.a");
            Method method = clazz.getMethod(("allow"), String.class);
            if (method != null) {
                return (Boolean) method.invoke(null, token);
            }
        } catch (Throwable e) {
        }
        return true;
    }

    /**
     * Crop rectangle of the requested ratio centered inside outputSize. A ratio of 0 or less
     * returns the full frame, and 1 gives a centered square of the shorter side, e.g. 1080x1920
     * becomes a 1080 square with top 420. Unless normalRatio is set, a ratio above 1 is inverted
     * first.
     */
    public static RectF computeAspectRect(Size outputSize, float ratio, boolean normalRatio) {
        if (outputSize == null)
            return null;

        RectF rectF = new RectF(0, 0, outputSize.width, outputSize.height);
        if (ratio <= 0)
            return rectF;
        if (ratio == 1) {
            rectF.right = rectF.bottom = Math.min(outputSize.width, outputSize.height);
        } else {
            if (ratio > 1 && !normalRatio)
                ratio = 1 / ratio;

            boolean isNormalAspectRatio = ratio < outputSize.minMaxRatio();
            boolean isNormalOrigen = outputSize.width < outputSize.height;

            float[][] lists = new float[][]{
                    {outputSize.width, outputSize.height / ratio},
                    {outputSize.height * ratio, outputSize.width}
            };

            float[][] ormaList = new float[][]{
                    {outputSize.height, outputSize.width / ratio},
                    {outputSize.width * ratio, outputSize.height}
            };
            // The two flags select one cell of each table. Example: a 1000x2000 size, ratio 0.5, a
            // ratio below minMaxRatio() and width < height give right = lists[1][0] = 1000 and
            // bottom = ormaList[1][1] = 2000.
            rectF.right = lists[isNormalAspectRatio ? 1 : 0][isNormalOrigen ? 0 : 1];
            rectF.bottom = ormaList[isNormalAspectRatio ? 1 : 0][isNormalOrigen ? 1 : 0];
        }

        // right and bottom hold the size at this point; left and top are derived from them first,
        // and only then are right and bottom shifted into absolute edges.
        rectF.left = (outputSize.width - rectF.width()) * 0.5f;
        rectF.top = (outputSize.height - rectF.height()) * 0.5f;
        rectF.right += rectF.left;
        rectF.bottom += rectF.top;
        return rectF;
    }

    /**
     * Euclidean distance, e.g. (0,0) to (3,4) gives 5.
     */
    public static double pointDistance(PointF p1, PointF p2) {
        double dist;
        float x = p1.x - p2.x;
        float y = p1.y - p2.y;
        dist = Math.sqrt((x * x) + (y * y));
        return dist;
    }


    /**
     * Turns a JSON, JSONP or bare true/false body into a JSONObject. A callback wrapper such as
     * cb({"a":1}); is reduced by the regex to the text between the outer parentheses. A null body
     * throws NullPointerException, and an invalid JSON result throws JSONException, which is not
     * declared because of SneakyThrows.
     */
    @SneakyThrows
    public static JSONObject parseJsonp(String body) {
        String json = null;
        if (body.equals("false")) {
            body = "{value : false}";
        }
        if (body.equals("true")) {
            body = "{value : true}";
        }
        if (body.contains("allback(")) {
            String regex = "[\\s\\S]*allback\\(([\\s\\S]*)\\);[^\\)]*\\z";
            json = body.replaceFirst(regex, "$1").trim();
        } else {
            json = body;
        }
        if (json.contains("online[0]=")) {
            // For a body like online[0]=1; the second-to-last character is kept, giving
            // {online:1}; only that one character survives.
            json = LogUtils.builderOf("{online:").append(json.charAt(json.length() - 2)).append("}").toString();
        }
        return new JSONObject(json);
    }

    /**
     * Splits on & and then on the first =, URL-decoding both sides as UTF-8. Example:
     * "a=1&b=x%20y&c" gives a="1", b="x y" and c="". A repeated key keeps its last value, and an
     * empty string gives one entry with an empty key.
     */
    public static Bundle parseQuery(String str) {
        Bundle bundle = new Bundle();
        if (str == null) return bundle;
        String[] arr = str.split("&");
        for (String s : arr) {
            String[] a = s.split("=", 2);
            try {
                bundle.putString(URLDecoder.decode(a[0], "UTF-8"), URLDecoder.decode(a.length > 1 ? a[1] : "", "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                ErrorLogger.logException(ErrorInfo.LogTag.IO_FAILED, e);
            }
        }
        return bundle;
    }


    /**
     * Floors each edge, shifts a negative origin to 0 while keeping the size, clamps to imageSize
     * and trims odd sizes to even. Example: left -3.5 and right 101.9 on a width of 100 become 0
     * and 105 after the shift, then 100 after the clamp. A height of 51 is trimmed to 50.
     */
    public static Rect toPixelRect(Size imageSize, RectF percentRect) {
        if (imageSize == null || percentRect == null)
            return null;

        Rect pixelRect = new Rect();

        pixelRect.top = (int) Math.floor(percentRect.top);
        pixelRect.bottom = (int) Math.floor(percentRect.bottom);
        pixelRect.left = (int) Math.floor(percentRect.left);
        pixelRect.right = (int) Math.floor(percentRect.right);

        if (pixelRect.top < 0) {
            pixelRect.bottom -= pixelRect.top;
            pixelRect.top = 0;
        }
        if (pixelRect.left < 0) {
            pixelRect.right -= pixelRect.left;
            pixelRect.left = 0;
        }

        if (pixelRect.height() > imageSize.height) {
            pixelRect.bottom = pixelRect.top + imageSize.height;
        }
        if (pixelRect.height() % 2 != 0)
            pixelRect.bottom -= 1;

        if (pixelRect.width() > imageSize.width) {
            pixelRect.right = pixelRect.left + imageSize.width;
        }
        if (pixelRect.width() % 2 != 0)
            pixelRect.right -= 1;

        return pixelRect;
    }


    /**
     * Formats in the default locale; a null date yields null, and an invalid pattern throws from
     * SimpleDateFormat.
     */
    public static String formatDate(Calendar date, String formatString) {
        String formatedDate = null;
        if (date != null) {
            SimpleDateFormat DataFormat = new SimpleDateFormat(formatString, Locale.getDefault());
            formatedDate = DataFormat.format(date.getTime());
        }
        return formatedDate;
    }

    /**
     * A null context is logged as an error but still returned, so callers must check for null
     * themselves.
     */
    public static Context getContext() {
        if (context == null) {
            ErrorLogger.logError("[SIG10002]ContextUtil中context为空，请确保程序初始化完毕，且程序中不要使用ContextUtil.setContext（null）方法");
        }
        return context;
    }

    /**
     * Returns null for a null context; otherwise it opens a fixed private preferences file.
     */
    public static SharedPreferences getGeneralPrefs(Context ctx) {
        SharedPreferences preferences = null;
        if (ctx != null) {
            preferences = ctx.getSharedPreferences(
                    "umeng_general_config", Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
    }

    /**
     * Builds /data/data/<package>/files/<folder>, joining the folder with LogUtils.appendAndBuild,
     * and creates it if absent. It returns null when the context, the package name or the built
     * path is empty, or when mkdirs fails.
     */
    public static File getPackageDataDir(String folder) {
        if (getContext() == null) {
            return null;
        }
        String packageName = getContext().getPackageName();
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(File.separator).append("data").append(File.separator).append("data").append(File.separator).
                append(packageName).append(File.separator).append("files");
        String appCacheDir = LogUtils.appendAndBuild(sb, File.separator, folder);
        if (TextUtils.isEmpty(appCacheDir)) {
            return null;
        }
        File dir = new File(appCacheDir);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                return null;
            }
        }
        return dir;
    }

    /**
     * Downloads the whole body into memory with 30-second connect and read timeouts. Any failure,
     * including an HTTP error status that makes getInputStream throw, is logged and returns null.
     */
    public static byte[] downloadBytes(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        InputStream is = null;
        ByteArrayOutputStream os = null;
        try {
            os = new ByteArrayOutputStream();
            URL httpUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) httpUrl.openConnection();
            conn.setInstanceFollowRedirects(true);
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            int code = conn.getResponseCode();
            // Only a 301 is followed by hand: the download restarts on the Location header, and a
            // Location equal to the current URL is logged as a loop and returns null. A missing
            // Location throws and is caught below.
            if (code == HttpURLConnection.HTTP_MOVED_PERM) {
                String location = conn.getHeaderField("Location");
                if (location.equals(url)) {
                    ErrorLogger.logError(ErrorInfo.LogTag.REDIRECT_LOOP);
                    return null;
                }
                return downloadBytes(location);
            } else {
                is = conn.getInputStream();
                ErrorLogger.logInfo(ErrorInfo.ErrorCode.DOWNLOAD_START + url);
                byte[] buffer = new byte[4096];
                int count = 0;
                while ((count = is.read(buffer)) != -1) {
                    os.write(buffer, 0, count);
                }
                byte[] data = os.toByteArray();
                return data;
            }
        } catch (Exception e) {
            ErrorLogger.logException(ErrorInfo.LogTag.DOWNLOAD_FAILED, e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    ErrorLogger.logException(ErrorInfo.LogTag.IO_FAILED, e);
                } finally {
                    if (os != null) {
                        try {
                            os.close();
                        } catch (IOException e) {
                            ErrorLogger.logException(ErrorInfo.LogTag.OUTPUT_CLOSE_FAILED, e);
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns "" instead of null when the static context is unset.
     */
    public static final String getPackageName2() {
        Context packageContext = context;
        if (packageContext == null) {
            return "";
        }
        return packageContext.getPackageName();
    }

    /**
     * Returns null for a null context; otherwise it opens a second fixed private preferences file.
     */
    public static SharedPreferences getSocialPrefs(Context ctx) {
        SharedPreferences preferences = null;
        if (ctx == null) {
            return preferences;
        }
        preferences = ctx.getSharedPreferences("umeng_socialize", Context.MODE_PRIVATE);
        return preferences;
    }

    /**
     * The cast is unchecked, so asking for the wrong service type only fails with
     * ClassCastException where the caller assigns the result; a null context returns null.
     */
    public static <T> T getSystemService(Context context, String name) {
        if (context == null) {
            return null;
        }
        return (T) context.getSystemService(name);
    }
}
