// Replacement backend: sign-up orders, their pay parameters, refunds, lesson schedules and the course table.
package apiserver;

import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Req;

import static apiserver.CatalogApi.filter;
import static apiserver.CatalogApi.page;
import static apiserver.Store.num;
import static apiserver.Store.str;

class OrderApi {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(ApiServer s) {
        Store st = s.store;
        s.route("createOrder", req -> createOrder(st, req));
        // paymentStatus 1 = awaiting payment, 2 = paid; status 3 = after-sale (refund asked). Order times are epoch milliseconds.
        s.route("order", req -> myOrders(st, req));
        s.route("IP", req -> myOrders(st, req));
        s.route("cancelOrder", req -> {
            JsonObject order = myOrder(st, req, st.rowById("orders", req.get("id")));
            st.rows("orders").remove(order);
            return null;
        });
        s.route("orderDetail", req -> setMeal(st, req.get("id")));
        s.route("setMealInfo", req -> setMeal(st, req.get("id")));
        // Pay parameters for the pay SDKs; the order stays unpaid until a payment is confirmed.
        s.route("alipayParams", req -> payParams(st, req));
        // payType 5: a free (0 yuan) sign-up, which is paid at once.
        s.route("wechatParams", req -> {
            JsonObject order = myOrder(st, req, orderByNo(st, req.get("orderNo")));
            if ("5".equals(req.get("payType"))) {
                if (num(order, "paidInAmount") > 0) {
                    throw new ApiError("500", "订单需要支付");
                }
                markPaid(st, order);
                return order;
            }
            return payParams(st, req);
        });
        s.route("refund", req -> {
            JsonObject order = orderByNo(st, req.get("orderNo"));
            if (order == null || !"2".equals(str(order, "paymentStatus"))) {
                throw new ApiError("500", "订单不存在或未支付");
            }
            order.addProperty("status", "3");
            order.addProperty("refundDesc", req.get("desc"));
            return true;
        });
        // reverseStatus of a paid order: 1 = lessons scheduled, 2 = schedule confirmed, 3 = schedule refused.
        s.route("orderSchedule", req -> {
            JsonObject order = myOrder(st, req, st.rowById("orders", req.get("orderId")));
            List<JsonObject> slots = new ArrayList<>();
            for (JsonObject lesson : lessonsOf(st, str(order, "id"))) {
                JsonObject slot = new JsonObject();
                slot.addProperty("id", str(lesson, "id"));
                slot.addProperty("startTime", (long) num(lesson, "courseBeginTime"));
                slot.addProperty("endTime", (long) num(lesson, "courseEndTime"));
                slots.add(slot);
            }
            return slots;
        });
        s.route("orderQuery", req -> setReverseStatus(st, req, "2"));
        s.route("cancelPaike", req -> setReverseStatus(st, req, "3"));

