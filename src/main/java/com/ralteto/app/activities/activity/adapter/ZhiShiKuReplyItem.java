/*
 * An abstract OkHttp StringCallback that carries the list adapter and the comment being answered
 * into the response handling a subclass supplies.
 */
package com.ralteto.app.activities.activity.adapter;

import org.json.JSONObject;

import com.zhy.http.okhttp.callback.StringCallback;

/**
 * The log-in check behind a comment's reply button. It keeps the list's adapter and the comment
 * being answered, so the reply dialog it opens can send to that comment.
 */
public abstract class ZhiShiKuReplyItem extends StringCallback {
    /**
     * Refers to this same instance, so inner classes of a subclass, where this names the inner
     * object, can still reach the callback.
     */
    public final ZhiShiKuReplyItem parent = this;
    public final ZhiShiKuInforAdapter adapter;
    public final JSONObject comment;

    public ZhiShiKuReplyItem(ZhiShiKuInforAdapter adapter, JSONObject comment) {
        this.adapter = adapter;
        this.comment = comment;
    }
}
