package push.sdk.core.model;

import java.util.Set;

import cn.jpush.android.api.TagAliasCallback;

/**
 * One pending alias/tags request, kept by TagAliasOperator under its sequence id until the push
 * service answers or it times out.
 */
public class TagAliasCommand {
    /** Sets the alias and tags; types 5 (read back) and 6 (validate) are read by TagAliasReceiver. */
    public static final int TYPE_SET = 1;

    public long seqId;
    public long startedAt;
    public int type;
    public int operation;
    public String alias;
    public Set<String> tags;
    public boolean validated;
    public TagAliasCallback callback;
}
