// Stand-in for UMeng share's board entry (SnsPlatform): one platform as shown on the share board.
package app.share.action;

public class ShareItem {
}
