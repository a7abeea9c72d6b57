// Stand-in for UMeng share's share board popup (ShareBoard); the controller only holds a reference.
package app.share.action;

public class ShareAction {
}
