/*
 * Holds every endpoint URL as a public String field of one shared instance. getInstance reads the
 * base property on each call. When the property differs from the base last built, it rewrites the
 * fields by reflection. Callers should fetch the instance again rather than cache a URL if they
 * need a new base. IP is copied from orderUrl after the rewrite.
 */
package app.listeners;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The server addresses. Every URL is built from one base address, the system property
 * app.api.base (default http://127.0.0.1:8360): a field fooUrl holds base + "/api/foo?", a field
 * without the Url suffix base + "/api/" + its name + "?". Callers append query strings straight
 * on, and POST their JSON body to the same address. The fields are rebuilt when the property
 * changes.
 */
public class AppConfig {
    public static final String BASE_PROPERTY = "app.api.base";
    public static final String DEFAULT_BASE = "http://127.0.0.1:8360";

    /**
     * Created lazily under the class lock in getInstance.
     */
    private static AppConfig instance;
    /**
     * The base the fields were last built from; null until the first build, so the first
     * getInstance always builds.
     */
    private String base;

    public String addCollectionUrl, addCommentUrl, addPraiseUrl, addSearchUrl, addShareRecordUrl,
            addViewRecordUrl, agreementUrl, alipayParamsUrl, apiUrl, avatarUploadUrl, babyListUrl,
            babyUrl, baseUrl, bindUrl, bindWxUrl, browseRecordUrl, cancelCollectionUrl,
            cancelOrderUrl, cancelPaikeUrl, cancelPraiseUrl, categoryByParentUrl, changePasswordUrl,
            childListUrl, childSetMealUrl, cityListUrl, collectCourseUrl, collectOrgUrl,
            commentListUrl, couponApiUrl, couponListUrl, couponUrl, courseCategoryUrl,
            courseDetailUrl, courseEvaluateUrl, courseListUrl, courseTableUrl, courseUrl,
            createByUrl, createOrderUrl, deleteCommentUrl, deleteSearchUrl, deleteUrl, detailUrl,
            featuredCourseUrl, feedbackUrl, getCodeUrl, gradeListUrl, homeUrl, hotSearchUrl,
            incomeBillUrl, interestCategoryUrl, kefuCenterUrl, knowledgeDetailUrl,
            knowledgeListUrl, loginUrl, logoutUrl, nearbyCouponUrl, nearbyInstitutionUrl,
            nearbyOrgUrl, nearbyOrganizationUrl, orderDetailUrl, orderQueryUrl, orderScheduleUrl,
            orderUrl, orgBalanceUrl, orgCategoryUrl, personalDataUrl, platformCouponUrl,
            privacyPolicyUrl, privacyUrl, processUrl, profileUrl, provinceListUrl, rangeUrl,
            receiveCouponUrl, recentSearchUrl, refundUrl, regionListUrl, saveKnowledgeUrl, saveUrl,
            schoolInfoUrl, schoolListUrl, selectGradeUrl, sendCodeUrl, serviceUrl, setMealInfoUrl,
            setPassUrl, setPasswordUrl, shareRecordUrl, signatureUpdateUrl, subjectListUrl,
            submitUrl, teacherTypeUrl, thirdLoginUrl, tokenUrl, unbindWxUrl, updateUserInfoUrl,
            uploadImageUrl, uploadUrl, userAgreementUrl, verifyCodeUrl, versionCheckUrl,
            wechatParamsUrl, withdrawAllUrl, withdrawOrderListUrl, withdrawUrl,
            url, LOGIN_NICK_ALTER;

    /** The paid and after-sale order tabs page through the order list under this name. */
    public String IP;

    /** WeChat app id, the same placeholder the log-in and settings screens send. */
    public String wxAppId = "YOUR_WECHAT_APP_ID";

    public static synchronized AppConfig getInstance() {
        // Read on every call, so a changed property takes effect at the next getInstance.
        String current = System.getProperty(BASE_PROPERTY, DEFAULT_BASE);
        if (instance == null) {
            instance = new AppConfig();
        }
        if (!current.equals(instance.base)) {
            instance.build(current);
        }
        return instance;
    }

    public static AppConfig getConfig() {
        return getInstance();
    }

    private void build(String base) {
        this.base = base;
        // One trailing slash is dropped, so a base yields the same URLs with or without it.
        String root = base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
        try {
            for (Field field : AppConfig.class.getDeclaredFields()) {
                int mod = field.getModifiers();
                // Skips the static fields, the private base, non-String fields, and IP and
                // wxAppId, which are not endpoints; every other public String is overwritten.
                if (Modifier.isStatic(mod) || !Modifier.isPublic(mod) || field.getType() != String.class
                        || field.getName().equals("IP") || field.getName().equals("wxAppId")) {
                    continue;
                }
                String name = field.getName();
                // Example: addCollectionUrl becomes root + "/api/addCollection?", while url (lower
                // case) and LOGIN_NICK_ALTER keep their whole names. The length check keeps a
                // field named exactly Url from becoming empty.
                if (name.endsWith("Url") && name.length() > 3) {
                    name = name.substring(0, name.length() - 3);
                }
                field.set(this, root + "/api/" + name + "?");
            }
        } catch (IllegalAccessException e) {
            // Not expected for public fields of this class; rethrown unchecked so getInstance
            // needs no throws clause.
            throw new IllegalStateException(e);
        }
        // Must follow the loop, which is what sets orderUrl, so IP ends as root + "/api/order?".
        IP = orderUrl;
    }
}
