/*
 * Tests the my-tab screens for personal data, signature, nickname and babies against the start
 * test server. Each test logs in with its own number, edits server rows through account, addBaby
 * and rows, then drives a screen. It checks the server rows, the toasts and the result code and
 * extras the screen hands back. Screens that start others are followed by building the target from
 * the started intent, or by feeding a result back with receiveResult. dialogView searches every
 * dialog still showing, because some screens keep a dialog open under a newer one.
 */
package com.ralteto.app.activities.activity.my;

import static apiserver.MyTabSupport.account;
import static apiserver.MyTabSupport.addBaby;
import static apiserver.MyTabSupport.logIn;
import static apiserver.MyTabSupport.rows;
import static apiserver.MyTabSupport.str;
import static apiserver.StartSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.ralteto.app.activities.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import apiserver.StartSupport;

/**
 * App state is reset before and after each test so no log-in or stored preference carries over.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    /** 2018-05-01 00:00 in the test machine's zone, as saveBaby sends it. */
    static final String BIRTHDAY_MS = String.valueOf(java.sql.Timestamp.valueOf("2018-05-01 00:00:00").getTime());

    @BeforeClass
    public static void startServer() {
        StartSupport.start();
    }

    @AfterClass
    public static void stopServer() {
        StartSupport.stop();
    }

    @Before
    @After
    public void resetApp() {
        StartSupport.resetApp();
    }

    /** The view with this id in the dialog shown last that holds one. */
    static View dialogView(int id) {
        // Walks from the newest dialog to the oldest and skips any that are no longer showing;
        // with two showing dialogs where only the older holds the id, the loop finds it at index
        // 0.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog d = ShadowDialog.getShownDialogs().get(i);
            View v = d.isShowing() ? d.findViewById(id) : null;
            if (v != null) {
                return v;
            }
        }
        // Reaching here means no showing dialog holds the view, so the test fails with the id in
        // the message.
        throw new AssertionError("no dialog shows view " + id);
    }

    /** Clicks, then lets the frame pass so the next debounced click counts. */
    static void click(View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Throws if the view is missing or not a TextView, which points at the wrong id.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Answers the picker the screen opened with one picture file. */
    static void pickPicture(Activity a) throws Exception {
        // Takes the picker's start off the queue and checks the screen opened the image picker and
        // not some other activity.
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        // deleteOnExit removes the temporary file when the JVM exits, since the test does not
        // delete it itself.
        File file = File.createTempFile("pick", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 4×4 bitmap is enough for a real PNG; the quality 100 has no effect because PNG is
            // lossless.
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getPath());
        // The picked paths travel in the "selectItems" list extra, and RESULT_OK marks the pick as
        // made.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", paths));
    }

    // Personal data shows the profile; the sex picker saves the new sex on the server.
    @Test
    public void personalDataSavesPickedSex() {
        String id = logIn(RuntimeEnvironment.getApplication(), "13800000043");
        // Sex "1" on the server shows as 男, as the wait below checks.
        account(id).addProperty("sex", "1");
        MyPersonalDataActivity a = Robolectric.buildActivity(MyPersonalDataActivity.class).setup().get();
        waitFor(() -> "男".equals(text(a, R.id.my_personal_data_update_sex_edit)));
        assertEquals("用户0043", text(a, R.id.my_personal_data_update_nick_edit));

        click(a.findViewById(R.id.my_personal_data_update_sex));
        NumberPicker picker = (NumberPicker) dialogView(R.id.dialog_baby_update_picker);
        // Calling the listener directly stands in for a scroll from index 0 to 1;
        // NumberPicker.setValue would not call it.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 0, 1);
        click(dialogView(R.id.dialog_baby_update_sure));
        // Index 1 is saved as sex "2", which the screen shows as 女.
        waitFor(() -> "2".equals(str(account(id), "sex")));
        assertEquals("女", text(a, R.id.my_personal_data_update_sex_edit));
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));

        // Opened again, the wheel shows 女; confirming without scrolling keeps 女.
        MyPersonalDataActivity again = Robolectric.buildActivity(MyPersonalDataActivity.class).setup().get();
        waitFor(() -> "女".equals(text(again, R.id.my_personal_data_update_sex_edit)));
        click(again.findViewById(R.id.my_personal_data_update_sex));
        // Counts the toasts before confirming, because the next toast may have the same text as
        // the last one.
        int toasts = ShadowToast.shownToastCount();
        click(dialogView(R.id.dialog_baby_update_sure));
        assertEquals("女", text(again, R.id.my_personal_data_update_sex_edit));
        // Any new toast shows that a save request came back; the server value below stays "2".
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("2", str(account(id), "sex"));
    }

    // A picked avatar shows at once and goes to the avatar upload.
    @Test
    public void personalDataUploadsPickedAvatar() throws Exception {
        logIn(RuntimeEnvironment.getApplication(), "13800000143");
        MyPersonalDataActivity a = Robolectric.buildActivity(MyPersonalDataActivity.class).setup().get();
        // The upload count is taken before the pick, so the wait below needs exactly one new
        // upload.
        int uploads = rows("uploads").size();
        click(a.findViewById(R.id.my_personal_data_update_header));
        pickPicture(a);
        // The picked image shows at once and the placeholder hides before the upload finishes.
        assertEquals(View.VISIBLE, a.myPersonalDataUpdateHeaderImage.getVisibility());
        assertEquals(View.GONE, a.myPersonalDataUpdateNothing.getVisibility());
        waitFor(() -> rows("uploads").size() == uploads + 1);
        waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    // The signature row opens the editor with the signature; saving stores it and returns it.
    @Test
    public void signatureIsSavedAndReturned() {
        String id = logIn(RuntimeEnvironment.getApplication(), "13800000044");
        account(id).addProperty("signature", "旧签名");
        MyPersonalDataActivity data = Robolectric.buildActivity(MyPersonalDataActivity.class).setup().get();
        waitFor(() -> "旧签名".equals(text(data, R.id.my_personal_data_update_write_name)));
        click(data.findViewById(R.id.my_personal_data_update_write));
        // The data screen starts the editor for a result; building the editor from that same
        // intent gives it the same extras.
        Intent open = shadowOf(data).getNextStartedActivityForResult().intent;

        MyPersonalNameActivity a = Robolectric.buildActivity(MyPersonalNameActivity.class, open).setup().get();
        assertEquals("旧签名", a.myPersonalNameEdit.getText().toString());
        a.myPersonalNameEdit.setText("每天进步一点");
        // The counter reads typed characters over the limit of 30: six characters give "6/30".
        assertEquals("6/30", a.myPersonalNameTextchange.getText().toString());
        click(a.myPersonalNameSave);
        waitFor(a::isFinishing);
        assertEquals("每天进步一点", str(account(id), "signature"));
        // Result code 34 is the value the data screen is expected to look for, with the text under
        // "name".
        assertEquals(34, shadowOf(a).getResultCode());
        assertEquals("每天进步一点", shadowOf(a).getResultIntent().getStringExtra("name"));
    }

    // An empty signature is refused with a message, and nothing is sent.
    @Test
    public void emptySignatureIsRefused() {
        String id = logIn(RuntimeEnvironment.getApplication(), "13800000144");
        MyPersonalNameActivity a = Robolectric.buildActivity(MyPersonalNameActivity.class,
                new Intent().putExtra("qianm", "")).setup().get();
        click(a.myPersonalNameSave);
        assertEquals("保存内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // The server row still reads empty, so no save request went out.
        assertEquals("", str(account(id), "signature"));
    }

    // The nickname editor saves the new nickname and hands it back.
    @Test
    public void nicknameIsSavedAndReturned() {
        String id = logIn(RuntimeEnvironment.getApplication(), "13800000045");
        MyPersonelNickActivity a = Robolectric.buildActivity(MyPersonelNickActivity.class,
                new Intent().putExtra("nick", "用户0045")).setup().get();
        a.myPersonalNickEdit.setText("小小鱼");
        click(a.myPersonalNickSave);
        waitFor(a::isFinishing);
        assertEquals("小小鱼", str(account(id), "nickName"));
        // The nickname editor returns code 35 with the text under "nick", unlike the signature
        // editor's 34 and "name".
        assertEquals(35, shadowOf(a).getResultCode());
        assertEquals("小小鱼", shadowOf(a).getResultIntent().getStringExtra("nick"));
    }

    // The babies list shows the parent's babies; a row opens the editor with that baby, whose result reloads the list.
    @Test
    public void babiesListOpensTheEditorOfARow() {
        String id = logIn(RuntimeEnvironment.getApplication(), "13800000046");
        addBaby(id, "大宝", "1", "三年级", BIRTHDAY_MS);
        JsonObject second = addBaby(id, "二宝", "2", "学前", BIRTHDAY_MS);
        MyBabyActivity a = Robolectric.buildActivity(MyBabyActivity.class).setup().get();
        ListView list = a.myBabyListview;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Babies list in the order they were added, so position 1 is the second baby.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("二宝", ((TextView) row.findViewById(R.id.item_my_baby_nick)).getText().toString());
        // The second field joins age and grade with " -- "; only the grade end is checked, because
        // the age depends on today's date.
        assertTrue(((TextView) row.findViewById(R.id.item_my_baby_age_class)).getText().toString().endsWith(" -- 学前"));

        // Position 1 and id 1 pick the second baby.
        list.performItemClick(row, 1, 1);
        ShadowActivity.IntentForResult edit = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MyBabyUpdateActivity.class.getName(), edit.intent.getComponent().getClassName());
        // The editor is started with request code 69 and the baby's id and nickname as extras.
        assertEquals(69, edit.requestCode);
        assertEquals(str(second, "id"), edit.intent.getStringExtra("babyid"));
        assertEquals("二宝", edit.intent.getStringExtra("nick"));

        // The editor's result 69 with isupdate reloads the list from the server.
        second.addProperty("name", "二宝贝");
        shadowOf(a).receiveResult(edit.intent, 69, new Intent().putExtra("isupdate", true));
        waitFor(() -> "二宝贝".equals(((TextView) list.getAdapter().getView(1, null, list)
                .findViewById(R.id.item_my_baby_nick)).getText().toString()));

        // Once no baby is left, the reload empties the list.
        rows("babies").removeIf(b -> id.equals(str(b, "parentId")));
        shadowOf(a).receiveResult(edit.intent, 69, new Intent().putExtra("isupdate", true));
        // With no babies left, the reload sets the list's adapter to null rather than an empty
        // one.
        waitFor(() -> list.getAdapter() == null);
    }

    // Choosing a girl opens the details with sex 2.
    @Test
    public void addBabyChoosesSex() {
        // No log-in is needed because choosing a sex sends no request.
        MyAddBabyActivity a = Robolectric.buildActivity(MyAddBabyActivity.class).setup().get();
        click(a.findViewById(R.id.add_baby_gril));
        ShadowActivity.IntentForResult details = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MyAddBabyMessageActivity.class.getName(), details.intent.getComponent().getClassName());
        // The girl button passes sex "2" and request code 27 to the details screen.
        assertEquals("2", details.intent.getStringExtra("sex"));
        assertEquals(27, details.requestCode);
    }

    // Name, grade, birthday and avatar enable saving, which sends the avatar upload;
    // without a name the save button stays off.
    @Test
    public void addBabyDetailsEnableSaveAndUpload() throws Exception {
        logIn(RuntimeEnvironment.getApplication(), "13800000048");
        MyAddBabyMessageActivity a = Robolectric.buildActivity(MyAddBabyMessageActivity.class,
                new Intent().putExtra("sex", "1")).setup().get();
        click(a.findViewById(R.id.add_baby_message_glass));
        // Choosing the second option and confirming sets the grade text to 二年级.
        click(dialogView(R.id.dialog_addbaby_glass_two));
        click(dialogView(R.id.dialog_addbaby_glass_sure));
        assertEquals("二年级", a.addBabyMessageGlassEdit.getText().toString());
        // Tapping birthday fills a date without any picker input, so only a non-empty text is
        // checked.
        click(a.findViewById(R.id.add_baby_message_birthday));
        assertFalse(a.addBabyMessageBirthdayEdit.getText().toString().isEmpty());
        click(a.findViewById(R.id.add_baby_message_header));
        pickPicture(a);
        // Grade, birthday and avatar alone leave save disabled; only the name is missing.
        assertFalse(a.addBabyMessageSave.isEnabled());

        a.addBabyMessageNickEdit.setText("小宝");
        // Typing a name enables save at once, with no extra tap.
        assertTrue(a.addBabyMessageSave.isEnabled());
        int uploads = rows("uploads").size();
        click(a.addBabyMessageSave);
        waitFor(() -> rows("uploads").size() == uploads + 1);
        waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    // Saving the details adds the baby with the uploaded avatar, and the add screen returns to the list.
    @Test
    public void addBabyIsSaved() throws Exception {
        String id = logIn(RuntimeEnvironment.getApplication(), "13800000248");
        MyAddBabyActivity start = Robolectric.buildActivity(MyAddBabyActivity.class).setup().get();
        click(start.findViewById(R.id.add_baby_gril));
        ShadowActivity.IntentForResult details = shadowOf(start).getNextStartedActivityForResult();
        MyAddBabyMessageActivity a = Robolectric.buildActivity(MyAddBabyMessageActivity.class, details.intent).setup().get();
        click(a.findViewById(R.id.add_baby_message_glass));
        // Confirming without choosing keeps the grade dialog's default, which is enough to save.
        click(dialogView(R.id.dialog_addbaby_glass_sure));
        click(a.findViewById(R.id.add_baby_message_birthday));
        click(a.findViewById(R.id.add_baby_message_header));
        pickPicture(a);
        a.addBabyMessageNickEdit.setText("小宝");
        click(a.addBabyMessageSave);
        waitFor(a::isFinishing);
        // The newest baby is the last row, since saving appends it.
        JsonObject baby = rows("babies").get(rows("babies").size() - 1);
        assertEquals(id, str(baby, "parentId"));
        assertEquals("小宝", str(baby, "name"));
        assertEquals("2", str(baby, "sex"));
        // The avatar is the URL of the uploaded file on this test server, so the upload ran before
        // the baby was stored.
        assertTrue(str(baby, "avatar").startsWith(StartSupport.server.baseUrl() + "/img/upload-"));
        // Feeds the details screen's result back to the first screen, which finishes with 69 so
        // the babies list reloads.
        shadowOf(start).receiveResult(details.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        assertTrue(start.isFinishing());
        assertEquals(69, shadowOf(start).getResultCode());
    }

    // The editor shows the baby; saving uploads a picked avatar first, then stores it with the
    // changed name and the birthday kept.
    @Test
    public void editBabySavesChanges() throws Exception {
        String id = logIn(RuntimeEnvironment.getApplication(), "13800000049");
        JsonObject baby = addBaby(id, "大宝", "2", "三年级", BIRTHDAY_MS);
        MyBabyUpdateActivity a = Robolectric.buildActivity(MyBabyUpdateActivity.class, editIntent(baby)).setup().get();
        // Sex "2" from the intent shows as 女, and confirming the picker untouched keeps it.
        assertEquals("女", a.mybabyUpdateSexText.getText().toString());
        click(a.findViewById(R.id.mybaby_update_sex));
        click(dialogView(R.id.dialog_baby_update_sure));
        assertEquals("女", a.mybabyUpdateSexText.getText().toString());
        // The birthday text is the date formatted from the BIRTHDAY_MS milliseconds the intent
        // carries.
        assertEquals("2018-05-01", a.mybabyUpdateBirthdayText.getText().toString());
        // Opening the birthday picker and leaving it keeps the birthday.
        click(a.findViewById(R.id.mybaby_update_birthday));
        assertEquals("2018-05-01", a.mybabyUpdateBirthdayText.getText().toString());
        a.mybabyUpdateNickEdit.setText("大宝贝");
        click(a.findViewById(R.id.mybaby_update_header));
        pickPicture(a);
        click(a.findViewById(R.id.mybaby_update_save));
        waitFor(a::isFinishing);
        assertEquals("大宝贝", str(baby, "name"));
        assertTrue(str(baby, "avatar").startsWith(StartSupport.server.baseUrl() + "/img/upload-"));
        // The stored birthday still equals the original milliseconds, so the unchanged date was
        // sent back exactly.
        assertEquals(BIRTHDAY_MS, str(baby, "birthday"));
        // Code 69 is the result the babies list handles by reloading.
        assertEquals(69, shadowOf(a).getResultCode());
    }

    // Delete asks first, then the baby is gone from the server; a baby already gone shows the server's message.
    @Test
    public void deleteBabyRemovesIt() {
        String id = logIn(RuntimeEnvironment.getApplication(), "13800000149");
        JsonObject baby = addBaby(id, "小宝", "2", "学前", BIRTHDAY_MS);
        MyBabyUpdateActivity a = Robolectric.buildActivity(MyBabyUpdateActivity.class, editIntent(baby)).setup().get();
        click(a.findViewById(R.id.mybaby_update_delete));
        click(dialogView(R.id.baby_update_delete_sure));
        waitFor(a::isFinishing);
        // The server row itself is removed, and the editor returns 69 so the list reloads.
        assertFalse(rows("babies").contains(baby));
        assertEquals(69, shadowOf(a).getResultCode());

        // The same extras now name a baby the server no longer has, so the delete fails.
        MyBabyUpdateActivity again = Robolectric.buildActivity(MyBabyUpdateActivity.class, editIntent(baby)).setup().get();
        click(again.findViewById(R.id.mybaby_update_delete));
        click(dialogView(R.id.baby_update_delete_sure));
        waitFor(() -> "宝宝不存在".equals(ShadowToast.getTextOfLatestToast()));
        // On failure the editor stays open and shows the server's message instead of finishing.
        assertFalse(again.isFinishing());
    }

    /** The extras the babies list hands to the editor. */
    static Intent editIntent(JsonObject baby) {
        return new Intent().putExtra("avatar", str(baby, "avatar")).putExtra("grade", str(baby, "grade"))
                .putExtra("nick", str(baby, "name")).putExtra("babyid", str(baby, "id"))
                .putExtra("birthday", str(baby, "birthday")).putExtra("sex", str(baby, "sex"));
    }
}
