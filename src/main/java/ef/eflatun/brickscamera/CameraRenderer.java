/*
 * Shows the camera preview on a TextureView's surface after passing each frame through a
 * selectable GL filter. When the surface becomes available the camera is opened on the calling
 * thread and a new thread runs run(), which sets up EGL on that surface, builds the filter table,
 * routes camera frames into an external OES texture and draws roughly every 33 ms until
 * interrupted, then releases its GL objects. Size changes reach the loop as negated width and
 * height, and the static useFrontCamera flag is shared with MainActivity.
 */
package ef.eflatun.brickscamera;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.EGL14;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.TextureView;

import ef.eflatun.brickscamera.filters.BaseFilterEffect;
import ef.eflatun.brickscamera.filters.BricksFilter;
import ef.eflatun.brickscamera.filters.FilterEffect0;
import ef.eflatun.brickscamera.filters.FilterEffect1;
import ef.eflatun.brickscamera.filters.FilterEffect2;
import ef.eflatun.brickscamera.filters.FilterEffect3;
import ef.eflatun.brickscamera.filters.FilterEffect4;
import ef.eflatun.brickscamera.filters.FilterEffect5;
import ef.eflatun.brickscamera.filters.FilterEffect6;
import ef.eflatun.brickscamera.filters.FilterEffect7;
import ef.eflatun.brickscamera.filters.FilterEffect8;
import ef.eflatun.brickscamera.filters.FilterEffect9;
import ef.eflatun.brickscamera.filters.FilterEffect10;
import ef.eflatun.brickscamera.filters.FilterEffect11;
import ef.eflatun.brickscamera.filters.FilterEffect12;
import ef.eflatun.brickscamera.filters.FilterEffect13;
import ef.eflatun.brickscamera.filters.FilterEffect14;
import ef.eflatun.brickscamera.filters.FilterEffect15;
import ef.eflatun.brickscamera.filters.FilterEffect16;
import ef.eflatun.brickscamera.filters.FilterEffect17;
import ef.eflatun.brickscamera.filters.FilterEffect18;
import ef.eflatun.brickscamera.filters.FilterEffect19;
import ef.eflatun.brickscamera.filters.FilterEffect20;

