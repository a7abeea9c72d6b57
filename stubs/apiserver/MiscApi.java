// Replacement backend: knowledge articles with praise and comments, feedback, customer service, uploads, onboarding and the institution wallet.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Req;

import static apiserver.CatalogApi.filter;
import static apiserver.CatalogApi.page;
import static apiserver.Store.num;
import static apiserver.Store.str;

class MiscApi {
    static void register(ApiServer s) {
        Store st = s.store;
        s.route("knowledgeList", req -> page(st.seed("knowledge"), req));
        s.route("knowledgeDetail", req -> knowledgeDetail(st, req));
        // A praise of an article, or of a comment (type 2 with commentId); data is the praise's id.
        s.route("addPraise", req -> {
            String user = req.user();
            String comment = "2".equals(req.get("type")) ? req.get("commentId") : "";
            if (!praises(st, user, req.get("knowledgeId"), comment).isEmpty()) {
                throw new ApiError("500", "已点赞");
            }
            JsonObject row = new JsonObject();
            row.addProperty("accountId", user);
            row.addProperty("knowledgeId", req.require("knowledgeId", "参数错误"));
            row.addProperty("commentId", comment);
            return str(st.addRow("praises", row), "id");
        });
        // The article's un-praise comes without a token (the praise id alone names it); a
        // comment's comes with one, and then the praise must be the caller's.
        s.route("cancelPraise", req -> {
            JsonObject row = st.rowById("praises", req.get("id"));
            if (row == null || (req.userId != null && !str(row, "accountId").equals(req.userId))) {
                throw new ApiError("500", "点赞不存在");
            }
            st.rows("praises").remove(row);
            return null;
        });
        // Comments: level 1 on the article, level 2 a reply to a comment (commentId).
        s.route("addComment", req -> {
            String user = req.user();
            JsonObject account = st.accounts.get(user);
            JsonObject row = new JsonObject();
            row.addProperty("accountId", user);
            row.addProperty("createBy", user);
            row.addProperty("createAuthor", str(account, "nickName"));
            row.addProperty("knowledgeId", req.require("knowledgeId", "参数错误"));
            row.addProperty("commentLevel", "2".equals(req.get("commentLevel")) ? "2" : "1");
            // A reply to a reply joins the thread of the comment that reply belongs to.
            JsonObject replied = st.rowById("comments", req.get("commentId"));
            row.addProperty("commentId", "2".equals(str(replied, "commentLevel")) ? str(replied, "commentId") : req.get("commentId"));
            row.addProperty("reviewedId", req.get("reviewedId"));
            row.addProperty("reviewedAuthor", req.get("reviewedAuthor"));
            row.addProperty("commentContent", req.require("commentContent", "请输入评论内容"));
            // Milliseconds, which the comment rows cut to seconds and format.
            row.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
            return str(st.addRow("comments", row), "id");
        });
        s.route("deleteComment", req -> {
            String user = req.user();
            JsonObject c = st.rowById("comments", req.get("id"));
            if (c == null || !str(c, "accountId").equals(user)) {
                throw new ApiError("500", "评论不存在");
            }
            st.rows("comments").removeIf(r -> r == c || str(r, "commentId").equals(str(c, "id")));
            return null;
        });

        s.route("feedback", req -> {
            JsonObject row = req.body.deepCopy();
            row.addProperty("accountId", req.userId == null ? "" : req.userId);
            req.require("content", "请输入反馈内容");
            return str(st.addRow("feedback", row), "id");
        });
        s.route("kefuCenter", req -> {
            JsonObject info = new JsonObject();
            JsonObject version = st.seed("versions").isEmpty() ? null : st.seed("versions").get(0);
            info.addProperty("huifu", "您好，请问有什么可以帮您？客服电话：" + str(version, "serviceHotLine"));
            info.addProperty("serviceHotLine", str(version, "serviceHotLine"));
            return info;
        });
        // An upload is kept as it came (the app's uploads carry only the isPublic/isHttps query,
        // no file); data is the stored picture's address.
        for (String name : new String[] {"upload", "uploadImage", "avatarUpload"}) {
            s.route(name, req -> {
                JsonObject row = new JsonObject();
                row.addProperty("size", req.raw.length);
                row.addProperty("isPublic", req.get("isPublic"));
                return s.baseUrl() + "/img/upload-" + str(st.addRow("uploads", row), "id") + ".png";
            });
        }

        // Onboarding: applications by phone (status 1 pending, 2 approved, 4 refused) and the
        // institutions the phone already runs (approved).
        s.route("submit", req -> {
            String user = req.user();
            JsonObject business = req.body.getAsJsonObject("business");
            if (business == null || str(business, "name").isEmpty()) {
                throw new ApiError("500", "请填写机构名称");
            }
            JsonObject row = new JsonObject();
            row.addProperty("accountId", user);
            row.addProperty("phone", str(st.accounts.get(user), "phone"));
            row.addProperty("status", "1");
            row.addProperty("businessName", str(business, "name"));
            row.addProperty("logo", str(business, "logoImg"));
            row.add("business", business);
            row.add("certify", req.body.get("certify"));
            return str(st.addRow("applications", row), "id");
        });
        s.route("schoolList", req -> schools(st, req.get("phone")));
        // The approved institutions of the phone; the account screen takes the first one's balance.
        s.route("schoolInfo", req -> filter(schools(st, req.require("phone", "请输入手机号码")),
                school -> "2".equals(str(school, "status"))));
        s.route("orgBalance", req -> {
            ownInstitution(st, req);
            double withdrawable = 0;
            for (JsonObject o : paidOrders(st, req.get("businessId"))) {
                withdrawable += str(o, "withdrawNo").isEmpty() ? worth(o) : 0;
            }
            JsonObject data = new JsonObject();
            data.addProperty("balance", withdrawable);
            data.addProperty("withdrawableBalance", withdrawable);
            return data;
        });
        s.route("withdrawOrderList", req -> page(withdrawRows(st, req.get("businessId")), req));
        s.route("withdrawAll", req -> {
            ownInstitution(st, req);
            double amount = 0;
            List<String> ids = new ArrayList<>();
            for (JsonObject o : paidOrders(st, req.get("businessId"))) {
                if (str(o, "withdrawNo").isEmpty()) {
                    amount += worth(o);
                    ids.add(str(o, "id"));
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("withdrawAmount", amount);
            data.addProperty("orderIds", String.join(",", ids));
            return data;
        });
        // withdrawOrderNo holds the ids of the orders to withdraw, comma-separated.
        s.route("withdraw", req -> {
            String user = req.user();
            ownInstitution(st, req);
            List<String> ids = Arrays.asList(req.require("withdrawOrderNo", "请选择提现订单").split(","));
            String withdrawNo = "W" + st.newId();
            double amount = 0;
            for (JsonObject o : paidOrders(st, req.get("businessId"))) {
                if (ids.contains(str(o, "id")) && str(o, "withdrawNo").isEmpty()) {
                    o.addProperty("withdrawNo", withdrawNo);
                    amount += worth(o);
                }
            }
            if (amount <= 0) {
                throw new ApiError("500", "没有可提现的订单");
            }
            JsonObject bill = new JsonObject();
            bill.addProperty("accountId", user);
            bill.addProperty("kind", "expense");
            bill.addProperty("type", "0");
            bill.addProperty("amount", amount);
            bill.addProperty("shopName", req.get("businessName"));
            bill.addProperty("productName", "提现");
            bill.addProperty("createTime", System.currentTimeMillis());
            st.addRow("bills", bill);
            return withdrawNo;
        });
        // The caller's children's lessons on the day of nowTime (milliseconds).
        s.route("createBy", req -> {
            String user = req.user();
            long now = req.doubleParam("nowTime") > 0 ? (long) req.doubleParam("nowTime") : System.currentTimeMillis();
            LocalDate day = LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(now), ZoneId.systemDefault()).toLocalDate();
            List<String> children = new ArrayList<>();
            for (JsonObject b : st.rows("babies")) {
                if (str(b, "parentId").equals(user)) {
                    children.add(str(b, "id"));
                }
            }
            return filter(st.rows("lessons"), l -> children.contains(str(l, "studentId"))
                    && LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli((long) num(l, "courseBeginTime")),
                    ZoneId.systemDefault()).toLocalDate().equals(day));
        });
    }

