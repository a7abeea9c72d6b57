/*
 * Combines two input textures in one shader pass: input 0 follows the base ImageFilter path, input
 * 1 is held in secondTexture on texture unit 3 with its own rotation and coordinate buffer. onDraw
 * is called per arriving input, records which inputs are ready, and draws only once both are, then
 * clears the flags. setTextureAt sends index 0 to inputFramebuffer and other indices to
 * setInputTexture, which retains the new texture and releases the old one. Only input 0's size
 * sets the frame size.
 */
package app.gpu.filter;

import android.opengl.GLES20;

import app.gl.RenderTexture;
import app.render.rotation.Direction;
import app.geometry.Size;

import java.nio.Buffer;
import java.nio.FloatBuffer;

public class SecondTextureFilter extends ImageFilter {

    public RenderTexture secondTexture;
    public Direction rotation2 = Direction.Up;

    public final FloatBuffer textureBuffer2 = ImageFilter.createFloatBuffer(NORMAL_TEXTURE_COORDS);

    public int textureCoordAttrib2;
    public int textureUniformLocation2;

    // state
    public boolean firstReady = false;
    public boolean secondReady = false;
    public boolean firstPending = false;
    public boolean secondPending = false;
    /**
     * True only while secondTexture holds a reference taken in setInputTexture, so that reference
     * is released once.
     */
    private boolean secondRetained = false;

    @Override
    public void initializeAttributes() {
        glProgram.addAttribute("position");
        glProgram.addAttribute("inputTextureCoordinate");
        glProgram.addAttribute("inputTextureCoordinate2");
    }

    @Override
    public void bindInputTexture() {
        super.bindInputTexture();
        // The sampler uniform set below must use the same unit number, 3.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, secondTexture == null ? 0 : secondTexture.textureId);
        GLES20.glUniform1i(textureUniformLocation2, 3);
        ((Buffer) textureBuffer2).clear();
        ((Buffer) textureBuffer2.put(ImageFilter.getTextureCoords(rotation2))).position(0);
        // Coordinates for the second input follow rotation2 and are rewritten into textureBuffer2
        // on every bind.
        GLES20.glVertexAttribPointer(textureCoordAttrib2, 2, GLES20.GL_FLOAT, false, 0, textureBuffer2);
    }

    @Override
    public void onInitialized() {
        // The location is taken as the attribute's position in the list filled by
        // initializeAttributes, so after position and inputTextureCoordinate it is 2.
        this.textureCoordAttrib2 = glProgram.attributes.indexOf("inputTextureCoordinate2");
        this.textureUniformLocation2 = GLES20.glGetUniformLocation(glProgram.programId, "inputImageTexture2");
        GLES20.glEnableVertexAttribArray(textureCoordAttrib2);
    }

    @Override
    public Size rotateSize(Size size, int index) {
        if (size == null) {
            size = new Size();
        }
        // A null size yields an empty Size; a 1920x1080 size under a rotation that swaps axes
        // comes back as 1080x1920.
        Size copy = size.copy();
        if (rotationFor(index).swapsAxes) {
            copy.width = size.height;
            copy.height = size.width;
        }
        return copy;
    }

    public SecondTextureFilter(String vertexShader, String fragShader) {
        super(vertexShader, fragShader);
    }

    @Override
    public void unlockInputFramebuffer() {
        super.unlockInputFramebuffer();
        if (secondTexture != null && secondRetained) {
            secondTexture.release();
            secondRetained = false;
        }
    }

    public Direction getRotation() {
        return rotation2;
    }

    @Override
    public void setInputFrame(Size size, int index) {
        // Sizes for other indices are ignored, so the frame size follows input 0 only.
        if (index == 0) {
            super.setInputFrame(size, index);
            if (size != null) {
                size.invalidate();
            }
        }
    }

    public Direction rotationFor(int index) {
        // Any index other than 0 uses getRotation, which subclasses may redirect.
        return index == 0 ? rotation : getRotation();
    }

    public void markInputReady(int index) {
        if (index == 0) {
            firstReady = true;
        } else {
            markDirty();
        }
    }

    public void markDirty() {
        secondReady = true;
    }

    @Override
    public void setRotationAt(Direction direction, int index) {
        if (index == 0) {
            rotation = direction;
        } else {
            setRotation(direction);
        }
    }

    public boolean isReady() {
        // Both inputs must have arrived since the last draw.
        return firstReady && secondReady;
    }

    public void applyPending() {
        if (firstPending) {
            firstReady = true;
        }
        if (secondPending) {
            secondReady = true;
        }
    }

    public void resetReady() {
        firstReady = false;
        secondReady = false;
    }

    public void setInputTexture(RenderTexture texture) {
        // The texture must be non-null; this reference is released in unlockInputFramebuffer,
        // or here when a newer texture replaces it.
        texture.retain();
        if (secondTexture != null && secondRetained) {
            secondTexture.release();
        }
        secondTexture = texture;
        secondRetained = true;
    }

    public void setRotation(Direction direction) {
        rotation2 = direction;
    }

    @Override
    public void onDraw(long timestamp, int index) {
        // Once both flags are set, further arrivals are ignored until resetReady clears them.
        if (isReady()) {
            return;
        }
        // Example: input 0 arrives and sets firstReady, nothing draws; input 1 then sets
        // secondReady, the pass draws and both flags reset.
        markInputReady(index);
        applyPending();
        if (isReady()) {
            // Always draws as index 0, whichever input arrived last.
            super.onDraw(timestamp, 0);
            resetReady();
        }
    }

    @Override
    public void setTextureAt(RenderTexture texture, int index) {
        if (texture == null) {
            return;
        }
        if (index == 0) {
            inputFramebuffer = texture;
            // Input 0 is retained here; its release is left to the base unlockInputFramebuffer.
            inputFramebuffer.retain();
            return;
        }
        setInputTexture(texture);
    }
}
