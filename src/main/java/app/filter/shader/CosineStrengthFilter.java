/*
 * Drives a shader's strength uniform from the wall clock so the effect pulses continuously. The
 * constructor seeds strength and animation from config params. addParams exposes both to the
 * FilterGraph, and updateParam routes graph edits back into the fields and the uniform. Each
 * renderOutputs call writes the cosine of the time within a 500 ms window into the graph's
 * strength parameter, then requests an update before the base class draws.
 */
package app.filter.shader;

import android.opengl.GLES20;

import app.filter.FilterConfig;
import app.gl.FilterGraph;
import app.gpu.filter.ImageFilter;

public class CosineStrengthFilter extends ImageFilter {

    public int strengthLocation;

    public float strength = 0.0f;
    public float animation = 1.0f;

    public CosineStrengthFilter(FilterConfig filterConfig) {
        super("attribute vec4 position;attribute vec4 inputTextureCoordinate;varying vec2 textureCoordinate;void main(){    gl_Position = position;    textureCoordinate = inputTextureCoordinate.xy;}",
                "-slive10f");

        // Only a positive parsed value replaces a default; zero or negative entries are ignored,
        // and non-numeric text makes Float.parseFloat throw NumberFormatException.
        if(filterConfig.params != null) {
            if(filterConfig.params.containsKey("strength")) {
                float newStrength = Float.parseFloat(filterConfig.params.get("strength"));

                if(newStrength > 0.0f) {
                    setStrength(newStrength);
                }
            }

            if(filterConfig.params.containsKey("animation")) {
                float newStrength = Float.parseFloat(filterConfig.params.get("animation"));

                if(newStrength > 0.0f) {
                    this.animation = newStrength;
                }
            }
        }
    }

    @Override
    public FilterGraph addParams(FilterGraph graph) {
        FilterGraph toReturn = super.addParams(graph);

        // Both parameters are registered with a 0 to 1 range and seeded from the current field
        // values.
        toReturn.addParam("strength", strength, 0.0f, 1.0f);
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
        } else if(param.name.equalsIgnoreCase("animation")) {
            animation = param.value;
        }
    }

    @Override
    public void renderOutputs(long currentTimeUs) {
        long time;

        // Milliseconds within a repeating 500 ms window, so time runs from 0 to 499.
        time = System.currentTimeMillis() % 500;

        double cycle = (360.0);

        // Dividing by 360 gives 0 to about 1.386 radians, so the value is 1.0 at 0 ms, about 0.54
        // at 360 ms and about 0.18 at 499 ms, then jumps back to 1.0.
        float strength = (float)Math.cos((float) (time) / cycle);

        FilterGraph.FilterParameter param = getGraph().getParam("strength");
        if(param != null) {
            param.setValue(strength);
        }

        requestUpdate();

        super.renderOutputs(currentTimeUs);
    }

    @Override
    public void onInitialized() {
        // The uniform location exists only once the program is linked, so the stored strength is
        // pushed to the shader again here.
        strengthLocation = GLES20.glGetUniformLocation(glProgram.programId, "strength");

        setStrength(strength);
    }

    public void setStrength(float strength) {
        this.strength = strength;
        setFloatUniform(strength, strengthLocation, glProgram);
    }
}