    private static JsonObject knowledgeDetail(Store st, Req req) throws ApiError {
        JsonObject article = st.seedById("knowledge", req.get("id"));
        if (article == null) {
            throw new ApiError("500", "文章不存在");
        }
        String id = str(article, "id");
        JsonObject detail = article.deepCopy();
        detail.addProperty("viewCount", (int) num(article, "viewCount") + UserDataApi.countOf(st, "browse", "knowledgeId", id));
        detail.addProperty("shareCount", UserDataApi.countOf(st, "shares", "knowledgeId", id));
        detail.addProperty("praiseCount", praises(st, null, id, "").size());
        detail.addProperty("praiseId", mine(praises(st, req.userId, id, ""), req));
        List<JsonObject> favourites = UserDataApi.collections(st, null, "knowledge", id);
        detail.addProperty("collectionCount", favourites.size());
        detail.addProperty("collectionId", mine(filter(favourites, f -> str(f, "accountId").equals(req.userId)), req));
        List<JsonObject> comments = filter(st.rows("comments"), c -> str(c, "knowledgeId").equals(id));
        detail.addProperty("commentCount", comments.size());
        JsonArray top = new JsonArray();
        for (JsonObject c : filter(comments, c -> "1".equals(str(c, "commentLevel")))) {
            JsonObject row = withPraise(st, req, c);
            JsonArray replies = new JsonArray();
            for (JsonObject r : filter(comments, r -> str(r, "commentId").equals(str(c, "id")))) {
                replies.add(withPraise(st, req, r));
            }
            row.add("knowledgeComments", replies);
            top.add(row);
        }
        detail.add("knowledgeComments", top);
        return detail;
    }

