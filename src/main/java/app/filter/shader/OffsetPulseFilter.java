/*
 * Defines a GPU image filter that sends a strength float and a 2D offset to its shader program as
 * uniforms, and pulses the strength over a repeating frame cycle. Strength and animation can come
 * from config settings or from the parameter graph, where applyParameter routes each named
 * parameter to its setter. Each renderOutputs call advances the frame counters, writes the next
 * strength into the strength parameter, marks the filter dirty and renders. Uniform locations are
 * looked up in onInitialized, which then re-sends the stored strength and offset.
 */
package app.filter.shader;

import android.graphics.PointF;
import android.opengl.GLES20;

import app.gl.FilterGraph;
import app.gl.FilterGraph.FilterParameter;
import app.gl.config.FilterConfig;
import app.gpu.filter.ImageFilter;

public class OffsetPulseFilter extends ImageFilter {

    public float strength = 0f;
    public PointF offset = new PointF( 0.2f,0.2f);

    /**
     * Uniform locations filled by onInitialized; the setters use them to upload values.
     */
    public int strengthLocation;
    public int offsetLocation;

    public float animation = 0f;


    public OffsetPulseFilter(FilterConfig filterConfig) {

        super(  "attribute vec4 position;"+
                        "attribute vec4 inputTextureCoordinate;"+
                        "varying vec2 textureCoordinate;"+
                        "void main()"+
                        "{"+
                        "    gl_Position = position;"+
                        "    textureCoordinate = inputTextureCoordinate.xy;"+
                        "}", "-slive09f");

        // Without settings the field defaults are kept.
        if(filterConfig.settings != null)
        {
            if(filterConfig.settings.containsKey("strength"))
            {
                // check and prevent bad files
                float value = Float.parseFloat(filterConfig.settings.get("strength"));
                // Only positive values are applied, so zero or a negative value keeps the default;
                // a non-numeric string makes Float.parseFloat throw NumberFormatException.
                if(value > 0f) {
                    this.setStrength(value);
                }
            }

            if(filterConfig.settings.containsKey("animation"))
            {
                // check and prevent bad files
                float value = Float.parseFloat(filterConfig.settings.get("animation"));
                if(value > 0f) {
                    this.animation = value;
                }
            }
        }

    }


    @Override
    public FilterGraph defineParameters(FilterGraph root)
    {
        FilterGraph param = super.defineParameters(root);
        // Strength is limited to 0..0.5 here, which covers every value the pulse sequence writes.
        param.addParameter("strength",  this.strength, 0, 0.5f);
        param.addParameter("offsetX",  this.offset.x, -1.0f, 1.0f);
        param.addParameter("offsetY",  this.offset.y, -1.0f, 1.0f);
        param.addParameter("animation",  this.animation, 0.0f, 1.0f);
        return param;
    }

    @Override
    public void applyParameter( FilterParameter p )
    {
        if(p == null) return;

        if(p.name.equalsIgnoreCase("strength")){
            this.setStrength(p.value);

        } else if(p.name.equalsIgnoreCase("offsetX")) {
            // A new point is built that keeps the current y, and setOffset uploads it.
            this.offset = new PointF(p.value, this.offset.y);
            this.setOffset(this.offset);

        } else if(p.name.equalsIgnoreCase("offsetY")) {
            this.offset = new PointF(this.offset.x, p.value);
            this.setOffset(this.offset);

        } else if(p.name.equalsIgnoreCase("animation")) {
            this.animation = p.value;
        }
    }


    public int counter = 0;
    public int counterI = 0;
    @Override
    public void renderOutputs(long currentTime)
    {

        // Strength values that repeat in order during the pulse frames.
        float[] items = new float[] {
            0.15f,  0.08f, 0.02f,
        };

        // reset
        if(counter == 0) {
            counterI=0;
            counter=0;
        }

        // Resetting the index every third frame keeps counterI in 0..2, the bounds of items.
        if(counter%3 == 0) {
            counterI=0;
        }

        // pulse during the first 9 frames of each 19-frame cycle
        if(++counter <= 9) {
            // Traced from counter 0: frames 1 to 9 write 0.15, 0.08, 0.02 three times over, and
            // counterI reaches 3 only after frame 9, when the next call resets it before it is
            // read.
            FilterParameter sp = this.getParameters().findParameter("strength");
            if(sp != null){
                sp.setValue(items[counterI]);
            }
            counterI++;
        } else {
            // last sequence
            FilterParameter sp = this.getParameters().findParameter("strength");
            // Frames 10 to 19 hold the strength at zero.
            if(sp != null){
                sp.setValue(0.0f);
            }
        }

        // reset
        if(counter >= 19) {
            counter=0;
        }

        // Marked dirty every frame because the strength changes each frame.
        markDirty();

        super.renderOutputs(currentTime);

    }


    @Override
    public void onInitialized()
    {
        // Locations exist only once the program is built, so values set earlier, such as from
        // config, are uploaded again here.
        strengthLocation = GLES20.glGetUniformLocation( this.glProgram.id, "strength" );
        offsetLocation = GLES20.glGetUniformLocation(this.glProgram.id, "offset");

        this.setStrength(this.strength);
        this.setOffset(this.offset);
    }

    public void setOffset(PointF value)
    {
        this.offset = value;
        setPointUniform(value, this.offsetLocation, this.glProgram);
    }


    public void setStrength(float strength)
    {
        this.strength = strength;
        this.setFloatUniform( strength, this.strengthLocation, this.glProgram);
    }



}
