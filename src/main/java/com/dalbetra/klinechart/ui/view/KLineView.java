package com.dalbetra.klinechart.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dalbetra.klinechart.R;
import com.dalbetra.klinechart.request.bean.KLineInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Candle chart: one candle per KLineInfo, left to right, scaled between the lowest low and the
 * highest high. A rising candle (close >= open) is red, a falling one green, as in the market lists.
 */
public class KLineView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<KLineInfo> data = new ArrayList<>();

    public KLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setData(List<KLineInfo> data) {
        this.data = data == null ? new ArrayList<>() : data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty()) {
            return;
        }
        double max = -Double.MAX_VALUE;
        double min = Double.MAX_VALUE;
        for (KLineInfo info : data) {
            max = Math.max(max, info.getHigh());
            min = Math.min(min, info.getLow());
        }
        float step = (float) getWidth() / data.size();
        for (int i = 0; i < data.size(); i++) {
            KLineInfo info = data.get(i);
            boolean up = info.getClose() >= info.getOpen();
            paint.setColor(getResources().getColor(up ? R.color.chart_red : R.color.chart_green));
            float center = step * i + step / 2;
            canvas.drawLine(center, toY(info.getHigh(), max, min), center, toY(info.getLow(), max, min), paint);
            float top = toY(Math.max(info.getOpen(), info.getClose()), max, min);
            float bottom = toY(Math.min(info.getOpen(), info.getClose()), max, min);
            // A candle with open == close still shows as a thin bar.
            canvas.drawRect(step * i + step / 5, top, step * (i + 1) - step / 5, Math.max(bottom, top + 1), paint);
        }
    }

    /**
     * Price to y: max at the top, min at the bottom; a flat range sits in the middle.
     */
    private float toY(double price, double max, double min) {
        if (max == min) {
            return getHeight() / 2f;
        }
        return (float) ((max - price) / (max - min) * getHeight());
    }
}
