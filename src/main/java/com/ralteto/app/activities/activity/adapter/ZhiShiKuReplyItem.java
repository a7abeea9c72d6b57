package com.ralteto.app.activities.activity.adapter;

import org.json.JSONObject;

import e.a0.a.a.e.b_2;

/**
 * The log-in check behind a comment's reply button. parent holds the comment being answered and
 * the adapter whose row it is, for the reply dialog that opens once the check passes.
 */
public abstract class ZhiShiKuReplyItem extends b_2 {
    public final Row parent;

    public ZhiShiKuReplyItem(ZhiShiKuInforAdapter adapter, JSONObject comment) {
        this.parent = new Row(adapter, comment);
    }

    /** One comment row: the comment and its adapter. */
    public static class Row {
        public final ZhiShiKuInforAdapter adapter;
        public final JSONObject comment;

        public Row(ZhiShiKuInforAdapter adapter, JSONObject comment) {
            this.adapter = adapter;
            this.comment = comment;
        }
    }
}
