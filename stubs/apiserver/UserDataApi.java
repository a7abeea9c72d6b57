// Replacement backend: what the app writes and reads back per user: favourites, searches, coupons, records, babies, knowledge, bills.
package apiserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Req;

import static apiserver.CatalogApi.filter;
import static apiserver.CatalogApi.page;
import static apiserver.Store.num;
import static apiserver.Store.str;

class UserDataApi {
    static void register(ApiServer s) {
        Store st = s.store;
        // Favourites: one row per account, kind (course, org, knowledge) and target.
        s.route("collectCourse", req -> {
            String user = req.user();
            if (req.get("courseId").isEmpty()) {
                List<JsonObject> cards = new ArrayList<>();
                for (JsonObject c : collections(st, user, "course", null)) {
                    JsonObject course = st.seedById("courses", str(c, "targetId"));
                    if (course != null) {
                        cards.add(CatalogApi.card(st, course, req));
                    }
                }
                return page(cards, req);
            }
            String courseId = req.get("courseId");
            st.rows("collections").removeAll(collections(st, user, "course", courseId));
            if ("true".equals(req.get("isLike"))) {
                collect(st, user, "course", courseId);
            }
            return null;
        });
        s.route("addCollection", req -> {
            String user = req.user();
            boolean knowledge = !req.get("knowledgeId").isEmpty();
            String kind = knowledge ? "knowledge" : "org";
            String target = knowledge ? req.get("knowledgeId") : req.require("businessId", "参数错误");
            if (!collections(st, user, kind, target).isEmpty()) {
                throw new ApiError("500", "已收藏");
            }
            return str(collect(st, user, kind, target), "id");
        });
        s.route("cancelCollection", req -> {
            JsonObject row = st.rowById("collections", req.get("id"));
            if (row == null || !str(row, "accountId").equals(req.user())) {
                throw new ApiError("500", "收藏不存在");
            }
            st.rows("collections").remove(row);
            return null;
        });
        s.route("collectOrg", req -> page(targets(st, collections(st, req.user(), "org", null), "institutions"), req));
        s.route("saveKnowledge", req -> page(targets(st, collections(st, req.user(), "knowledge", null), "knowledge"), req));

        // Searches: kept per account (createBy), newest first in the recent list.
        s.route("addSearch", req -> {
            JsonObject row = new JsonObject();
            row.addProperty("accountId", req.userId != null ? req.userId : req.get("createBy"));
            row.addProperty("keyword", req.require("keyword", "请输入搜索内容"));
            return str(st.addRow("searches", row), "id");
        });
        s.route("recentSearch", req -> {
            String user = req.user();
            List<JsonObject> recent = new ArrayList<>();
            Set<String> seen = new LinkedHashSet<>();
            List<JsonObject> all = new ArrayList<>(st.rows("searches"));
            Collections.reverse(all);
            for (JsonObject r : all) {
                if (str(r, "accountId").equals(user) && seen.add(str(r, "keyword"))) {
                    recent.add(r);
                }
            }
            return recent;
        });
        s.route("deleteSearch", req -> {
            List<String> ids = Arrays.asList(req.get("ids").split(","));
            st.rows("searches").removeIf(r -> ids.contains(str(r, "id")));
            return null;
        });

        // Coupons of the catalog, with isReceive for the caller; without an institution or course,
        // a logged-in caller gets the coupons received (the "my coupons" tabs).
        s.route("couponList", req -> {
            if (req.get("businessId").isEmpty() && req.get("courseId").isEmpty() && req.userId != null) {
                return page(myCoupons(st, req, req.get("couponWay")), req);
            }
            // The sign-up form (with a set meal) offers the caller's coupons that hold for it.
            if (!req.get("setMealId").isEmpty()) {
                JsonObject meal = OrderApi.setMeal(st, req.get("setMealId"));
                List<JsonObject> usable = new ArrayList<>();
                for (String way : new String[] {"0", "1", "2", "4"}) {
                    usable.addAll(filter(myCoupons(st, req, way), c -> (str(c, "businessId").isEmpty()
                            || str(c, "businessId").equals(str(meal, "businessId")))
                            && (str(c, "courseId").isEmpty() || str(c, "courseId").equals(str(meal, "courseId")))
                            && num(c, "fullCutCouponMoney") <= num(meal, "price")));
                }
                return page(usable, req);
            }
            List<JsonObject> rows = couponRows(st, req, filter(st.seed("coupons"),
                    c -> CatalogApi.matches(c, "businessId", req.get("businessId"))
                            && (req.get("courseId").isEmpty() || str(c, "courseId").isEmpty()
                            || str(c, "courseId").equals(req.get("courseId")))
                            && (req.get("couponWay").isEmpty() || "-1".equals(req.get("couponWay"))
                            || str(c, "couponWay").equals(req.get("couponWay")))));
            // The institution page asks without a page and reads data as the list itself.
            return req.get("currentPage").isEmpty() ? rows : page(rows, req);
        });
        // The caller's coupons: with a page asked, one group (couponWay, -1 = expired); else the count of each group.
        s.route("coupon", req -> {
            String user = req.user();
            if (!req.get("currentPage").isEmpty()) {
                return page(myCoupons(st, req, req.get("couponWay")), req);
            }
            List<JsonObject> groups = new ArrayList<>();
            for (String way : new String[] {"0", "1", "2", "4", "-1"}) {
                JsonObject g = new JsonObject();
                g.addProperty("couponWay", way);
                g.addProperty("count", myCoupons(st, req, way).size());
                groups.add(g);
            }
            return groups;
        });
        s.route("platformCoupon", req -> page(myCoupons(st, req, req.get("couponWay")), req));
        s.route("nearbyCoupon", req -> page(couponRows(st, req, filter(st.seed("coupons"),
                c -> CatalogApi.matches(c, "type", req.get("type")))), req));
        // The daily-coupon list receives without a token: its body names the account by phone.
        s.route("receiveCoupon", req -> {
            // The institution page sends no token, only the phone the parent logged in with.
            JsonObject byPhone = req.userId == null ? st.accountByPhone(req.get("phone")) : null;
            String user = byPhone != null ? str(byPhone, "id") : req.user();
            String couponId = req.require("couponId", "参数错误");
            JsonObject coupon = st.seedById("coupons", couponId);
            if (coupon == null) {
                throw new ApiError("500", "优惠券不存在");
            }
            List<JsonObject> taken = filter(st.rows("receivedCoupons"), r -> str(r, "couponId").equals(couponId));
            if (!filter(taken, r -> str(r, "accountId").equals(user)).isEmpty()) {
                throw new ApiError("500", "您已领取过该优惠券");
            }
            if (taken.size() >= num(coupon, "couponNumber")) {
                throw new ApiError("500", "优惠券已领完");
            }
            JsonObject row = new JsonObject();
            row.addProperty("accountId", user);
            row.addProperty("couponId", couponId);
            row.addProperty("courseId", req.get("courseId"));
            row.addProperty("receiveTime", req.get("receiveTime"));
            st.addRow("receivedCoupons", row);
            return null;
        });

        // Browse and share records (a course by ?id=, an institution or article by JSON body).
        s.route("browseRecord", req -> record(st, req, "browse"));
        s.route("addViewRecord", req -> record(st, req, "browse"));
        s.route("shareRecord", req -> record(st, req, "shares"));
        s.route("addShareRecord", req -> record(st, req, "shares"));

        // Babies of a parent (babyUrl, babyListUrl and childListUrl read the same list).
        s.route("baby", req -> babies(st, req));
        s.route("babyList", req -> babies(st, req));
        s.route("childList", req -> babies(st, req));
        s.route("save", req -> {
            String user = req.user();
            JsonObject baby = st.rowById("babies", req.get("id"));
            if (baby == null) {
                baby = new JsonObject();
                baby.addProperty("parentId", user);
                st.addRow("babies", baby);
            } else if (!str(baby, "parentId").equals(user)) {
                throw new ApiError("500", "宝宝不存在");
            }
            for (String key : new String[] {"name", "avatar", "birthday", "grade", "sex"}) {
                if (req.params.containsKey(key)) {
                    baby.addProperty(key, req.get(key));
                }
            }
            return str(baby, "id");
        });
        s.route("delete", req -> {
            JsonObject baby = st.rowById("babies", req.get("id"));
            if (baby == null) {
                throw new ApiError("500", "宝宝不存在");
            }
            st.rows("babies").remove(baby);
            return null;
        });

        s.route("incomeBill", req -> bills(st, req, "income"));
    }

