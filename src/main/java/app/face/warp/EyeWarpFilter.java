/*
 * Warps each eye region by drawing the input image through a triangle mesh whose texture
 * coordinates keep the detected lid points and whose positions use two adjusted ones. setFaces
 * stores the face array. drawQuad builds an EyeShape per face and keeps those that pass its
 * landmark-count guard. It packs a full-screen quad plus seven vertices and seven triangles per
 * shape into reused direct buffers, then renders them into an output texture. With no usable face,
 * drawQuad draws the caller's quad instead.
 */
package app.face.warp;

import android.graphics.PointF;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import app.core.render.engine.common.Size;
import app.core.render.engine.face.FaceResult;
import app.gl.FilterGraph;
import app.gl.GlUtils;
import app.gl.RenderEngine;
import app.gl.RenderTexture;
import app.gpu.filter.ImageFilter;
import app.core.render.engine.util.BitmapUtils;
import util.log.LogUtils;

public class EyeWarpFilter extends ImageFilter implements FilterGraph.Drawable2 {
    
    public FaceResult[] faces;
    /**
     * True only while faces holds a non-empty array. drawQuad also clears it when no face passes
     * EyeShape's guard, and it stays false until setFaces runs again.
     */
    public boolean hasFaces;
    
    // Full-screen quad
    public float[] quadPositions = {-1.0f, -1.0f, 1.0f, -1.0f, 1.0f, 1.0f, -1.0f, 1.0f};
    public float[] quadTexCoords = {0.0f, 0.0f, 1.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f};
    public int[] quadIndices = {0, 1, 2, 1, 2, 3};
    
    /**
     * Face k's seven vertices start at 4 + 7k, right after the quad's four.
     */
    public int vertexOffset = 4; // 4 base vertices + 7 per face (2 corner + 5 lid)
    public int indexBase = 2;
    
    /**
     * 592 bytes, which is 148 floats: 8 for the quad plus 14 per face, so exactly ten faces fit
     * before put overflows. texCoordBuffer has the same size and layout.
     */
    public FloatBuffer positionBuffer = LogUtils.toFloatBuffer(ByteBuffer.allocateDirect((vertexOffset + 70) * 4 * 2));
    public FloatBuffer texCoordBuffer = LogUtils.toFloatBuffer(ByteBuffer.allocateDirect((vertexOffset + 70) * 4 * 2));
    /**
     * 864 bytes, which is 216 ints: 6 for the quad plus 21 per face, so again exactly ten faces
     * fit.
     */
    public IntBuffer indexBuffer = ByteBuffer.allocateDirect((indexBase + 70) * 4 * 3).order(ByteOrder.nativeOrder()).asIntBuffer();
    
    /**
     * Seven triangles over one face's local vertices, where 0 and 1 are the corner points and 2 to
     * 6 are lidPoints 0 to 4. drawQuad shifts each entry by the face's vertex offset.
     */
    public static final int[] triangleIndices = {0, 2, 3, 0, 3, 4, 1, 4, 5, 1, 5, 6, 2, 3, 4, 2, 4, 6, 4, 5, 6};
    
    public List<EyeShape> shapeList = new ArrayList<EyeShape>();
    
    /**
     * focalLength is ignored. A null or empty array makes the next drawQuad take the plain-quad
     * path.
     */
    @Override
    public void setFaces(FaceResult[] faceResults, float focalLength) {
        if (faceResults == null || faceResults.length < 1) {
            hasFaces = false;
            faces = null;
        } else {
            faces = faceResults;
            hasFaces = true;
        }
    }
    
