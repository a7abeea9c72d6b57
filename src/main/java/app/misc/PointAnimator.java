/*
 * Moves a point from its start toward its end across frames, sizing each step by the wall-clock
 * time since the previous frame, and reports every position to the listener as an
 * AnimationHost.PointCallback. Each update call measures the elapsed time, turns it into a
 * per-axis step, and advances both axes through stepToward. When both axes reach the end, the
 * animation marks itself not running and finished. If update runs while the animation is not
 * running, it jumps straight to the end point. Both onEnd and onStop tell the listener it has
 * finished, then call their own dispatcher.
 */
package app.misc;

public final class PointAnimator extends FrameAnimation {

    public MapPoint endPoint;
    public MapPoint startPoint;

    public int curX;
    public int curY;
    public int stepX;
    public int stepY;

    /**
     * Absolute per-axis distances fixed at construction; each step size is a fraction of these.
     */
    public int totalDx;
    public int totalDy;

    public int frames;

    public PointListener listener;

    /**
     * Time of the previous update, or of construction, from which the next elapsed interval is
     * measured.
     */
    public long lastTime;
    public int duration;

    public PointAnimator(int duration, MapPoint startPoint, MapPoint endPoint, PointListener listener) {
        super(duration, 10);

        this.startPoint = startPoint;
        this.endPoint = endPoint;

        curX = (int) this.startPoint.getX();
        curY = (int) this.startPoint.getY();
        this.listener = listener;

        totalDx = (int) Math.abs(endPoint.getX() - this.startPoint.getX());
        totalDy = (int) Math.abs(endPoint.getY() - this.startPoint.getY());

        lastTime = System.currentTimeMillis();
        this.duration = duration;
    }

    /**
     * Moves pointAx by incrX toward pointBx and clamps to pointBx on reaching or passing it,
     * resetting frames to 0; from 95 toward 100 with step 10 it returns 100, not 105. Equal inputs
     * take the else branch and return pointBx.
     */
    public final int stepToward(final int pointAx, final int pointBx, final int incrX) {
        int next = pointAx;
        if (pointBx > pointAx) {
            next = pointAx + incrX;
            if (next >= pointBx) {
                frames = 0;
                return pointBx;
            }
        } else {
            next = pointAx - incrX;
            if (next <= pointBx) {
                frames = 0;
                return pointBx;
            }
        }
        return next;
    }

    @Override
    public void update() {
        final int duration = this.duration;
        final long currentTime = System.currentTimeMillis();
        final int elapsed = (int) (currentTime - lastTime);
        lastTime = currentTime;
        // Each step is this interval's share of the whole distance: 20 ms of 200 ms over totalDx
        // 100 gives 10. Short intervals still move at least 1.
        stepX = Math.max(1, (int) ((float) elapsed / duration * totalDx));
        stepY = Math.max(1, (int) ((float) elapsed / duration * totalDy));

        int x = (int) endPoint.getX();
        int y = (int) endPoint.getY();

        // A stopped animation skips stepping and snaps straight to the end point.
        if (!running) {
            curX = x;
            curY = y;
            ((AnimationHost.PointCallback) listener).onPoint(new MapPoint(y, x, false));
            return;
        }
        frames++;

        curX = stepToward(curX, x, stepX);
        curY = stepToward(curY, y, stepY);
        ((AnimationHost.PointCallback) listener).onPoint(new MapPoint(curY, curX, false));
        // Exact equality is reachable because each step is at least 1 and stepToward clamps at the
        // target.
        if (curX == x && curY == y) {
            running = false;
            finished = true;
            AnimationRegistry registry = AnimationRegistry.INSTANCE;
            // Walks the registered entries under the registry lock; the loop body is empty
            synchronized (registry) {
                for (Object entry : registry.entries) {
                }
            }
        }

    }

    @Override
    public void onEnd() {
        ((AnimationHost.PointCallback) listener).onFinish();
        EndDispatcher.INSTANCE.dispatch();
    }

    @Override
    public void onStop() {
        ((AnimationHost.PointCallback) listener).onFinish();
        StopDispatcher.INSTANCE.dispatch();
    }
}
