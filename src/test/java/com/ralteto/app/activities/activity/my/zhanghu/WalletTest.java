/*
 * Runs the wallet screens in Robolectric against the WalletSupport server: balance and institution
 * picker, monthly bills, withdrawal with its order and card pickers, top-up, bank cards,
 * pay-password set, change and reset, identity photos, and two screens opened with no extras. When
 * a screen starts another, the test reads the started intent from the shadow's queue and builds
 * the second screen from that same intent. It drives that screen, then feeds its result code and
 * intent back to the first screen with answer, in the way Android returns results. Tests that need
 * server data log in as OWNER and usually add a paid order first; the rest drive screens that
 * answer locally.
 */
package com.ralteto.app.activities.activity.my.zhanghu;

import static apiserver.WalletSupport.OWNER;
import static apiserver.WalletSupport.click;
import static apiserver.WalletSupport.dialogView;
import static apiserver.WalletSupport.logIn;
import static apiserver.WalletSupport.paidIn;
import static apiserver.WalletSupport.paidOrder;
import static apiserver.WalletSupport.rows;
import static apiserver.WalletSupport.str;
import static apiserver.WalletSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.WebViewActivity;
import com.ralteto.app.activities.activity.my.PayMentActivity;
import com.ralteto.app.activities.activity.my.zhanghu.cade.MyAddCadeGetCodeActivity;
import com.ralteto.app.activities.activity.my.zhanghu.cade.MyAddCadeSendCodeActivity;
import com.ralteto.app.activities.activity.my.zhanghu.cade.MyZhangDanTiIXianAddActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;

import apiserver.WalletSupport;
import app.listeners.AppConfig;
import app.listeners.AppPreferences;

