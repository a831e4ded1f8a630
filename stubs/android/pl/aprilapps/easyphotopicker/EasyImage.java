// Stand-in for the EasyImage library (pl.aprilapps.easyphotopicker), not the library's own code.
// Opens a gallery chooser from a Fragment and, on the result, copies the picked image into the
// cache directory and hands the file to the callbacks.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Only the gallery chooser exists here, unlike EasyImage, which can also open the camera and
 * documents. The caller's type travels in the request code's low byte, so type 3 goes out as
 * 0x7403 and comes back as 3. Results other than OK or cancelled reach no callback.
 */
public final class EasyImage {

    /** Request code of the gallery chooser; the low 8 bits carry the caller's type. */
    private static final int REQ_PICK_GALLERY = 0x7400;
    private static final int TYPE_MASK = 0xFF;

    public enum ImageSource { GALLERY }

    public interface Callbacks {
        void onImagePickerError(Exception e, ImageSource source, int type);

        void onImagesPicked(@NonNull List<File> imageFiles, @NonNull ImageSource source, int type);

        void onCanceled(ImageSource source, int type);
    }

    private EasyImage() {
    }

    public static void openChooserWithGallery(Fragment fragment, String chooserTitle, int type) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        fragment.startActivityForResult(Intent.createChooser(pick, chooserTitle),
                REQ_PICK_GALLERY | (type & TYPE_MASK));
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data,
                                            Activity activity, Callbacks callbacks) {
        if ((requestCode & ~TYPE_MASK) != REQ_PICK_GALLERY) {
            return;
        }
        int type = requestCode & TYPE_MASK;
        if (resultCode == Activity.RESULT_OK) {
            try {
                Uri uri = data == null ? null : data.getData();
                if (uri == null) {
                    throw new FileNotFoundException("No image was picked");
                }
                File file = copyToCache(activity, uri);
                List<File> files = new ArrayList<>();
                files.add(file);
                callbacks.onImagesPicked(files, ImageSource.GALLERY, type);
            } catch (Exception e) {
                callbacks.onImagePickerError(e, ImageSource.GALLERY, type);
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            callbacks.onCanceled(ImageSource.GALLERY, type);
        }
    }

    private static File copyToCache(Activity activity, Uri uri) throws IOException {
        File file = File.createTempFile("picked_", ".jpg", activity.getCacheDir());
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new FileNotFoundException("Cannot open " + uri);
            }
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        } catch (IOException | RuntimeException e) {
            file.delete();
            throw e;
        }
        return file;
    }
}
