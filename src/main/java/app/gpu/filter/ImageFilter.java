/*
 * Runs one GPU pass: a shader program draws a full-screen quad that samples the input texture into
 * a freshly created output texture, then hands that texture to each enabled target. The
 * constructor queues program creation for later. The uniform setters queue tasks that store one
 * setter per uniform location, and every draw replays those setters. setSize derives the output
 * size from scale, crop and rotation. Capture is coordinated through frameSemaphore:
 * requestCapture takes the permit, drawQuad locks the output, captureFramebufferPixels reads it
 * back and releases the permit, and readPixels waits for that permit before taking the pixels.
 */
package app.gpu.filter;

import android.graphics.PointF;
import android.graphics.Rect;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Semaphore;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

import util.log.LogUtils;
import ext.view.crop.util.AnalyticsHolder;
import app.gl.GlUtils;
import app.gl.ManagedResource;
import app.gl.RenderEngine;
import app.gl.RenderTexture;
import org.app.media.core.gl.base.BaseFilter;
import org.app.media.core.gl.egl.GlContextHolder;
import org.app.media.core.struct.Size;
import org.app.media.core.utils.FrameSemaphore;
import org.app.media.core.utils.Logger;
import org.app.media.core.utils.image.Direction;

public class ImageFilter extends BaseFilter {

    /**
     * Assigned by the queued init task and cleared to null when linking fails.
     */
    public ManagedResource glProgram;
    /**
     * The texture last passed to setInputTexture, which locks it; drawQuad unlocks it after
     * sampling, and draw does nothing while it is null.
     */
    public RenderTexture inputFramebuffer;
    /**
     * Single-permit gate between capture and readback. After cancelCapture sets it to null,
     * requestCapture stops waiting and readPixels returns null at once.
     */
    public FrameSemaphore frameSemaphore;
    public int positionHandle;
    public int texCoordHandle;
    public int textureUniform;
    public boolean isDestroyed;
    /**
     * Uniform setters keyed by uniform location. A new value for the same location replaces the
     * old setter, and all setters run again before each quad is drawn.
     */
    public final Map<Integer, Runnable> runOnDraw;
    /**
     * Alpha of the clear colour: 1 clears to opaque black, 0 to transparent black.
     */
    public float backgroundAlpha = 1f;
    public Direction rotation;
    /**
     * Multiplies the incoming size in setSize; a value of zero or below is reset to 1 there.
     */
    public float scale;
    /**
     * Rebuilt on every frame by renderOutputs; the linked map keeps targets in the order they were
     * added, so they draw in that order.
     */
    public final Map<GlUtils.FilterTarget, Integer> filterIndexMap;

    public final FloatBuffer vertexBuffer;
    /**
     * Both buffers are direct; the vertex buffer is fixed, while the texture buffer is rewritten
     * on each draw to match the rotation.
     */
    public final FloatBuffer textureBuffer;

    public ImageFilter() {
        // The default shaders pass each vertex position through and sample inputImageTexture at
        // the interpolated coordinate, so the input is copied unchanged.
        this("" +
                        "attribute vec4 position;" +
                        "attribute vec4 inputTextureCoordinate;" +
                        "" +
                        "varying vec2 textureCoordinate;" +
                        "" +
                        "void main()" +
                        "{" +
                        "    gl_Position = position;" +
                        "    textureCoordinate = inputTextureCoordinate.xy;" +
                        "}",
                "" +
                        "varying highp vec2 textureCoordinate;" +
                        "" +
                        "uniform sampler2D inputImageTexture;" +
                        "" +
                        "void main()" +
                        "{" +
                        "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);" +
                        "}"
        );
    }

