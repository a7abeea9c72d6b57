/*
 * Chains frame nodes in order between a head node and a tail node, both built from the filter
 * config named None; the group itself feeds head. Children are added, removed and cleared under a
 * shared lock, and each change rebuilds the whole chain. Drawing passes the face results and
 * offset to every child that is itself drawable, under the same lock. Clones and copies share the
 * children list, head, tail and lock with the original instead of duplicating them.
 */
package app.scene;

import app.face.FaceResult;
import app.gl.Renderer;
import app.gl.filter.FilterConfig;
import app.gl.filter.FrameData;
import app.gl.filter.ShapeFactory;
import audio.effect.chain.EffectChain;

import java.util.LinkedList;

public class SceneGroup extends FrameData implements Renderer.Drawable2 {
    public LinkedList<FrameData> children = new LinkedList<>();
    /**
     * Guards the children list and relinking; clones share this object, so they lock against the
     * original.
     */
    public Object lock = new Object();

    public FrameData head;
    public FrameData tail;

    // Rebuilds the chain: head -> children in order -> tail.
    private void relink() {
        head.chain.clear();
        for(FrameData child : children) child.chain.clear();

        // For children A and B the chain becomes head to A to B to tail, each link at index 0.
        if(children.size() > 0) {
            head.chain.link(children.getFirst().node, 0);
            for(int i=0;i <children.size()-1; ++i)
                children.get(i).connect(children.get(i+1).node, 0);
            children.getLast().connect(tail.node, 0);
        } else {
            // With no children head links straight to tail, the same shape as a new group.
            head.chain.link(tail.node, 0);
        }
    }

    public boolean clipping;

    public SceneGroup() {
        FilterConfig config = ShapeFactory.instance.byName("None");

        setConfig(config);

        head = FrameData.of(config);
        // The group's own output goes into head, so frames pass head, then the children, then
        // tail.
        connect(head.node, 0);

        tail = FrameData.of(ShapeFactory.instance.byName("None"));
        head.chain.link(tail.node, 0);
    }

    @Override
    public Object clone() {
        SceneGroup clone = new SceneGroup();
        // The list is shared, not copied, so adding to the clone also changes the original.
        clone.children = children;
        clone.head = head;
        clone.tail = tail;
        clone.lock = lock;
        // Drops the link to the clone's own new head and attaches the shared head instead.
        clone.chain.clear();
        clone.connect(head.node, 0);
        return clone;
    }

    @Override
    public FrameData copy() {
        SceneGroup copy = new SceneGroup();
        copy.children = children;
        copy.head = head;
        copy.tail = tail;
        copy.lock = lock;
        copy.chain.clear();
        copy.connect(head.node, 0);
        return copy;
    }

    public void add(FrameData frameData) {
        if(null==frameData) return;
        // Effect chains take the clipping value at the moment they are added; changing clipping
        // later does not update them.
        if(frameData instanceof EffectChain) {
            ((EffectChain) frameData).setReversed(clipping);
        }
        synchronized(lock) {
            children.add(frameData);
            relink();
        }
    }

    @Override
    public void release() {
        // Children are not released here, only head and tail after the base release; both are set
        // to null so a second call skips them.
        super.release();
        if(head != null) {
            head.release();
            head = null;
        }
        if(tail != null) {
            tail.release();
            tail = null;
        }
    }

    @Override
    public void draw(FaceResult[] result, float dy) {
        // Holding the lock keeps add, remove and clearChildren from changing the list during
        // iteration; children that are not drawable are skipped.
        synchronized(lock) {
            if(children != null && children.size() > 0) {
                for(FrameData child : children)
                    if(child instanceof Renderer.Drawable2)
                        ((Renderer.Drawable2) child).draw(result, dy);
            }
        }
    }

    public void clearChildren() {
        synchronized(lock) {
            children.clear();
            relink();
        }
    }

    public void remove(FrameData frameData) {
        if(null==frameData) return;
        // A frame not in the list leaves the chain as it is.
        if(children.contains(frameData))
            synchronized(lock) {
                children.remove(frameData);
                relink();
            }
    }
}
