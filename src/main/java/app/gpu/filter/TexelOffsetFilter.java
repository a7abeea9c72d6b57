/*
 * Runs the same shader in two passes through DualPassFilter and feeds each pass texel-step
 * uniforms derived from a size. updateOffsets hands runOnDraw a Runnable that computes all four
 * offsets from the fields as they are when it runs; runPendingOnDraw uploads the first pair for
 * pass 0 and the second pair for any other pass.
 */
package app.gpu.filter;

import android.opengl.GLES20;

import app.geometry.Size;

public class TexelOffsetFilter extends DualPassFilter {

    public int widthOffsetLocation;
    public int heightOffsetLocation;
    public int widthOffsetLocation2;
    public int heightOffsetLocation2;

    public float widthOffset;
    public float heightOffset;
    public float widthOffset2;
    public float heightOffset2;

    public float widthScale = 1.0f;
    /**
     * Left at 0 until the constructor body sets it to 1.
     */
    public float heightScale;

    public TexelOffsetFilter(String vertexShader, String fragShader) {
        super(vertexShader, fragShader, vertexShader, fragShader);
        // The second call follows setting heightScale; both Runnables read the scales when run,
        // not when queued.
        updateOffsets(getOutputSize());
        heightScale = 1.0f;
        updateOffsets(getOutputSize());
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        widthOffsetLocation = GLES20.glGetUniformLocation(glProgram.programId, "texelWidthOffset");
        heightOffsetLocation = GLES20.glGetUniformLocation(glProgram.programId, "texelHeightOffset");
        widthOffsetLocation2 = GLES20.glGetUniformLocation(glProgram.programId, "texelWidthOffset");
        heightOffsetLocation2 = GLES20.glGetUniformLocation(glProgram.programId, "texelHeightOffset");
    }

    @Override
    public void runPendingOnDraw(int index) {
        super.runPendingOnDraw(index);
        if (index == 0) {
            GLES20.glUniform1f(widthOffsetLocation, widthOffset);
            GLES20.glUniform1f(heightOffsetLocation, heightOffset);
        } else {
            GLES20.glUniform1f(widthOffsetLocation2, widthOffset2);
            GLES20.glUniform1f(heightOffsetLocation2, heightOffset2);
        }
    }

    @Override
    public void updateOffsets(Size size) {
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                // The first pass steps along one axis only; a swapping rotation puts the step on
                // the width uniform. Example: widthScale 1 and size.height 1080 give a step of
                // 1/1080, about 0.000926.
                if (rotation.swapsAxes) {
                    widthOffset = widthScale / size.height;
                    heightOffset = 0;
                } else {
                    widthOffset = 0;
                    heightOffset = widthScale / size.height;
                }
                // The second pass steps horizontally: heightScale 1 over width 1920 gives about
                // 0.000521.
                widthOffset2 = heightScale / size.width;
                heightOffset2 = 0;
            }
        });
    }
}
