/*
 * Builds a fixed image-filter graph with five tunable float parameters, in which the input feeds a
 * threshold node, a blur node and a gaussian node, whose result is combined and passed to an
 * output node. The input-side nodes run at scale 0.5 and the output at 2.0. The constructor wires
 * nodes by input slot, registers the root as the group's entry and the output node as its
 * terminal, then pushes the default values. setParameter matches names case-insensitively and
 * routes each to a private setter that stores the value, mirrors it on the node and uploads it to
 * that node's shader.
 */
package app.filter.edge;

import app.gl.FilterGraph;
import audio.effect.gain.BaseGainEffect;
import app.gpu.filter.FilterGroup;
import app.gpu.filter.ImageFilter;

public class EdgeFilter extends FilterGroup implements FilterGraph.Filterable {

    public ImageFilter rootNode;
    public BaseGainEffect blurNode;
    public GaussianNode gaussianNode;
    public ThresholdNode thresholdNode;
    public CombineNode combineNode;
    public ImageFilter outputNode;

    /**
     * Defaults, overwritten by each setter so these fields always hold the last applied value.
     */
    public float sstValue = 2.0f;
    public float tauValue = 1.0f;
    public float phiValue = 160.0f;
    public float dogBlurValue = 0.25f;
    public float tfmEdgeValue = 1.5f;

    public EdgeFilter() {

        this.rootNode = new ImageFilter();
        this.rootNode.scale = 0.5f;

        this.blurNode = new BaseGainEffect(false);
        this.blurNode.scale = 0.5f;

        this.gaussianNode = new GaussianNode();
        this.thresholdNode = new ThresholdNode();
        this.thresholdNode.scale = 0.5f;
        this.combineNode = new CombineNode();
        this.outputNode = new ImageFilter();
        this.outputNode.scale = 2.0f;

        // Only the output node is added directly; the other nodes are reached through the
        // connections below.
        addFilter(this.outputNode);

        // The second argument is the input slot of the target node
        rootNode.connect(thresholdNode, 0);
        rootNode.connect(blurNode, 0);
        rootNode.connect(gaussianNode, 0);
        // The gaussian node takes three inputs: slot 0 the root image, slot 1 the blurred image
        // and slot 2 the threshold result.
        blurNode.connect(gaussianNode, 1);
        thresholdNode.connect(gaussianNode, 2);
        gaussianNode.connect(combineNode, 0);
        combineNode.connect(outputNode, 0);

        this.setFilters(rootNode);
        this.terminalFilter = this.outputNode;

        // Push the default values into the nodes
        setSst(this.sstValue);
        setTau(this.tauValue);
        setPhi(this.phiValue);
        setDogBlur(this.dogBlurValue);
        setTfmEdgeBlurRadius(this.tfmEdgeValue);
    }

    @Override
    public void setParameter(FilterGraph.FilterParameter p) {

        // A null parameter or an unrecognised name changes nothing.
        if(p == null) return;

        if(p.name.equalsIgnoreCase("tau")){
            setTau(p.value);
        }
        else if(p.name.equalsIgnoreCase("phi")){
            setPhi(p.value);
        }
        else if(p.name.equalsIgnoreCase("sst")){
            setSst(p.value);
        }
        else if(p.name.equalsIgnoreCase("dogBlur")){
            setDogBlur(p.value);
        }
        else if(p.name.equalsIgnoreCase("tfmEdge")){
            setTfmEdgeBlurRadius(p.value);
        }
    }

    private void setTfmEdgeBlurRadius(float value) {
        this.tfmEdgeValue = value;
        this.thresholdNode.thresholdValue = this.tfmEdgeValue;
        this.thresholdNode.setFloatUniform(this.tfmEdgeValue, this.thresholdNode.thresholdLocation, this.thresholdNode.glProgram);
    }

    private void setTau(float value) {
        this.tauValue = value;
        this.gaussianNode.tau = this.tauValue;
        this.gaussianNode.setFloatUniform(this.tauValue, this.gaussianNode.tauLocation,
                this.gaussianNode.glProgram);
    }

    private void setPhi( float value) {
        this.phiValue = value;
        this.gaussianNode.phi = this.phiValue;
        this.gaussianNode.setFloatUniform(this.phiValue, this.gaussianNode.phiLocation,
                this.gaussianNode.glProgram);
    }

    private void setSst(float value) {
        // The value is stored unchanged despite the local name.
        final float norm = value;
        this.sstValue = norm;
        this.gaussianNode.sst = this.sstValue;
        this.gaussianNode.setFloatUniform(this.sstValue, this.gaussianNode.sstLocation,
                this.gaussianNode.glProgram);
    }

    private void setDogBlur(float value) {
        this.dogBlurValue = value;
        // One value drives all three gains, and it is applied by re-running onOutputSizeChanged
        // with the current size rather than by a uniform write.
        this.blurNode.gain = this.dogBlurValue;
        this.blurNode.secondaryGain = this.dogBlurValue;
        this.blurNode.tertiaryGain = this.dogBlurValue;
        BaseGainEffect filter = this.blurNode;
        filter.onOutputSizeChanged(filter.getOutputSize());
    }

    @Override
    public FilterGraph process(FilterGraph filterGraph) {
        // Processing is left entirely to FilterGroup.
        FilterGraph outputGraph = super.process(filterGraph);

        return outputGraph;
    }
}
