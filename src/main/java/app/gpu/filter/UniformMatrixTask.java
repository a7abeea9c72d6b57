/*
 * Binds the program, then registers through ImageFilter.applyUniform a setter that uploads values
 * as one non-transposed 4x4 matrix starting at offset 0. The setter runs at once and again before
 * each draw. values is stored, not copied, so each replay reads the array's contents at that
 * moment.
 */
package app.gpu.filter;

import android.opengl.GLES20;

import app.gl.GlUtils;
import app.gl.ManagedResource;

public class UniformMatrixTask implements Runnable {

    public final ImageFilter filter;
    public final ManagedResource program;
    public final int location;
    public final float[] values;

    public UniformMatrixTask(ImageFilter filter, ManagedResource program, int location, float[] values) {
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
                GLES20.glUniformMatrix4fv(location, 1, false, values, 0);
            }
        });
    }

}
