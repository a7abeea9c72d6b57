/*
 * Converts share parameters to and from an Android Bundle. Both directions cast this to
 * ShareParams, so only that subclass can call them. toBundle writes url and title, then message
 * fields, app credentials and a key hash computed as the MD5 of the package signature. fromBundle
 * reads the credentials back and rebuilds text and images from whichever parcelable message parts
 * are present.
 */
package share.params;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.app.share.weibo.aid.AidProvider;
import share.codec.Md5Hasher;
import share.model.BaseMessage;
import share.model.MediaMessage;
import e.x.a.a.a.a_2;
import e.x.a.a.a.b_2;
import e.x.a.a.a.c_2;
import e.x.a.a.a.d_2;
import e.x.a.a.a.e_2;
import e.x.a.a.a.f_2;
import e.x.a.a.a.g_2;
import e.x.a.a.a.h_2;

public abstract  class BaseShareParams
{

    public Context appContext;

    public String title;

    public String url;
    
    
    /**
     * An empty url or title is left out rather than stored as a blank string; keyHash is
     * overwritten whenever packageName is set, so callers need not fill it.
     */
    public Bundle toBundle()
    {
        Bundle bundle = new Bundle();
        
        if (!TextUtils.isEmpty(url))
        {
            bundle.putString("key_url", url);
        }
        if (!TextUtils.isEmpty(title))
        {
            bundle.putString("key_specify_title", title);
        }
        
        // 微博
        {
            ShareParams params = (ShareParams) this;
            BaseMessage param = params.message;

            // A message is optional; when present it must be a MediaMessage with a non-null
            // mediaObject, which adds its own entries to the bundle.
            if (null != param){
                MediaMessage mediaMessage = (MediaMessage)param;
                bundle.putInt("_weibo_command_type", 1);
                bundle.putString("_weibo_transaction", mediaMessage.transaction);
                mediaMessage.mediaObject.a(bundle);
                bundle.putAll(bundle);
            }

            // 包名
            if (!TextUtils.isEmpty(params.packageName))
            {
                // The hash is the hex MD5 of the signature string, or null if hashing fails.
                params.keyHash = Md5Hasher.md5(AidProvider.getSignature(appContext, params.packageName));
            }
            
            bundle.putString("access_token", params.accessToken);
            bundle.putString("source", params.appKey);
            bundle.putString("packagename", params.packageName);
            bundle.putString("key_hash", params.keyHash);
            bundle.putString("_weibo_appPackage", params.packageName);
            bundle.putString("_weibo_appKey", params.appKey);
            bundle.putInt("_weibo_flag", 538116905);
            bundle.putString("_weibo_sign", params.keyHash);
        }
        
        return bundle;
    }
    

    /**
     * Expects a bundle in the layout toBundle writes, plus the message parcelables; any missing
     * key comes back as null.
     */
    public void fromBundle(Bundle bundle)
    {

        url = bundle.getString("key_url");
        title = bundle.getString("key_specify_title");

        {
            ShareParams params = (ShareParams) this;

            params.appKey = bundle.getString("source");
            params.packageName = bundle.getString("packagename");
            params.keyHash = bundle.getString("key_hash");
            params.accessToken = bundle.getString("access_token");

            // 回调接口
            String listenerId = bundle.getString("key_listener");
    
            e_2 text = (e_2)bundle.getParcelable("_weibo_message_text");
            if (null != text)
            {
                bundle.getString("_weibo_message_text_extra");
            }
            
            
            b_2 image = (b_2)bundle.getParcelable("_weibo_message_image");
            if (null != image)
            {
               String extra = bundle.getString("_weibo_message_image_extra");
            }

            a_2 media = (a_2)bundle.getParcelable("_weibo_message_media");
            if (null != media)
            {
                String extra = bundle.getString("_weibo_message_media_extra");
                // The media extra string is passed to the media object before its type is checked
                // below.
                media.b(extra);
            }
            
            c_2 multiImage = (c_2)bundle.getParcelable("_weibo_message_multi_image");
            
            StringBuilder builder = new StringBuilder();
            // Text parts are joined with the text first, then the media's h field or a
            // space-separated b field from the matched media type; image parts go to addImage
            // instead.
            if (text instanceof e_2)
            {
                builder.append(text.h);
            }
            if(image instanceof b_2)
            {
                params.addImage(image.i, image.h);
            }
            if (media instanceof e_2)
            {
                builder.append(((e_2)media).h);
            }
            if (media instanceof b_2)
            {
                params.addImage(((b_2)media).i, ((b_2)media).h);
            }
            if (media instanceof h_2)
            {
                builder.append(" ");
                builder.append(((h_2)media).b);
            }
            if (media instanceof d_2)
            {
                builder.append(" ");
                builder.append(((d_2)media).b);
            }
            if (media instanceof f_2)
            {
                builder.append(" ");
                builder.append(((f_2)media).b);
            }
            if (media instanceof g_2)
            {
                builder.append(" ");
                builder.append(((g_2)media).b);
            }
            params.text = builder.toString();
            // url is replaced with formatUrl's result for an empty string, so the key_url value
            // read earlier does not survive.
            params.url = params.formatUrl("");
        }
    }
        
    
    public BaseShareParams(Context context)
    {
        // Keeps the application context rather than the one passed in, so a caller's activity is
        // not retained.
        appContext = context.getApplicationContext();
    }

}
