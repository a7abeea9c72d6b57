/*
 * Joins a base camera renderer, a warp stage, a gain stage and an optional face-offset stage into
 * one frame effect. Changes to the config or the reversed flag lead to rebuildChain. It rebuilds
 * the combined filter graph, initializes each stage and wires their targets. The field output is
 * the entry point for upstream renderers, and lastNode is the end of the chain.
 */
package audio.effect.chain;

import app.imaging.sdk.core.face.FaceResult;
import app.gl.FilterGraph;
import app.imaging.sdk.core.gl.effect.EffectTypes;
import app.imaging.sdk.core.gl.effect.FilterConfig;
import app.imaging.sdk.core.gl.effect.FrameData;
import app.imaging.sdk.core.gl.effect.warp.WarpFilter;
import app.imaging.sdk.core.gl.effect.warp.WarpGainFilter;
import app.imaging.sdk.core.gl.filter.FaceOffsetFilter;
import app.gpu.filter.ImageFilter;
import app.imaging.sdk.core.gl.render.CameraRenderer;
import app.imaging.sdk.core.gl.render.FilterNode;
import app.imaging.sdk.core.util.Logger;

public class EffectChain extends FrameData implements FilterGraph.Listener {
    public boolean useExtraStage = false;

    public FilterGraph pipeline;

    public WarpFilter mainStage;
    public WarpGainFilter gainStage;
    public FaceOffsetFilter extraStage;

    /**
     * Entry node of the chain; it stays null until a rebuild runs while the camera is present.
     */
    public FilterNode output;

    public boolean reversed = false;

    public EffectChain(FilterConfig config) {
        mainStage = new WarpFilter();
        gainStage = new WarpGainFilter();
        if (useExtraStage) {
            extraStage = new FaceOffsetFilter();
        }
        super.setOption(config);
        rebuildChain();
    }

    /**
     * Returns early while the base renderer is absent, so pipeline and output keep any earlier
     * values.
     */
    private void rebuildChain() {
        if (camera == null) {
            return;
        }

        // A new graph is built on each rebuild, so base and warp filters are not added on top of
        // an earlier build.
        pipeline = new FilterGraph();

        FilterGraph base = super.getPipeline();
        if (base != null) {
            pipeline.filters.addAll(base.filters);
        }
        FilterGraph warpGraph = mainStage.createGraph();
        if (warpGraph != null) {
            pipeline.filters.addAll(warpGraph.filters);
        }

        camera.init();
        mainStage.init();
        gainStage.init();
        if (extraStage != null) {
            extraStage.init();
        }

        FilterNode tail;
        // For these types the warp stages run ahead of the base filter.
        if (EffectTypes.warpFirst.contains(config.type)) {
            ImageFilter first;
            // Reversed gives main, then gain, then camera; otherwise gain feeds camera and the
            // warp stage is not wired in. Camera ends the chain.
            if (reversed) {
                mainStage.addTarget(gainStage, 0);
                gainStage.addTarget(camera, 0);
                first = mainStage;
            } else {
                gainStage.addTarget(camera, 0);
                first = gainStage;
            }
            output = first;
            tail = camera;
        } else {
            CameraRenderer first;
            // Camera feeds gain, with the main stage placed between them when reversed; camera is
            // the entry and gain is the end.
            if (reversed) {
                camera.addTarget(mainStage, 0);
                first = mainStage;
            } else {
                first = camera;
            }
            first.addTarget(gainStage, 0);
            output = camera;
            tail = gainStage;
        }
        // The face-offset stage extends the end of the chain when it is enabled.
        lastNode = tail;
        if (useExtraStage) {
            tail.addTarget(extraStage, 0);
            lastNode = extraStage;
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        gainStage.enabled = enabled;
    }

    @Override
    public void setMixMatrix(FaceResult[] faces, float cameraAngle) {
        mainStage.setFaces(faces, cameraAngle);
        gainStage.faces = faces;
        // The angle is negated and converted to radians, so 90 degrees becomes about -1.571.
        gainStage.rotationRadians = (float) -Math.toRadians(cameraAngle);
        if (useExtraStage) {
            extraStage.faces = faces;
        }
    }

    @Override
    public EffectChain clone() {
        // The copy is built from the same config, then gets this chain's pipeline, reversed flag
        // and gain enabled state.
        EffectChain clone = EffectChain.create(this.config);
        if (clone != null) {
            clone.applyPipeline(pipeline);
            clone.setReversed(reversed);
            clone.gainStage.enabled = gainStage.enabled;
        }
        return clone;
    }

    public static EffectChain create(FilterConfig option) {
        // Logs and returns null when the config is missing, so callers such as clone must check
        // for null.
        if (option == null) {
            Logger.error("Can not found FilterOption");
            return null;
        }
        return new EffectChain(option);
    }

    @Override
    public void attachOutput(CameraRenderer end) {
        // Does nothing when output was never built, for example when there was no camera at the
        // last rebuild.
        if (end != null && output != null) {
            end.addTarget(output, 0);
        }
    }

    @Override
    public void setOption(FilterConfig config) {
        super.setOption(config);
        rebuildChain();
    }

    @Override
    public FrameData copy() {
        return clone();
    }

    @Override
    public FilterGraph getPipeline() {
        return pipeline;
    }

    @Override
    public void applyPipeline(FilterGraph pipeline) {
        if (pipeline == null) {
            return;
        }
        // Merges the incoming graph into the base graph and reapplies it, then gives the warp
        // stage a new graph merged with the same input.
        FilterGraph base = super.getPipeline();
        if (base != null) {
            base.merge(pipeline);
            super.applyPipeline(base);
        }
        FilterGraph combined = mainStage.createGraph();
        combined.merge(pipeline);
        mainStage.setGraph(combined);
    }

    @Override
    public void reset() {
        super.reset();
        mainStage.release();
    }

    public void setReversed(boolean reversed) {
        // An unchanged flag returns early without rewiring.
        if (this.reversed == reversed) {
            return;
        }
        this.reversed = reversed;
        rebuildChain();
    }
}
