/*
 * Extends the two-input filter to three inputs: index 1 now fills secondTexture on unit 3, and
 * other indices above 0 fill thirdTexture on unit 4 with rotation3 and textureBuffer3. Readiness
 * gains a dirty flag for the third input, and isReady requires it along with both parent flags, so
 * onDraw draws only after all three inputs have arrived. The third texture follows the same
 * retain-on-set, release-on-unlock pattern as the second.
 */
package app.gpu.filter;

import android.opengl.GLES20;

import app.gl.RenderTexture;
import app.render.rotation.Direction;
import app.geometry.Size;

import java.nio.Buffer;
import java.nio.FloatBuffer;

public class ThirdTextureFilter extends SecondTextureFilter {

    public RenderTexture thirdTexture;
    /**
     * True only while thirdTexture holds a reference taken in setInputTexture.
     */
    private boolean thirdRetained = false;
    public Direction rotation3 = Direction.Up;

    public final FloatBuffer textureBuffer3 = ImageFilter.createFloatBuffer(NORMAL_TEXTURE_COORDS);

    public int textureCoordAttrib;
    public int textureUniformLocation;
    /**
     * Ready flag for the third input; applyPending sets it when pendingUpdate is true.
     */
    public boolean dirty = false;
    public boolean pendingUpdate = false;

    @Override
    public void bindInputTexture() {
        super.bindInputTexture();
        // Unit 4 follows the second input's unit 3, so the sampler uniform must also be 4.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE4);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, thirdTexture == null ? 0 : thirdTexture.textureId);
        GLES20.glUniform1i(textureUniformLocation, 4);
        ((Buffer) textureBuffer3).clear();
        ((Buffer) textureBuffer3.put(ImageFilter.getTextureCoords(rotation3))).position(0);
        // Coordinates for the third input follow rotation3.
        GLES20.glVertexAttribPointer(textureCoordAttrib, 2, GLES20.GL_FLOAT, false, 0, textureBuffer3);
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // After the parent's three attributes, inputTextureCoordinate3 sits at position 3 in the
        // list.
        this.textureCoordAttrib = glProgram.attributes.indexOf("inputTextureCoordinate3");
        this.textureUniformLocation = GLES20.glGetUniformLocation(glProgram.programId, "inputImageTexture3");
        GLES20.glEnableVertexAttribArray(textureCoordAttrib);
    }

    @Override
    public Direction rotationFor(int index) {
        // Index 1 maps to rotation2; because getRotation now returns rotation3, every other
        // nonzero index gets the third rotation.
        if (index == 1) {
            return rotation2;
        }
        return index == 0 ? rotation : getRotation();
    }

    @Override
    public void markInputReady(int index) {
        // Remaps the parent's indices: 1 now marks the second input, anything else besides 0 marks
        // the third.
        if (index == 1) {
            secondReady = true;
        } else if (index == 0) {
            firstReady = true;
        } else {
            markDirty();
        }
    }

    @Override
    public void setRotationAt(Direction direction, int index) {
        if (index == 1) {
            rotation2 = direction;
        } else if (index == 0) {
            rotation = direction;
        } else {
            setRotation(direction);
        }
    }

    @Override
    public void applyPending() {
        if (firstPending) {
            firstReady = true;
        }
        if (secondPending) {
            secondReady = true;
        }
        if (pendingUpdate) {
            dirty = true;
        }
    }

    @Override
    public void resetReady() {
        firstReady = false;
        secondReady = false;
        // Clearing dirty too means all three inputs must arrive again before the next draw.
        dirty = false;
    }

    public ThirdTextureFilter(String vertexShader, String fragShader) {
        super(vertexShader, fragShader);
    }

    @Override
    public void initializeAttributes() {
        super.initializeAttributes();
        glProgram.addAttribute("inputTextureCoordinate3");
    }

    @Override
    public void unlockInputFramebuffer() {
        super.unlockInputFramebuffer();
        if (thirdTexture != null && thirdRetained) {
            thirdTexture.release();
            thirdRetained = false;
        }
    }

    @Override
    public Direction getRotation() {
        return rotation3;
    }

    @Override
    public void setInputFrame(Size size, int index) {
        super.setInputFrame(size, index);
        // The index-1 size is invalidated but not stored; only index 0 reaches the base
        // setInputFrame.
        if (index == 1 && size != null) {
            size.invalidate();
        }
    }

    @Override
    public void markDirty() {
        dirty = true;
    }

    @Override
    public boolean isReady() {
        // Example: inputs 0 and 1 set both parent flags, but the pass waits until input 2 sets
        // dirty.
        return dirty && super.isReady();
    }

    @Override
    public void setInputTexture(RenderTexture texture) {
        texture.retain();
        if (thirdTexture != null && thirdRetained) {
            thirdTexture.release();
        }
        thirdTexture = texture;
        thirdRetained = true;
    }

    @Override
    public void setRotation(Direction direction) {
        rotation3 = direction;
    }

    @Override
    public void setTextureAt(RenderTexture texture, int index) {
        if (texture == null) {
            return;
        }
        if (index == 1) {
            // Calls the parent's version directly, since this class overrides setInputTexture to
            // fill the third slot.
            super.setInputTexture(texture);
        } else {
            // The parent handles index 0 itself and passes other indices to the overridden
            // setInputTexture, which fills thirdTexture.
            super.setTextureAt(texture, index);
        }
    }
}
