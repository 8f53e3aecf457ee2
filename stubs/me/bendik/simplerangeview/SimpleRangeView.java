// Stand-in for the SimpleRangeView library (me.bendik.simplerangeview), which no served repository
// holds: a horizontal track of whole-number steps 0..25 with two thumbs, start and end. Dragging a
// thumb moves it step by step (start never passes end) and reports the new value to the listener.
package me.bendik.simplerangeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SimpleRangeView extends View {

    public interface OnTrackRangeListener {
        void onStartRangeChanged(SimpleRangeView rangeView, int start);

        void onEndRangeChanged(SimpleRangeView rangeView, int end);
    }

    /** Number of steps: values run from 0 to count - 1. */
    private final int count = 26;
    private int start = 0;
    private int end = count - 1;
    private OnTrackRangeListener listener;
    /** The thumb being dragged: 0 none, 1 start, 2 end. */
    private int dragging;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public SimpleRangeView(Context context) {
        this(context, null);
    }

    /**
     * The attribute set is only handed on to View and none of its values are read, so the step
     * count, colours and sizes stay fixed, unlike the library, which reads such settings from XML
     * attributes.
     */
    public SimpleRangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(4 * density);
        rangePaint.setColor(Color.rgb(0, 121, 107));
        rangePaint.setStrokeWidth(4 * density);
    }

    public void setOnTrackRangeListener(OnTrackRangeListener listener) {
        this.listener = listener;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public void setStart(int start) {
        this.start = Math.max(0, Math.min(start, end));
        invalidate();
    }

    public void setEnd(int end) {
        this.end = Math.min(count - 1, Math.max(end, start));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (40 * density), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    private float left() {
        return getPaddingLeft() + 12 * density;
    }

    private float right() {
        return getWidth() - getPaddingRight() - 12 * density;
    }

    private float xOf(int value) {
        return left() + (right() - left()) * value / (count - 1);
    }

    private int valueAt(float x) {
        float width = Math.max(1, right() - left());
        int value = Math.round((x - left()) / width * (count - 1));
        return Math.max(0, Math.min(count - 1, value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        canvas.drawLine(left(), y, right(), y, trackPaint);
        canvas.drawLine(xOf(start), y, xOf(end), y, rangePaint);
        canvas.drawCircle(xOf(start), y, 10 * density, rangePaint);
        canvas.drawCircle(xOf(end), y, 10 * density, rangePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int value = valueAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken; on a tie, the side the touch is on.
                float toStart = Math.abs(event.getX() - xOf(start));
                float toEnd = Math.abs(event.getX() - xOf(end));
                dragging = toStart < toEnd || (toStart == toEnd && value < start) ? 1 : 2;
                getParent().requestDisallowInterceptTouchEvent(true);
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_UP:
                moveThumb(value);
                dragging = 0;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = 0;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveThumb(int value) {
        if (dragging == 1) {
            int newStart = Math.min(value, end);
            if (newStart != start) {
                start = newStart;
                invalidate();
                if (listener != null) {
                    listener.onStartRangeChanged(this, start);
                }
            }
        } else if (dragging == 2) {
            int newEnd = Math.max(value, start);
            if (newEnd != end) {
                end = newEnd;
                invalidate();
                if (listener != null) {
                    listener.onEndRangeChanged(this, end);
                }
            }
        }
    }
}
