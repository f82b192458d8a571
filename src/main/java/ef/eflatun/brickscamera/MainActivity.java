/*
 * Hosts the camera preview and its buttons. startCamera swaps in a fresh TextureView with a new
 * CameraRenderer as its surface listener, and the flash button and the options menu later reach
 * that renderer through textureView.getSurfaceTextureListener(). selectedFilterId outlives each
 * renderer, and swipes step it through filter21 to filter26. A captured bitmap goes to
 * PreviewActivity through its static field, and an interstitial ad is shown on every fourth
 * capture when one is loaded. The camera starts only once the camera permission is held, either in
 * onCreate or in onRequestPermissionsResult.
 */
package ef.eflatun.brickscamera;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.onesignal.OneSignal;

import io.fabric.sdk.android.Fabric;

public class MainActivity extends Activity {

    /**
     * Captured photo count for Admob interstitial
     */
    private static int photoCount = 0;

    /**
     * The canvas that shows Camera Preview
     */
    private TextureView textureView;

    /**
     * Container for camera preview
     */
    private FrameLayout container;

    /**
     * Currently selected filter
     */
    private int selectedFilterId = R.id.filter23;

    /**
     * Admob interstitial ad
     */
    private InterstitialAd interstitialAd;

    /**
     * Capture screenshot of the current view
     *
     * @return Bitmap
     */
    private Bitmap captureBitmap() {
        // There is no TextureView before the camera starts, and TextureView.getBitmap returns
        // null while the surface texture is not available; the capture button checks for that.
        return textureView == null ? null : textureView.getBitmap();
    }


