// Replacement backend: the read endpoints of the home tab and discovery, answered from the seed catalog and the state.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Req;

import static apiserver.Store.num;
import static apiserver.Store.str;

class CatalogApi {
    static void register(ApiServer s) {
        Store st = s.store;
        s.route("home", req -> children(st, "0", false));
        // Banners of the asked province and city, plus those shown everywhere.
        s.route("course", req -> filter(st.seed("banners"), b -> matches(b, "provinces", req.get("provinces"))
                && matches(b, "citys", req.get("citys"))));
        s.route("courseCategory", req -> page(st.seed("courseCategories"), req));
        s.route("subjectList", req -> children(st, req.get("parentId"), "1".equals(req.get("flagEnable"))));
        s.route("interestCategory", req -> children(st, req.get("parentId"), "1".equals(req.get("flagEnable"))));
        s.route("categoryByParent", req -> children(st, req.get("parentId"), "1".equals(req.get("flagEnable"))));
        s.route("orgCategory", req -> st.seed("orgCategories"));
        // Onboarding scopes: the top categories, whose children the scope grids then ask for.
        s.route("range", req -> children(st, "0", true));
        s.route("teacherType", req -> st.seed("teacherTypes"));
        s.route("gradeList", req -> st.seed("grades"));
        s.route("selectGrade", req -> st.seed("grades"));
        s.route("provinceList", req -> st.seed("provinces"));
        s.route("cityList", req -> filter(st.seed("cities"), c -> matches(c, "provinceCode", req.get("pid"))));
        s.route("regionList", req -> filter(st.seed("regions"), r -> matches(r, "cityCode", req.get("pid"))));
        s.route("hotSearch", req -> hotSearch(st));
        s.route("featuredCourse", req -> page(courses(st, req,
                c -> str(c, "natureId").equals(req.get("categoryId"))), req));
        s.route("courseList", req -> page(courses(st, req, c -> true), req));
        s.route("courseDetail", req -> courseDetail(st, req));
        s.route("nearbyOrg", req -> page(institutions(st, req), req));
        s.route("nearbyOrganization", req -> page(institutions(st, req), req));
        s.route("nearbyInstitution", req -> page(institutions(st, req), req));
        s.route("detail", req -> institutionDetail(st, req));
        s.route("commentList", req -> page(comments(st, req.get("id")), req));
        s.route("versionCheck", req -> st.seedById("versions", req.get("id")));
    }

