/*
 * Stores the given app ID and the package name read from the context, then asks AidProvider for
 * that package's signature during construction.
 */
package share.auth;

import android.content.Context;

import com.app.share.weibo.aid.AidProvider;

public class PackageVerifier
{
    public String appId = "";
    public String packageName = "";
    
    
    public PackageVerifier(Context context, String appId, String keyHash, String accessToken)
    {
        this.appId = appId;
        packageName = context.getPackageName();
        AidProvider.getSignature(context, packageName);
        
    }

}
