/*
 * Task queued by ImageFilter.setFloatUniform. It binds the program, then passes applyUniform a
 * setter that writes one float to the location. applyUniform runs the setter at once and stores it
 * under that location, so each later draw applies the value again.
 */
package app.gpu.filter;

import android.opengl.GLES20;

import app.gl.GlUtils;
import app.gl.ManagedResource;

public class FloatUniformTask implements Runnable {

    private final ImageFilter filter;
    private final ManagedResource program;
    private final int location;
    private final float value;

    public FloatUniformTask(ImageFilter filter, ManagedResource program, int location, float value) {
        this.filter = filter;
        this.program = program;
        this.location = location;
        this.value = value;
    }

    @Override
    public void run() {
        GlUtils.bind(program);
        filter.applyUniform(location, program, new Runnable() {
            @Override
            public void run() {
                GLES20.glUniform1f(location, value);
            }
        });
    }

}
