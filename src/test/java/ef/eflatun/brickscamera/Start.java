package ef.eflatun.brickscamera;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;

/**
 * The start: MainActivity launched as the launcher does, the camera allowed and the preview's
 * surface made available; writes a picture of the screen to target/start.png.
 * Run: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /**
     * A back camera, id 0, and a front camera, id 1
     */
    static void registerCameras() {
        // The loop index is both the camera id and the facing, so id 0 is CAMERA_FACING_BACK and
        // id 1 is CAMERA_FACING_FRONT.
        for (int facing = 0; facing < 2; facing++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            ShadowCamera.addCameraInfo(facing, info);
        }
    }

    /**
     * The host's part: the preview's surface becomes available
     */
    static CameraRenderer surfaceAvailable(MainActivity activity) {
        // The preview must be the first child of parentLayout; any other view there makes this
        // cast throw.
        TextureView preview = (TextureView) ((ViewGroup) activity.findViewById(R.id.parentLayout)).getChildAt(0);
        SurfaceTexture surface = new SurfaceTexture(0);
        preview.setSurfaceTexture(surface);
        // Fails with a ClassCastException unless the activity set a CameraRenderer as the
        // preview's listener.
        CameraRenderer renderer = (CameraRenderer) preview.getSurfaceTextureListener();
        renderer.onSurfaceTextureAvailable(surface, preview.getWidth(), preview.getHeight());
        return renderer;
    }

    @Test
    public void start() throws Exception {
        // Registered before setup(), which runs the activity through onCreate, onStart and
        // onResume.
        registerCameras();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The user taps Allow, and the system answers the request
        shadowOf(activity.getApplication()).grantPermissions("android.permission.CAMERA");
        activity.onRequestPermissionsResult(101, new String[]{"android.permission.CAMERA"},
                new int[]{PackageManager.PERMISSION_GRANTED});
        CameraRenderer renderer = surfaceAvailable(activity);

        View screen = activity.getWindow().getDecorView();
        // createBitmap throws if the decor view has zero width or height.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, and the target folder must already exist
        // or the stream throws.
        File file = new File("target/start.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + file);
        renderer.onSurfaceTextureDestroyed(null);
    }
}
