/*
 * Runs MainActivity under Robolectric with the camera permission either granted or withheld. Tests
 * cover starting the preview, choosing filters by swipe and by menu, the flash and turn buttons,
 * captures with the interstitial ad, and the permission flow. Start registers cameras before each
 * test and plays the host's part when the surface becomes available. Every renderer started that
 * way is kept so its thread can be stopped after the test.
 */
package ef.eflatun.brickscamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String CAMERA = "android.permission.CAMERA";
    private MainActivity activity;
    /**
     * Holds every renderer that surfaceAvailable started, so endPreviews can stop each one's
     * thread even after a failed assertion.
     */
    private final List<CameraRenderer> running = new ArrayList<>();

    @Before
    public void registerCameras() {
        // Runs before every test, so the cameras are in place before any activity opens one.
        Start.registerCameras();
    }

    @After
    public void endPreviews() throws Exception {
        for (CameraRenderer renderer : running) {
            end(renderer);
        }
    }

    private void launch(boolean granted) {
        if (granted) {
            // The grant has to come before setup, because the tests expect the activity to ask for
            // the permission during setup when it is missing.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private ViewGroup parentLayout() {
        return activity.findViewById(R.id.parentLayout);
    }

    private TextureView preview() {
        // The preview is expected to be the only child of parentLayout once the camera permission
        // is held.
        return (TextureView) parentLayout().getChildAt(0);
    }

    private CameraRenderer renderer() {
        return (CameraRenderer) preview().getSurfaceTextureListener();
    }

    /**
     * The host's part, as the start does; waits until the camera previews
     */
    private CameraRenderer surfaceAvailable() throws Exception {
        CameraRenderer renderer = Start.surfaceAvailable(activity);
        running.add(renderer);
        // Polls every 10 ms for up to 500 rounds, about 5 seconds, because the preview starts on
        // the renderer's own thread.
        for (int i = 0; i < 500 && !shadowOf(renderer.camera).isPreviewing(); i++) {
            Thread.sleep(10);
        }
        assertTrue(shadowOf(renderer.camera).isPreviewing());
        return renderer;
    }

    private void end(CameraRenderer renderer) throws Exception {
        // Destroying the surface lets the renderer's thread t finish, and join waits up to 5
        // seconds for it.
        renderer.onSurfaceTextureDestroyed(null);
        ReflectionHelpers.<Thread>getField(renderer, "t").join(5000);
    }

    private int filterId() {
        // The selected filter id is read by reflection, since the tests reach it through no other
        // call.
        return ReflectionHelpers.getField(renderer(), "currentFilterId");
    }

    private void swipe(float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        // Down, move and up 20 ms apart make a fast gesture for the preview's touch listener. The
        // move sits halfway, so 300 to 50 passes through 175.
        preview().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        preview().dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2, 0));
        preview().dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    private int background(int id) {
        // Gives the resource id that the view's background drawable was created from.
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void startsBackCameraPreviewOnFilter23() throws Exception {
        launch(true);
        assertEquals(1, parentLayout().getChildCount());
        CameraRenderer renderer = surfaceAvailable();

        assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, ShadowCamera.getLastOpenedCameraId());
        SparseArray<?> filters = ReflectionHelpers.getField(renderer, "filters");
        // The renderer holds 27 filters, and filter23 is current on a fresh start.
        assertEquals(27, filters.size());
        assertEquals(R.id.filter23, filterId());
        assertSame(filters.get(R.id.filter23), ReflectionHelpers.getField(renderer, "currentFilter"));
    }

    @Test
    public void swipesStepThroughBrickFiltersAndStopAtBothEnds() throws Exception {
        launch(true);
        // Each right-to-left swipe moves to the next id. The last swipe repeats filter26 because
        // no filter follows it. No surfaceAvailable call is needed, as the renderer is already the
        // preview's listener after setup.
        int[] expected = {R.id.filter24, R.id.filter25, R.id.filter26, R.id.filter26};
        for (int id : expected) {
            swipe(300, 200, 50, 210);
            assertEquals(id, filterId());
        }
        // A tap and a vertical swipe select nothing
        swipe(100, 100, 100, 100);
        // This swipe moves 10 sideways but 350 down, so it counts as vertical and selects nothing.
        swipe(100, 50, 110, 400);
        assertEquals(R.id.filter26, filterId());
        // Left-to-right swipes step back past the starting filter23 to filter21, which repeats as
        // the lower end of the swipe range.
        expected = new int[]{R.id.filter25, R.id.filter24, R.id.filter23, R.id.filter22, R.id.filter21, R.id.filter21};
        for (int id : expected) {
            swipe(50, 200, 300, 190);
            assertEquals(id, filterId());
        }
    }

    @Test
    public void menuSelectsFiltersAndCaptures() throws Exception {
        launch(true);
        surfaceAvailable();
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        // The menu holds 28 items, among them filter0, filter26 and capture.
        assertEquals(28, menu.size());
        assertNotNull(menu.findItem(R.id.filter0));
        assertNotNull(menu.findItem(R.id.filter26));

        activity.onOptionsItemSelected(menu.findItem(R.id.filter2));
        // Choosing a filter from the menu also sets the activity title to that filter's name.
        assertEquals("Sepia", activity.getTitle().toString());
        assertEquals(R.id.filter2, filterId());
        assertNotNull(ReflectionHelpers.getField(renderer(), "currentFilter"));

        // Capturing from the menu starts PreviewActivity and leaves both the filter and the title
        // as they were.
        activity.onOptionsItemSelected(menu.findItem(R.id.capture));
        assertEquals(PreviewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.id.filter2, filterId());
        assertEquals("Sepia", activity.getTitle().toString());
    }

    @Test
    public void flashButtonTogglesTorch() throws Exception {
        launch(true);
        CameraRenderer renderer = surfaceAvailable();
        View flash = activity.findViewById(R.id.flashButton);

        // Each click switches between torch and off, and the button's background follows the flash
        // mode.
        flash.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, renderer.getFlashMode());
        assertEquals(R.drawable.flash_on, background(R.id.flashButton));
        flash.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, renderer.getFlashMode());
        assertEquals(R.drawable.flash, background(R.id.flashButton));
    }

    @Test
    public void turnButtonSwitchesCameraAndKeepsFilter() throws Exception {
        launch(true);
        // The first preview is ended before the turn, so the old renderer's thread stops before
        // the other camera opens.
        end(surfaceAvailable());
        // One swipe selects filter24, which has to survive both camera switches.
        swipe(300, 200, 50, 210);
        View turn = activity.findViewById(R.id.turnButton);
        View flash = activity.findViewById(R.id.flashButton);

        turn.performClick();
        end(surfaceAvailable());
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());
        assertEquals(R.id.filter24, filterId());
        // With the front camera the flash button is hidden, and switching back to the rear camera
        // shows it again.
        assertEquals(View.INVISIBLE, flash.getVisibility());

        turn.performClick();
        surfaceAvailable();
        assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, ShadowCamera.getLastOpenedCameraId());
        assertEquals(View.VISIBLE, flash.getVisibility());
    }

    @Test
    public void cameraWaitsForPermission() {
        launch(false);
        // The activity asks for the camera permission with request code 101.
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // No preview view is added while the permission is missing.
        assertEquals(0, parentLayout().getChildCount());

        activity.onRequestPermissionsResult(101, new String[]{CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        // Neither a denial nor an empty result array adds the preview. Only the granted result
        // below does.
        activity.onRequestPermissionsResult(101, new String[]{CAMERA}, new int[0]);
        assertEquals(0, parentLayout().getChildCount());
        activity.onRequestPermissionsResult(101, new String[]{CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, parentLayout().getChildCount());
    }

    @Test
    public void rationaleShowsToastThenAsks() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        launch(false);
        // When a rationale is due, a toast is shown first and the request is still made.
        assertEquals("Camera access is required.", ShadowToast.getTextOfLatestToast());
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void captureOpensPreviewAndEveryFourthShowsInterstitial() throws Exception {
        launch(true);
        surfaceAvailable();
        InterstitialAd ad = ReflectionHelpers.getField(activity, "interstitialAd");
        // Four shots each start PreviewActivity with a captured bitmap, and together they show the
        // ad exactly once.
        for (int i = 0; i < 4; i++) {
            activity.findViewById(R.id.shotButton).performClick();
            assertEquals(PreviewActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertNotNull(PreviewActivity.capturedBitmap);
        }
        assertEquals(1, ad.shown);
        // Closing the ad loaded the next one
        assertTrue(ad.isLoaded());
        // The ad request lists no test devices.
        assertTrue(ad.request.testDevices.isEmpty());
    }

    @Test
    public void controlsBeforePermissionKeepFilterAndShowToast() {
        launch(false);
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        // Before the permission is granted, choosing filter2 is remembered, and a shot only shows
        // a toast.
        activity.onOptionsItemSelected(menu.findItem(R.id.filter2));
        activity.findViewById(R.id.flashButton).performClick();
        activity.findViewById(R.id.shotButton).performClick();
        assertEquals("Photo can't captured, Sorry!", ShadowToast.getTextOfLatestToast());
        // The last activity started is still the permission request, not the preview
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());

        // Once the permission arrives, the preview starts on the filter chosen earlier.
        activity.onRequestPermissionsResult(101, new String[]{CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(R.id.filter2, filterId());
    }
}
