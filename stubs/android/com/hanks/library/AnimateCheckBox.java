// Stand-in for the AnimateCheckBox library (com.hanks:animatecheckbox), not the library's own code.
// A plain View that keeps a checked state and redraws when it changes: a circle, green when checked and grey when not.
package com.hanks.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AnimateCheckBox extends View {

    private boolean checked;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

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

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(checked ? 0xFF43A047 : 0xFFCCCCCC);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