    /** A course's comments as the app reads them: the author under name, createTime in epoch seconds. */
    static List<JsonObject> comments(Store st, String courseId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : filter(st.seed("courseComments"), c -> str(c, "courseId").equals(courseId))) {
            JsonObject row = c.deepCopy();
            row.addProperty("name", str(c, "nickName"));
            row.addProperty("createTime", String.valueOf(java.time.LocalDateTime.parse(str(c, "createTime"), OrderApi.TIME)
                    .atZone(java.time.ZoneId.systemDefault()).toEpochSecond()));
            out.add(row);
        }
        return out;
    }

    /** Sub-categories of a category ("0" gives the home sections); flagEnable=1 keeps the enabled ones. */
    static List<JsonObject> children(Store st, String parentId, boolean enabledOnly) {
        return filter(st.seed("categories"), c -> str(c, "parentId").equals(parentId)
                && (!enabledOnly || "1".equals(str(c, "flagEnable"))));
    }

    /** An empty asked value, or an empty stored value, matches anything. */
    static boolean matches(JsonObject o, String key, String asked) {
        String v = str(o, key);
        return asked.isEmpty() || v.isEmpty() || v.equals(asked);
    }

    static List<JsonObject> filter(List<JsonObject> list, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            if (keep.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    /** One page of a list: currentPage (from 1), pageSize, total and records. */
    static JsonObject page(List<JsonObject> all, Req req) {
        int current = Math.max(1, req.intParam("currentPage", 1));
        int size = Math.max(1, req.intParam("pageSize", 10));
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) {
            records.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("currentPage", current);
        page.addProperty("pageSize", size);
        page.addProperty("total", all.size());
        page.add("records", records);
        return page;
    }

    /** Seed words ranked by their count plus the searches recorded since the start. */
    private static List<JsonObject> hotSearch(Store st) {
        List<JsonObject> words = new ArrayList<>();
        for (JsonObject w : st.seed("hotSearch")) {
            JsonObject copy = w.deepCopy();
            int count = (int) num(w, "count");
            for (JsonObject r : st.rows("searches")) {
                if (str(r, "keyword").equals(str(w, "keyword"))) {
                    count++;
                }
            }
            copy.addProperty("count", count);
            words.add(copy);
        }
        words.sort(Comparator.comparingInt((JsonObject w) -> w.get("count").getAsInt()).reversed());
        return words;
    }

    /** Metres between the asked position (lat, lng) and the object's, or -1 without an asked position. */
    static long distance(Req req, String lat, String lng) {
        try {
            double lat1 = Math.toRadians(Double.parseDouble(req.get("lat")));
            double lng1 = Math.toRadians(Double.parseDouble(req.get("lng")));
            double lat2 = Math.toRadians(Double.parseDouble(lat));
            double lng2 = Math.toRadians(Double.parseDouble(lng));
            double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                    + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lng2 - lng1) / 2), 2);
            return Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Coupons of an institution that hold for the course (a coupon without courseId holds for all). */
    static List<JsonObject> coupons(Store st, String businessId, String courseId) {
        return filter(st.seed("coupons"), c -> str(c, "businessId").equals(businessId)
                && (courseId.isEmpty() || str(c, "courseId").isEmpty() || str(c, "courseId").equals(courseId)));
    }

    /** A course row with its institution's name, place, distance and coupons. */
    static JsonObject card(Store st, JsonObject course, Req req) {
        JsonObject card = course.deepCopy();
        JsonObject org = st.seedById("institutions", str(course, "businessId"));
        card.addProperty("businessName", str(org, "name"));
        card.addProperty("logoImg", str(org, "logoImg"));
        card.addProperty("businessLat", str(org, "lat"));
        card.addProperty("businessLng", str(org, "lng"));
        card.addProperty("businessPhone", str(org, "serverPhone"));
        card.addProperty("businessAddress", str(org, "province") + str(org, "city") + str(org, "region") + str(org, "town"));
        long d = distance(req, str(org, "lat"), str(org, "lng"));
        card.addProperty("distance", d < 0 ? "" : String.valueOf(d));
        card.add("coupons", ApiServer.GSON.toJsonTree(coupons(st, str(course, "businessId"), str(course, "id"))));
        // Cards read the start date and the first lesson's begin and end (gradeBegin, gradeEnd) as epoch milliseconds.
        java.time.LocalDate start = java.time.LocalDate.parse(str(course, "startTime"));
        java.util.regex.Matcher hm = java.util.regex.Pattern.compile("(\\d{1,2}):(\\d{2})(?:-(\\d{1,2}):(\\d{2}))?").matcher(str(course, "classTime"));
        boolean found = hm.find();
        java.time.LocalDateTime begin = start.atTime(found ? Integer.parseInt(hm.group(1)) : 9, found ? Integer.parseInt(hm.group(2)) : 0);
        java.time.LocalDateTime end = found && hm.group(3) != null ? start.atTime(Integer.parseInt(hm.group(3)), Integer.parseInt(hm.group(4)))
                : begin.plusMinutes((long) num(course.getAsJsonArray("courseSetMeals").get(0).getAsJsonObject(), "lessonTime"));
        card.addProperty("startTime", String.valueOf(millis(start.atStartOfDay())));
        card.addProperty("gradeBegin", String.valueOf(millis(begin)));
        card.addProperty("gradeEnd", String.valueOf(millis(end)));
        return card;
    }

    static long millis(java.time.LocalDateTime t) {
        return t.atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** Courses by status, name (or keyword), institution, category and grade, as cards. */
    static List<JsonObject> courses(Store st, Req req, Predicate<JsonObject> extra) {
        String name = req.get("name").isEmpty() ? req.get("keyword") : req.get("name");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.seed("courses")) {
            if (matches(c, "status", req.get("status")) && str(c, "name").contains(name)
                    && matches(c, "businessId", req.get("businessId"))
                    && inList(st, c, "categoryIds", req.get("categoryIds")) && inList(c, "grades", req.get("grade"))
                    && extra.test(c)) {
                out.add(card(st, c, req));
            }
        }
        return out;
    }

    /** True when asked is empty or one of its comma-separated values is in the object's array. */
    static boolean inList(JsonObject o, String key, String asked) {
        return inList(null, o, key, asked);
    }

    /** As above; with the store, a category also matches under any of its parents ("0" is the root of all). */
    static boolean inList(Store st, JsonObject o, String key, String asked) {
        if (asked.isEmpty()) {
            return true;
        }
        JsonArray values = o.getAsJsonArray(key);
        for (String a : asked.split(",")) {
            for (JsonElement v : values == null ? new JsonArray() : values) {
                for (String id = v.getAsString(); id != null && !id.isEmpty(); id = parent(st, id)) {
                    if (id.equals(a.trim())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static String parent(Store st, String categoryId) {
        JsonObject c = st == null ? null : st.seedById("categories", categoryId);
        return c == null ? null : str(c, "parentId");
    }

    /** Institutions by status, area, category, name and range (metres from lat, lng), nearest first. */
    static List<JsonObject> institutions(Store st, Req req) {
        long range = req.intParam("range", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : st.seed("institutions")) {
            long d = distance(req, str(o, "lat"), str(o, "lng"));
            if (matches(o, "status", req.get("status")) && matches(o, "province", req.get("province"))
                    && matches(o, "city", req.get("city")) && matches(o, "region", req.get("region"))
                    && str(o, "categoryNames").contains(req.get("categoryNames"))
                    && str(o, "name").contains(req.get("keyword"))
                    && (range <= 0 || d < 0 || d <= range)) {
                JsonObject row = o.deepCopy();
                row.addProperty("distance", d < 0 ? "" : String.valueOf(d));
                out.add(row);
            }
        }
        out.sort(Comparator.comparingDouble(o -> num(o, "distance")));
        return out;
    }

    private static JsonObject courseDetail(Store st, Req req) throws ApiError {
        JsonObject course = st.seedById("courses", req.get("id"));
        if (course == null) {
            // The sign-up form asks with a set meal's id.
            JsonObject meal = OrderApi.setMeal(st, req.get("id"));
            JsonObject org = st.seedById("institutions", str(meal, "businessId"));
            long d = distance(req, str(org, "lat"), str(org, "lng"));
            meal.addProperty("distance", d < 0 ? "" : String.valueOf(d));
            return meal;
        }
        JsonObject detail = card(st, course, req);
        JsonObject org = st.seedById("institutions", str(course, "businessId"));
        List<String> labels = new ArrayList<>();
        for (JsonElement l : org.getAsJsonArray("labels")) {
            labels.add(str(l.getAsJsonObject(), "name"));
        }
        detail.addProperty("labels", String.join(",", labels));
        detail.addProperty("commentCount", filter(st.seed("courseComments"),
                c -> str(c, "courseId").equals(str(course, "id"))).size());
        detail.addProperty("collectionCount", UserDataApi.collections(st, null, "course", str(course, "id")).size());
        detail.addProperty("isCollect", req.userId != null
                && !UserDataApi.collections(st, req.userId, "course", str(course, "id")).isEmpty() ? "1" : "0");
        return detail;
    }

    private static JsonObject institutionDetail(Store st, Req req) throws ApiError {
        JsonObject org = st.seedById("institutions", req.get("businessId"));
        if (org == null) {
            throw new ApiError("500", "机构不存在");
        }
        JsonObject detail = org.deepCopy();
        // The page reads the founding date as epoch milliseconds.
        detail.addProperty("foundTime", String.valueOf(java.time.LocalDate.parse(str(org, "foundTime"))
                .atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()));
        long d = distance(req, str(org, "lat"), str(org, "lng"));
        detail.addProperty("distance", d < 0 ? "" : String.valueOf(d));
        detail.add("coupons", ApiServer.GSON.toJsonTree(coupons(st, str(org, "id"), "")));
        detail.addProperty("collectionCount", UserDataApi.collections(st, null, "org", str(org, "id")).size());
        List<JsonObject> mine = req.userId == null ? new ArrayList<>()
                : UserDataApi.collections(st, req.userId, "org", str(org, "id"));
        detail.addProperty("collectionId", mine.isEmpty() ? "" : str(mine.get(0), "id"));
        return detail;
    }
}
