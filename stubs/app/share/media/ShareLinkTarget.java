// Stand-in for UMeng share's UMWeb (a web link); only its type is read (ShareData.getShareType).
package app.share.media;

public class ShareLinkTarget extends ShareTarget {
}
