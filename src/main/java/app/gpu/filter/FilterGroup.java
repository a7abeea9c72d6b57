/*
 * Combines several filters into one: size, rotation, input texture, monochrome flag, draw and
 * destroy calls go to every entry of filters, in list order. Calls that deal with output (targets,
 * setTarget, capture, readPixels, getBitmap, release) go only to terminalFilter. Both setFilters
 * and terminalFilter must be set before the matching calls, because filters starts as null and
 * terminalFilter is never assigned here. cancelCapture does nothing at the group level.
 */
package app.gpu.filter;

import android.graphics.Bitmap;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.gl.GlUtils;
import app.gl.RenderTexture;
import org.app.media.core.gl.base.BaseFilter;
import org.app.media.core.struct.Size;
import org.app.media.core.utils.image.Direction;

public class FilterGroup extends BaseFilter {

    /**
     * Filled by setFilters, which copies the varargs into a new ArrayList, so later changes to the
     * caller's array do not reach the group.
     */
    public List<BaseFilter> filters;
    /**
     * Holds each filter at most once; addFilter ignores a filter already in the list, using
     * equals.
     */
    public List<BaseFilter> addedFilters = new ArrayList<>();
    /**
     * Output end of the group; every output-facing call is delegated to it alone.
     */
    public BaseFilter terminalFilter;

    public boolean isDestroyed;

    @Override
    public List<GlUtils.FilterTarget> getTargets() {
        return terminalFilter.getTargets();
    }

    @Override
    public void requestCapture() {
        terminalFilter.requestCapture();
    }

    @Override
    public void cancelCapture() {
    }

    public void addFilter(BaseFilter filter) {
        if (!addedFilters.contains(filter)) {
            addedFilters.add(filter);
        }
    }

    public void setFilters(BaseFilter... filters) {
        this.filters = new ArrayList<>(Arrays.asList(filters));
    }

    @Override
    public void setSize(Size size, int index) {
        for (BaseFilter filter : filters) {
            filter.setSize(size, index);
        }
    }

    @Override
    public void destroy() {
        // The flag makes destroy run once, so member filters are never destroyed twice through
        // this group.
        if (!isDestroyed) {
            isDestroyed = true;
            for (BaseFilter filter : filters) {
                filter.destroy();
            }
        }
    }

    @Override
    public void release() {
        terminalFilter.release();
    }

    @Override
    public void setRotation(Direction direction, int index) {
        for (BaseFilter filter : filters) {
            filter.setRotation(direction, index);
        }
    }

    @Override
    public boolean isOpaque() {
        // The result is true only when every filter reports opaque; an empty list yields true.
        boolean isOpaque = true;
        for (BaseFilter filter : filters) {
            if (!isOpaque || !filter.isOpaque()) {
                isOpaque = false;
            }
        }
        return isOpaque;
    }

    @Override
    public void draw(long timestamp, int index) {
        for (BaseFilter filter : filters) {
            // Null entries are skipped here, but the other forwarding loops call them directly.
            if (filter != null) {
                filter.draw(timestamp, index);
            }
        }
    }

    @Override
    public void setInputTexture(RenderTexture texture, int index) {
        for (BaseFilter filter : filters) {
            filter.setInputTexture(texture, index);
        }
    }

    @Override
    public void setTarget(GlUtils.FilterTarget target, int index) {
        terminalFilter.setTarget(target, index);
    }

    @Override
    public IntBuffer readPixels(Size size) {
        return terminalFilter.readPixels(size);
    }

    @Override
    public void setCurrentlyReceivingMonochromeInput(boolean currentlyReceivingMonochromeInput) {
        for (BaseFilter filter : filters) {
            filter.setCurrentlyReceivingMonochromeInput(currentlyReceivingMonochromeInput);
        }
    }

    @Override
    public Bitmap getBitmap() {
        return terminalFilter.getBitmap();
    }

}
