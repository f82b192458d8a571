/*
 * Launches PreviewActivity with a blue 100 by 80 photo placed in its static capturedBitmap, with
 * the storage permission either granted or withheld. Tests check the watermark, closing, sharing a
 * PNG from the cache dir, saving into the media content provider, the permission paths and a
 * failed write. NATIVE graphics mode gives real pixels, so individual corners of the shown photo
 * can be checked.
 */
package ef.eflatun.brickscamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewActivityTest {
    private static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    private PreviewActivity activity;

    @Before
    public void capture() {
        // A plain blue photo means any pixel changed by the watermark stands out against the rest.
        Bitmap photo = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        PreviewActivity.capturedBitmap = photo;
    }

    private ActivityController<PreviewActivity> launch(boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        }
        ActivityController<PreviewActivity> controller = Robolectric.buildActivity(PreviewActivity.class).setup();
        activity = controller.get();
        return controller;
    }

    private void clickSave() {
        activity.findViewById(R.id.saveButton).performClick();
    }

    private void assertSaved(boolean saved) {
        // A finished save leaves the save button unclickable and exactly one insert recorded in
        // the content resolver.
        assertEquals(saved, !activity.findViewById(R.id.saveButton).isClickable());
        assertEquals(saved ? 1 : 0, shadowOf(activity.getContentResolver()).getInsertStatements().size());
    }

    @Test
    public void showsWatermarkedPhotoOnceAcrossRecreation() {
        ActivityController<PreviewActivity> controller = launch(false);
        Bitmap marked = PreviewActivity.capturedBitmap;
        // The static bitmap is the same object after recreation, so the photo is not watermarked a
        // second time.
        activity = controller.recreate().get();
        assertSame(marked, PreviewActivity.capturedBitmap);
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imageView)).getDrawable()).getBitmap();
        int mark = BitmapFactory.decodeResource(activity.getResources(), R.drawable.watermark).getPixel(0, 0);

        // Watermarking keeps the photo's 100 by 80 size.
        assertEquals(100, shown.getWidth());
        assertEquals(80, shown.getHeight());
        // The bottom-right pixel is expected to match the watermark's top-left pixel, while the
        // other three corners stay blue.
        assertEquals(mark, shown.getPixel(99, 79));
        assertEquals(Color.BLUE, shown.getPixel(0, 0));
        assertEquals(Color.BLUE, shown.getPixel(99, 0));
        assertEquals(Color.BLUE, shown.getPixel(0, 79));
    }

    @Test
    public void closeFinishes() {
        launch(false);
        activity.findViewById(R.id.closeButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareSendsPngFromCache() {
        launch(false);
        activity.findViewById(R.id.upButton).performClick();
        // Sharing writes the photo as a PNG named Bricks Camera.png in the cache dir, then sends
        // that file's uri.
        File file = new File(activity.getCacheDir(), "Bricks Camera.png");
        assertEquals(100, BitmapFactory.decodeFile(file.getPath()).getWidth());

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("image/png", intent.getType());
        assertEquals(Uri.fromFile(file), intent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void saveWithPermissionInsertsIntoGallery() {
        launch(true);
        clickSave();
        assertSaved(true);
        // After saving, the save button shows the ok drawable.
        assertEquals(R.drawable.ok, shadowOf(activity.findViewById(R.id.saveButton).getBackground()).getCreatedFromResId());
    }

    @Test
    public void saveAsksForPermissionThenSaves() {
        launch(false);
        clickSave();
        // The storage request uses code 99, and nothing is inserted before its result arrives.
        assertEquals(99, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertSaved(false);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // The grant comes before the result is delivered, so the save that follows finds the
        // permission in place.
        activity.onRequestPermissionsResult(99, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertSaved(true);
    }

    @Test
    public void saveWithRationaleShowsToastThenAsks() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        launch(false);
        clickSave();
        assertEquals("External Storage access is required.", ShadowToast.getTextOfLatestToast());
        assertEquals(99, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertSaved(false);
    }

    @Test
    public void failedInsertShowsError() {
        launch(true);
        // Fixing the next id lets the failing stream be registered on the exact uri the insert
        // will return.
        shadowOf(activity.getContentResolver()).setNextDatabaseIdForInserts(0);
        // The insert gets id 1; writing the photo there fails
        shadowOf(activity.getContentResolver()).registerOutputStreamSupplier(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), () -> {
                    throw new IllegalStateException("storage full");
                });
        clickSave();
        assertEquals("An error accured when saving to gallery, Sorry!", ShadowToast.getTextOfLatestToast());
        // After a failed write the button stays clickable, so the user can try again.
        assertTrue(activity.findViewById(R.id.saveButton).isClickable());
    }
}
