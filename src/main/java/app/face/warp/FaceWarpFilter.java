/*
 * Reshapes each face by drawing the input image through a triangle mesh whose texture coordinates
 * keep the unmoved shape and whose positions use nine feature points moved against the face
 * center. setFaces stores the face array. drawQuad builds a FaceShape per face and keeps those
 * passing its landmark-count guard. It packs a full-screen quad plus 22 vertices and 30 triangles
 * per shape into reused direct buffers, then renders them into an output texture. With dualPass
 * set, existing LineFilter passes also get each mesh before and after the move.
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
import app.core.render.engine.gl.filter.LineFilter;
import app.core.render.engine.util.BitmapUtils;
import util.log.LogUtils;

public class FaceWarpFilter extends ImageFilter implements FilterGraph.Drawable2 {
    
    public FaceResult[] faces;
    /**
     * True only while faces holds a non-empty array. drawQuad also clears it when no face passes
     * FaceShape's guard.
     */
    public boolean hasFaces;
    
    // Full-screen quad
    public float[] quadPositions = {-1.0f, -1.0f, 1.0f, -1.0f, 1.0f, 1.0f, -1.0f, 1.0f};
    public float[] quadTexCoords = {0.0f, 0.0f, 1.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f};
    /**
     * Used only on the fallback paths, where the caller's quad is drawn.
     */
    public int[] quadIndices = {0, 1, 2, 1, 2, 3};
    
    /**
     * Face k's 22 vertices start at 4 + 22k.
     */
    public int vertexOffset = 4; // 4 base vertices + 22 per face (12 outline + 9 features + 1 center)
    public int indexBase = 2;
    
    /**
     * 1792 bytes, which is 448 floats: 8 for the quad plus 44 per face, so exactly ten faces fit.
     * texCoordBuffer matches this size.
     */
    public FloatBuffer positionBuffer = LogUtils.toFloatBuffer(ByteBuffer.allocateDirect((vertexOffset + 220) * 4 * 2));
    public FloatBuffer texCoordBuffer = LogUtils.toFloatBuffer(ByteBuffer.allocateDirect((vertexOffset + 220) * 4 * 2));
    /**
     * Holds (2 + 320) × 3 = 966 ints. Each face adds 96, so 6 + 10 × 96 = 966: exactly 10 faces
     * fit, as in the vertex buffers above, and an eleventh makes put throw BufferOverflowException.
     */
    public IntBuffer indexBuffer = ByteBuffer.allocateDirect((indexBase + 320) * 4 * 3).order(ByteOrder.nativeOrder()).asIntBuffer();
    
    /**
     * The value 2 selects the negative move factors in drawQuad, and any other value selects the
     * positive ones.
     */
    public int direction = 2;
    /**
     * Also gates the pass setup in drawQuad and releasePasses.
     */
    public boolean dualPass = false;
    
    // Extra passes, created only when dualPass is set
    public LineFilter leftPass;
    /**
     * drawQuad and releasePasses skip a pass that is null.
     */
    public LineFilter rightPass;
    
    /**
     * 90 entries, or 30 triangles, over one face's local vertices: 0 to 11 are the outline, 12 to
     * 20 are features 0 to 8, and 21 is the center. The first eighteen triangles join outline
     * neighbours with features, and the last twelve all include vertex 21, fanning around the
     * center.
     */
    public static final int[] triangleIndices = {
        0, 1, 12, 0, 9, 12,
        1, 2, 13, 1, 12, 13,
        2, 3, 14, 2, 13, 14,
        3, 4, 15, 3, 14, 15,
        4, 5, 17, 4, 15, 16,
        4, 16, 17, 5, 6, 18,
        5, 17, 18, 6, 7, 19,
        6, 18, 19, 7, 8, 20,
        7, 19, 20, 8, 10, 20,
        9, 11, 21, 9, 12, 21,
        10, 11, 21, 10, 20, 21,
        12, 13, 21, 13, 14, 21,
        14, 15, 21, 15, 16, 21,
        16, 17, 21, 17, 18, 21,
        18, 19, 21, 19, 20, 21
    };
    
    /**
     * Refilled on each face-path draw with the shapes that passed the guard.
     */
    public List<FaceShape> shapeList = new ArrayList<FaceShape>();
    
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
        
        // Both fields are read once, so the rest of the call works on one pair.
        boolean useFaces = hasFaces;
        FaceResult[] currentFaces = faces;
        
        positionBuffer.clear();
        texCoordBuffer.clear();
        indexBuffer.clear();
        
        if (useFaces && currentFaces != null) {
            shapeList.clear();
            for (FaceResult faceResult : currentFaces) {
                FaceShape shape = new FaceShape(faceResult);
                // A face that fails FaceShape's guard has no points to draw.
                if (shape.center != null) {
                    shapeList.add(shape);
                }
            }
            
            if (shapeList.size() != 0) {
                // Eight quad floats plus 44 per shape: two shapes give 96 floats, or 48 vertices,
                // and allIndices gets 6 + 2 × 90 = 186 entries.
                float[] allPositions = new float[quadPositions.length + shapeList.size() * 2 * 22];
                float[] allTexCoords = new float[quadTexCoords.length + shapeList.size() * 2 * 22];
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
                    FaceShape shape = shapeList.get(faceIdx);
                    
                    // Texture coordinates follow the local vertex order of outline, features and
                    // center. They are captured before the features move, so the image is sampled
                    // at the unmoved points.
                    float[] faceTexCoords = new float[22 * 2];
                    int coordIdx = 0;
                    for (int i = 0; i < 12; i++) {
                        faceTexCoords[coordIdx++] = shape.outline[i].x;
                        faceTexCoords[coordIdx++] = shape.outline[i].y;
                    }
                    for (int i = 0; i < 9; i++) {
                        faceTexCoords[coordIdx++] = shape.features[i].x;
                        faceTexCoords[coordIdx++] = shape.features[i].y;
                    }
                    faceTexCoords[coordIdx++] = shape.center.x;
                    faceTexCoords[coordIdx++] = shape.center.y;
                    
                    for (int i = 0; i < faceTexCoords.length; i++) {
                        allTexCoords[texIdx++] = faceTexCoords[i];
                    }
                    
                    // The first pass gets the unmoved mesh in red. Its color, geometry and faces
                    // are replaced per shape, so after the loop it holds only the last shape's
                    // mesh.
                    if (dualPass) {
                        // Feed the current mesh to the first extra pass
                        ArrayList<PointF> pointList = (ArrayList<PointF>) FaceShape.toPointList(shapeList.get(faceIdx));
                        float[] verts = new float[2 * pointList.size()];
                        int vi = 0;
                        for (PointF p : pointList) {
                            // This is the same 0..1 to NDC mapping as the main mesh, so 0.75
                            // becomes 0.5.
                            verts[vi++] = p.x * 2.0f - 1.0f;
                            verts[vi++] = p.y * 2.0f - 1.0f;
                        }
                        int[] indices = triangleIndices;
                        if (leftPass != null) {
                            FaceResult[] singleFace = {
                                new FaceResult((PointF[]) pointList.toArray(new PointF[pointList.size()]))
                            };
                            float[] color = {1.0f, 0.0f, 0.0f, 1.0f};
                            leftPass.color = color;
                            leftPass.setGeometry(indices, verts);
                            leftPass.faces = singleFace;
                        }
                    }
                    
                    // Move the feature points relative to the center; direction 2 uses negative factors
                    if (direction == 2) {
                        FaceShape s = shapeList.get(faceIdx);
                        s.features[0] = BitmapUtils.moveTowards(s.features[0], s.center, -0.05f);
                        s.features[1] = BitmapUtils.moveTowards(s.features[1], s.center, -0.15f);
                        s.features[2] = BitmapUtils.moveTowards(s.features[2], s.center, -0.2f);
                        s.features[3] = BitmapUtils.moveTowards(s.features[3], s.center, -0.15f);
                        s.features[4] = BitmapUtils.moveTowards(s.features[4], s.center, -0.080000006f);
                        s.features[5] = BitmapUtils.moveTowards(s.features[5], s.center, -0.15f);
                        s.features[6] = BitmapUtils.moveTowards(s.features[6], s.center, -0.2f);
                        s.features[7] = BitmapUtils.moveTowards(s.features[7], s.center, -0.15f);
                        s.features[8] = BitmapUtils.moveTowards(s.features[8], s.center, -0.05f);
                    } else {
                        FaceShape s = shapeList.get(faceIdx);
                        s.features[0] = BitmapUtils.moveTowards(s.features[0], s.center, 0.05f);
                        s.features[1] = BitmapUtils.moveTowards(s.features[1], s.center, 0.15f);
                        s.features[2] = BitmapUtils.moveTowards(s.features[2], s.center, 0.2f);
                        s.features[3] = BitmapUtils.moveTowards(s.features[3], s.center, 0.15f);
                        s.features[4] = BitmapUtils.moveTowards(s.features[4], s.center, 0.080000006f);
                        s.features[5] = BitmapUtils.moveTowards(s.features[5], s.center, 0.15f);
                        s.features[6] = BitmapUtils.moveTowards(s.features[6], s.center, 0.2f);
                        s.features[7] = BitmapUtils.moveTowards(s.features[7], s.center, 0.15f);
                        s.features[8] = BitmapUtils.moveTowards(s.features[8], s.center, 0.05f);
                    }
                    
                    // The second pass gets the moved mesh in green, with the same per-shape
                    // replacement as the first.
                    if (dualPass) {
                        // Feed the reshaped mesh to the second extra pass
                        ArrayList<PointF> pointList = (ArrayList<PointF>) FaceShape.toPointList(shapeList.get(faceIdx));
                        float[] verts = new float[2 * pointList.size()];
                        int vi = 0;
                        for (PointF p : pointList) {
                            verts[vi++] = p.x * 2.0f - 1.0f;
                            verts[vi++] = p.y * 2.0f - 1.0f;
                        }
                        int[] indices = triangleIndices;
                        if (rightPass != null) {
                            FaceResult[] singleFace = {
                                new FaceResult((PointF[]) pointList.toArray(new PointF[pointList.size()]))
                            };
                            float[] color = {0.0f, 1.0f, 0.0f, 1.0f};
                            rightPass.color = color;
                            rightPass.setGeometry(indices, verts);
                            rightPass.faces = singleFace;
                        }
                    }
                    
                    // Build warp mesh from reshaped outline (in NDC)
                    float[] faceVerts = new float[22 * 2];
                    int vi = 0;
                    for (int i = 0; i < 12; i++) {
                        faceVerts[vi++] = shape.outline[i].x * 2.0f - 1.0f;
                        faceVerts[vi++] = shape.outline[i].y * 2.0f - 1.0f;
                    }
                    for (int i = 0; i < 9; i++) {
                        faceVerts[vi++] = shape.features[i].x * 2.0f - 1.0f;
                        faceVerts[vi++] = shape.features[i].y * 2.0f - 1.0f;
                    }
                    // The center is the last vertex, local index 21, and is unmoved in both
                    // arrays, so every fan triangle keeps one corner where it was sampled.
                    faceVerts[vi++] = shape.center.x * 2.0f - 1.0f;
                    faceVerts[vi++] = shape.center.y * 2.0f - 1.0f;
                    
                    for (int i = 0; i < faceVerts.length; i++) {
                        allPositions[posIdx++] = faceVerts[i];
                    }
                    
                    // Face 1 starts at vertex 4 + 22 = 26, so its triangle (0,1,12) becomes
                    // (26,27,38).
                    int facePointOffset = faceOffset + faceIdx * 22;
                    int[] faceIndices = triangleIndices;
                    for (int i = 0; i < faceIndices.length; i++) {
                        allIndices[idxIdx++] = faceIndices[i] + facePointOffset;
                    }
                }
                
                // Rewinding lets GL read from the start, and the index limit becomes the draw
                // count.
                positionBuffer.put(allPositions).position(0).limit(allPositions.length);
                texCoordBuffer.put(allTexCoords).position(0).limit(allTexCoords.length);
                indexBuffer.put(allIndices).position(0).limit(allIndices.length);
            } else {
                // Reached when no face passes FaceShape's guard; the frame is drawn as the plain
                // quad, as on the fallback path below.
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
        
        GlUtils.useProgram(glProgram);
        
        Size outputSize = getOutputSize();
        RenderEngine renderEngine = GlUtils.getRenderEngine();
        // A null engine returns here with the program bound and nothing drawn.
        if (renderEngine == null) {
            return;
        }
        
        // An output target of getOutputSize is obtained from the engine and bound on every draw,
        // before the clear and the draw.
        outputTexture = renderEngine.obtainTexture(RenderTexture.TextureType.FBO_AND_TEXTURE, outputSize, 0, recordSettings);
        outputTexture.bind();
        if (shouldUnlock) {
            outputTexture.unlock();
        }
        
        runPendingOnDraw(0);
        
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, backgroundAlpha);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        
        bindInputTexture();
        // Both attributes read two tightly packed floats per vertex from the client-side buffers.
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, (java.nio.Buffer)positionBuffer);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, (java.nio.Buffer)texCoordBuffer);
        // The count is the index limit set above: 6 plus 96 per face, or 6 on the fallback path.
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, indexBuffer.limit(), GLES20.GL_UNSIGNED_INT, (java.nio.Buffer)indexBuffer);
        
        unlockInputFramebuffer();
        captureFramebufferPixels();
    }
    
    public FaceWarpFilter() {
        if (dualPass) {
            leftPass = new LineFilter();
            rightPass = new LineFilter();
            runOnDraw(leftPass, 0);
            runOnDraw(rightPass, 0);
        }
    }
    
    /**
     * Runs the superclass release first, then hands each non-null extra pass to runOnDraw with 0
     * when dualPass is set.
     */
    @Override
    public void releasePasses() {
        super.releasePasses();
        if (dualPass) {
            if (leftPass != null) {
                runOnDraw(leftPass, 0);
            }
            if (rightPass != null) {
                runOnDraw(rightPass, 0);
            }
        }
    }
    
    /**
     * Landmarks for one face. center stays null when the guard fails, drawQuad drops such shapes,
     * and toPointList expects a shape that passed.
     */
    public static class FaceShape {
        public PointF center;
        public PointF[] outline = new PointF[12];
        public PointF[] features = new PointF[9];
        
        public FaceShape(FaceResult faceResult) {
            // At least 47 points are required because index 46 is the highest read.
            if (faceResult != null && faceResult.points != null && faceResult.points.length >= 47) {
                PointF[] points = faceResult.points;
                // features and outline 0 to 8 start as copies of the same nine landmarks, every
                // fourth one from 0 to 32. outline 9 to 11 add points 34 and 41 and
                // BitmapUtils.midpoint of points 35 and 40.
                int[] outlineIndices = {0, 4, 8, 12, 16, 20, 24, 28, 32};
                center = new PointF(points[46].x, points[46].y);
                for (int i = 0; i < 9; i++) {
                    features[i] = new PointF(points[outlineIndices[i]].x, points[outlineIndices[i]].y);
                }
                for (int i = 0; i < 9; i++) {
                    outline[i] = new PointF(points[outlineIndices[i]].x, points[outlineIndices[i]].y);
                }
                outline[9] = new PointF(points[34].x, points[34].y);
                outline[10] = new PointF(points[41].x, points[41].y);
                outline[11] = BitmapUtils.midpoint(points[35], points[40]);
                // scaleAround gets the whole outline array with center and 0.5. Nothing is
                // assigned from the call, so only its effect on that array reaches the mesh, and
                // features are not passed to it.
                BitmapUtils.scaleAround(outline, center, 0.5f);
            }
        }
        
        /**
         * Copies a shape into 23 new points in mesh order, with the center added twice. A shape
         * whose guard failed has null entries, so this throws NullPointerException on it.
         */
        public static List<PointF> toPointList(FaceShape shape) {
            ArrayList<PointF> result = new ArrayList<PointF>();
            for (int i = 0; i < 12; i++) {
                result.add(new PointF(shape.outline[i].x, shape.outline[i].y));
            }
            for (int i = 0; i < 9; i++) {
                result.add(new PointF(shape.features[i].x, shape.features[i].y));
            }
            result.add(new PointF(shape.center.x, shape.center.y));
            result.add(new PointF(shape.center.x, shape.center.y));
            return result;
        }
    }
}
