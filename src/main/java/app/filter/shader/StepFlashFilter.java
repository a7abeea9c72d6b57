/*
 * Toggles a shader's strength uniform between 0 and 1 over a fixed count of render calls, making a
 * frame-locked flash. The constructor seeds strength from a positive config value. addParams
 * exposes strength with a 0 to 1 range, and updateParam routes graph edits into setStrength. Each
 * renderOutputs call writes the graph's strength according to phase, advances phase and requests
 * an update before the base class draws.
 */
package app.filter.shader;

import android.opengl.GLES20;

import app.filter.FilterConfig;
import app.gl.FilterGraph;
import app.gpu.filter.ImageFilter;

public class StepFlashFilter extends ImageFilter {

    public int strengthLocation;

    public float strength = 0.0f;
    /**
     * Counts render calls within a cycle of six and stays between 0 and 5.
     */
    public int phase = 0;

    public StepFlashFilter(FilterConfig filterConfig) {
        super("attribute vec4 position;attribute vec4 inputTextureCoordinate;varying vec2 textureCoordinate;void main(){    gl_Position = position;    textureCoordinate = inputTextureCoordinate.xy;}",
                "-slive08f");

        if(filterConfig.params != null) {
            if(filterConfig.params.containsKey("strength")) {
                float newStrength = Float.parseFloat(filterConfig.params.get("strength"));

                if(newStrength > 0.0f) {
                    setStrength(newStrength);
                }
            }
        }
    }

    @Override
    public FilterGraph addParams(FilterGraph graph) {
        FilterGraph toReturn = super.addParams(graph);

        toReturn.addParam("strength", strength, 0.0f, 1.0f);

        return toReturn;
    }

    @Override
    public void updateParam(FilterGraph.FilterParameter param) {
        if(param == null) {
            return;
        }

        if(param.name.equalsIgnoreCase("strength")) {
            setStrength(param.value);
        }
    }

    @Override
    public void renderOutputs(long currentTimeUs) {
        // Phases 0 to 2 write 0 and phases 3 to 5 write 1, so each state lasts three render calls,
        // however long those calls take.
        if(phase < 3) {
            FilterGraph.FilterParameter param = getGraph().getParam("strength");
            if (param != null) {
                param.setValue(0.0f);
            }
        } else {
            FilterGraph.FilterParameter param = getGraph().getParam("strength");
            if(param != null) {
                param.setValue(1.0f);
            }
        }

        phase++;

        // Wrapping after 5 makes the off/on pattern repeat every six calls.
        if(phase >= 6) {
            phase = 0;
        }

        requestUpdate();

        super.renderOutputs(currentTimeUs);
    }

    @Override
    public void onInitialized() {
        // Pushes the stored strength again once the linked program's uniform location is known.
        strengthLocation = GLES20.glGetUniformLocation(glProgram.programId, "strength");

        setStrength(strength);
    }

    public void setStrength(float strength) {
        this.strength = strength;
        setFloatUniform(strength, strengthLocation, glProgram);
    }

}
