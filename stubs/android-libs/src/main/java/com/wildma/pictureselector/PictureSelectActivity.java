// Stand-in for PictureSelector's picking screen (com.wildma.pictureselector), written from its callers in this app.
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the system picker for an image, writes the chosen one (cropped if asked) to a JPEG file in
 * the cache folder and returns it as a PictureBean.
 */
public class PictureSelectActivity extends Activity {

    static final String CROP = "crop";
    static final String CROP_WIDTH = "crop_width";
    static final String CROP_HEIGHT = "crop_height";
    static final String ASPECT_X = "aspect_x";
    static final String ASPECT_Y = "aspect_y";
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        File file = null;
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                file = save(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                // file stays null and the pick counts as cancelled
            }
        }
        if (file != null) {
            setResult(RESULT_OK, new Intent().putExtra(PictureSelector.PICTURE_RESULT, new PictureBean(file.getAbsolutePath())));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /**
     * Returns null when the chosen file is not a picture.
     */
    private File save(Bitmap bitmap) throws IOException {
        if (bitmap == null) {
            return null;
        }
        Intent intent = getIntent();
        if (intent.getBooleanExtra(CROP, false)) {
            // The widest middle part in the aspect ratio, then scaled to the asked size.
            int aspectX = intent.getIntExtra(ASPECT_X, 1);
            int aspectY = intent.getIntExtra(ASPECT_Y, 1);
            int width = Math.min(bitmap.getWidth(), bitmap.getHeight() * aspectX / aspectY);
            int height = width * aspectY / aspectX;
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
            bitmap = Bitmap.createScaledBitmap(bitmap, intent.getIntExtra(CROP_WIDTH, width), intent.getIntExtra(CROP_HEIGHT, height), true);
        }
        File file = new File(getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