import java.io.IOException;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class CameraRenderer implements TextureView.SurfaceTextureListener, Runnable {
    /**
     * Static, so it holds the facing of the most recently constructed renderer; MainActivity reads
     * it to decide the next facing.
     */
    public static boolean useFrontCamera;
    public Camera camera;
    /**
     * Render thread; onSurfaceTextureAvailable replaces it and onSurfaceTextureDestroyed
     * interrupts it.
     */
    private Thread t;
    private SurfaceTexture surfaceTexture;
    /**
     * Negative width and height mark a size that the render loop has not yet applied to the
     * viewport.
     */
    private int width;
    private int height;
    private EGLDisplay eglDisplay;
    private EGLSurface eglSurface;
    private EGLContext eglContext;
    private EGL10 egl;
    private SurfaceTexture cameraTexture;
    private int oesTextureId;
    private BaseFilterEffect currentFilter;
    /**
     * Chosen filter id; selectFilter can store it before any filters exist, and run applies it
     * once they are built.
     */
    private int currentFilterId = R.id.filter21;
    /**
     * Filled on the render thread in run, keyed by the R.id filter ids.
     */
    private SparseArray<BaseFilterEffect> filters = new SparseArray<BaseFilterEffect>();
    private Activity act;

    /**
     * Constructor
     *
     * @param act            MainActivity
     * @param useFrontCamera camera facing (front/back)
     */
    public CameraRenderer(Activity act, boolean useFrontCamera) {
        this.act = act;
        CameraRenderer.useFrontCamera = useFrontCamera;
    }

    /**
     * initEgl initializes EGL: display, config, context and window surface.
     */

    private void initEgl(SurfaceTexture texture) {
        // The steps run in a fixed order: display, initialize, config, context, window surface,
        // then make current; each needs the one before.
        egl = (EGL10) EGLContext.getEGL();
        eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        if (eglDisplay == EGL10.EGL_NO_DISPLAY)
            throw new RuntimeException("eglGetDisplay failed "
                    + GLUtils.getEGLErrorString(egl.eglGetError()));

        int[] version = new int[2];
        boolean success = egl.eglInitialize(eglDisplay, version);
        if (!success) {
            throw new RuntimeException("eglInitialize failed "
                    + GLUtils.getEGLErrorString(egl.eglGetError()));
        }

        // OpenGL ES 2.0 renderable, RGBA8888, no depth or stencil
        int[] attribList = {EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8, EGL10.EGL_ALPHA_SIZE, 8, EGL10.EGL_DEPTH_SIZE, 0,
                EGL10.EGL_STENCIL_SIZE, 0, EGL10.EGL_NONE};

        int[] numConfigs = new int[1];
        EGLConfig[] configs = new EGLConfig[1];
        // Asks for at most one matching config; numConfigs tells whether any matched, since
        // configs[0] stays null otherwise.
        success = egl.eglChooseConfig(eglDisplay, attribList,
                configs, configs.length, numConfigs);
        if (!success) {
            throw new IllegalArgumentException("eglChooseConfig failed "
                    + GLUtils.getEGLErrorString(egl.eglGetError()));
        }
        EGLConfig eglConfig = numConfigs[0] > 0 ? configs[0] : null;

        if (eglConfig == null) {
            throw new RuntimeException("eglConfig not initialized");
        }

        int[] attrib_list = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE};
        eglContext = egl.eglCreateContext(eglDisplay, eglConfig, EGL10.EGL_NO_CONTEXT, attrib_list);
        // The window surface is drawn into the TextureView's SurfaceTexture, so eglSwapBuffers in
        // run shows frames in that view.
        eglSurface = egl.eglCreateWindowSurface(eglDisplay, eglConfig, texture, null);

        if (eglSurface == null || eglSurface == EGL10.EGL_NO_SURFACE) {
            int error = egl.eglGetError();
            // A bad native window is only logged and initEgl returns without making the context
            // current; every other surface failure throws.
            if (error == EGL10.EGL_BAD_NATIVE_WINDOW) {
                Log.e("CameraRenderer",
                        "eglCreateWindowSurface returned EGL10.EGL_BAD_NATIVE_WINDOW");
                return;
            }
            throw new RuntimeException("eglCreateWindowSurface failed " +
                    GLUtils.getEGLErrorString(error));
        }

        // Makes the context current on the calling thread, so all GL calls in run must stay on the
        // render thread.
        if (!egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
            throw new RuntimeException("eglMakeCurrent failed "
                    + GLUtils.getEGLErrorString(egl.eglGetError()));
        }

    }

    /**
     * Finds and returns back camera
     *
     * @return camera id
     */
    private int findBackCamera() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

        // Stays 0 when no camera faces back, including when the device reports no cameras at all.
        int cameraId = 0;
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                break;
            }
        }
        return cameraId;
    }

    /**
     * Finds and returns front camera
     *
     * @return camera id
     */
    private int findFrontCamera() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

        // Stays 0 when no camera faces front, so a device without one opens camera 0 instead.
        int cameraId = 0;
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                break;
            }
        }
        return cameraId;
    }

    /**
     * Turns on camera's flash
     */
    public void turnOnFlash() {
        // Uses the camera opened in onSurfaceTextureAvailable; torch mode keeps the light on
        // continuously rather than firing per shot.
        Camera.Parameters params = camera.getParameters();
        params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(params);
    }

    /**
     * Selects a filter by it's identifier
     *
     * @param id filter identifier
     */
    public void selectFilter(int id) {
        // The id is stored even when no filter is registered for it, so run can reselect it later;
        // until then the lookup gives null and init is skipped.
        currentFilterId = id;
        currentFilter = filters.get(id);
        if (currentFilter != null) {
            currentFilter.init();
        }
    }

    /**
     * Turns off camera's flash
     */
    public void turnOffFlash() {
        Camera.Parameters params = camera.getParameters();
        params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(params);
    }

    /**
     * Returns camera's flash mode
     *
     * @return flash mode
     */
    public String getFlashMode() {
        return camera.getParameters().getFlashMode();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Interrupt rendering thread if it's alive
        if (t != null && t.isAlive()) {
            t.interrupt();
        }
        // Create a new thread
        t = new Thread(this);

        this.surfaceTexture = surface;
        this.width = width;
        this.height = height;

        // The camera is opened before the thread starts, so run finds it ready to receive the
        // preview texture.
        camera = Camera.open(useFrontCamera ? findFrontCamera() : findBackCamera());

        // Start rendering thread
        t.start();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Camera shutdown happens here on the calling thread, while the render thread does its GL
        // cleanup after seeing the interrupt; returning true lets TextureView release the surface
        // texture.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
        }

        if (t != null && t.isAlive()) {
            t.interrupt();
        }

        BaseFilterEffect.release();

        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        // Only the size is stored, negated so that the frame loop applies it to the viewport; the
        // surface argument is unused, which lets MainActivity pass null.
        this.width = -width;
        this.height = -height;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void run() {
        // EGL has to be current before the filters are built and TextureHelper creates the texture
        // below.
        initEgl(surfaceTexture);
        filters.append(R.id.filter0, new FilterEffect0(act));
        filters.append(R.id.filter1, new FilterEffect1(act));
        filters.append(R.id.filter2, new FilterEffect2(act));
        filters.append(R.id.filter3, new FilterEffect3(act));
        filters.append(R.id.filter4, new FilterEffect4(act));
        filters.append(R.id.filter5, new FilterEffect5(act));
        filters.append(R.id.filter6, new FilterEffect6(act));
        filters.append(R.id.filter7, new FilterEffect7(act));
        filters.append(R.id.filter8, new FilterEffect8(act));
        filters.append(R.id.filter9, new FilterEffect9(act));
        filters.append(R.id.filter10, new FilterEffect10(act));
        filters.append(R.id.filter11, new FilterEffect11(act));
        filters.append(R.id.filter12, new FilterEffect12(act));
        filters.append(R.id.filter13, new FilterEffect13(act));
        filters.append(R.id.filter14, new FilterEffect14(act));
        filters.append(R.id.filter15, new FilterEffect15(act));
        filters.append(R.id.filter16, new FilterEffect16(act));
        filters.append(R.id.filter17, new FilterEffect17(act));
        filters.append(R.id.filter18, new FilterEffect18(act));
        filters.append(R.id.filter19, new FilterEffect19(act));
        filters.append(R.id.filter20, new FilterEffect20(act));
        filters.append(R.id.filter21, new BricksFilter(act, R.raw.bricks));
        filters.append(R.id.filter22, new BricksFilter(act, R.raw.bricks_2x));
        filters.append(R.id.filter23, new BricksFilter(act, R.raw.bricks_3x));
        filters.append(R.id.filter24, new BricksFilter(act, R.raw.bricks_4x));
        filters.append(R.id.filter25, new BricksFilter(act, R.raw.bricks_5x));
        filters.append(R.id.filter26, new BricksFilter(act, R.raw.bricks_6x));
        // Applies the selection made before the thread started, now that the table is filled.
        selectFilter(currentFilterId);
        // An external OES texture is the kind a camera SurfaceTexture writes into.
        oesTextureId = TextureHelper.createTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        cameraTexture = new SurfaceTexture(oesTextureId);

        try {
            camera.setPreviewTexture(cameraTexture);
            camera.startPreview();
        } catch (IOException e) {
            // A failed setPreviewTexture is only logged; the loop still runs, but no camera frames
            // arrive.
            Log.e("CameraRenderer", "setPreviewTexture failed", e);
        }

        while (!Thread.currentThread().isInterrupted()) {
            try {
                // Both negative means a new size is waiting: for example -1080 and -1920 set a
                // 1080 by 1920 viewport and the fields turn positive, so it is applied once.
                if (width < 0 && height < 0) {
                    GLES20.glViewport(0, 0, width = -width, height = -height);
                }

                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

                // Update texture image
                synchronized (this) {
                    // updateTexImage latches the newest camera frame into the OES texture and must
                    // run on the thread whose context owns it.
                    cameraTexture.updateTexImage();
                }

                currentFilter.draw(oesTextureId, width, height);

                GLES20.glFlush();
                // Presents the drawn frame to the TextureView's surface.
                egl.eglSwapBuffers(eglDisplay, eglSurface);

                // A 33 ms pause gives at most about 30 frames per second (1000 / 33), with draw
                // time added on top.
                Thread.sleep(33);
            } catch (InterruptedException ignored) {
                // Thread.sleep clears the interrupt flag when it throws, so the flag is set again
                // to end the loop.
                Thread.currentThread().interrupt();
            } catch (Exception e) {
                Log.e("CameraRenderer", "Frame failed", e);
                // Any other failure also ends the loop, so the cleanup below still runs.
                Thread.currentThread().interrupt();
            }
        }

        // Cleanup happens here, on the thread whose context created the texture; then the
        // context, its window surface and this thread's hold on the display are let go.
        cameraTexture.release();
        GLES20.glDeleteTextures(1, new int[]{oesTextureId}, 0);
        egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        egl.eglDestroySurface(eglDisplay, eglSurface);
        egl.eglDestroyContext(eglDisplay, eglContext);
        egl.eglTerminate(eglDisplay);
    }

}