/** The wallet of an institution's owner: balance, bills, withdrawal, top-up, cards, settings and pay password. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    @BeforeClass
    public static void startServer() {
        WalletSupport.start();
    }

    @AfterClass
    public static void stopServer() {
        WalletSupport.stop();
    }

    /** The preferences wrapper outlives each test's application; the next test starts without it. */
    @After
    public void forgetPreferences() {
        AppPreferences.getInstance().prefs = null;
    }

    /**
     * setup() runs create, start, post-create, resume and visible, so the screen's start-up code
     * has run when the activity is returned.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next started intent off the shadow's queue. Two calls therefore return two
     * different starts, and null comes back when nothing was started.
     */
    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Hands a result to the activity as the screen it started would. */
    static void answer(Activity a, Intent started, int resultCode, Intent data) {
        // receiveResult matches the intent to the request code the screen used when it started it
        // and then calls onActivityResult. The intent passed must therefore be the one taken
        // earlier with next.
        shadowOf(a).receiveResult(started, resultCode, data);
    }

    static void later(long millis) {
        // Advances the main looper's clock and runs posted and delayed work that falls due within
        // the time given; later(0) runs only work that is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void accountHomeShowsTheOwnersInstitutionBalanceAndOpensWithdraw() throws Exception {
        logIn(RuntimeEnvironment.getApplication(), OWNER);
        // With a paid order for the owner, the test expects both balance fields to show
        // paidIn(true) once the screen's request returns.
        paidOrder();
        MyZhangHuActivity home = open(MyZhangHuActivity.class);
        waitFor(() -> text(home, R.id.my_zhanghu_ketixian_money).equals(String.valueOf(paidIn(true))));
        assertEquals(String.valueOf(paidIn(true)), text(home, R.id.my_zhanghu_yue_money));
        assertEquals("用户0000", text(home, R.id.my_zhanghu_nick));
        assertEquals(3, home.myZhanghuCadeLiner.getChildCount());
        // Two taps on the balance row hide the amount and show it again, so the figure is
        // unchanged afterwards.
        click(home.findViewById(R.id.my_zhanghu_yue));
        click(home.findViewById(R.id.my_zhanghu_yue));
        assertEquals(String.valueOf(paidIn(true)), text(home, R.id.my_zhanghu_yue_money));
        // The withdraw row and the empty-card add row each start a screen, which are read in turn
        // from the started queue.
        click(home.findViewById(R.id.my_zhanghu_tixian));
        assertEquals(MyZhangDanTiXianActivity.class.getName(), next(home).getComponent().getClassName());
        click(home.findViewById(R.id.my_zhanghu_kong_add));
        assertEquals(MyZhangDanTiIXianAddActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void institutionPickerReturnsTheChosenInstitution() {
        logIn(RuntimeEnvironment.getApplication(), OWNER);
        MyZhangHuActivity home = open(MyZhangHuActivity.class);
        click(home.findViewById(R.id.my_zhanghu_select_shcoll));
        // The started intent is kept because the picker is built from it and its result is
        // answered back against it.
        Intent started = next(home);
        MyZhangHuSelectSchoolActivity picker = open(MyZhangHuSelectSchoolActivity.class, started);
        assertEquals("选择机构分校", text(picker, R.id.zhanghu_select_shool_title));
        waitFor(() -> picker.zhanghuSelectShoolMylist.getAdapter() != null);
        // The owner has one institution. Confirming returns code 77 with id 558 without any row
        // being tapped.
        assertEquals(1, picker.zhanghuSelectShoolMylist.getAdapter().getCount());
        click(picker.findViewById(R.id.zhanghu_select_shool_sure));
        ShadowActivity shadow = shadowOf(picker);
        assertEquals(77, shadow.getResultCode());
        assertEquals("558", shadow.getResultIntent().getStringExtra("id"));
        // A hidden balance stays hidden when the chosen institution's balance arrives.
        waitFor(() -> !text(home, R.id.my_zhanghu_ketixian_money).isEmpty());
        click(home.findViewById(R.id.my_zhanghu_yue));
        // Clearing the field lets the next wait tell when the balance has been reloaded for the
        // chosen institution.
        home.myZhanghuKetixianMoney.setText("");
        // Feeding the picker's result back sets the institution name and starts that reload.
        answer(home, started, 77, shadow.getResultIntent());
        assertEquals("启航学科辅导中心", text(home, R.id.my_zhanghu_select_shcoll_name));
        waitFor(() -> !text(home, R.id.my_zhanghu_ketixian_money).isEmpty());
        assertEquals("* * * *", text(home, R.id.my_zhanghu_yue_money));
    }

    @Test
    public void billsPickAMonthAndSwitchTabs() {
        // logIn returns the owner's account id, which ties the hand-made bill row to this owner in
        // the server's bills table.
        String owner = logIn(RuntimeEnvironment.getApplication(), OWNER);
        // An income bill late on the month's last day belongs to that month.
        JsonObject late = new JsonObject();
        late.addProperty("accountId", owner);
        late.addProperty("kind", "income");
        late.addProperty("type", "1");
        late.addProperty("amount", 12);
        late.addProperty("productName", "月末课程");
        // Timestamp.valueOf reads this time in the JVM's default time zone.
        late.addProperty("createTime", java.sql.Timestamp.valueOf("2025-03-31 15:00:00").getTime());
        rows("bills").add(late);
        MyZhangHuZhangDanActivity bills = open(MyZhangHuZhangDanActivity.class);
        // The expense fragment shows first. Tapping the income title shows the income fragment and
        // hides the expense one.
        assertFalse(bills.zhichuFragment.isHidden());
        click(bills.findViewById(R.id.zhangdan_shouru_title));
        assertFalse(bills.shouruFragment.isHidden());
        assertTrue(bills.zhichuFragment.isHidden());
        click(bills.findViewById(R.id.zhangdan_select_date));
        bills.datePicker.year.setValue(2025);
        // The month value 3 shows in the header zero-padded as 03.
        bills.datePicker.month.setValue(3);
        // The third child of the row that holds the picker's title is tapped to apply the choice,
        // after which the income groups are loaded for that month.
        click(((ViewGroup) bills.datePicker.titleView.getParent()).getChildAt(2));
        assertEquals("2025", text(bills, R.id.zhangdan_year));
        assertEquals("03", text(bills, R.id.zhangdan_month));
        waitFor(() -> !bills.shouruFragment.groups.isEmpty()
                && bills.shouruFragment.groups.get(0).items.get(0).toString().contains("月末课程"));
    }

    @Test
    public void incomeBillsListTheOwnersPaidOrders() throws Exception {
        logIn(RuntimeEnvironment.getApplication(), OWNER);
        paidOrder();
        MyZhangHuZhangDanActivity bills = open(MyZhangHuZhangDanActivity.class);
        click(bills.findViewById(R.id.zhangdan_shouru_title));
        // Once the paid order arrives, the income list becomes visible, the empty view is gone and
        // the first item of the first group names the order's course.
        waitFor(() -> bills.shouruFragment.zhangdanShouruMylist.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, bills.shouruFragment.zhangdanShouruKong.getVisibility());
        assertTrue(bills.shouruFragment.groups.get(0).items.get(0).toString().contains("小学数学思维课"));
    }

    @Test
    public void withdrawAllSendsTheInstitutionsOrdersAndShowsSuccessThenTheExpenseBill() throws Exception {
        logIn(RuntimeEnvironment.getApplication(), OWNER);
        // The test later sees withdrawNo appear on this object, so it is the server's own order
        // row.
        JsonObject order = paidOrder();
        MyZhangDanTiXianActivity form = open(MyZhangDanTiXianActivity.class);
        // Withdraw-all needs an institution first; without one, a toast asks for it.
        click(form.findViewById(R.id.zhangdan_tixian_jine_getall));
        assertEquals("请选择可提现机构", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.zhangdan_tixian_jigou));
        // An answer with code 77 and the id and name extras is the form in which the institution
        // picker returns a choice.
        answer(form, next(form), 77, new Intent().putExtra("id", "558").putExtra("name", "启航学科辅导中心"));
        click(form.findViewById(R.id.zhangdan_tixian_jine_getall));
        // Withdraw-all fills withdrawOrderNo with a value that includes this order's id; contains
        // is used because more orders may be listed.
        waitFor(() -> form.withdrawOrderNo != null && form.withdrawOrderNo.contains(str(order, "id")));
        click(form.findViewById(R.id.zhangdan_tixian_sure));
        // Confirming makes the server stamp a withdrawal number on the order. The form then
        // finishes and starts the success screen.
        waitFor(() -> !str(order, "withdrawNo").isEmpty());
        waitFor(() -> form.isFinishing());
        assertEquals(MyZhangDanTiXianSuccessActivity.class.getName(), next(form).getComponent().getClassName());

        // A new bills screen opens on the expense tab, where the first list entry now holds the
        // withdrawal.
        MyZhangHuZhangDanActivity bills = open(MyZhangHuZhangDanActivity.class);
        waitFor(() -> bills.zhichuFragment.zhangdanZhichuMylist.getVisibility() == View.VISIBLE);
        assertTrue(bills.zhichuFragment.resultLists.get(0).items.toString().contains("提现"));
    }

    @Test
    public void withdrawRefusesAnEmptyAmount() {
        logIn(RuntimeEnvironment.getApplication(), OWNER);
        MyZhangDanTiXianActivity form = open(MyZhangDanTiXianActivity.class);
        // The confirm button is enabled by hand so the click reaches the amount checks while the
        // field is still empty.
        form.findViewById(R.id.zhangdan_tixian_sure).setEnabled(true);
        click(form.findViewById(R.id.zhangdan_tixian_sure));
        assertEquals("提现金额不能为空", ShadowToast.getTextOfLatestToast());
        // A lone dot passes the empty check but is not an amount, which gives the second refusal.
        type(form, R.id.zhangdan_tixian_jine_edit, ".");
        click(form.findViewById(R.id.zhangdan_tixian_sure));
        assertEquals("输入的金额不能提现", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withdrawOfAnOrderAlreadyWithdrawnShowsTheServersRefusal() throws Exception {
        logIn(RuntimeEnvironment.getApplication(), OWNER);
        JsonObject order = paidOrder();
        // The order is marked as withdrawn before the form loads. withdrawOrderNo is set directly,
        // which skips the order picker.
        order.addProperty("withdrawNo", "W1");
        MyZhangDanTiXianActivity form = open(MyZhangDanTiXianActivity.class);
        click(form.findViewById(R.id.zhangdan_tixian_jigou));
        answer(form, next(form), 77, new Intent().putExtra("id", "558").putExtra("name", "启航学科辅导中心"));
        form.withdrawOrderNo = str(order, "id");
        type(form, R.id.zhangdan_tixian_jine_edit, "99");
        click(form.findViewById(R.id.zhangdan_tixian_sure));
        // The server's refusal shows as a toast, and the form stays open.
        waitFor(() -> "没有可提现的订单".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
    }

    @Test
    public void withdrawableOrdersReturnTheCheckedTotalAndIds() throws Exception {
        logIn(RuntimeEnvironment.getApplication(), OWNER);
        JsonObject order = paidOrder();
        MyZhangDanTiXianActivity form = open(MyZhangDanTiXianActivity.class);
        click(form.findViewById(R.id.zhangdan_tixian_jigou));
        answer(form, next(form), 77, new Intent().putExtra("id", "558").putExtra("name", "启航学科辅导中心"));
        click(form.findViewById(R.id.zhangdan_tixian_ketixian));
        Intent started = next(form);
        // The first picker instance confirms with nothing ticked, is refused and stays open.
        MyZhangDanTiXianDingDanActivity none = open(MyZhangDanTiXianDingDanActivity.class, started);
        waitFor(() -> none.adapter != null);
        click(none.findViewById(R.id.zhangdan_tixian_dingdan_foot_sure));
        assertEquals("请选择需要提现订单！", ShadowToast.getTextOfLatestToast());
        assertFalse(none.isFinishing());
        // Ticking every row marks the list all selected; unticking one clears that.
        ListView all = none.zhangdanTixianDingdanMylist;
        for (int i = 0; i < none.orders.size(); i++) {
            // performItemClick with the row index as both position and id toggles that row.
            all.performItemClick(all, i, i);
        }
        assertTrue(none.allSelected);
        all.performItemClick(all, 0, 0);
        assertFalse(none.allSelected);

        // A second instance built from the same intent starts with nothing ticked. The loop finds
        // the paid order's row and keeps the last match; row stays -1 if the order is missing.
        MyZhangDanTiXianDingDanActivity l = open(MyZhangDanTiXianDingDanActivity.class, started);
        waitFor(() -> l.adapter != null);
        int row = -1;
        for (int i = 0; i < l.orders.size(); i++) {
            if (l.orders.get(i).optString("id").equals(str(order, "id"))) {
                row = i;
            }
        }
        ListView rows = l.zhangdanTixianDingdanMylist;
        rows.performItemClick(rows, row, row);
        // Ticking that single order sets the footer total to its amount, 99.
        assertEquals("￥99.0", text(l, R.id.zhangdan_tixian_dingdan_allmoney));
        click(l.findViewById(R.id.zhangdan_tixian_dingdan_foot_sure));
        // Confirming returns code 55. Answering the form with it puts the order id in
        // withdrawOrderNo and the total in the amount field, and marks the row as chosen.
        assertEquals(55, shadowOf(l).getResultCode());
        answer(form, started, 55, shadowOf(l).getResultIntent());
        assertEquals(str(order, "id"), form.withdrawOrderNo);
        assertEquals("99.0", text(form, R.id.zhangdan_tixian_jine_edit));
        assertEquals("已选择", text(form, R.id.zhangdan_tixian_ketixian_select));
    }

    @Test
    public void withdrawSuccessClosesOnItsButton() {
        MyZhangDanTiXianSuccessActivity done = open(MyZhangDanTiXianSuccessActivity.class);
        // Opened with no extras or login, the success screen closes on its finish button.
        click(done.findViewById(R.id.my_zhangdan_tixian_success_over));
        assertTrue(done.isFinishing());
    }

    @Test
    public void topUpTakesSixPayDigitsThenShowsItsSuccessScreen() {
        // No login is needed, because the top-up path runs on the screen alone. Confirming opens a
        // dialog whose six-box pay-code view is fetched by id.
        MyZhangHuActivity home = open(MyZhangHuActivity.class);
        click(home.findViewById(R.id.my_zhanghu_congzhi));
        MyZhangHuCongZhiActivity topUp = open(MyZhangHuCongZhiActivity.class, next(home));
        click(topUp.findViewById(R.id.my_zhanghu_congzhi_sure));
        com.ralteto.app.activities.tools.code.ZhiFuCode code = (com.ralteto.app.activities.tools.code.ZhiFuCode) dialogView(R.id.dialog_zhangdan_zhifu_code);
        // Five digits start nothing. The sixth digit shows the success toast, and only after a
        // one-second idle does the success screen start and the top-up screen finish.
        for (char c : "12345".toCharArray()) {
            code.codeEditText.setText(String.valueOf(c));
        }
        assertEquals(null, next(topUp));
        code.codeEditText.setText("6");
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        later(1000);
        assertEquals(MyZhangDanChongZhiSuccessActivity.class.getName(), next(topUp).getComponent().getClassName());
        assertTrue(topUp.isFinishing());
    }

    @Test
    public void topUpMethodReturnsThePickedOption() {
        MyZhangHuCongZhiActivity topUp = open(MyZhangHuCongZhiActivity.class);
        click(topUp.findViewById(R.id.my_zhanghu_congzhi_fangshi));
        Intent started = next(topUp);
        MyZhangHuChongZhiTypeActivity methods = open(MyZhangHuChongZhiTypeActivity.class, started);
        ListView list = methods.findViewById(R.id.zhanghu_chongzhi_type_mylist);
        // Row 1 is ticked and confirmed. The method screen returns code 57, and answering the
        // top-up screen with it sets the method label to that row's text.
        list.performItemClick(list, 1, 1);
        click(methods.findViewById(R.id.zhanghu_chongzhi_type_sure));
        assertEquals(57, shadowOf(methods).getResultCode());
        answer(topUp, started, 57, shadowOf(methods).getResultIntent());
        assertEquals("支付宝", text(topUp, R.id.my_zhanghu_congzhi_fangshi_text));
    }

    @Test
    public void topUpSuccessClosesOnItsButton() {
        MyZhangDanChongZhiSuccessActivity done = open(MyZhangDanChongZhiSuccessActivity.class);
        click(done.findViewById(R.id.my_zhangdan_chongzhi_success_over));
        assertTrue(done.isFinishing());
    }

    @Test
    public void bankCardsUnbindAsksFirstAndAddOpensTheCardForm() {
        MyZhangHuActivity home = open(MyZhangHuActivity.class);
        click(home.findViewById(R.id.my_zhanghu_code));
        MyZhangHuCadeManagerActivity cards = open(MyZhangHuCadeManagerActivity.class, next(home));
        // The manager lists three cards. The unbind control lets rows be deleted, and deleting the
        // first row asks for confirmation in a dialog first.
        assertEquals(3, cards.zhanghuCadeManagerRliner.getChildCount());
        click(cards.findViewById(R.id.zhanghu_cade_manager_unbind));
        View first = cards.zhanghuCadeManagerRliner.getChildAt(0);
        click(first.findViewById(R.id.item_zhanghu_cade_delete));
        assertEquals("是否解绑当前银行卡？", ((TextView) dialogView(R.id.zhanghu_renzheng_title)).getText().toString());
        // The add control starts the card form.
        click(cards.findViewById(R.id.zhanghu_cade_manager_add));
        assertEquals(MyZhangDanTiIXianAddActivity.class.getName(), next(cards).getComponent().getClassName());
    }

    @Test
    public void addCardGoesFromCardToPhoneToCodeAndClosesOnTheCode() {
        MyZhangDanTiIXianAddActivity card = open(MyZhangDanTiIXianAddActivity.class);
        type(card, R.id.my_zhangdan_add_cade_person_edit, "张三");
        // With only the holder's name typed, next starts nothing; once a card number is added, it
        // starts the send-code screen.
        click(card.findViewById(R.id.my_zhangdan_add_cade_next));
        assertEquals(null, next(card));
        type(card, R.id.my_zhangdan_add_cade_number_text, "6217000010001234567");
        click(card.findViewById(R.id.my_zhangdan_add_cade_next));
        Intent toPhone = next(card);
        MyAddCadeSendCodeActivity phone = open(MyAddCadeSendCodeActivity.class, toPhone);
        type(phone, R.id.add_cade_send_code_edit, "13900001111");
        // Sending starts the code screen with the typed number in its phone extra.
        click(phone.findViewById(R.id.add_cade_send_code_send));
        Intent toCode = next(phone);
        assertEquals(MyAddCadeGetCodeActivity.class.getName(), toCode.getComponent().getClassName());
        assertEquals("13900001111", toCode.getStringExtra("phone"));
        // Result 58 with iscolse true, as the code screen returns in mode 0, closes the send-code
        // screen. Its own result, answered to the card form under 57, closes that form too, so the
        // whole add flow unwinds.
        answer(phone, toCode, 58, new Intent().putExtra("iscolse", true));
        assertTrue(phone.isFinishing());
        answer(card, toPhone, 57, shadowOf(phone).getResultIntent());
        assertTrue(card.isFinishing());
    }

    @Test
    public void accountSettingsOfferSetThenChangeAndForget() {
        MyZhangHuActivity home = open(MyZhangHuActivity.class);
        click(home.findViewById(R.id.my_zhanghu_set));
        MyZhangHuSetActivity set = open(MyZhangHuSetActivity.class, next(home));
        // Before any pay password is set, the row shows the unset label and the forget row is
        // GONE.
        assertEquals("未设置", text(set, R.id.my_zhanghu_set_zhifu_set));
        assertEquals(View.GONE, set.myZhanghuSetForget.getVisibility());
        click(set.findViewById(R.id.my_zhanghu_set_zhifu));
        Intent toSet = next(set);
        assertEquals(MyZhangHuBuySetActivity.class.getName(), toSet.getComponent().getClassName());
        // Code 67 with success true is what the set screen returns in the next test. It switches
        // the row to the change label, so the next tap starts the change screen and not the set
        // screen.
        answer(set, toSet, 67, new Intent().putExtra("success", true));
        assertEquals("修改密码", text(set, R.id.my_zhanghu_set_zhifu_set));
        click(set.findViewById(R.id.my_zhanghu_set_zhifu));
        assertEquals(MyZhangHuBuyChangeActivity.class.getName(), next(set).getComponent().getClassName());
        click(set.findViewById(R.id.my_zhanghu_set_renzheng));
        assertEquals(MyZhangHuRenZhengActivity.class.getName(), next(set).getComponent().getClassName());
    }

    @Test
    public void payPasswordIsSetOnlyWhenBothEntriesMatch() {
        MyZhangHuBuySetActivity set = open(MyZhangHuBuySetActivity.class);
        type(set, R.id.zhanghu_buy_set_newpass, "123456");
        type(set, R.id.zhanghu_buy_set_aginpass, "654321");
        // Differing entries are refused and the screen stays open. Matching ones show the success
        // toast and return 67 with success true, which the settings screen reads.
        click(set.findViewById(R.id.zhanghu_buy_set_save));
        assertEquals("输入密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(set.isFinishing());
        type(set, R.id.zhanghu_buy_set_aginpass, "123456");
        click(set.findViewById(R.id.zhanghu_buy_set_save));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(67, shadowOf(set).getResultCode());
        assertTrue(shadowOf(set).getResultIntent().getBooleanExtra("success", false));
    }

    @Test
    public void payPasswordChangeChecksTheRepeatedEntry() {
        MyZhangHuBuyChangeActivity change = open(MyZhangHuBuyChangeActivity.class);
        type(change, R.id.zhanghu_buy_change_old, "123456");
        type(change, R.id.zhanghu_buy_change_new, "111111");
        type(change, R.id.zhanghu_buy_change_agin, "222222");
        // A differing repeat is refused; a matching one shows the success toast and closes the
        // screen.
        click(change.findViewById(R.id.zhanghu_buy_change_save));
        assertEquals("输入密码不一致", ShadowToast.getTextOfLatestToast());
        type(change, R.id.zhanghu_buy_change_agin, "111111");
        click(change.findViewById(R.id.zhanghu_buy_change_save));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(change.isFinishing());
    }

    @Test
    public void forgottenPayPasswordTakesThePhoneThenTheCode() {
        // The settings screen is opened with update true; in the default state, the settings test
        // above found the forget row GONE.
        MyZhangHuSetActivity set = open(MyZhangHuSetActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyZhangHuSetActivity.class).putExtra("update", true));
        click(set.findViewById(R.id.my_zhanghu_set_forget));
        MyZhangHuForgetPassActivity forget = open(MyZhangHuForgetPassActivity.class, next(set));
        type(forget, R.id.zhanghu_forget_pass_phone, "13800000000");
        click(forget.findViewById(R.id.zhanghu_forget_pass_send));
        Intent toCode = next(forget);
        // The typed phone goes to the code screen, which shows it in its resend line.
        assertEquals("13800000000", toCode.getStringExtra("phone"));
        MyZhangHuForgetCodeActivity code = open(MyZhangHuForgetCodeActivity.class, toCode);
        assertEquals("已发送验证码至+86 13800000000", text(code, R.id.zhanghu_forget_code_reget));
        EditText digits = code.zhanghuForgetCodeInput.codeEditText;
        for (char c : "123456".toCharArray()) {
            digits.setText(String.valueOf(c));
        }
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // After the sixth digit the success toast shows. later(0) runs the close that was already
        // posted, and the code screen's result, handed to the phone screen, closes that screen as
        // well.
        later(0);
        assertTrue(code.isFinishing());
        answer(forget, toCode, shadowOf(code).getResultCode(), shadowOf(code).getResultIntent());
        assertTrue(forget.isFinishing());
    }

    @Test
    public void identityCheckNeedsBothPhotos() throws Exception {
        MyZhangHuRenZhengActivity check = open(MyZhangHuRenZhengActivity.class);
        click(check.findViewById(R.id.zhanghu_renzheng_id_commit));
        assertEquals("请上传身份证正面照片", ShadowToast.getTextOfLatestToast());
        click(check.findViewById(R.id.zhanghu_renzheng_id_zheng));
        Intent picker = next(check);
        // The photo picker returns file paths under selectItems, so a real 4x4 PNG is written to
        // the cache directory to give the path an image file behind it.
        File front = new File(RuntimeEnvironment.getApplication().getCacheDir(), "front.png");
        try (FileOutputStream out = new FileOutputStream(front)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(front.getPath());
        answer(check, picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", picked));
        assertEquals(View.VISIBLE, check.findViewById(R.id.zhanghu_renzheng_id_zheng_image).getVisibility());
        // With only the front photo, the commit is refused for the missing back photo and the
        // screen stays open.
        click(check.findViewById(R.id.zhanghu_renzheng_id_commit));
        assertEquals("请上传身份证反面照片", ShadowToast.getTextOfLatestToast());
        assertFalse(check.isFinishing());
    }

    @Test
    public void withdrawCardRowOpensTheCardPickerWhoseCardTheFormShows() {
        MyZhangDanTiXianActivity form = open(MyZhangDanTiXianActivity.class);
        click(form.findViewById(R.id.zhangdan_tixian_daozhang));
        // The card row starts the picker for a result with request code 53. The picker is built
        // from that intent, row 2 is ticked and confirmed, and the result is handed back so the
        // form shows the third card's label.
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(53, started.requestCode);
        MyZhangDanTiXianCodeActivity picker = open(MyZhangDanTiXianCodeActivity.class, started.intent);
        ListView list = picker.findViewById(R.id.zhangdan_tixian_selectcade_mylist);
        assertEquals(3, list.getAdapter().getCount());
        list.performItemClick(list, 2, 2);
        click(picker.findViewById(R.id.zhangdan_tixian_selectcade_sure));
        answer(form, started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("中国工商银行(4071)", text(form, R.id.zhangdan_tixian_daozhang_select));
    }

    @Test
    public void webPageThatNothingStartsLoadsTheConfiguredAddressWithScripts() {
        WebViewActivity page = open(WebViewActivity.class);
        // Started with no extras, the page enables JavaScript and DOM storage and loads
        // AppConfig's url.
        assertTrue(page.webview.getSettings().getJavaScriptEnabled());
        assertTrue(page.webview.getSettings().getDomStorageEnabled());
        assertEquals(AppConfig.getInstance().url, shadowOf(page.webview).getLastLoadedUrl());
    }

    @Test
    public void paymentPageThatNothingStartsClosesOnBack() {
        PayMentActivity pay = open(PayMentActivity.class);
        // Tapping a payment option leaves the page open; the header's left image closes it.
        click(pay.findViewById(R.id.payment_wx));
        assertFalse(pay.isFinishing());
        click(pay.header_left_image);
        assertTrue(pay.isFinishing());
    }
}
