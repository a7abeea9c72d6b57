/*
 * Binds the program and registers, through ImageFilter.applyUniform, a setter that writes one vec3
 * from offset 0 of values. The setter runs immediately and again before each draw. The array is
 * kept by reference, so changes to it show up on replay.
 */
package app.gpu.filter;

import android.opengl.GLES20;

import app.gl.GlUtils;
import app.gl.ManagedResource;

public class Vec3UniformTask implements Runnable {

    public final ImageFilter filter;
    public final ManagedResource program;
    public final int location;
    public final float[] values;

    public Vec3UniformTask(ImageFilter filter, ManagedResource program, int location, float[] values) {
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
                GLES20.glUniform3fv(location, 1, values, 0);
            }
        });
    }

}
