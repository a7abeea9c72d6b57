// Stand-in for UMeng share's a shared file; only its type is read (ShareData.getShareType).
package app.share.media;

public class ShareFileTarget extends ShareTarget {
}
