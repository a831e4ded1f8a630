// Stand-in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo.cropper), not the library's own code.
// Holds only the option enums the app passes to CropImage.ActivityBuilder; it is not a view.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {

    public enum CropShape { RECTANGLE, OVAL }

    public enum Guidelines { OFF, ON_TOUCH }

    private CropImageView() {
    }
}
