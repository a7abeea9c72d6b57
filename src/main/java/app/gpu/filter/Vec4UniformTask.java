/*
 * Task queued by ImageFilter.setVec4Uniform. It binds the program, then registers through
 * applyUniform a setter writing one vec4 from offset 0 of values. The setter runs at once and
 * again before every draw, reading the same array reference.
 */
package app.gpu.filter;

import android.opengl.GLES20;

import app.gl.GlUtils;
import app.gl.ManagedResource;

public class Vec4UniformTask implements Runnable {

    private final ImageFilter filter;
    private final ManagedResource program;
    private final int location;
    private final float[] values;

    public Vec4UniformTask(ImageFilter filter, ManagedResource program, int location, float[] values) {
        this.filter = filter;
        this.program = program;
        this.location = location;
        this.values = values;
    }

    @Override
    public void run() {
        GlUtils.bind(program);
        filter.applyUniform(location, program, new Runnable() {
            @Override
            public void run() {
                GLES20.glUniform4fv(location, 1, values, 0);
            }
        });
    }

}
