package com.belvoro.xym.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Six-digit payment password field: six boxes with a dot for each digit typed. When the sixth
 * digit is typed the OnInputFinishListener gets the password; getText() holds it as well.
 */
public class PwdEditText extends EditText {

    public interface OnInputFinishListener {
        void onInputFinish(String password);
    }

    private static final int LENGTH = 6;
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnInputFinishListener onInputFinishListener;

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setLongClickable(false);
        setBackground(null);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        border.setColor(0xFFCCCCCC);
        dot.setColor(0xFF333333);
    }

    public void setOnInputFinishListener(OnInputFinishListener onInputFinishListener) {
        this.onInputFinishListener = onInputFinishListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also runs from the super constructor, before the listener can be set.
        if (text.length() == LENGTH && onInputFinishListener != null) {
            onInputFinishListener.onInputFinish(text.toString());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The digits themselves are never drawn.
        float half = border.getStrokeWidth() / 2;
        float box = (getWidth() - 2 * half) / LENGTH;
        float height = getHeight() - 2 * half;
        int typed = getText().length();
        for (int i = 0; i < LENGTH; i++) {
            float left = half + i * box;
            canvas.drawRect(left, half, left + box, half + height, border);
            if (i < typed) {
                canvas.drawCircle(left + box / 2, half + height / 2, Math.min(box, height) / 8, dot);
            }
        }
    }
}