    private static JsonObject withPraise(Store st, Req req, JsonObject comment) {
        JsonObject row = comment.deepCopy();
        List<JsonObject> all = praises(st, null, str(comment, "knowledgeId"), str(comment, "id"));
        row.addProperty("praiseCount", all.size());
        row.addProperty("praiseId", mine(filter(all, p -> str(p, "accountId").equals(req.userId)), req));
        return row;
    }

    private static String mine(List<JsonObject> rows, Req req) {
        return req.userId == null || rows.isEmpty() ? "" : str(rows.get(0), "id");
    }

    /** Praises (of every account when user is null) of an article, or of one of its comments. */
    private static List<JsonObject> praises(Store st, String user, String knowledgeId, String commentId) {
        return filter(st.rows("praises"), p -> (user == null || str(p, "accountId").equals(user))
                && str(p, "knowledgeId").equals(knowledgeId) && str(p, "commentId").equals(commentId));
    }

    private static List<JsonObject> schools(Store st, String phone) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject org : st.seed("institutions")) {
            if (!phone.isEmpty() && str(org, "ownerPhone").equals(phone)) {
                JsonObject school = new JsonObject();
                school.addProperty("status", "2");
                school.addProperty("businessId", str(org, "id"));
                school.addProperty("businessName", str(org, "name"));
                school.addProperty("logo", str(org, "logoImg"));
                list.add(school);
            }
        }
        list.addAll(filter(st.rows("applications"), a -> str(a, "phone").equals(phone)));
        return list;
    }

    /** The institution of businessId, which the caller's phone must run. */
    private static void ownInstitution(Store st, Req req) throws ApiError {
        JsonObject org = st.seedById("institutions", req.get("businessId"));
        if (org == null || !str(org, "ownerPhone").equals(str(st.accounts.get(req.user()), "phone"))) {
            throw new ApiError("500", "无权查看该机构");
        }
    }

    /** What an order brings the institution, counted as the withdraw screen totals it: the paid amount plus the platform's discount. */
    static double worth(JsonObject order) {
        return num(order, "paidInAmount") + num(order, "platformDiscountAmount");
    }

    private static List<JsonObject> paidOrders(Store st, String businessId) {
        return filter(st.rows("orders"), o -> str(o, "businessId").equals(businessId)
                && "2".equals(str(o, "paymentStatus")) && !"3".equals(str(o, "status")));
    }

    private static List<JsonObject> withdrawRows(Store st, String businessId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : filter(paidOrders(st, businessId), p -> str(p, "withdrawNo").isEmpty())) {
            JsonObject row = o.deepCopy();
            row.addProperty("state", str(o, "withdrawNo").isEmpty() ? "0" : "1");
            row.addProperty("paymentAccountName", str(st.accounts.get(str(o, "paymentAccountId")), "nickName"));
            rows.add(row);
        }
        return rows;
    }
}
