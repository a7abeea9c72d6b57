/*
 * Delays frames by queuing input textures and handing an earlier one to the targets instead of
 * rendering. onDraw appends each new input and, once maxTextures are queued, pops the oldest as
 * the output; until then the current input passes straight through. drawQuad does nothing, so no
 * shader pass runs, and destroy releases every queued texture.
 */
package app.gpu.filter;

import app.gl.GlUtils.FilterTarget;
import app.gl.RenderTexture;

import java.nio.FloatBuffer;
import java.util.ArrayList;

// Keeps recent input textures and passes on the oldest one, so the output lags behind the input.
public class BufferedFilter extends ImageFilter {

    /**
     * Oldest texture first; onDraw removes from index 0 and appends at the end.
     */
    public final ArrayList<RenderTexture> textures = new ArrayList<>();
    public int maxTextures = 1;

    public BufferedFilter() {
        super("attribute vec4 position;attribute vec4 inputTextureCoordinate;varying vec2 textureCoordinate;void main(){    gl_Position = position;    textureCoordinate = inputTextureCoordinate.xy;}", "varying highp vec2 textureCoordinate;uniform sampler2D inputImageTexture;void main(){     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);}");
    }

    @Override
    public void onDraw(long timestamp, int i) {
        // With maxTextures 1: frame A outputs A itself (extra retain, since A is also queued);
        // frame B outputs A, and B waits in the list.
        if (textures.size() < maxTextures) {
            outputFramebuffer = inputFramebuffer;
            outputFramebuffer.retain();
        } else {
            outputFramebuffer = textures.get(0);
            textures.remove(0);
        }
        textures.add(inputFramebuffer);
        updateTargets();
        for (FilterTarget obj : targets) {
            if (obj != owner) {
                // Each target gets this filter's rotation at the input slot it registered this
                // filter under.
                obj.setRotationAt(rotation, targetIndices.get(targets.indexOf(obj)));
            }
        }
        renderOutputs(timestamp);
    }

    @Override
    public void drawQuad(FloatBuffer floatBuffer, FloatBuffer floatBuffer2) {
        // overrides to skip
    }

    @Override
    public void destroy() {
        super.destroy();
        // Queued textures were never handed on, so their references end here.
        for (RenderTexture frameBuffer : textures) {
            frameBuffer.release();
        }
        textures.clear();
    }
}
