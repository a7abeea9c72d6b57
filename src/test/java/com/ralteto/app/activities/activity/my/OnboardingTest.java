/*
 * Drives the onboarding form end to end against the test server that SettingsSupport starts and
 * stops once for the class. openOnboarding signs a phone in and waits until the form and its
 * scopes have loaded. pickPhoto answers a photo slot's picker with a real PNG file. The test fills
 * region, address, scope and three photos, submits, and reads the stored application back through
 * rows, so the submit and the checks depend on the same server state. A second launch then shows
 * the audit page.
 */
package com.ralteto.app.activities.activity.my;

import static apiserver.WalletSupport.click;
import static apiserver.WalletSupport.dialogView;
import static apiserver.SettingsSupport.logIn;
import static apiserver.SettingsSupport.rows;
import static apiserver.SettingsSupport.str;
import static apiserver.WalletSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.google.gson.JsonObject;
import com.ralteto.app.activities.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import apiserver.SettingsSupport;
import app.listeners.AppPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    @BeforeClass
    public static void startServer() {
        // The server is shared by every test in the class and its rows accumulate, which is why
        // the test counts rows before submitting.
        SettingsSupport.start();
    }

    @AfterClass
    public static void stopServer() {
        SettingsSupport.stop();
    }

    /** Clicks a photo slot and answers its picker with one picture file. */
    static void pickPhoto(MyShangHuRuZhuActivity a, int slot) throws Exception {
        click(a.findViewById(slot));
        // The click must come first: it queues the picker as a started-for-result activity, and
        // this takes that intent so the result below is routed back to the same request.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        File file = File.createTempFile("ruzhu", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 4×4 ARGB image compressed to PNG gives the activity a decodable file, so the
            // upload path runs on real image bytes.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getPath());
        // The picker answers with a list of paths under the "selectItems" extra; sending one path
        // fills the slot with exactly one picture.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", paths));
    }

    /** Opens onboarding for a signed-in phone and waits for the form with its scopes. */
    static MyShangHuRuZhuActivity openOnboarding(String phone) {
        logIn(RuntimeEnvironment.getApplication(), phone, "");
        MyShangHuRuZhuActivity a = Robolectric.buildActivity(MyShangHuRuZhuActivity.class).setup().get();
        // The form is ready only when the scroll is visible, three scope fragments exist and the
        // first holds its three items; clicking the grid earlier would find it empty.
        waitFor(() -> a.ruzhuZiliaoScroll.getVisibility() == View.VISIBLE && a.jigouFragments.size() == 3
                && a.jigouFragments.get(0).items.size() == 3);
        return a;
    }

    // A filled form with region, address, scope and photos is submitted; the screen then shows the audit page.
    @Test
    public void onboardingSubmitsFormAndShowsAudit() throws Exception {
        MyShangHuRuZhuActivity a = openOnboarding("13800000076");
        // Picks position 1 in the first scope's grid, which is the choice that later appears as
        // categoryIds.
        a.jigouFragments.get(0).framentRuzhuRangeMygrid.performItemClick(null, 1, 1);
        a.ruzhuJigounameEdit.setText("小海豚艺术");

        click(a.findViewById(R.id.ruzhu_region));
        // Confirming without turning a wheel takes the first entry of each wheel, which gives the
        // default region asserted next.
        click(dialogView(R.id.dialog_ruzhu_diqu_sure));
        assertEquals("北京市-北京市-东城区", a.ruzhuRegionText.getText().toString());
        // Turning the province and city wheels refills the wheels after them.
        click(a.findViewById(R.id.ruzhu_region));
        a.mViewProvince.setCurrentItem(1);
        a.mViewCity.setCurrentItem(1);
        a.mViewDistrict.setCurrentItem(2);
        click(dialogView(R.id.dialog_ruzhu_diqu_sure));
        assertEquals("广东省-佛山市-顺德区", a.ruzhuRegionText.getText().toString());
        click(a.findViewById(R.id.ruzhu_address));
        Intent location = shadowOf(a).getNextStartedActivityForResult().intent;
        // The map picker keeps the picked position, as on its confirm, and hands back the address.
        AppPreferences.getInstance().putString(a, AppPreferences.getInstance().locationLatitude, "23.0400");
        AppPreferences.getInstance().putString(a, AppPreferences.getInstance().locationLongitude, "113.1500");
        shadowOf(a).receiveResult(location, Activity.RESULT_OK, new Intent().putExtra("address", "东城区东直门"));
        a.ruzhuAddressWriteEdit.setText("3号楼");
        a.ruzhuPhoneEdit.setText("13800000076");

        // Without the logo the form is refused.
        click(a.findViewById(R.id.ruzhu_authentication));
        assertEquals("请上传机构品牌标识Logo", ShadowToast.getTextOfLatestToast());

        // Each photo comes from the picker and is uploaded; the server's address is what gets submitted.
        pickPhoto(a, R.id.ruzhu_logo);
        pickPhoto(a, R.id.ruzhu_business);
        pickPhoto(a, R.id.ruzhu_id);
        // Uploads answer asynchronously, so submit waits until all three image addresses have been
        // set.
        waitFor(() -> !a.idImageUrl.isEmpty() && !a.image1Url.isEmpty() && !a.jingyiImageUrl.isEmpty());
        // Counting first lets the new application be read at index before, even when earlier tests
        // left rows behind.
        int before = rows("applications").size();
        click(a.findViewById(R.id.ruzhu_authentication));
        waitFor(() -> a.ruzhuShengheNow.getVisibility() == View.VISIBLE);
        JsonObject row = rows("applications").get(before);
        assertEquals("小海豚艺术", str(row, "businessName"));
        JsonObject business = row.getAsJsonObject("business");
        // The expected value keeps a leading comma in front of the single picked id.
        assertEquals(",12", str(business, "categoryIds"));
        assertEquals("2", str(business, "type"));
        // Fields are joined in this order: phone, province, city, region, town, detail, lat, lng.
        // Region comes from the wheels (顺德区), town is the map picker's address, detail is the
        // typed building, and lat/lng are the stored preference strings unchanged.
        assertEquals("13800000076 广东省 佛山市 顺德区 东城区东直门 3号楼 23.0400 113.1500", String.join(" ", str(business, "serverPhone"),
                str(business, "province"), str(business, "city"), str(business, "region"), str(business, "town"),
                str(business, "detail"), str(business, "lat"), str(business, "lng")));
        assertEquals(a.jingyiImageUrl, str(row.getAsJsonObject("certify"), "certificateImg"));
        // The submitted certificate image is the address returned by the upload, not the local
        // temp path.
        assertTrue(a.jingyiImageUrl.contains("/img/upload-"));
        assertEquals(View.GONE, a.ruzhuZiliaoScroll.getVisibility());

        // Opened again, the pending application shows the audit page.
        MyShangHuRuZhuActivity again = Robolectric.buildActivity(MyShangHuRuZhuActivity.class).setup().get();
        waitFor(() -> again.ruzhuShengheNow.getVisibility() == View.VISIBLE);
    }

}
