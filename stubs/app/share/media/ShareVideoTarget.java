// Stand-in for UMeng share's UMVideo (a video); only its type is read (ShareData.getShareType).
package app.share.media;

public class ShareVideoTarget extends ShareTarget {
}