    @Override
    public void drawQuad(FloatBuffer positions, FloatBuffer texCoords) {
        prepare();
        
        // Both fields are read once, so the rest of the call works on one consistent pair.
        boolean useFaces = hasFaces;
        FaceResult[] currentFaces = faces;
        
        // clear resets position to 0 and limit to capacity, so each put below starts at the front.
        positionBuffer.clear();
        texCoordBuffer.clear();
        indexBuffer.clear();
        
        if (useFaces && currentFaces != null) {
            shapeList.clear();
            for (FaceResult faceResult : currentFaces) {
                EyeShape shape = new EyeShape(faceResult);
                // A face that fails EyeShape's guard has no points to draw.
                if (shape.center != null) {
                    shapeList.add(shape);
                }
            }
            
            if (shapeList.size() != 0) {
                // Eight quad floats plus 14 per shape: two shapes give 36 floats, or 18 vertices,
                // and allIndices gets 6 + 2 × 21 = 48 entries.
                float[] allPositions = new float[quadPositions.length + shapeList.size() * 2 * 7];
                float[] allTexCoords = new float[quadTexCoords.length + shapeList.size() * 2 * 7];
                int[] allIndices = new int[quadIndices.length + shapeList.size() * triangleIndices.length];
                
                int posIdx = 0;
                for (int i = 0; i < quadPositions.length; i++) {
                    allPositions[posIdx++] = quadPositions[i];
                }
                int texIdx = 0;
                for (int i = 0; i < quadTexCoords.length; i++) {
                    allTexCoords[texIdx++] = quadTexCoords[i];
                }
                int idxIdx = 0;
                // The face path splits the quad as (0,1,2) and (0,3,2) rather than using
                // quadIndices.
                int[] baseQuadIndices = {0, 1, 2, 0, 3, 2};
                for (int i = 0; i < baseQuadIndices.length; i++) {
                    allIndices[idxIdx++] = baseQuadIndices[i];
                }
                
                int faceOffset = vertexOffset;
                
                for (int faceIdx = 0; faceIdx < shapeList.size(); faceIdx++) {
                    EyeShape shape = shapeList.get(faceIdx);
                    // Texture coordinates are captured before lidPoints 1 and 3 are overwritten,
                    // so the mesh samples the image at the detected lid points and draws them at
                    // the adjusted ones. The overwrite touches only EyeShape's own copies, not
                    // faceResult.
                    float[] faceTexCoords = new float[7 * 2];
                    int coordIdx = 0;
                    for (int i = 0; i < 2; i++) {
                        faceTexCoords[coordIdx++] = shape.cornerPoints[i].x;
                        faceTexCoords[coordIdx++] = shape.cornerPoints[i].y;
                    }
                    for (int i = 0; i < 5; i++) {
                        faceTexCoords[coordIdx++] = shape.lidPoints[i].x;
                        faceTexCoords[coordIdx++] = shape.lidPoints[i].y;
                    }
                    for (int i = 0; i < faceTexCoords.length; i++) {
                        allTexCoords[texIdx++] = faceTexCoords[i];
                    }
                    
                    // Move the second and fourth lid points onto their adjusted positions
                    shape.lidPoints[1].x = shape.adjustedLeft.x;
                    shape.lidPoints[1].y = shape.adjustedLeft.y;
                    shape.lidPoints[3].x = shape.adjustedRight.x;
                    shape.lidPoints[3].y = shape.adjustedRight.y;
                    
                    // Build warp mesh from the adjusted points (in NDC)
                    float[] facePositions = new float[7 * 2];
                    int vi = 0;
                    for (int i = 0; i < 2; i++) {
                        // x * 2 - 1 maps 0..1 into NDC, so 0.25 becomes -0.5.
                        facePositions[vi++] = shape.cornerPoints[i].x * 2.0f - 1.0f;
                        facePositions[vi++] = shape.cornerPoints[i].y * 2.0f - 1.0f;
                    }
                    for (int i = 0; i < 5; i++) {
                        facePositions[vi++] = shape.lidPoints[i].x * 2.0f - 1.0f;
                        facePositions[vi++] = shape.lidPoints[i].y * 2.0f - 1.0f;
                    }
                    for (int i = 0; i < facePositions.length; i++) {
                        allPositions[posIdx++] = facePositions[i];
                    }
                    
                    // Face 1 uses vertices 11 to 17, so its triangle (0,2,3) becomes (11,13,14).
                    int facePointOffset = faceOffset + faceIdx * 7;
                    int[] faceIndices = triangleIndices;
                    for (int i = 0; i < faceIndices.length; i++) {
                        allIndices[idxIdx++] = faceIndices[i] + facePointOffset;
                    }
                }
                
                // Rewinding lets GL read from the start, and the index limit later serves as the
                // draw count.
                positionBuffer.put(allPositions).position(0).limit(allPositions.length);
                texCoordBuffer.put(allTexCoords).position(0).limit(allTexCoords.length);
                indexBuffer.put(allIndices).position(0).limit(allIndices.length);
            } else {
                // No face passes EyeShape's guard, so the frame is drawn as the plain quad.
                hasFaces = false;
                // The caller's buffers are rewound so put copies them from their start.
                positions.position(0);
                positionBuffer.put(positions).position(0);
                texCoords.position(0);
                texCoordBuffer.put(texCoords).position(0);
                indexBuffer.put(quadIndices).position(0).limit(quadIndices.length);
            }
        } else {
            positions.position(0);
            positionBuffer.put(positions).position(0);
            texCoords.position(0);
            texCoordBuffer.put(texCoords).position(0);
            indexBuffer.put(quadIndices).position(0).limit(quadIndices.length);
        }
        
        // A null engine returns here with the program bound and nothing drawn.
        GlUtils.useProgram(glProgram);
        
        Size outputSize = getOutputSize();
        RenderEngine renderEngine = GlUtils.getRenderEngine();
        if (renderEngine == null) {
            return;
        }
        
        outputTexture = renderEngine.obtainTexture(RenderTexture.TextureType.FBO_AND_TEXTURE, outputSize, 0, recordSettings);
        outputTexture.bind();
        if (shouldUnlock) {
            outputTexture.unlock();
        }
        
        runPendingOnDraw(0);
        
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, backgroundAlpha);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        
        bindInputTexture();
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, (java.nio.Buffer)positionBuffer);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, (java.nio.Buffer)texCoordBuffer);
        // The count is the index limit: 6 on the fallback path, otherwise 6 + 21 per shape, read
        // as 32-bit indices.
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, indexBuffer.limit(), GLES20.GL_UNSIGNED_INT, (java.nio.Buffer)indexBuffer);
        
        unlockInputFramebuffer();
        captureFramebufferPixels();
    }
    
    /**
     * One eye's landmarks taken from a FaceResult. center stays null when the guard fails, which
     * drawQuad uses to drop the shape.
     */
    public class EyeShape {
        public PointF center;
        public PointF[] cornerPoints;
        public PointF[] lidPoints;
        public PointF adjustedLeft;
        public PointF adjustedRight;
        
        /**
         * The arrays are always allocated but filled only when there are at least 47 points, since
         * index 46 is the highest read.
         */
        public EyeShape(FaceResult faceResult) {
            cornerPoints = new PointF[2];
            lidPoints = new PointF[5];
            
            if (faceResult != null && faceResult.points != null && faceResult.points.length >= 47) {
                PointF[] points = faceResult.points;
                center = new PointF(points[46].x, points[46].y);
                
                lidPoints[0] = new PointF(points[0].x, points[0].y);
                lidPoints[1] = new PointF(points[8].x, points[8].y);
                lidPoints[2] = new PointF(points[16].x, points[16].y);
                lidPoints[3] = new PointF(points[24].x, points[24].y);
                lidPoints[4] = new PointF(points[32].x, points[32].y);
                
                // Width spans lidPoints 0 to 4, and height spans lidPoints 1 to 3.
                float eyeWidth = Math.abs(BitmapUtils.distance(lidPoints[0], lidPoints[4]));
                float eyeHeight = Math.abs(BitmapUtils.distance(lidPoints[1], lidPoints[3]));
                // Width 0.2 and height 0.1 give -(0.2 - 0.1) / 0.1 = -1.0, and equal sides give 0.
                // If lidPoints 1 and 3 coincide, the height is 0 and float division yields
                // infinity, or NaN when the width is also 0.
                float aspectOffset = -(eyeWidth - eyeHeight) / eyeHeight;
                
                PointF referencePoint = points[16];
                PointF referenceCenter = points[43];
                PointF eyeCenter = BitmapUtils.intersect(referencePoint, referenceCenter, lidPoints[1], lidPoints[3]);
                // Each adjusted point goes through moveTowards with eyeCenter twice, first by
                // aspectOffset and then by 0.05.
                adjustedLeft = BitmapUtils.moveTowards(lidPoints[1], eyeCenter, aspectOffset);
                adjustedRight = BitmapUtils.moveTowards(lidPoints[3], eyeCenter, aspectOffset);
                adjustedLeft = BitmapUtils.moveTowards(adjustedLeft, eyeCenter, 0.05f);
                adjustedRight = BitmapUtils.moveTowards(adjustedRight, eyeCenter, 0.05f);
                
                // Corners come from the adjusted points and center with -0.2, so they carry both
                // adjustment steps.
                cornerPoints[0] = BitmapUtils.moveTowards(adjustedLeft, center, -0.2f);
                cornerPoints[1] = BitmapUtils.moveTowards(adjustedRight, center, -0.2f);
            }
        }
    }
}
