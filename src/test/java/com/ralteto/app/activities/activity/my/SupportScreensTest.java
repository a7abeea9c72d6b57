package com.ralteto.app.activities.activity.my;

import static apiserver.SettingsSupport.click;
import static apiserver.SettingsSupport.dialogView;
import static apiserver.SettingsSupport.logIn;
import static apiserver.SettingsSupport.rows;
import static apiserver.SettingsSupport.str;
import static apiserver.SettingsSupport.versionRecord;
import static apiserver.SettingsSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // J73: feedback text goes to the server with the user's phone; a picked picture fills its slot.
    @Test
    public void feedbackIsStoredWithPhoneAndPictureFillsSlot() throws Exception {
        logIn(RuntimeEnvironment.getApplication(), "13800000073", "");
        MyFanKuiActivity a = Robolectric.buildActivity(MyFanKuiActivity.class).setup().get();

        click(a.findViewById(R.id.my_fankui_one));
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        File file = File.createTempFile("fankui", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getPath());
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", paths));
        assertEquals(View.VISIBLE, a.myFankuiOneImage.getVisibility());
        assertEquals(View.GONE, a.myFankuiOneNothing.getVisibility());

        // An empty text is refused: the warning turns dark and nothing is sent.
        int before = rows("feedback").size();
        click(a.findViewById(R.id.my_fankui_commite));
        assertEquals(ContextCompat.getColor(a, R.color.select_city_right), a.myFankuiJinggaoText.getCurrentTextColor());
        assertEquals(before, rows("feedback").size());

        a.myFankuiEdit.setText("课程表希望能导出");
        click(a.findViewById(R.id.my_fankui_commite));
        waitFor(() -> rows("feedback").size() == before + 1);
        JsonObject row = rows("feedback").get(before);
        assertEquals("课程表希望能导出", str(row, "content"));
        assertEquals("13800000073", str(row, "phone"));
        assertTrue(a.isFinishing());
    }

    // J74: the service's greeting arrives in the chat, then the user's own message is added.
    @Test
    public void customerServiceShowsReplyAndOwnMessage() {
        MyKeFuCenterActivity a = Robolectric.buildActivity(MyKeFuCenterActivity.class).setup().get();
        waitFor(() -> a.messages.size() == 1);
        assertEquals(1, a.messages.get(0).total);
        assertTrue(a.messages.get(0).label.contains(str(versionRecord(), "serviceHotLine")));

        click(a.findViewById(R.id.my_kefu_center_send));
        assertEquals("发送内容不能为空", ShadowToast.getTextOfLatestToast());

        a.myKefuCenterEdit.setText("怎么退款？");
        click(a.findViewById(R.id.my_kefu_center_send));
        assertEquals(2, a.messages.size());
        assertEquals("怎么退款？", a.messages.get(1).label);
        assertEquals(2, a.myKefuCenterMylist.getAdapter().getCount());
        assertEquals("", a.myKefuCenterEdit.getText().toString());
    }

    // J75: about shows the server's version record; a newer version opens the update dialog, and the hotline is called.
    @Test
    public void aboutComparesServerVersionAndCallsHotline() {
        MyAboutActivity a = Robolectric.buildActivity(MyAboutActivity.class).setup().get();
        waitFor(() -> "4000000000".equals(text(a, R.id.my_about_phone_number)));
        assertEquals("kefu_wx", text(a, R.id.my_about_weixin_name));
        assertEquals("V1.0", text(a, R.id.my_about_version_num));
        click(a.findViewById(R.id.my_about_update));
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());

        versionRecord().addProperty("versionCode", "2.0");
        try {
            MyAboutActivity b = Robolectric.buildActivity(MyAboutActivity.class).setup().get();
            waitFor(() -> "V2.0".equals(text(b, R.id.my_about_update_newversion)));
            assertEquals(View.VISIBLE, b.myAboutUpdateYuandian.getVisibility());
            click(b.findViewById(R.id.my_about_update));
            assertEquals("发现新版本2.0可以下载更新啦！！", ((TextView) dialogView(R.id.tv_title)).getText().toString());

            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
            click(b.findViewById(R.id.my_about_phone));
            click(dialogView(R.id.open_call_phone_hujiao));
            Intent call = shadowOf(b).getNextStartedActivity();
            assertEquals(Intent.ACTION_CALL, call.getAction());
            assertEquals("tel:4000000000", call.getDataString());
        } finally {
            versionRecord().addProperty("versionCode", "1");
        }
    }

    /** Opens onboarding for a signed-in phone and waits for the form with its scopes. */
    static MyShangHuRuZhuActivity openOnboarding(String phone) {
        logIn(RuntimeEnvironment.getApplication(), phone, "");
        MyShangHuRuZhuActivity a = Robolectric.buildActivity(MyShangHuRuZhuActivity.class).setup().get();
        waitFor(() -> a.ruzhuZiliaoScroll.getVisibility() == View.VISIBLE && a.jigouFragments.size() == 3
                && a.jigouFragments.get(0).items.size() == 3);
        return a;
    }

    // J76: a filled form with region, address, scope and photos is submitted; the screen then shows the audit page.
    @Test
    public void onboardingSubmitsFormAndShowsAudit() {
        MyShangHuRuZhuActivity a = openOnboarding("13800000076");
        a.jigouFragments.get(0).framentRuzhuRangeMygrid.performItemClick(null, 1, 1);
        a.ruzhuJigounameEdit.setText("小海豚艺术");

        click(a.findViewById(R.id.ruzhu_region));
        click(dialogView(R.id.dialog_ruzhu_diqu_sure));
        assertEquals("北京市-北京市-东城区", a.ruzhuRegionText.getText().toString());
        click(a.findViewById(R.id.ruzhu_address));
        Intent location = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(location, Activity.RESULT_OK, new Intent().putExtra("address", "东城区东直门"));
        a.ruzhuAddressWriteEdit.setText("3号楼");
        a.ruzhuPhoneEdit.setText("13800000076");

        // Without the logo the form is refused.
        click(a.findViewById(R.id.ruzhu_authentication));
        assertEquals("请上传机构品牌标识Logo", ShadowToast.getTextOfLatestToast());

        // The addresses the photo uploads leave on the screen.
        a.image1Url = "http://img/logo.png";
        a.jingyiImageUrl = "http://img/licence.png";
        a.idImageUrl = "http://img/id.png";
        int before = rows("applications").size();
        click(a.findViewById(R.id.ruzhu_authentication));
        waitFor(() -> a.ruzhuShengheNow.getVisibility() == View.VISIBLE);
        JsonObject row = rows("applications").get(before);
        assertEquals("小海豚艺术", str(row, "businessName"));
        JsonObject business = row.getAsJsonObject("business");
        assertEquals(",12", str(business, "categoryIds"));
        assertEquals("2", str(business, "type"));
        assertEquals("http://img/licence.png", str(row.getAsJsonObject("certify"), "certificateImg"));
        assertEquals(View.GONE, a.ruzhuZiliaoScroll.getVisibility());

        // Opened again, the pending application shows the audit page.
        MyShangHuRuZhuActivity again = Robolectric.buildActivity(MyShangHuRuZhuActivity.class).setup().get();
        waitFor(() -> again.ruzhuShengheNow.getVisibility() == View.VISIBLE);
    }

    // J77: each scope's grid lists its categories from the server; a tap toggles a category, and the list switches scopes.
    @Test
    public void scopeGridTogglesCategoriesAndSwitchesScope() {
        MyShangHuRuZhuActivity a = openOnboarding("13800000077");
        Fragment_JiGou_RuZhu_FanWei art = a.jigouFragments.get(1);
        waitFor(() -> art.items.size() == 2);
        assertEquals("美术", art.items.get(0).optString("name"));
        assertTrue(art.isHidden());

        a.ruzhuRangeMylist.performItemClick(null, 1, 1);
        a.getSupportFragmentManager().executePendingTransactions();
        assertTrue(a.jigouFragments.get(0).isHidden() && !art.isHidden());
        GridView grid = art.framentRuzhuRangeMygrid;
        grid.performItemClick(null, 0, 0);
        assertTrue(art.items.get(0).optBoolean("selct"));
        grid.performItemClick(null, 0, 0);
        assertTrue(!art.items.get(0).optBoolean("selct"));

        // No scope picked: the form asks for one.
        a.ruzhuJigounameEdit.setText("小海豚艺术");
        click(a.findViewById(R.id.ruzhu_authentication));
        assertEquals("请选择教育范围", ShadowToast.getTextOfLatestToast());
    }
}
