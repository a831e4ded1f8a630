// Stand-in for VerticalViewPager (fr.castorflex.android.verticalviewpager), not the library's own code.
// The served artifact is built on the old support library, so this is an androidx ViewPager
// under that name. It pages horizontally; it keeps ViewPager's adapter and page-change API.
package fr.castorflex.android.verticalviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
