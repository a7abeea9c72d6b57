// Stand-in for UMeng share's process flags: first-share and first-auth preferences written.
package app.share.state;

public class ShareState {
    public static boolean prefsSaved = false;
    public static boolean initialized = false;
}
