// Stand-in for UMeng common's manifest checks (debug diagnostics): declared activities, class presence, signing certificate digests.
package app.common.manifest;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

public class ManifestUtils {
    public static boolean hasActivity(Context context, String className) {
        try {
            context.getPackageManager().getActivityInfo(new ComponentName(context.getPackageName(), className), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isValid(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static String getSignature(Context context) {
        return digest(context, "MD5", "");
    }

    public static String getSignatureInfo(Context context) {
        return digest(context, "SHA1", ":");
    }

    public static String getHash(Context context) {
        return digest(context, "SHA-256", "");
    }

    static String digest(Context context, String algorithm, String separator) {
        StringBuilder sb = new StringBuilder();
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            for (byte b : MessageDigest.getInstance(algorithm).digest(signatures[0].toByteArray())) {
                if (sb.length() > 0) {
                    sb.append(separator);
                }
                sb.append(String.format("%02X", b));
            }
        } catch (Exception e) {
            return "";
        }
        return sb.toString();
    }
}
