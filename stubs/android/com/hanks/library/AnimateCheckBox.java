// Stand-in for the AnimateCheckBox library (com.hanks:animatecheckbox), not the library's own code.
// A plain View that keeps a checked state, toggles it on click and redraws when it changes.
package com.hanks.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AnimateCheckBox extends View {

    private boolean checked;

    public AnimateCheckBox(Context context) {
        this(context, null);
    }

    public AnimateCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
        }
    }

    @Override
    public boolean performClick() {
        setChecked(!checked);
        return super.performClick();
    }
}