    /** Favourite rows of an account (null: every account) of a kind, for one target (null: all). */
    static List<JsonObject> collections(Store st, String user, String kind, String target) {
        return filter(st.rows("collections"), c -> (user == null || str(c, "accountId").equals(user))
                && str(c, "kind").equals(kind) && (target == null || str(c, "targetId").equals(target)));
    }

    private static JsonObject collect(Store st, String user, String kind, String target) {
        JsonObject row = new JsonObject();
        row.addProperty("accountId", user);
        row.addProperty("kind", kind);
        row.addProperty("targetId", target);
        return st.addRow("collections", row);
    }

    private static List<JsonObject> targets(Store st, List<JsonObject> favourites, String seedList) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : favourites) {
            JsonObject target = st.seedById(seedList, str(f, "targetId"));
            if (target != null) {
                out.add(target);
            }
        }
        return out;
    }

    static List<JsonObject> couponRows(Store st, Req req, List<JsonObject> coupons) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : coupons) {
            JsonObject row = c.deepCopy();
            JsonObject org = st.seedById("institutions", str(c, "businessId"));
            row.addProperty("businessName", str(org, "name"));
            long d = CatalogApi.distance(req, str(org, "lat"), str(org, "lng"));
            row.addProperty("distance", d < 0 ? "" : String.valueOf(d));
            row.addProperty("isReceive", req.userId != null && !filter(st.rows("receivedCoupons"),
                    r -> str(r, "couponId").equals(str(c, "id")) && str(r, "accountId").equals(req.userId)).isEmpty() ? "1" : "0");
            if (str(c, "couponEndTime").compareTo(LocalDate.now().toString()) < 0) {
                row.addProperty("status", "-1");
            }
            // The app reads coupon dates as epoch milliseconds; the sign-up form reads them as activityStartTime/EndTime.
            for (String key : new String[] {"StartTime", "EndTime"}) {
                String millis = String.valueOf(LocalDate.parse(str(c, "coupon" + key)).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
                row.addProperty("coupon" + key, millis);
                row.addProperty("activity" + key, millis);
            }
            out.add(row);
        }
        return out;
    }

    /** Unused coupons the caller received, of one couponWay ("-1": those past their end date, which no other group holds). */
    static List<JsonObject> myCoupons(Store st, Req req, String couponWay) throws ApiError {
        String user = req.user();
        String today = LocalDate.now().toString();
        List<JsonObject> coupons = new ArrayList<>();
        for (JsonObject r : filter(st.rows("receivedCoupons"), r -> str(r, "accountId").equals(user)
                && str(r, "orderNo").isEmpty())) {
            JsonObject c = st.seedById("coupons", str(r, "couponId"));
            boolean expired = str(c, "couponEndTime").compareTo(today) < 0;
            if ("-1".equals(couponWay) ? expired : !expired && str(c, "couponWay").equals(couponWay)) {
                coupons.add(c);
            }
        }
        List<JsonObject> rows = couponRows(st, req, coupons);
        for (JsonObject row : rows) {
            // 1: a coupon the caller holds (the invalid tab shows its rows under this status too).
            row.addProperty("status", "1");
        }
        return rows;
    }

    private static Object record(Store st, Req req, String kind) {
        JsonObject row = req.body.deepCopy();
        row.addProperty("accountId", req.userId != null ? req.userId : req.get("createAccountId"));
        if (!req.get("id").isEmpty()) {
            row.addProperty("courseId", req.get("id"));
        }
        return str(st.addRow(kind, row), "id");
    }

    static int countOf(Store st, String kind, String key, String value) {
        return filter(st.rows(kind), r -> str(r, key).equals(value)).size();
    }

    private static List<JsonObject> babies(Store st, Req req) throws ApiError {
        String parent = req.get("parentId").isEmpty() ? req.user() : req.get("parentId");
        return filter(st.rows("babies"), b -> str(b, "parentId").equals(parent));
    }

    /** Income or expense bills of an account, between startTime and endTime (milliseconds, as createTime). A bill's
     *  type is its sign (0 expense, 1 income); both tabs ask with type=0, so the kind alone picks the tab's bills. */
    static JsonObject bills(Store st, Req req, String kind) {
        double from = req.doubleParam("startTime");
        double to = req.doubleParam("endTime");
        return page(filter(st.rows("bills"), b -> str(b, "accountId").equals(req.get("accountId"))
                && str(b, "kind").equals(kind)
                && (from == 0 || num(b, "createTime") >= from)
                && (to == 0 || num(b, "createTime") <= to)), req);
    }
}
