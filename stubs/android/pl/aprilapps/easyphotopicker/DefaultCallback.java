// Stand-in for the EasyImage library's DefaultCallback (pl.aprilapps.easyphotopicker), not the library's own code.
// EasyImage.Callbacks with empty error and cancel handlers; subclasses implement onImagesPicked.
package pl.aprilapps.easyphotopicker;

public abstract class DefaultCallback implements EasyImage.Callbacks {

    @Override
    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
    }

    @Override
    public void onCanceled(EasyImage.ImageSource source, int type) {
    }
}