        // The course table: the lessons of a child's paid set meals.
        s.route("childSetMeal", req -> {
            req.user();
            List<JsonObject> meals = new ArrayList<>();
            for (JsonObject o : filter(st.rows("orders"), o -> str(o, "childId").equals(req.get("childId"))
                    && "2".equals(str(o, "paymentStatus")))) {
                JsonObject m = new JsonObject();
                m.addProperty("setMealId", str(o, "setMealId"));
                m.addProperty("setMealName", str(o, "setMealName"));
                m.addProperty("logoImg", str(o, "businessLogo"));
                m.addProperty("businessName", str(o, "businessName"));
                m.addProperty("classTime", str(setMeal(st, str(o, "setMealId")), "classTime"));
                meals.add(m);
            }
            return meals;
        });
        s.route("courseTable", req -> {
            req.user();
            long from = (long) req.doubleParam("courseBeginTime");
            long to = (long) req.doubleParam("courseEndTime");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject l : st.rows("lessons")) {
                long begin = (long) num(l, "courseBeginTime");
                if (str(l, "studentId").equals(req.get("childId"))
                        && CatalogApi.matches(l, "setMealId", req.get("setMealId"))
                        && (from == 0 || begin >= from) && (to == 0 || begin <= to)) {
                    JsonObject row = l.deepCopy();
                    row.addProperty("status", lessonStatus(l));
                    rows.add(row);
                }
            }
            return page(rows, req);
        });
        s.route("courseEvaluate", req -> {
            req.user();
            JsonObject lesson = st.rowById("lessons", req.get("scheduleDetailId"));
            if (lesson == null || !"2".equals(lessonStatus(lesson))) {
                throw new ApiError("500", "该课程不能评价");
            }
            lesson.addProperty("score", req.get("score"));
            lesson.addProperty("evaluation", req.get("content"));
            return null;
        });
    }

    /** Lesson status: 1 upcoming, 2 held (may be rated), 4 on leave, 5 rated. */
    static String lessonStatus(JsonObject lesson) {
        if (!str(lesson, "leave").isEmpty()) {
            return "4";
        }
        if (!str(lesson, "evaluation").isEmpty()) {
            return "5";
        }
        return num(lesson, "courseBeginTime") > System.currentTimeMillis() ? "1" : "2";
    }

    /** A leave request for an upcoming lesson (apiUrl with scheduleDetailId). */
    static Object leave(Store st, Req req) throws ApiError {
        JsonObject lesson = st.rowById("lessons", req.get("scheduleDetailId"));
        if (lesson == null || !str(lesson, "studentId").equals(req.get("studentId"))) {
            throw new ApiError("500", "课程不存在");
        }
        if (!"1".equals(lessonStatus(lesson))) {
            throw new ApiError("500", "该课程不能请假");
        }
        lesson.addProperty("leave", req.require("content", "请输入请假原因"));
        return null;
    }

    private static Object createOrder(Store st, Req req) throws ApiError {
        String user = req.user();
        JsonObject meal = setMeal(st, req.get("setMealId"));
        JsonObject course = st.seedById("courses", str(meal, "courseId"));
        JsonObject org = st.seedById("institutions", str(course, "businessId"));
        double amount = num(meal, "price");
        double businessDiscount = 0;
        double platformDiscount = 0;
        for (String key : new String[] {"businessVolumeId", "platformVolumeId"}) {
            if (req.get(key).isEmpty()) {
                continue;
            }
            JsonObject held = null;
            for (JsonObject r : st.rows("receivedCoupons")) {
                if (str(r, "couponId").equals(req.get(key)) && str(r, "accountId").equals(user) && str(r, "orderNo").isEmpty()) {
                    held = r;
                }
            }
            JsonObject coupon = st.seedById("coupons", req.get(key));
            if (held == null || amount < num(coupon, "fullCutCouponMoney")) {
                throw new ApiError("500", "优惠券不可用");
            }
            if (key.startsWith("platform")) {
                platformDiscount += num(coupon, "couponMoney");
            } else {
                businessDiscount += num(coupon, "couponMoney");
            }
        }
        JsonObject order = new JsonObject();
        String orderNo = "NO" + System.currentTimeMillis() + st.newId();
        order.addProperty("orderNo", orderNo);
        order.addProperty("paymentAccountId", user);
        order.addProperty("paymentStatus", "1");
        order.addProperty("status", "1");
        order.addProperty("createTime", System.currentTimeMillis());
        order.addProperty("setMealId", str(meal, "id"));
        order.addProperty("setMealName", str(meal, "name"));
        order.addProperty("courseId", str(course, "id"));
        order.addProperty("commodityName", str(course, "name"));
        order.addProperty("commodityImg", str(course, "introducePictures").split(",")[0]);
        order.addProperty("commodityAmount", amount);
        order.addProperty("childId", req.get("childId"));
        order.addProperty("childName", req.get("childName"));
        order.addProperty("businessId", str(org, "id"));
        order.addProperty("businessName", str(org, "name"));
        order.addProperty("businessLogo", str(org, "logoImg"));
        order.addProperty("buyerNotes", req.get("buyerNotes"));
        order.addProperty("paymentType", req.get("paymentType"));
        order.addProperty("businessDiscountAmount", businessDiscount);
        order.addProperty("platformDiscountAmount", platformDiscount);
        order.addProperty("paidInAmount", Math.max(0, amount - businessDiscount - platformDiscount));
        st.addRow("orders", order);
        for (JsonObject r : st.rows("receivedCoupons")) {
            if (str(r, "accountId").equals(user) && str(r, "orderNo").isEmpty()
                    && (str(r, "couponId").equals(req.get("businessVolumeId")) || str(r, "couponId").equals(req.get("platformVolumeId")))) {
                r.addProperty("orderNo", orderNo);
            }
        }
        return order;
    }

    private static JsonObject myOrders(Store st, Req req) throws ApiError {
        String user = req.user();
        // Without a status asked, orders in after-sale (status 3) stay out of the payment lists.
        return page(filter(st.rows("orders"), o -> str(o, "paymentAccountId").equals(user)
                && CatalogApi.matches(o, "paymentStatus", req.get("paymentStatus"))
                && (req.get("status").isEmpty() ? !"3".equals(str(o, "status")) : str(o, "status").equals(req.get("status")))), req);
    }

    private static JsonObject myOrder(Store st, Req req, JsonObject order) throws ApiError {
        if (order == null || !str(order, "paymentAccountId").equals(req.user())) {
            throw new ApiError("500", "订单不存在");
        }
        return order;
    }

    static JsonObject orderByNo(Store st, String orderNo) {
        for (JsonObject o : st.rows("orders")) {
            if (str(o, "orderNo").equals(orderNo)) {
                return o;
            }
        }
        return null;
    }

    /** A set meal with its course's and institution's fields, as the sign-up form reads it. */
    static JsonObject setMeal(Store st, String id) throws ApiError {
        for (JsonObject course : st.seed("courses")) {
            for (var m : course.getAsJsonArray("courseSetMeals")) {
                JsonObject meal = m.getAsJsonObject();
                if (str(meal, "id").equals(id)) {
                    JsonObject org = st.seedById("institutions", str(course, "businessId"));
                    JsonObject detail = meal.deepCopy();
                    detail.addProperty("courseId", str(course, "id"));
                    detail.addProperty("courseName", str(course, "name"));
                    detail.addProperty("img", str(course, "introducePictures").split(",")[0]);
                    detail.addProperty("courseNatureName", str(course, "courseNatureName"));
                    detail.addProperty("score", str(course, "score"));
                    detail.addProperty("initialRegistrationCount", str(course, "initialRegistrationCount"));
                    detail.addProperty("teacher", str(course, "teacherName"));
                    detail.addProperty("startTime", str(course, "startTime"));
                    detail.addProperty("activityStartTime", str(course, "activityStartTime"));
                    detail.addProperty("activityEndTime", str(course, "activityEndTime"));
                    detail.addProperty("businessId", str(org, "id"));
                    detail.addProperty("businessName", str(org, "name"));
                    detail.addProperty("businessLogo", str(org, "logoImg"));
                    detail.addProperty("businessDetail", str(org, "province") + str(org, "city") + str(org, "region") + str(org, "town"));
                    return detail;
                }
            }
        }
        throw new ApiError("500", "套餐不存在");
    }

    private static Object payParams(Store st, Req req) throws ApiError {
        JsonObject order = myOrder(st, req, orderByNo(st, req.get("orderNo")));
        if (!"1".equals(str(order, "paymentStatus"))) {
            throw new ApiError("500", "订单已支付");
        }
        String payType = req.get("payType");
        // Unlike a real Alipay app-pay order string, this one is unsigned and holds only three
        // fields, with no app_id, method, biz_content or sign; it is built straight from the
        // stored order.
        if ("2".equals(payType)) {
            // The order string an Alipay client takes.
            return "out_trade_no=" + str(order, "orderNo") + "&total_amount=" + str(order, "paidInAmount")
                    + "&subject=" + str(order, "commodityName");
        }
        // The WeChat Pay app fields are filled with made-up values. A real server gets prepayid
        // from WeChat Pay's unified order call and signs the fields with the merchant key. Here
        // appid is fixed, partnerid is the institution id, prepayid is built from the order
        // number, and sign is only the hex hashCode of the order number.
        JsonObject p = new JsonObject();
        p.addProperty("appid", "wx-app");
        p.addProperty("noncestr", st.newId());
        p.addProperty("package", "Sign=WXPay");
        p.addProperty("partnerid", str(order, "businessId"));
        p.addProperty("prepayid", "prepay-" + str(order, "orderNo"));
        p.addProperty("sign", Integer.toHexString(str(order, "orderNo").hashCode()));
        p.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        return p;
    }

    /** Marks an order paid and schedules its lessons weekly from the course's start (or tomorrow, if later), on the set meal's class weekday and time. */
    static void markPaid(Store st, JsonObject order) throws ApiError {
        order.addProperty("paymentStatus", "2");
        order.addProperty("status", "2");
        order.addProperty("paymentTime", System.currentTimeMillis());
        order.addProperty("reverseStatus", "1");
        JsonObject meal = setMeal(st, str(order, "setMealId"));
        JsonObject owner = st.accountByPhone(str(st.seedById("institutions", str(order, "businessId")), "ownerPhone"));
        if (owner != null) {
            JsonObject bill = new JsonObject();
            bill.addProperty("accountId", str(owner, "id"));
            bill.addProperty("kind", "income");
            bill.addProperty("type", "1");
            bill.addProperty("amount", MiscApi.worth(order));
            bill.addProperty("shopName", str(order, "businessName"));
            bill.addProperty("productName", str(order, "commodityName"));
            bill.addProperty("createTime", System.currentTimeMillis());
            st.addRow("bills", bill);
        }
        LocalDate day;
        try {
            day = LocalDate.parse(str(meal, "startTime"));
        } catch (RuntimeException e) {
            day = LocalDate.now();
        }
        if (!day.isAfter(LocalDate.now())) {
            day = LocalDate.now().plusDays(1);
        }
        Matcher wd = Pattern.compile("周([一二三四五六日])").matcher(str(meal, "classTime"));
        if (wd.find()) {
            day = day.with(TemporalAdjusters.nextOrSame(DayOfWeek.of("一二三四五六日".indexOf(wd.group(1)) + 1)));
        }
        Matcher hm = Pattern.compile("(\\d{1,2}):(\\d{2})").matcher(str(meal, "classTime"));
        LocalTime time = hm.find() ? LocalTime.of(Integer.parseInt(hm.group(1)), Integer.parseInt(hm.group(2))) : LocalTime.of(9, 0);
        long minutes = Math.max(1, (long) num(meal, "lessonTime"));
        order.addProperty("startTime", day.toString());
        JsonObject course = st.seedById("courses", str(meal, "courseId"));
        for (int i = 0; i < Math.max(1, (int) num(meal, "lessonCount")); i++) {
            LocalDateTime begin = LocalDateTime.of(day.plusWeeks(i), time);
            JsonObject lesson = new JsonObject();
            lesson.addProperty("orderId", str(order, "id"));
            lesson.addProperty("setMealId", str(meal, "id"));
            lesson.addProperty("setMealName", str(meal, "name"));
            lesson.addProperty("scheduleCourseId", str(meal, "courseId"));
            lesson.addProperty("studentId", str(order, "childId"));
            lesson.addProperty("studentName", str(order, "childName"));
            lesson.addProperty("teachName", str(course, "teacherName"));
            lesson.addProperty("teachImg", str(course, "teacherImg"));
            lesson.addProperty("classTime", str(meal, "classTime"));
            lesson.addProperty("courseBeginTime", millis(begin));
            lesson.addProperty("courseEndTime", millis(begin.plusMinutes(minutes)));
            st.addRow("lessons", lesson);
            order.addProperty("endTime", begin.toLocalDate().toString());
        }
    }

    private static long millis(LocalDateTime t) {
        return t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static List<JsonObject> lessonsOf(Store st, String orderId) {
        return filter(st.rows("lessons"), l -> str(l, "orderId").equals(orderId));
    }

    private static Object setReverseStatus(Store st, Req req, String status) throws ApiError {
        // The app confirms a schedule by order id alone (no token); refusing one carries the token.
        JsonObject order = "2".equals(status) ? st.rowById("orders", req.get("id")) : myOrder(st, req, st.rowById("orders", req.get("id")));
        if (order == null || !"1".equals(str(order, "reverseStatus"))) {
            throw new ApiError("500", "排课已处理");
        }
        order.addProperty("reverseStatus", status);
        if ("3".equals(status)) {
            st.rows("lessons").removeAll(lessonsOf(st, str(order, "id")));
        }
        return null;
    }
}