    /**
     * Starts Camera
     *
     * @param useFrontCamera camera facing
     */
    void startCamera(boolean useFrontCamera) {
        // Replace the previous preview with a new TextureView
        container.removeView(textureView);

        // Create TextureView
        textureView = new TextureView(this);
        // The preview fills the container and is centred in it.
        textureView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // The view is added before its listener is set; the surface texture only appears once the
        // view is drawn, so the renderer still receives onSurfaceTextureAvailable.
        container.addView(textureView);
        // The renderer's constructor overwrites the static CameraRenderer.useFrontCamera. The new
        // renderer keeps the selected filter and applies it once it has built its filters.
        final CameraRenderer renderer = new CameraRenderer(MainActivity.this, useFrontCamera);
        renderer.selectFilter(selectedFilterId);

        assert textureView != null;
        textureView.setSurfaceTextureListener(renderer);
        // Each layout pass hands the view's current size to the renderer, which stores it for the
        // render loop to apply to the viewport.
        textureView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (renderer != null)
                    renderer.onSurfaceTextureSizeChanged(null, v.getWidth(), v.getHeight());
            }
        });

        // Set touch pad for filter selection
        textureView.setOnTouchListener(new SwipeTouchListener(this) {
            @Override
            public void onNext() {
                // Moves one filter forward, for example filter23 to filter24; at filter26, or at
                // an id outside filter21 to filter26 such as one picked from the menu, the id
                // stays as it is and is selected again.
                if (selectedFilterId == R.id.filter21) selectedFilterId = R.id.filter22;
                else if (selectedFilterId == R.id.filter22) selectedFilterId = R.id.filter23;
                else if (selectedFilterId == R.id.filter23) selectedFilterId = R.id.filter24;
                else if (selectedFilterId == R.id.filter24) selectedFilterId = R.id.filter25;
                else if (selectedFilterId == R.id.filter25) selectedFilterId = R.id.filter26;

                renderer.selectFilter(selectedFilterId);
            }

            @Override
            public void onPrevious() {
                // Mirrors onNext: moves one filter back, for example filter23 to filter22; at
                // filter21 or any id outside the range nothing changes.
                if (selectedFilterId == R.id.filter26) selectedFilterId = R.id.filter25;
                else if (selectedFilterId == R.id.filter25) selectedFilterId = R.id.filter24;
                else if (selectedFilterId == R.id.filter24) selectedFilterId = R.id.filter23;
                else if (selectedFilterId == R.id.filter23) selectedFilterId = R.id.filter22;
                else if (selectedFilterId == R.id.filter22) selectedFilterId = R.id.filter21;

                renderer.selectFilter(selectedFilterId);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Crash reporting is set up before any other work in onCreate.
        Fabric.with(this, new Crashlytics());

        setContentView(R.layout.main);

        // Initialize push notifications
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        // The container must be found before startCamera, which adds each preview into it.
        container = findViewById(R.id.parentLayout);

        // Check for camera access permission
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA")
                != PackageManager.PERMISSION_GRANTED) {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.CAMERA")) {
                // When a rationale is due, a toast explains the request.
                Toast.makeText(this, "Camera access is required.", Toast.LENGTH_SHORT).show();
            }
            // Request the permission.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 101);
        } else {
            // With the permission already held, the back camera starts at once; otherwise the
            // request above, with code 101, leads to onRequestPermissionsResult.
            startCamera(false);
        }

        // Button for capture
        Button captureButton = findViewById(R.id.shotButton);
        captureButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Bitmap capturedBitmap = captureBitmap();

                if (capturedBitmap == null) {
                    Toast.makeText(MainActivity.this, "Photo can't captured, Sorry!", Toast.LENGTH_SHORT).show();
                } else {
                    // The bitmap is handed over through a static field rather than the intent, and
                    // PreviewActivity reads it in its onCreate.
                    PreviewActivity.capturedBitmap = capturedBitmap;

                    Intent intent = new Intent(MainActivity.this, PreviewActivity.class);
                    startActivity(intent);

                    photoCount++;
                    // Counts captures since the process started, so the ad is tried on captures 4,
                    // 8, 12 and so on (8 % 4 == 0); an ad that is not loaded yet is just skipped
                    // that time.
                    if (photoCount % 4 == 0) {
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                    }
                }
            }

        });

        // Button for flash
        final Button flashButton = findViewById(R.id.flashButton);
        flashButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Before the camera has started there is no renderer whose flash could be toggled.
                if (textureView == null) return;
                CameraRenderer surfaceTextureListener = (CameraRenderer) textureView.getSurfaceTextureListener();
                // Torch switches off; any other reported mode, off included, switches to torch,
                // and the button icon follows the new state.
                if (surfaceTextureListener.getFlashMode().equals(Camera.Parameters.FLASH_MODE_TORCH)) {
                    surfaceTextureListener.turnOffFlash();
                    flashButton.setBackgroundResource(R.drawable.flash);
                } else {
                    surfaceTextureListener.turnOnFlash();
                    flashButton.setBackgroundResource(R.drawable.flash_on);
                }
            }

        });

        // Button for facing change (front/back)
        final Button turnButton = findViewById(R.id.turnButton);
        turnButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // startCamera builds a new renderer with the opposite facing, so the check below
                // reads the facing just chosen.
                startCamera(!CameraRenderer.useFrontCamera);

                if (!CameraRenderer.useFrontCamera) {
                    flashButton.setVisibility(View.VISIBLE);
                } else {
                    // The front camera gets no flash control, so the icon is reset to its off
                    // image and the button is hidden.
                    flashButton.setBackgroundResource(R.drawable.flash);
                    flashButton.setVisibility(View.INVISIBLE);
                }
            }

        });

        // Enable hardware acceleration
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        // Advertisements
        AdView adView = findViewById(R.id.adView);

        // Requests carry the device id from resources as a test device.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(getResources().getString(R.string.ad_test_device))
                .build();

        adView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
        interstitialAd.loadAd(
                new AdRequest.Builder()
                        .addTestDevice(getResources().getString(R.string.ad_test_device))
                        .build()
        );
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                // Once an interstitial is closed the next one is loaded, so a later fourth capture
                // can show it; this request adds no test device.
                interstitialAd.loadAd(
                        new AdRequest.Builder()
                                .build()
                );
            }

        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.filter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The capture item takes a photo as the shot button does and keeps the selected filter
        if (item.getItemId() == R.id.capture) {
            // performClick runs the shot button's listener, so a menu capture also counts toward
            // the interstitial.
            findViewById(R.id.shotButton).performClick();
            return true;
        }
        // Any item other than capture is taken to be a filter id.
        selectedFilterId = item.getItemId();
        // Without a preview yet, startCamera applies the selection later
        if (textureView != null)
            ((CameraRenderer) textureView.getSurfaceTextureListener()).selectFilter(selectedFilterId);

        // Set title to the selected menu item
        setTitle(item.getTitle());
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            // 101 is the code used by the camera request in onCreate; a denial or an empty result
            // leaves the camera unstarted.
            case 101: {
                // Start camera if the permission is granted
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCamera(false);
                }
            }
        }
    }
}
