// Stand-in for ShareSDK's PlatformDb: the account a platform holds, as key/value pairs exported as JSON.
package cn.sharesdk.framework;

import com.alibaba.fastjson.JSON;

import java.util.LinkedHashMap;
import java.util.Map;

public class PlatformDb {
    /**
     * Held in memory only, whereas ShareSDK persists the account in preferences.
     */
    private final Map<String, String> data = new LinkedHashMap<>();

    public void put(String key, String value) { data.put(key, value); }

    public String get(String key) { return data.get(key); }

    public boolean isValid() { return data.get("userID") != null && data.get("token") != null; }

    public String getUserId() { return data.get("userID"); }

    public String getUserName() { return data.get("nickname"); }

    public String getUserIcon() { return data.get("icon"); }

    public String getUserGender() { return data.get("gender"); }

    public String getToken() { return data.get("token"); }

    public String exportData() { return JSON.toJSONString(data); }
}
