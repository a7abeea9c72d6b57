/*
 * Defines a GPU image filter whose only shader input is a strength uniform, driven by a fixed
 * 37-frame schedule of strength steps. Config settings can supply a starting strength, the
 * parameter graph changes it through applyParameter, and each renderOutputs call overwrites the
 * strength parameter from the schedule before marking the filter dirty and rendering.
 */
package app.filter.shader;

import android.opengl.GLES20;

import app.gl.FilterGraph;
import app.gl.FilterGraph.FilterParameter;
import app.gl.config.FilterConfig;
import app.gpu.filter.ImageFilter;

public class StrengthPulseFilter extends ImageFilter {

    /**
     * Default of -0.5 cannot be replaced from config, which accepts only positive values.
     */
    public float strength = -0.5f;
    public int strengthLocation;

    public StrengthPulseFilter(FilterConfig filterConfig) {

        super(  "attribute vec4 position;"+
                        "attribute vec4 inputTextureCoordinate;"+
                        "varying vec2 textureCoordinate;"+
                        "void main()"+
                        "{"+
                        "    gl_Position = position;"+
                        "    textureCoordinate = inputTextureCoordinate.xy;"+
                        "}", "-slive07f");

        if(filterConfig.settings != null)
        {
            if(filterConfig.settings.containsKey("strength"))
            {
                // check and prevent bad files
                float value = Float.parseFloat(filterConfig.settings.get("strength"));
                // A non-numeric string makes Float.parseFloat throw NumberFormatException.
                if(value > 0f) {
                    this.setStrength(value);
                }
            }
        }

    }


    @Override
    public FilterGraph defineParameters(FilterGraph root)
    {
        FilterGraph param = super.defineParameters(root);
        // The range -0.5..0.7 covers every value in the schedule.
        param.addParameter("strength",  this.strength, -0.5f, 0.7f);
        return param;
    }

    @Override
    public void applyParameter( FilterParameter p )
    {
        if(p == null) return;

        if(p.name.equalsIgnoreCase("strength")){
            this.setStrength(p.value);

        }
    }


    public int counter = 0;
    public int counterI = 0;
    @Override
    public void renderOutputs(long currentTime)
    {

        // last frame of each step; the step advances once the counter passes it
        int[] framesFactor = new int[] {
            14, 15, 16,
            18, 19,
            21, 22, 23,
            27, 30,
            33, 34, 35, 37
        };

            // strength value of each step
            float[] itemsFales = new float[] {
                    -0.5f, 0.6f, 0.7f,
                    -0.5f, 0.7f,
                    -0.5f, 0.6f, 0.7f,
                    -0.5f, 0.7f,
                    0.6f, 0.7f, 0.6f, 0.7f
            };

        // reset
        if(counter == 0) {
            counterI=0;
        }

        // At most one step per frame: frames 1 to 14 give -0.5, frame 15 (15 > 14) moves to 0.6,
        // frame 16 to 0.7, frame 17 to -0.5. Because the last limit is 37 and the counter wraps at
        // 37, counterI never passes 13.
        if( ++counter > framesFactor[counterI] ) {
            counterI++;
        }

        FilterParameter sp = this.getParameters().findParameter("strength");
        if(sp != null){
            sp.setValue(itemsFales[counterI]);
        }

        // reset
        if(counter >= 37) {
            // Frame 37 still shows 0.7; the next call sees counter 0 and restarts at step 0.
            counter=0;
        }

        markDirty();

        super.renderOutputs(currentTime);

    }


    @Override
    public void onInitialized()
    {
        strengthLocation = GLES20.glGetUniformLocation( this.glProgram.id, "strength" );
        this.setStrength(this.strength);
    }


    public void setStrength(float strength)
    {
        this.strength = strength;
        this.setFloatUniform( strength, this.strengthLocation, this.glProgram);
    }



}
