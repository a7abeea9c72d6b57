// Stand-in for UMeng share's media base (BaseMediaObject): what a share carries besides its text.
package app.share.media;

public abstract class ShareTarget {
}
