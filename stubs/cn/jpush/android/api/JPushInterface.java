// Stand-in for the JPush SDK's public interface cn.jpush.android.api.JPushInterface (setAliasAndTags).
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

import push.sdk.core.model.TagAliasCommand;
import push.sdk.core.tagalias.TagAliasOperator;

public class JPushInterface {
    /**
     * Sets the push alias and tags of this device; the callback gets the push service's answer.
     */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        TagAliasCommand command = new TagAliasCommand();
        command.type = TagAliasCommand.TYPE_SET;
        command.alias = alias;
        command.tags = tags;
        command.callback = callback;
        TagAliasOperator.getInstance().send(context, command);
    }
}
