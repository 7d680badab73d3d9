// Stand-in for android-gif-drawable's GifImageView, whose GIF decoder is an Android-only native
// library that can't load here: a plain ImageView, which shows the image.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
