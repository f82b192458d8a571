package ef.eflatun.brickscamera;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Preview activity for captured photo
 */
public class PreviewActivity extends Activity {

    /**
     * Captured photo
     */
    public static Bitmap capturedBitmap;

    /**
     * Save button
     */
    Button saveButton;


    /**
     * Saves captured photo to gallery
     */
    private void saveToGallery() {
        // Insert capturedBitmap to media storage
        String url = android.provider.MediaStore.Images.Media.insertImage(getContentResolver(),
                capturedBitmap, "Bricks Camera Shot", "Photo of taken by Bricks Camera");

        // Check if the insertion is successful
        if (url == null || url.length() == 0) {
            // A null or empty URL from insertImage is treated as a failed insert.
            Toast.makeText(getApplicationContext(),
                    "An error accured when saving to gallery, Sorry!",
                    Toast.LENGTH_SHORT).show();
        } else {
            // After a successful save the button is disabled, so the same photo cannot be inserted
            // twice from this screen.
            saveButton.setBackgroundResource(R.drawable.ok);
            saveButton.setClickable(false);
        }
    }

    /**
     * Shares captured bitmap as png file
     *
     * @param bm   Bitmap
     * @param name Bitmap name
     */
    private void shareBitmap(Bitmap bm, String name) {
        try {
            // Create file in cache directory
            File file = new File(getCacheDir(), name + ".png");

            // Save Bitmap as png file to cache directory
            FileOutputStream fOut = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect. The file name is fixed, so
            // each share overwrites the previous file in the cache directory.
            bm.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
            file.setReadable(true, false);

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            intent.setType("image/png");
            startActivity(intent);
        } catch (Exception e) {
            // Any failure, including an I/O error, is printed and told to the user.
            e.printStackTrace();
            Toast.makeText(this, "Photo can't be shared, Sorry!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preview);

        // onCreate runs again each time the activity is recreated; the static bitmap already
        // holds the watermark then.
        if (savedInstanceState == null)
            capturedBitmap = ImageUtils.addWatermark(getApplicationContext(), capturedBitmap, R.drawable.watermark);
        ((ImageView) findViewById(R.id.imageView)).setImageBitmap(capturedBitmap);

        // Button to return back
        findViewById(R.id.closeButton).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }

        });

        // Button to share image
        findViewById(R.id.upButton).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                shareBitmap(capturedBitmap, "Bricks Camera");
            }

        });

        // Button to save image to gallery
        saveButton = findViewById(R.id.saveButton);
        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    // Check for storage access permission
                    if (ContextCompat.checkSelfPermission(PreviewActivity.this,
                            "android.permission.WRITE_EXTERNAL_STORAGE")
                            != PackageManager.PERMISSION_GRANTED) {
                        // Should we show an explanation?
                        if (ActivityCompat.shouldShowRequestPermissionRationale(PreviewActivity.this,
                                "android.permission.WRITE_EXTERNAL_STORAGE")) {
                            // When a rationale is due, a toast explains the request.
                            Toast.makeText(PreviewActivity.this, "External Storage access is required.",
                                    Toast.LENGTH_SHORT).show();
                        }
                        // Request the permission.
                        ActivityCompat.requestPermissions(PreviewActivity.this,
                                new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                                99);
                    } else {
                        saveToGallery();
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(),
                            "An error accured when saving to gallery, Sorry!",
                            Toast.LENGTH_SHORT).show();
                }
            }

        });

        // Show advertisements
        AdView adView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(getResources().getString(R.string.ad_test_device))
                .build();

        adView.loadAd(adRequest);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            // 99 must match the request code used by the save button handler. An empty result
            // array means the request was cancelled.
            case 99: {
                // Save image to gallery if the permission is granted
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveToGallery();
                }
            }
        }
    }
}
