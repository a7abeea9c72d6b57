/*
 * JUnit tests that run the local ApiServer on a fresh port for each test and drive it over real
 * HTTP, checking the JSON answers and, where needed, the server's store directly. call is the
 * single request path: it adds the x-access-token header and a JSON body when they are given and
 * parses the reply as an object. The helpers read SMS codes out of server.store instead of a
 * phone, log a phone in by code, and build paid orders through OrderApi.markPaid, so the bill,
 * withdrawal and balance rules can be checked without a payment step.
 */
package apiserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The replacement server's rules that the log-in gate and the lists rest on. */
public class ApiServerTest {
    /**
     * The tests log in with this number to read the bills, withdrawals and balance of business 558
     * that paid orders credit.
     */
    private static final String PHONE = "13800000000";
    private ApiServer server;

    @Before
    public void startServer() {
        // Port 0 lets the system choose a free port, and baseUrl reports the one in use.
        server = ApiServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Every path already carries its "?", so "token?" becomes /api/token?. getInputStream throws
     * IOException on an HTTP error status, so these tests depend on the server answering with a
     * success status and putting codes such as "500" or "401" in the JSON body.
     */
    private JsonObject call(String method, String path, String token, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/api/" + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("x-access-token", token);
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * Fails the test unless the gate itself answered with code "200"; the result is the boolean
     * data field.
     */
    private boolean loggedIn(String token) throws IOException {
        JsonObject answer = call("GET", "token?", token, null);
        assertEquals("200", answer.get("code").getAsString());
        return answer.get("data").getAsBoolean();
    }

    /**
     * After sending, the code is read from the store under PHONE, since the test has no phone to
     * receive it.
     */
    private String smsCode() throws IOException {
        call("POST", "sendCode?", null, "{\"phone\":\"" + PHONE + "\"}");
        return server.store.smsCodes.get(PHONE);
    }

    /**
     * Sends a code to phone, logs in with exactly that code and returns data.token.
     */
    private String logIn(String phone) throws IOException {
        call("POST", "sendCode?", null, "{\"phone\":\"" + phone + "\"}");
        return call("POST", "login?", null, "{\"phone\":\"" + phone + "\",\"code\":\""
                + server.store.smsCodes.get(phone) + "\"}").getAsJsonObject("data").get("token").getAsString();
    }

    /** A parent's order of the set meal, with the platform coupon when asked, which the test marks paid. */
    private JsonObject paidOrder(String setMealId, String platformCoupon) throws Exception {
        String parent = logIn("13900000001");
        if (platformCoupon != null) {
            // The coupon is received before the order is created, so createOrder can apply it.
            call("GET", "receiveCoupon?couponId=" + platformCoupon, parent, null);
        }
        // Without a coupon, platformVolumeId is sent as an empty string rather than left out.
        String id = call("POST", "createOrder?", parent, "{\"setMealId\":\"" + setMealId + "\",\"platformVolumeId\":\""
                + (platformCoupon == null ? "" : platformCoupon) + "\"}").getAsJsonObject("data").get("id").getAsString();
        JsonObject order = server.store.rowById("orders", id);
        // Marks the stored row paid directly and returns it, so callers read the amounts the
        // server computed, such as paidInAmount.
        OrderApi.markPaid(server.store, order);
        return order;
    }

    @Test
    public void tokenGateReportsNotLoggedInWithoutALiveSession() throws IOException {
        // A null token sends no header at all, while an unknown token sends a header the server
        // doesn't know; both must read false.
        assertFalse(loggedIn(null));
        assertFalse(loggedIn("unknown-token"));
    }

    @Test
    public void smsThenPasswordLogInGiveTokensThatPassTheGateUntilLogout() throws IOException {
        // registerType "2" is sent only with this first log-in.
        JsonObject sms = call("POST", "login?", null,
                "{\"phone\":\"" + PHONE + "\",\"code\":\"" + smsCode() + "\",\"registerType\":\"2\"}");
        String token = sms.getAsJsonObject("data").get("token").getAsString();
        assertTrue(loggedIn(token));
        // The phone was verified by its code, so a password may now be set and used.
        assertEquals("200", call("POST", "setPass?", null,
                "{\"phone\":\"" + PHONE + "\",\"password\":\"e14fcd72fc01736928c70c08a0328de5\"}").get("code").getAsString());
        JsonObject byPassword = call("POST", "login?", null,
                "{\"phone\":\"" + PHONE + "\",\"password\":\"e14fcd72fc01736928c70c08a0328de5\"}");
        String second = byPassword.getAsJsonObject("data").get("token").getAsString();
        assertTrue(loggedIn(second));
        // Logging out ends only the token that was used, and the gate must refuse it afterwards.
        assertEquals("200", call("GET", "logout?", second, null).get("code").getAsString());
        assertFalse(loggedIn(second));
    }

    @Test
    public void wrongSmsCodeOrPasswordIsRefusedWithTheMessage() throws IOException {
        String code = smsCode();
        // Picks a code that surely differs from the real one: "111111" when the real code happens
        // to be "000000".
        String wrong = code.equals("000000") ? "111111" : "000000";
        JsonObject answer = call("POST", "login?", null, "{\"phone\":\"" + PHONE + "\",\"code\":\"" + wrong + "\"}");
        assertEquals("500", answer.get("code").getAsString());
        assertEquals("验证码错误", answer.get("message").getAsString());
        // No log-in by code has succeeded for PHONE here, so setting a password is refused as
        // well.
        assertEquals("500", call("POST", "setPass?", null,
                "{\"phone\":\"" + PHONE + "\",\"password\":\"x\"}").get("code").getAsString());
        JsonObject noAccount = call("POST", "login?", null, "{\"phone\":\"" + PHONE + "\",\"password\":\"x\"}");
        assertEquals("该手机号未注册", noAccount.get("message").getAsString());
    }

    @Test
    public void listsArePagedAndFavouritesChangeLaterReads() throws IOException {
        // Status 3 matches 5 courses; at 2 per page the pages hold 2, 2 and 1, so page 2 is full.
        JsonObject page2 = call("GET", "courseList?currentPage=2&pageSize=2&status=3", null, null).getAsJsonObject("data");
        assertEquals(5, page2.get("total").getAsInt());
        assertEquals(2, page2.getAsJsonArray("records").size());
        String token = call("POST", "login?", null, "{\"phone\":\"" + PHONE + "\",\"code\":\"" + smsCode() + "\"}")
                .getAsJsonObject("data").get("token").getAsString();
        String course = "courseDetail?id=1269810503286091778&lat=&lng=";
        // isCollect is read per token: "0" before the same account likes the course and "1" after.
        assertEquals("0", call("GET", course, token, null).getAsJsonObject("data").get("isCollect").getAsString());
        call("GET", "collectCourse?courseId=1269810503286091778&isLike=true", token, null);
        assertEquals("1", call("GET", course, token, null).getAsJsonObject("data").get("isCollect").getAsString());
        // The same collectCourse path with paging parameters lists the favourites, now 1.
        assertEquals(1, call("GET", "collectCourse?currentPage=1&pageSize=10", token, null)
                .getAsJsonObject("data").get("total").getAsInt());
        // Without a token, the favourites list answers code "401" in the body.
        assertEquals("401", call("GET", "collectCourse?currentPage=1&pageSize=10", null, null).get("code").getAsString());
    }

    @Test
    public void aPaidOrderIsAnIncomeBillOfTheOwnerWithTheIncomeSign() throws Exception {
        String owner = logIn(PHONE);
        // Another phone buys the order; the bill appears under the owner account found by PHONE.
        paidOrder("5001", null);
        String id = server.store.accountByPhone(PHONE).get("id").getAsString();
        JsonObject income = call("GET", "incomeBill?type=0&accountId=" + id + "&currentPage=1&pageSize=10", owner, null).getAsJsonObject("data");
        assertEquals(1, income.get("total").getAsInt());
        // type "1" marks the income bill.
        assertEquals("1", income.getAsJsonArray("records").get(0).getAsJsonObject().get("type").getAsString());
        // The base list with the same query stays empty for this account.
        assertEquals(0, call("GET", "base?type=0&accountId=" + id + "&currentPage=1&pageSize=10", owner, null)
                .getAsJsonObject("data").get("total").getAsInt());
    }

    @Test
    public void withdrawCountsThePlatformDiscountAsTheOrderTotalDoes() throws Exception {
        JsonObject order = paidOrder("5002", "7004");
        // Set meal 5002 with coupon 7004 is paid at 1260.
        assertEquals(1260.0, order.get("paidInAmount").getAsDouble(), 0);
        String owner = logIn(PHONE);
        JsonObject all = call("GET", "withdrawAll?businessId=558", owner, null).getAsJsonObject("data");
        // The withdrawable amount is 1280, 20 above what was paid, so the coupon's share counts
        // toward the order total.
        assertEquals(1280.0, all.get("withdrawAmount").getAsDouble(), 0);
        // withdrawOrderNo takes the orderIds string from withdrawAll as it is.
        call("POST", "withdraw?", owner, "{\"businessId\":\"558\",\"withdrawOrderNo\":\"" + all.get("orderIds").getAsString() + "\"}");
        // The withdrawal writes an expense bill for the same 1280.
        assertEquals(1280.0, server.store.rows("bills").stream().filter(b -> "expense".equals(Store.str(b, "kind")))
                .findFirst().get().get("amount").getAsDouble(), 0);
    }

    @Test
    public void aWithdrawalLeavesTheRestListedAndTakesItsSumOffTheBalance() throws Exception {
        JsonObject first = paidOrder("5002", "7004");
        JsonObject second = paidOrder("5001", null);
        String owner = logIn(PHONE);
        double before = call("GET", "orgBalance?businessId=558", owner, null).getAsJsonObject("data").get("balance").getAsDouble();
        // Only the first order is withdrawn.
        call("POST", "withdraw?", owner, "{\"businessId\":\"558\",\"withdrawOrderNo\":\"" + first.get("id").getAsString() + "\"}");
        JsonObject list = call("GET", "withdrawOrderList?currentPage=1&pageSize=10&businessId=558", owner, null).getAsJsonObject("data");
        // The second order, not yet withdrawn, is the only one left in the list.
        assertEquals(1, list.get("total").getAsInt());
        assertEquals(second.get("id").getAsString(), list.getAsJsonArray("records").get(0).getAsJsonObject().get("id").getAsString());
        // The balance drops by the first order's 1280, not by the 1260 that was paid.
        assertEquals(before - 1280.0, call("GET", "orgBalance?businessId=558", owner, null)
                .getAsJsonObject("data").get("balance").getAsDouble(), 0);
    }

    @Test
    public void oneTapTokenLogsTheDevicesNumberInRegisteringIt() throws IOException {
        // A token that isn't a number is refused with code "500".
        assertEquals("500", call("POST", "login?", null, "{\"token\":\"not-a-number\"}").get("code").getAsString());
        // A numeric token is taken as the device's number: log-in succeeds, and an account with
        // that phone now exists whose id matches userInfo.
        JsonObject data = call("POST", "login?", null, "{\"token\":\"13700000108\"}").getAsJsonObject("data");
        assertTrue(loggedIn(data.get("token").getAsString()));
        assertEquals("13700000108", data.getAsJsonObject("userInfo").get("phone").getAsString());
        assertEquals(data.getAsJsonObject("userInfo").get("id").getAsString(), server.store.accountByPhone("13700000108").get("id").getAsString());
    }
}
