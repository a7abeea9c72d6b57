// Stand-in for UMeng share's UMEmoji (an animated image); only its type is read (ShareData.getShareType).
package app.share.media;

public class ShareImageTarget extends ShareTarget {
}
