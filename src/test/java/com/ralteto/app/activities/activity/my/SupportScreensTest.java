/*
 * Checks the feedback, customer service, about and scope-grid screens with Robolectric against the
 * server SettingsSupport starts once for the class. Stored server data is read back through rows()
 * and versionRecord(), so the tests assert both what a screen shows and what the server kept.
 * versionRecord() is also edited in place, which is why the about test restores versionCode in a
 * finally block. click, dialogView and waitFor come from WalletSupport, while logging in and row
 * access come from SettingsSupport.
 */
package com.ralteto.app.activities.activity.my;

import static apiserver.WalletSupport.click;
import static apiserver.WalletSupport.dialogView;
import static apiserver.SettingsSupport.logIn;
import static apiserver.SettingsSupport.rows;
import static apiserver.SettingsSupport.str;
import static apiserver.SettingsSupport.versionRecord;
import static apiserver.WalletSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.fragment.ruzhu.Fragment_JiGou_RuZhu_FanWei;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import apiserver.SettingsSupport;

@RunWith(RobolectricTestRunner.class)
public class SupportScreensTest {
    @BeforeClass
    public static void startServer() {
        SettingsSupport.start();
    }

    @AfterClass
    public static void stopServer() {
        SettingsSupport.stop();
    }

    /**
     * Casts without a check, so the id must name a TextView in the activity's layout.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // Feedback text goes to the server with the user's phone and the picked picture, which fills its slot.
    @Test
    public void feedbackIsStoredWithPhoneAndPictureFillsSlot() throws Exception {
        // The phone passed here must show up later in the stored feedback row.
        logIn(RuntimeEnvironment.getApplication(), "13800000073", "");
        MyFanKuiActivity a = Robolectric.buildActivity(MyFanKuiActivity.class).setup().get();

        click(a.findViewById(R.id.my_fankui_one));
        // The picker is started for a result. Keeping its intent lets receiveResult answer it as
        // if an image had been chosen.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        File file = File.createTempFile("fankui", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 4x4 PNG in a temp file serves as the picked picture. Its path goes back under
            // selectItems.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getPath());
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", paths));
        // After the result, the first slot shows the image and hides its placeholder. The "操作成功"
        // toast must appear before the test submits.
        assertEquals(View.VISIBLE, a.myFankuiOneImage.getVisibility());
        assertEquals(View.GONE, a.myFankuiOneNothing.getVisibility());
        waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));

        // An empty text is refused: the warning turns dark and nothing is sent.
        int before = rows("feedback").size();
        click(a.findViewById(R.id.my_fankui_commite));
        // Submitting an empty text gives no toast here. The only visible sign is the warning text
        // turning to the select_city_right color.
        assertEquals(ContextCompat.getColor(a, R.color.select_city_right), a.myFankuiJinggaoText.getCurrentTextColor());
        assertEquals(before, rows("feedback").size());

        a.myFankuiEdit.setText("课程表希望能导出");
        click(a.findViewById(R.id.my_fankui_commite));
        waitFor(() -> rows("feedback").size() == before + 1);
        JsonObject row = rows("feedback").get(before);
        assertEquals("课程表希望能导出", str(row, "content"));
        assertEquals("13800000073", str(row, "phone"));
        // The picture URL must start with the server base URL and "/img/upload-", showing that the
        // picked file was uploaded and its URL sent in picList.
        assertTrue(str(row.getAsJsonArray("picList").get(0).getAsJsonObject(), "url").startsWith(SettingsSupport.server.baseUrl() + "/img/upload-"));
        waitFor(() -> a.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    // Feedback the server refuses shows its message, drops the loading and keeps the screen open.
    @Test
    public void refusedFeedbackIsReportedAndTheScreenStays() {
        logIn(RuntimeEnvironment.getApplication(), "13800000073", "");
        MyFanKuiActivity a = Robolectric.buildActivity(MyFanKuiActivity.class).setup().get();
        // A text of spaces goes to the server, which answers with "请输入反馈内容". The loading dialog
        // must be dismissed and the activity left open.
        a.myFankuiEdit.setText("   ");
        click(a.findViewById(R.id.my_fankui_commite));
        waitFor(() -> "请输入反馈内容".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.loadingDialog.mProgressDialog.isShowing());
        assertFalse(a.isFinishing());
    }

    // The service's greeting arrives in the chat, then the user's own message is added.
    @Test
    public void customerServiceShowsReplyAndOwnMessage() {
        MyKeFuCenterActivity a = Robolectric.buildActivity(MyKeFuCenterActivity.class).setup().get();
        // The greeting comes in after the screen opens. Its total must be 1 and its label must
        // hold the hotline from the server's version record.
        waitFor(() -> a.messages.size() == 1);
        assertEquals(1, a.messages.get(0).total);
        assertTrue(a.messages.get(0).label.contains(str(versionRecord(), "serviceHotLine")));

        click(a.findViewById(R.id.my_kefu_center_send));
        // An empty send only shows a toast and adds no message, which is why the list reaches
        // exactly 2 after the real send.
        assertEquals("发送内容不能为空", ShadowToast.getTextOfLatestToast());

        a.myKefuCenterEdit.setText("怎么退款？");
        click(a.findViewById(R.id.my_kefu_center_send));
        assertEquals(2, a.messages.size());
        assertEquals("怎么退款？", a.messages.get(1).label);
        assertEquals(2, a.myKefuCenterMylist.getAdapter().getCount());
        // After a real send, the message is added to messages, the adapter counts both, and the
        // edit box is cleared.
        assertEquals("", a.myKefuCenterEdit.getText().toString());
    }

    // About shows the server's version record; a newer version opens the update dialog, and the hotline is called.
    @Test
    public void aboutComparesServerVersionAndCallsHotline() {
        MyAboutActivity a = Robolectric.buildActivity(MyAboutActivity.class).setup().get();
        // The hotline showing in the phone text marks that the version record has loaded, so the
        // other fields are read only after it.
        waitFor(() -> "4000000000".equals(text(a, R.id.my_about_phone_number)));
        assertEquals("kefu_wx", text(a, R.id.my_about_weixin_name));
        assertEquals("V1.0", text(a, R.id.my_about_version_num));
        click(a.findViewById(R.id.my_about_update));
        // With the server's versionCode at "1" and the app at V1.0, the parts compare equal, so
        // the update tap reports no newer version.
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());

        // The record changes on the server for every later request. The finally block puts back
        // "1" so later tests see the first record.
        versionRecord().addProperty("versionCode", "2.0");
        try {
            // A new activity is built so that the changed record is fetched when the screen opens.
            MyAboutActivity b = Robolectric.buildActivity(MyAboutActivity.class).setup().get();
            waitFor(() -> "V2.0".equals(text(b, R.id.my_about_update_newversion)));
            assertEquals(View.VISIBLE, b.myAboutUpdateYuandian.getVisibility());
            click(b.findViewById(R.id.my_about_update));
            assertEquals("发现新版本2.0可以下载更新啦！！", ((TextView) dialogView(R.id.tv_title)).getText().toString());

            // CALL_PHONE is granted first, so the dialog's call option starts an ACTION_CALL
            // intent with a "tel:" URI of the hotline.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
            click(b.findViewById(R.id.my_about_phone));
            click(dialogView(R.id.open_call_phone_hujiao));
            Intent call = shadowOf(b).getNextStartedActivity();
            assertEquals(Intent.ACTION_CALL, call.getAction());
            assertEquals("tel:4000000000", call.getDataString());

            // Versions are compared part by part, so "2" is newer than "1.0".
            versionRecord().addProperty("versionCode", "2");
            MyAboutActivity c = Robolectric.buildActivity(MyAboutActivity.class).setup().get();
            waitFor(() -> "V2".equals(text(c, R.id.my_about_update_newversion)));
            click(c.findViewById(R.id.my_about_update));
            assertEquals("发现新版本2可以下载更新啦！！", ((TextView) dialogView(R.id.tv_title)).getText().toString());
        } finally {
            versionRecord().addProperty("versionCode", "1");
        }
    }

    // A scope's grid lists the categories of its scope from the server; a tap toggles one.
    @Test
    public void scopeGridListsCategoriesAndTogglesOne() {
        // A bare FragmentActivity hosts the scope fragment. The id argument "3" chooses whose
        // categories the server returns.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment_JiGou_RuZhu_FanWei art = new Fragment_JiGou_RuZhu_FanWei();
        Bundle bundle = new Bundle();
        bundle.putString("id", "3");
        art.setArguments(bundle);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, art).commit();
        // executePendingTransactions runs the commit at once, so the fragment's views exist before
        // waitFor polls its items.
        host.getSupportFragmentManager().executePendingTransactions();
        waitFor(() -> art.items.size() == 2);
        GridView grid = art.framentRuzhuRangeMygrid;
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("美术", art.items.get(0).optString("name"));

        // Each tap on position 1 flips the "selct" flag on that item's JSON object, so two taps
        // bring it back to false.
        grid.performItemClick(null, 1, 1);
        assertTrue(art.items.get(1).optBoolean("selct"));
        grid.performItemClick(null, 1, 1);
        assertFalse(art.items.get(1).optBoolean("selct"));
    }
}
