// Stand-in for android-gif-drawable's GifImageView (pl.droidsonroids.gif), not the library's own code.
// The real library's native part cannot load on this host, so this is a plain ImageView.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Animated GIFs do not play here, unlike the library's view.
 */
public class GifImageView extends ImageView {

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
