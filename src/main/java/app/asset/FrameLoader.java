/*
 * Abstract resource holder that keeps a list of names and a loaded flag, and leaves creating a
 * block from an id to subclasses.
 */
package app.asset;

import app.gl.filter.Brush;
import app.gl.filter.FilterConfig;
import app.resource.ResourceHolder;

import java.util.ArrayList;

public abstract class FrameLoader extends ResourceHolder {
    public ArrayList<String> names;
    public boolean loaded;

    public abstract Brush createBlock(long id);

    public final FilterConfig findFrame(String tag) {
        throw null;
    }

}
