/*
 * Stand-in for appyvet material-range-bar's com.appyvet.materialrangebar.RangeBar (the library is
 * not served here). A bar of discrete ticks with a left and a right pin that snap to the ticks;
 * dragging a pin or setRangePinsByIndices moves it, and the listener hears of every change of the
 * pin indices together with the pins' values. Ticks run from tickStart to tickEnd by
 * tickInterval, read from the layout (app:mrb_tickStart / app:tickStart and so on; 0, 5 and 1
 * when absent), and app:mrb_rangeBar="false" (or app:rangeBar) leaves only the right pin, the left
 * index staying 0. A pin's value is its tick value, written without ".0" when whole.
 */
package com.appyvet.materialrangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class RangeBar extends View {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private static final int PIN_COLOR = 0xff3f51b5;

    private float tickStart = 0;
    private float tickEnd = 5;
    private float tickInterval = 1;
    private boolean isRangeBar = true;
    private int tickCount;
    private int leftIndex;
    private int rightIndex;
    private OnRangeBarChangeListener listener;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    /** The pin being dragged: 0 none, 1 left, 2 right. */
    private int dragging;

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        if (attrs != null) {
            tickStart = readFloat(attrs, "tickStart", tickStart);
            tickEnd = readFloat(attrs, "tickEnd", tickEnd);
            tickInterval = readFloat(attrs, "tickInterval", tickInterval);
            isRangeBar = attrs.getAttributeBooleanValue(APP_NS, "mrb_rangeBar",
                    attrs.getAttributeBooleanValue(APP_NS, "rangeBar", true));
        }
        if (tickInterval <= 0) {
            tickInterval = 1;
        }
        tickCount = Math.max(2, (int) ((tickEnd - tickStart) / tickInterval) + 1);
        leftIndex = 0;
        rightIndex = tickCount - 1;

        // Colors and stroke widths are fixed here, while the library reads its pin and bar colors
        // from layout attributes.
        barPaint.setColor(Color.LTGRAY);
        barPaint.setStrokeWidth(2 * density);
        linePaint.setColor(PIN_COLOR);
        linePaint.setStrokeWidth(4 * density);
        pinPaint.setColor(PIN_COLOR);
        textPaint.setColor(PIN_COLOR);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Reads app:mrb_NAME or app:NAME as a float, following a resource reference if given one. */
    private float readFloat(AttributeSet attrs, String name, float defaultValue) {
        for (String attr : new String[] {"mrb_" + name, name}) {
            String value = attrs.getAttributeValue(APP_NS, attr);
            if (value == null) {
                continue;
            }
            int resId = attrs.getAttributeResourceValue(APP_NS, attr, 0);
            if (resId != 0) {
                TypedValue typedValue = new TypedValue();
                getResources().getValue(resId, typedValue, true);
                CharSequence resolved = typedValue.coerceToString();
                value = resolved == null ? null : resolved.toString();
            }
            try {
                return value == null ? defaultValue : Float.parseFloat(value);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the pins to these tick indices (0-based); indices outside the bar are clamped to it,
     * and a left index past the right one is taken as the right one.
     */
    public void setRangePinsByIndices(int leftPinIndex, int rightPinIndex) {
        // Out-of-range indices are clamped here, while the library's setRangePinsByIndices throws
        // IllegalArgumentException for them.
        int right = clamp(rightPinIndex);
        int left = isRangeBar ? Math.min(clamp(leftPinIndex), right) : 0;
        movePins(left, right);
    }

    private int clamp(int index) {
        return Math.max(0, Math.min(tickCount - 1, index));
    }

    private void movePins(int left, int right) {
        if (left == leftIndex && right == rightIndex) {
            return;
        }
        leftIndex = left;
        rightIndex = right;
        invalidate();
        if (listener != null) {
            listener.onRangeChangeListener(this, leftIndex, rightIndex,
                    getPinValue(leftIndex), getPinValue(rightIndex));
        }
    }

    private String getPinValue(int index) {
        float value = index == tickCount - 1 ? tickEnd : tickStart + index * tickInterval;
        if (value == Math.rint(value)) {
            return String.valueOf((int) value);
        }
        return String.valueOf(value);
    }

    private float barLeft() {
        return getPaddingLeft() + 12 * density;
    }

    private float barRight() {
        return getWidth() - getPaddingRight() - 12 * density;
    }

    private float xOf(int index) {
        return barLeft() + (barRight() - barLeft()) * index / (tickCount - 1);
    }

    private int nearestIndex(float x) {
        float step = (barRight() - barLeft()) / (tickCount - 1);
        return clamp(step <= 0 ? 0 : Math.round((x - barLeft()) / step));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(Math.round(250 * density), widthMeasureSpec);
        int height = resolveSize(Math.round(56 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() * 2 / 3f;
        float radius = 8 * density;
        canvas.drawLine(barLeft(), y, barRight(), y, barPaint);
        float leftX = isRangeBar ? xOf(leftIndex) : barLeft();
        float rightX = xOf(rightIndex);
        canvas.drawLine(leftX, y, rightX, y, linePaint);
        if (isRangeBar) {
            canvas.drawCircle(leftX, y, radius, pinPaint);
            canvas.drawText(getPinValue(leftIndex), leftX, y - radius - 4 * density, textPaint);
        }
        canvas.drawCircle(rightX, y, radius, pinPaint);
        canvas.drawText(getPinValue(rightIndex), rightX, y - radius - 4 * density, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer pin is taken; on a tie the one the finger is past.
                if (isRangeBar && (Math.abs(x - xOf(leftIndex)) < Math.abs(x - xOf(rightIndex))
                        || (leftIndex == rightIndex && x < xOf(leftIndex)))) {
                    dragging = 1;
                } else {
                    dragging = 2;
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                dragTo(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragTo(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragTo(x);
                dragging = 0;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return false;
        }
    }

    private void dragTo(float x) {
        int index = nearestIndex(x);
        if (dragging == 1) {
            movePins(Math.min(index, rightIndex), rightIndex);
        } else if (dragging == 2) {
            movePins(leftIndex, isRangeBar ? Math.max(index, leftIndex) : index);
        }
    }

    /** Hears of every change of the pin indices. */
    public interface OnRangeBarChangeListener {

        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex,
                String leftPinValue, String rightPinValue);
    }
}
