// Stand-in for the AnimateCheckBox library (com.hanks:animatecheckbox), not the library's own code.
// A plain View that keeps a checked state and redraws when it changes.
package com.hanks.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AnimateCheckBox extends View {

    private boolean checked;

    public AnimateCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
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
}
