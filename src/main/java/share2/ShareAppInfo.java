/*
 * Pairs a context with an app key as a simple value holder.
 */
package share2;

import android.content.Context;

public class ShareAppInfo
{
    public Context context;
    
    public String appKey;
    
    public ShareAppInfo(Context context, String appKey)
    {
        this.context = context;
        this.appKey = appKey;
    }

}