    public ImageFilter(final String vertexShader, final String fragmentShader) {
        runOnDraw = new HashMap<>();
        rotation = Direction.Up;
        scale = 1f;
        filterIndexMap = new LinkedHashMap<>();
        vertexBuffer = createFloatBuffer(VERTEX_COORDS);
        textureBuffer = createFloatBuffer(NORMAL_TEXTURE_COORDS);
        // The semaphore starts with zero permits and release adds one, so the first capture can
        // take a permit before any frame has been drawn.
        frameSemaphore = new FrameSemaphore(0);
        frameSemaphore.release();
        // GL work needs a current context, so the program is built in a queued task instead of in
        // the constructor.
        queueRunnable(new Runnable() {
            @Override
            public void run() {
                glProgram = GlUtils.createProgram(vertexShader, fragmentShader);
                // An unlinked program gets both attributes bound before isLinked() is checked. If
                // it is still unlinked, the logs are written, glProgram becomes null and
                // onInitialized is still called.
                if (!glProgram.linked) {
                    bindAttributes();
                    if (!glProgram.isLinked()) {
                        Logger.error("Program link log: %s", (Object) null);
                        Logger.error("Fragment shader compile log: %s", glProgram.fragmentLog);
                        Logger.error("Vertex link log: %s", glProgram.vertexLog);
                        glProgram = null;
                        Logger.fail("Filter shader link failed: %s", ImageFilter.this.getClass());
                        onInitialized();
                        return;
                    }
                }
                // The handles are each name's index in the program's attribute list; the texture
                // sampler location is queried from GL.
                positionHandle = glProgram.attributes.indexOf("position");
                texCoordHandle = glProgram.attributes.indexOf("inputTextureCoordinate");
                textureUniform = GLES20.glGetUniformLocation(glProgram.programId, "inputImageTexture");
                GlUtils.bind(glProgram);
                GLES20.glEnableVertexAttribArray(positionHandle);
                GLES20.glEnableVertexAttribArray(texCoordHandle);
                onInitialized();
            }
        });
    }

    public void bindAttributes() {
        glProgram.bindAttribute("position");
        glProgram.bindAttribute("inputTextureCoordinate");
    }

    /**
     * Hook run at the end of the init task, after both success and link failure; it is empty here.
     */
    public void onInitialized() {
    }

    public Size getCurrentSize() {
        return currentSize;
    }

    /**
     * Stores the setter, then runs it at once. The calling task has already bound the program, so
     * the first write lands on it. For example, two float setters for location 5 leave only the
     * second in runOnDraw.
     */
    public void applyUniform(int id, ManagedResource program, Runnable runnable) {
        runOnDraw.put(id, runnable);
        runnable.run();
    }

    public void setFloatUniform(final float value, final int uniform, ManagedResource managedProgram) {
        if (managedProgram == null) {
            return;
        }
        // A null program queues nothing, so the value is dropped.
        queueRunnable(new FloatUniformTask(this, managedProgram, uniform, value));
    }

    public void setVec4Uniform(final float[] values, final int uniform, ManagedResource managedProgram) {
        if (managedProgram == null) {
            return;
        }
        queueRunnable(new Vec4UniformTask(this, managedProgram, uniform, values));
    }

    public void setPointUniform(PointF value, final int uniform, ManagedResource managedProgram) {
        // x and y are copied now, so later changes to the PointF do not affect the queued value.
        float[] values = new float[]{value.x, value.y};
        if (managedProgram != null) {
            queueRunnable(new Vec2UniformTask(this, managedProgram, uniform, values));
        }
    }

    public void runPendingOnDraw(int id) {
        // drawQuad calls this after binding glProgram and activating the output, so every stored
        // uniform is written to the program that draws.
        for (Runnable runnable : runOnDraw.values()) {
            runnable.run();
        }
    }

    @Override
    public void draw(long timestamp, int index) {
        if (inputFramebuffer == null) {
            return;
        }
        // clear() resets the position and limit, put writes the 8 floats for the rotation, and
        // position(0) rewinds so GL reads from the start.
        textureBuffer.clear();
        textureBuffer.put(getTextureCoords(rotation)).position(0);
        drawQuad(vertexBuffer, textureBuffer);
        renderOutputs(timestamp);
    }

    @Override
    public void setRotation(Direction direction, int index) {
        rotation = direction;
    }

