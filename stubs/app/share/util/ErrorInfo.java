// Stand-in for UMeng share's diagnostic message formats (manifest and signature checks).
package app.share.util;

public class ErrorInfo {
    public static String withHint(String message, String hint) {
        return message + " " + hint;
    }

    public static class Messages {
        public static String of(String activity) {
            return "[SC10000] declare " + activity + " in AndroidManifest.xml";
        }
    }

    public static class SignatureMessages {
        public static String of(String signature, String packageName) {
            return "signature: " + signature + ", package: " + packageName;
        }
    }
}
