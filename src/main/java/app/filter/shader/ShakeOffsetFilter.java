/*
 * Steps a shader's strength uniform through a short repeating ramp, while its offset uniform stays
 * wherever config or the graph puts it. The constructor seeds strength, offset and animation from
 * config params. addParams exposes all four to the FilterGraph, and updateParam routes graph edits
 * through setStrength and setOffset. renderOutputs keeps frameCounter, stepIndex, stepCount and
 * lastTick across frames so it normally advances once per 50 ms clock tick, writing each new
 * strength into the graph before the base class draws.
 */
package app.filter.shader;

import android.graphics.PointF;
import android.opengl.GLES20;

import app.filter.FilterConfig;
import app.gl.FilterGraph;
import app.gpu.filter.ImageFilter;

public class ShakeOffsetFilter extends ImageFilter {

    public int strengthLocation;
    public int offsetLocation;

    public float strength = 0.0f;

    public PointF offset = new PointF(0.2f, 0.2f);

    /**
     * frameCounter counts ticks within one cycle, stepIndex selects the current segment of the
     * tables in renderOutputs, stepCount counts ticks within that segment, and lastTick holds the
     * last 50 ms tick handled.
     */
    public int frameCounter;
    public int stepCount;
    public int stepIndex;
    public long lastTick;

    public float animation = 0.0f;

    public ShakeOffsetFilter(FilterConfig filterConfig) {
        super("attribute vec4 position;attribute vec4 inputTextureCoordinate;varying vec2 textureCoordinate;void main(){    gl_Position = position;    textureCoordinate = inputTextureCoordinate.xy;}",
                "-slive01f");

        if(filterConfig.params != null) {
            if(filterConfig.params.containsKey("strength")) {
                float newStrength = Float.parseFloat(filterConfig.params.get("strength"));

                if(newStrength > 0.0f) {
                    setStrength(newStrength);
                }
            }

            // Defaults are restated so that a missing or non-positive offsetX or offsetY keeps
            // 0.2; setOffset runs whenever params exist.
            float offsetX = 0.2f;
            float offsetY = 0.2f;

            if(filterConfig.params.containsKey("offsetX")) {
                float newOffset = Float.parseFloat(filterConfig.params.get("offsetX"));

                if(newOffset > 0.0f) {
                    offsetX = newOffset;
                }
            }

            if(filterConfig.params.containsKey("offsetY")) {
                float newOffset = Float.parseFloat(filterConfig.params.get("offsetY"));

                if(newOffset > 0.0f) {
                    offsetY = newOffset;
                }
            }

            setOffset(new PointF(offsetX, offsetY));

            if(filterConfig.params.containsKey("animation")) {
                float anim = Float.parseFloat(filterConfig.params.get("animation"));

                // Negative animation values clamp to 0, and zero itself is accepted here, unlike
                // strength and the offsets.
                animation = Math.max(anim, 0.0f);
            }
        }
    }

    @Override
    public FilterGraph addParams(FilterGraph graph) {
        FilterGraph toReturn = super.addParams(graph);

        toReturn.addParam("strength", strength, 0.0f, 0.5f);
        toReturn.addParam("offsetX", offset.x, -1.0f, 1.0f);
        toReturn.addParam("offsetY", offset.y, -1.0f, 1.0f);
        toReturn.addParam("animation", animation, 0.0f, 1.0f);

        return toReturn;
    }

    @Override
    public void updateParam(FilterGraph.FilterParameter param) {
        if(param == null) {
            return;
        }

        if(param.name.equalsIgnoreCase("strength")) {
            setStrength(param.value);
        } else if(param.name.equalsIgnoreCase("offsetX")) {
            // Each axis update keeps the other axis from the current offset and passes a new
            // PointF to setOffset.
            setOffset(new PointF(param.value, offset.y));
        } else if(param.name.equalsIgnoreCase("offsetY")) {
            setOffset(new PointF(offset.x, param.value));
        } else if(param.name.equalsIgnoreCase("animation")) {
            this.animation = param.value;
        }
    }

    @Override
    public void renderOutputs(long currentTimeUs) {
        int WAIT = 0;
        int LEFT = 2;

        // Clock time in 50 ms ticks; the block below runs only when the tick changes, so the
        // ramp's pace follows time rather than frame rate.
        long tick = System.currentTimeMillis() / 50;

        if (tick != lastTick) {
            lastTick = tick;

            // frame thresholds at which the step index advances
            int[] sequenceIndex = {WAIT, 6, 12};
            // Segment 0 rises by 0.038 per tick from an offset of 0; segment 1 adds nothing and
            // holds 0.
            float[] stepSize = {0.038f, 0.0f};
            float[] stepOffset = {0.0f, 0.0f};

            // This reset fires on the first tick, since frameCounter starts at 0, and again once
            // frameCounter reaches 11. Setting lastTick to -1 lets the next render call advance
            // without waiting for a new tick.
            if (frameCounter == WAIT || frameCounter >= sequenceIndex[LEFT] - 1) {
                frameCounter = WAIT;
                stepIndex = WAIT;
                lastTick = -1;
                stepCount = 0;
            }

            frameCounter++;

            // Trace after a reset: frameCounter 1 to 5 take the else branch and give 0.038, 0.076,
            // 0.114, 0.152 and 0.19. At 6, stepIndex moves to 1 and strength drops to 0. It stays
            // 0 through 11, and then the cycle restarts.
            if (frameCounter >= sequenceIndex[stepIndex + 1] || frameCounter == WAIT) {
                if(frameCounter != WAIT) {
                    stepIndex++;
                }

                stepCount = 0;

                float outputStrength = stepOffset[stepIndex];

                FilterGraph.FilterParameter param = getGraph().getParam("strength");
                if(param != null) {
                    param.setValue(outputStrength);
                }
            } else {
                stepCount++;

                float outputStrength = (stepSize[stepIndex] * stepCount) + stepOffset[stepIndex];

                FilterGraph.FilterParameter param = getGraph().getParam("strength");
                if(param != null) {
                    param.setValue(outputStrength);
                }
            }

            requestUpdate();
        }

        super.renderOutputs(currentTimeUs);
    }

    @Override
    public void onInitialized() {
        // Both locations are looked up after linking, and the stored values are pushed to the
        // shader again.
        strengthLocation = GLES20.glGetUniformLocation(glProgram.programId, "strength");
        offsetLocation = GLES20.glGetUniformLocation(glProgram.programId, "offset");

        setStrength(strength);
        setOffset(offset);
    }

    public void setOffset(PointF offset) {
        this.offset = offset;
        setPointUniform(offset, offsetLocation, glProgram);
    }

    public void setStrength(float strength) {
        this.strength = strength;
        setFloatUniform(strength, strengthLocation, glProgram);
    }

}
