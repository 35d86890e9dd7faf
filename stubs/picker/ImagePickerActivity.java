package picker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import storage.ImageFileUtils;

/*
 * Stand-in for the image-picker library, which no registry here serves.
 */
/**
 * Asks the system camera or gallery for one image, copies it into a local file and returns that
 * file's path under {@link ImagePicker#EXTRA_RESULT}. Cancelled or unreadable picks return RESULT_CANCELED.
 */
public class ImagePickerActivity extends Activity {

    static final String EXTRA_CHOOSE_TYPE = "choose_type";
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = getIntent().getIntExtra(EXTRA_CHOOSE_TYPE, 0) == 2
                    ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            startActivityForResult(pick, PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(RESULT_CANCELED);
        if (requestCode == PICK && resultCode == RESULT_OK && data != null) {
            try {
                File file = ImageFileUtils.createImageFile(this);
                try (OutputStream out = new FileOutputStream(file)) {
                    if (data.getData() != null) {
                        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                            byte[] buffer = new byte[8192];
                            for (int n; (n = in.read(buffer)) != -1; ) {
                                out.write(buffer, 0, n);
                            }
                        }
                    } else {
                        // The camera without an output file hands back a thumbnail.
                        ((Bitmap) data.getParcelableExtra("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                    }
                }
                ArrayList<String> paths = new ArrayList<>();
                paths.add(file.getPath());
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_RESULT, paths));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        finish();
    }
}
