// Stand-in for UMeng share's UMWeb: a web link to share.
package app.share.media;

public class ShareLinkTarget extends ShareTarget {
    public final String url;

    public ShareLinkTarget(String url) {
        this.url = url;
    }
}
