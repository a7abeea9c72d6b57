// Stand-in for the JPush SDK's public interface (setAliasAndTags), under the spelling MainActivity calls.
package d.c.a.b;

import android.content.Context;

import java.util.Set;

import cn.jpush.android.api.TagAliasCallback;
import push.sdk.core.model.TagAliasCommand;
import push.sdk.core.tagalias.TagAliasOperator;

public class c_2 {
    /**
     * Sets the push alias and tags of this device; the callback gets the push service's answer.
     */
    public static void c(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        TagAliasCommand command = new TagAliasCommand();
        command.type = TagAliasCommand.TYPE_SET;
        command.alias = alias;
        command.tags = tags;
        command.callback = callback;
        TagAliasOperator.getInstance().send(context, command);
    }
}