    public void drawQuad(FloatBuffer vertices, FloatBuffer texCoords) {
        // ensureInitialized runs before glProgram is bound or used.
        ensureInitialized();
        GlUtils.bind(glProgram);
        Size frameSize = getOutputSize();
        RenderEngine renderEngine = GlUtils.getRenderEngine();
        // Without a render engine the method returns before anything is drawn.
        if (renderEngine == null) {
            return;
        }
        // A new FBO-backed texture sized by getOutputSize is requested for every draw.
        outputTexture = renderEngine.createTexture(
                RenderTexture.TextureType.FBO_AND_TEXTURE,
                frameSize, 0, settings);
        outputTexture.activate();
        // During a capture the output is locked so it stays available until readPixels unlocks it.
        if (captureRequested) {
            outputTexture.lock();
        }
        runPendingOnDraw(0);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, backgroundAlpha);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        bindInputTexture();
        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        // Each vertex has 2 tightly packed floats (stride 0). The 4 vertices drawn as a triangle
        // strip form two triangles covering the viewport.
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, vertices);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, texCoords);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // Balances the lock taken in setInputTexture, now that the input has been sampled.
        unlockInputFramebuffer();
        captureFramebufferPixels();
    }

    /**
     * Starts from a default Size and switches to currentSize when that default has area below 1 or
     * is wider than currentSize.
     */
    public Size getOutputSize() {
        Size outputSize = new Size();
        if (outputSize.area() < 1 || currentSize.width < outputSize.width) {
            outputSize = currentSize;
        }
        return outputSize;
    }

    public void onOutputSizeChanged(Size size) {
    }

    @Override
    public void setSize(Size size, int index) {
        if (size != null) {
            // Example: scale 0.5 turns 1280x720 into 640x360, which is then passed through
            // normalized(); a scale of 1 leaves the size untouched.
            if (scale <= 0f) {
                scale = 1f;
            }
            if (scale != 0 && scale != 1f) {
                size = new Size((int) (size.width * scale), (int) (size.height * scale)).normalized();
            }
        }
        if (cropEnabled) {
            // Without a usable crop size the current output is reported and currentSize stays as
            // it was.
            if (cropSize == null || cropSize.area() < 1) {
                onOutputSizeChanged(getOutputSize());
                return;
            }
            // The size is fitted to the crop rectangle; a null fit ends the same way as a null
            // size.
            Rect r = AnalyticsHolder.fitRect(size, new Rect(0, 0, cropSize.width, cropSize.height));
            if (r != null) {
                size = new Size(r.width(), r.height());
            } else {
                size = null;
            }
        }
        if (size == null) {
            onOutputSizeChanged(getOutputSize());
            return;
        }
        // rotateSize swaps the sides for rotations that swap dimensions, e.g. 720x1280 becomes
        // 1280x720. currentSize is replaced when it differs from the result or the result is
        // empty.
        Size newSize = rotateSize(size, index);
        if (newSize.area() < 1 || !newSize.equals(currentSize)) {
            currentSize = newSize;
        }
        // Every path through setSize ends by reporting getOutputSize to onOutputSizeChanged.
        onOutputSizeChanged(getOutputSize());
    }

    @Override
    public void setInputTexture(RenderTexture texture, int index) {
        // A null texture leaves the previous input in place.
        if (texture == null) {
            return;
        }
        inputFramebuffer = texture;
        inputFramebuffer.lock();
    }

    @Override
    public void requestCapture() {
        // The flag is set before await, so the next drawQuad locks its output for readback.
        captureRequested = true;
        FrameSemaphore semaphore = this.frameSemaphore;
        if (semaphore == null) {
            return;
        }
        semaphore.await(0L);
    }

    @Override
    public void cancelCapture() {
        // Releases the permit and drops the semaphore; later readPixels calls then return null and
        // requestCapture no longer waits.
        captureRequested = false;
        if (frameSemaphore != null) {
            frameSemaphore.release();
            frameSemaphore = null;
        }
    }

    @Override
    public IntBuffer readPixels(Size size) {
        FrameSemaphore semaphore = this.frameSemaphore;
        if (semaphore == null) {
            return null;
        }
        // Waits up to 3000 for captureFramebufferPixels to release the permit; returns null on
        // timeout.
        if (!semaphore.await(3000L)) {
            return null;
        }
        IntBuffer intBuffer = null;
        RenderTexture texture = getFramebuffer();
        if (texture != null) {
            // Takes the pixel buffer and clears the texture's reference. It copies the texture's
            // dimensions into the caller's size so the ints can be interpreted, then unlocks the
            // texture that drawQuad locked.
            intBuffer = texture.pixelBuffer;
            texture.pixelBuffer = null;
            if (size != null && texture.size != null) {
                size.width = texture.size.width;
                size.height = texture.size.height;
            }
            texture.unlock();
        }
        // Ends the capture and returns the permit so another capture can start.
        captureRequested = false;
        Semaphore sem = frameSemaphore;
        if (sem != null) {
            sem.release();
        }
        return intBuffer;
    }

    @Override
    public void setCurrentlyReceivingMonochromeInput(boolean isMonochrome) {
    }

    public void setFilterSize(Size size) {
        // A positive area turns crop on, copies the size into currentSize and resets cropSize; a
        // null or empty size turns crop off.
        if (size != null && size.area() > 0) {
            cropEnabled = true;
            currentSize = size.copy();
            cropSize = new Size();
        } else {
            cropEnabled = false;
        }
    }

    @Override
    public void destroy() {
        if (!isDestroyed) {
            isDestroyed = true;
            // Destruction spreads once to every target, guarded by isDestroyed.
            for (GlUtils.FilterTarget target : targets) {
                target.destroy();
            }
        }
    }

    @Override
    public boolean isOpaque() {
        return false;
    }

    public void bindInputTexture() {
        // Texture unit 2 and the sampler value 2 must match for the shader to read the input; a
        // null input binds texture 0.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, inputFramebuffer == null ? 0 : inputFramebuffer.textureId);
        GLES20.glUniform1i(textureUniform, 2);
    }

    public void unlockInputFramebuffer() {
        if (inputFramebuffer == null) {
            return;
        }
        inputFramebuffer.unlock();
    }

    public void renderOutputs(long timestamp) {
        filterIndexMap.clear();
        for (GlUtils.FilterTarget target : targets) {
            // Disabled targets and skipTarget receive neither a texture nor a draw call.
            if (!target.isEnabled() || target == skipTarget) {
                continue;
            }
            // Each target's output index comes from its position in targets.
            int index = targets.indexOf(target);
            int texIndex = outputIndices.get(index);
            filterIndexMap.put(target, texIndex);
            // Every target is bound and sized first; this filter's framebuffer is unlocked next,
            // and only then are the targets drawn.
            bindTarget(target, texIndex);
            target.setSize(getCurrentSize(), texIndex);
        }
        if (getFramebuffer() != null) {
            getFramebuffer().unlock();
        }
        // prepareFramebuffer is skipped while a capture is pending.
        if (!captureRequested) {
            prepareFramebuffer();
        }
        for (Map.Entry<GlUtils.FilterTarget, Integer> entry : filterIndexMap.entrySet()) {
            entry.getKey().draw(timestamp, entry.getValue());
        }
    }

    public void captureFramebufferPixels() {
        if (getFramebuffer() == null) {
            return;
        }
        // Without a framebuffer or a pending capture, nothing is read and the permit is not
        // released.
        if (!captureRequested) {
            return;
        }
        RenderTexture texture = getFramebuffer();
        if (texture.framebufferMissing) {
            Logger.warn("%s captureImageBufferFromFramebufferContents Missing Framebuffer", "SelesFramebuffer");
        } else {
            EGLContext eglContext = GlContextHolder.currentContext();
            if (eglContext != null && eglContext != EGL10.EGL_NO_CONTEXT) {
                GL10 gl = (GL10) eglContext.getGL();
                texture.activate();
                // Each int holds one RGBA pixel of 4 bytes; for example 640x360 needs 230400 ints.
                texture.pixelBuffer = IntBuffer.allocate(texture.size.width * texture.size.height);
                gl.glReadPixels(0, 0, texture.size.width, texture.size.height, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, texture.pixelBuffer);
                String info = String.format("captureImageBufferFromFramebufferContents");
                // The error is read through the GL of the context that is current now
                EGLContext errorContext = GlContextHolder.currentContext();
                GL10 errorGl = errorContext != null && errorContext != EGL10.EGL_NO_CONTEXT
                        ? (GL10) errorContext.getGL() : null;
                int error = errorGl.glGetError();
                if (error != 0) {
                    Logger.fail("%s %s: checkGLError[0x%s]", info, "SelesEGL10Core", Integer.toHexString(error));
                }
            } else {
                Logger.warn("%s captureImageBufferFromFramebufferContents need EGLContext", "SelesFramebuffer");
            }
        }
        // The permit is released even after a warning path; pixelBuffer then stays unset and
        // readPixels returns null.
        FrameSemaphore semaphore = frameSemaphore;
        if (semaphore != null) {
            semaphore.release();
        }
    }

    public Size rotateSize(Size size, int index) {
        // Works on a copy, so the caller's Size is never modified.
        Size newSize = size.copy();
        if (rotation.swapsDimensions) {
            newSize.width = size.height;
            newSize.height = size.width;
        }
        return newSize;
    }

    /**
     * Each table lists four (s, t) pairs in the same corner order as VERTEX_COORDS (bottom-left,
     * bottom-right, top-left, top-right), so choosing a table rotates or mirrors the sampled
     * image. For example, ROTATE_180 gives vertex (-1,-1) the texel (1,1).
     */
    public static final float[] NORMAL_TEXTURE_COORDS = {
            0.0f, 0.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f,
    };
    /**
     * Here the bottom-left vertex samples (1,0) and the top-left samples (0,0), turning the image
     * a quarter turn.
     */
    public static final float[] ROTATE_LEFT_TEXTURE_COORDS = {
            1.0f, 0.0f,
            1.0f, 1.0f,
            0.0f, 0.0f,
            0.0f, 1.0f,
    };
    public static final float[] ROTATE_RIGHT_TEXTURE_COORDS = {
            0.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 1.0f,
            1.0f, 0.0f,
    };

    public static final float[] FLIP_VERTICAL_TEXTURE_COORDS = {
            0.0f, 1.0f,
            1.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 0.0f,
    };
    public static final float[] FLIP_HORIZONTAL_TEXTURE_COORDS = {
            1.0f, 0.0f,
            0.0f, 0.0f,
            1.0f, 1.0f,
            0.0f, 1.0f,
    };
    public static final float[] ROTATE_180_TEXTURE_COORDS = {
            1.0f, 1.0f,
            0.0f, 1.0f,
            1.0f, 0.0f,
            0.0f, 0.0f,
    };
    public static final float[] ROTATE_90_FLIP_TEXTURE_COORDS = {
            1.0f, 1.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            0.0f, 0.0f,
    };
    public static final float[] ROTATE_90_FLIP_VERTICAL_TEXTURE_COORDS = {
            0.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 0.0f,
            1.0f, 1.0f,
    };

    public static float[] getTextureCoords(Direction rotation) {
        // A null rotation is treated as Up, and any value not listed falls back to the unrotated
        // coordinates.
        if (rotation == null) {
            rotation = Direction.Up;
        }
        switch (rotation) {
            case Left:
                return ROTATE_LEFT_TEXTURE_COORDS;
            case Right:
                return ROTATE_RIGHT_TEXTURE_COORDS;
            case FlipVertical:
                return FLIP_VERTICAL_TEXTURE_COORDS;
            case FlipHorizontal:
                return FLIP_HORIZONTAL_TEXTURE_COORDS;
            case Rotate180:
                return ROTATE_180_TEXTURE_COORDS;
            case Rotate90FlipHorizontal:
                return ROTATE_90_FLIP_TEXTURE_COORDS;
            case Rotate90FlipVertical:
                return ROTATE_90_FLIP_VERTICAL_TEXTURE_COORDS;
            case Up:
            default:
                return NORMAL_TEXTURE_COORDS;
        }
    }

    /**
     * The four corners of clip space in triangle-strip order, so the quad covers the whole
     * viewport.
     */
    public static final float[] VERTEX_COORDS = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f
    };

    public static FloatBuffer createFloatBuffer(float[] data) {
        // Each float takes 4 bytes in a direct buffer, as GL vertex pointers require, and the
        // position is reset to 0 after filling.
        FloatBuffer buffer = LogUtils.toFloatBuffer(ByteBuffer.allocateDirect(data.length * 4));
        buffer.put(data).position(0);
        return buffer;
    }

}
