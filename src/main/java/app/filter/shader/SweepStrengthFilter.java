/*
 * Sweeps a shader's strength upward with the wall clock while animation is on, restarting from 0
 * every 500 ms. Config params seed strength and animation, taking only positive values. addParams
 * exposes both to the FilterGraph, and updateParam writes graph edits back into them. In
 * renderOutputs, an animation value below 0.5 skips the sweep and draws with the strength already
 * set. Otherwise it derives a value from the time, stores it in the graph's strength parameter and
 * requests an update.
 */
package app.filter.shader;

import android.opengl.GLES20;

import app.filter.FilterConfig;
import app.gl.FilterGraph;
import app.gpu.filter.ImageFilter;

public class SweepStrengthFilter extends ImageFilter {

    public int strengthLocation;

    public float strength = 0.0f;
    public float animation = 1.0f;

    public SweepStrengthFilter(FilterConfig filterConfig) {
        super("attribute vec4 position;attribute vec4 inputTextureCoordinate;varying vec2 textureCoordinate;void main(){    gl_Position = position;    textureCoordinate = inputTextureCoordinate.xy;}",
                "-slive03f");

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

        // Strength is registered with a 0 to 0.25 range and animation with a 0 to 1 range.
        toReturn.addParam("strength", strength, 0.0f, 0.25f);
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
        // Animation acts as an on/off switch at 0.5: below it, no time-based value is written and
        // no extra update is requested.
        if(animation < 0.5f) {
            super.renderOutputs(currentTimeUs);
            return;
        }

        long time;

        // Milliseconds within a repeating 500 ms window.
        time = System.currentTimeMillis() % 500;

        float cycle = (360.0f);

        // Worked numbers: 180 ms gives 0.5, and 360 ms gives exactly 1.0, which the check below
        // keeps. From 361 to 499 ms the value exceeds 1 and is replaced by 0, so the sweep rises
        // for 360 ms and then holds 0 for the rest of the window.
        float strength = (int)time / cycle;

        if(strength > 1.0) {
            strength = 0.0f;
        }

        FilterGraph.FilterParameter param = getGraph().getParam("strength");
        if(param != null) {
            param.setValue(strength);
        }

        requestUpdate();

        super.renderOutputs(currentTimeUs);
    }

    @Override
    public void onInitialized() {
        // The uniform location is looked up after linking, and the stored strength is pushed to
        // the shader again.
        strengthLocation = GLES20.glGetUniformLocation(glProgram.programId, "strength");

        setStrength(strength);
    }

    public void setStrength(float strength) {
        this.strength = strength;
        setFloatUniform(strength, strengthLocation, glProgram);
    }

}
