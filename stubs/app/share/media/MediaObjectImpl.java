// Stand-in for UMeng share's UMusic/UMMin (other media); only its type is read (ShareData.getShareType).
package app.share.media;

public class MediaObjectImpl extends ShareTarget {
}
