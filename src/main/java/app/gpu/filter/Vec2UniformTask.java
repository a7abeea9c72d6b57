/*
 * Task queued by ImageFilter.setPointUniform with the point's x and y. It binds the program and
 * registers, through applyUniform, a setter writing one vec2 from offset 0. That setter runs now
 * and before every later draw.
 */
package app.gpu.filter;

import android.opengl.GLES20;

import app.gl.GlUtils;
import app.gl.ManagedResource;

public class Vec2UniformTask implements Runnable {

    public final ImageFilter filter;
    public final ManagedResource program;
    public final int location;
    public final float[] values;

    public Vec2UniformTask(ImageFilter filter, ManagedResource program, int location, float[] values) {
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
                GLES20.glUniform2fv(location, 1, values, 0);
            }
        });
    }

}
