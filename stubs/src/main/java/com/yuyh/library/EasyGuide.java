/*
 * Stand-in for EasyGuide (com.yuyh.library, not served). Caller: MyUserFragment.showSupernatant().
 * show() lays a dark overlay over the whole activity (on its window's decor view) with a clear hole over each
 * highlighted view, and the indicator images at the given screen positions. The overlay takes every touch; with
 * dismissAnyWhere(true) a tap anywhere removes it, otherwise only dismiss() does.
 * Highlight shapes: 0 circle, 1 rectangle, 2 oval (the caller passes 2). Views are built in code; no resources
 * of its own (the indicator is the drawable id the caller gives).
 */
package com.yuyh.library;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class EasyGuide {

    private static final int SHAPE_CIRCLE = 0;
    private static final int SHAPE_RECTANGLE = 1;
    private static final int SHAPE_OVAL = 2;
    private static final int DIM_COLOR = 0xB3000000;

    private final Activity activity;
    private final List<View> areaViews;
    private final List<Integer> areaShapes;
    private final List<int[]> indicators;
    private final boolean dismissAnyWhere;
    private GuideLayer layer;

    private EasyGuide(Builder builder) {
        activity = builder.activity;
        areaViews = new ArrayList<>(builder.areaViews);
        areaShapes = new ArrayList<>(builder.areaShapes);
        indicators = new ArrayList<>(builder.indicators);
        dismissAnyWhere = builder.dismissAnyWhere;
    }

    public boolean isShowing() {
        return layer != null && layer.getParent() != null;
    }

    /** Adds the overlay over the activity. */
    public void show() {
        if (isShowing()) {
            return;
        }
        layer = new GuideLayer(activity);
        for (int[] indicator : indicators) {
            ImageView image = new ImageView(activity);
            image.setImageResource(indicator[0]);
            image.setTranslationX(indicator[1]);
            image.setTranslationY(indicator[2]);
            layer.addView(image, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        layer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissAnyWhere) {
                    dismiss();
                }
            }
        });
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(layer, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /** Removes the overlay. */
    public void dismiss() {
        if (isShowing()) {
            ((ViewGroup) layer.getParent()).removeView(layer);
        }
    }

    /** The overlay: dark everywhere except over the highlighted views. */
    private class GuideLayer extends FrameLayout {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final RectF rect = new RectF();
        private final int[] ownLocation = new int[2];
        private final int[] viewLocation = new int[2];

        GuideLayer(Context context) {
            super(context);
            setWillNotDraw(false);
            setClickable(true);
            paint.setColor(DIM_COLOR);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            path.reset();
            path.setFillType(Path.FillType.INVERSE_EVEN_ODD);
            getLocationOnScreen(ownLocation);
            for (int i = 0; i < areaViews.size(); i++) {
                View view = areaViews.get(i);
                view.getLocationOnScreen(viewLocation);
                float left = viewLocation[0] - ownLocation[0];
                float top = viewLocation[1] - ownLocation[1];
                rect.set(left, top, left + view.getWidth(), top + view.getHeight());
                int shape = areaShapes.get(i);
                if (shape == SHAPE_CIRCLE) {
                    float radius = Math.max(rect.width(), rect.height()) / 2f;
                    path.addCircle(rect.centerX(), rect.centerY(), radius, Path.Direction.CW);
                } else if (shape == SHAPE_OVAL) {
                    path.addOval(rect, Path.Direction.CW);
                } else {
                    path.addRect(rect, Path.Direction.CW);
                }
            }
            canvas.drawPath(path, paint);
        }
    }

    public static class Builder {

        private final Activity activity;
        private final List<View> areaViews = new ArrayList<>();
        private final List<Integer> areaShapes = new ArrayList<>();
        private final List<int[]> indicators = new ArrayList<>();
        private boolean dismissAnyWhere = true;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** Highlights view with shape 0 (circle), 1 (rectangle) or 2 (oval). */
        public Builder addHightArea(View view, int shape) {
            areaViews.add(view);
            areaShapes.add(shape);
            return this;
        }

        /** Shows the drawable resId with its top-left corner at (x, y) on the screen. */
        public Builder addIndicator(int resId, int x, int y) {
            indicators.add(new int[]{resId, x, y});
            return this;
        }

        /** Whether a tap anywhere on the overlay dismisses it. */
        public Builder dismissAnyWhere(boolean dismissAnyWhere) {
            this.dismissAnyWhere = dismissAnyWhere;
            return this;
        }

        public EasyGuide build() {
            return new EasyGuide(this);
        }
    }
}
