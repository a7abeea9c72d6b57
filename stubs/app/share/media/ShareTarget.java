// Stand-in for UMeng share's media base (BaseMediaObject): what a share carries besides its text, with title, description and thumbnail.
package app.share.media;

public abstract class ShareTarget {
    public String title;
    public String description;
    public ImageData thumb;
}
