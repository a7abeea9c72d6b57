/*
 * Creates and destroys EGL contexts for a GLSurfaceView, asking for a chosen client API version
 * and optionally sharing objects with an existing context. createContext passes the version as an
 * attribute list, or no list when the version is 0, and returns null when EGL reports an error.
 * destroyContext makes the context current with no surfaces, runs GlUtils.checkDestroyed on it,
 * then unbinds it before destroying it, and logs the EGL error code if destruction fails.
 */
package app.gl;

import android.opengl.EGL14;
import android.opengl.GLSurfaceView;

import app.common.Logger;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

public class EglContextFactory implements GLSurfaceView.EGLContextFactory {
    public EGLContext sharedContext;
    public int version;

    public EglContextFactory(int version) {
        sharedContext = EGL10.EGL_NO_CONTEXT;
        this.version = version;
    }

    /**
     * A null sharedContext leaves EGL_NO_CONTEXT in place, so the new context shares nothing;
     * otherwise its objects are shared with the given context.
     */
    public EglContextFactory(int version, EGLContext sharedContext) {
        this.sharedContext = EGL10.EGL_NO_CONTEXT;
        this.version = version;
        if (sharedContext != null) {
            this.sharedContext = sharedContext;
        }
    }

    @Override
    public EGLContext createContext(EGL10 egl10, EGLDisplay eGLDisplay, EGLConfig eGLConfig) {
        int[] attrib_list;
        // Version 0 sends no attribute list, so EGL picks its default client version; version 2
        // gives {EGL_CONTEXT_CLIENT_VERSION, 2, EGL_NONE}.
        if (version != 0) {
            attrib_list = new int[3];
            attrib_list[0] = EGL14.EGL_CONTEXT_CLIENT_VERSION;
            attrib_list[1] = this.version;
            attrib_list[2] = EGL10.EGL_NONE;
        } else {
            attrib_list = null;
        }
        EGLContext eglCreateContext = egl10.eglCreateContext(eGLDisplay, eGLConfig, this.sharedContext, attrib_list);
        // Any EGL error after the call yields null instead of a possibly invalid handle.
        if (egl10.eglGetError() != EGL10.EGL_SUCCESS) {
            return null;
        }
        GlUtils.checkCreated(eglCreateContext);
        return eglCreateContext;
    }

    @Override
    public void destroyContext(EGL10 egl10, EGLDisplay eGLDisplay, EGLContext eGLContext) {
        egl10.eglMakeCurrent(eGLDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, eGLContext);
        GlUtils.checkDestroyed(eGLContext);
        // Unbinding first matters because EGL does not free a context at once while it is still
        // current on a thread.
        egl10.eglMakeCurrent(eGLDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        if (!egl10.eglDestroyContext(eGLDisplay, eGLContext)) {
            Logger.logError("SelesEGLContextFactory - tid: %s | display: %s | context: %s | eglDestroyContex: %s",
                    Long.valueOf(Thread.currentThread().getId()), eGLDisplay, eGLContext, Integer.valueOf(egl10.eglGetError()));
        }
    }
}
