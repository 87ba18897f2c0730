package com.lorvelia.picturecanvas.shape;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The canvas that the shapes are drawn on: it keeps them, draws them, marks the active one with its
 * handles, and keeps a history of their states.
 */
public class TPictureCompilerView extends View {

    public final List<Shape> shapes = new ArrayList<>();
    private final List<List<Shape>> history = new ArrayList<>();
    private Shape activeShape;

    public TPictureCompilerView(Context context) {
        super(context);
    }

    public TPictureCompilerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusableInTouchMode(true);
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** A shape is drawn: it joins the canvas and becomes the active one, and the state is kept. */
    public void onShapeDrawn(Shape shape) {
        if (!shapes.contains(shape)) {
            shapes.add(shape);
        }
        if (activeShape != null && activeShape != shape) {
            activeShape.onDeactivate();
        }
        activeShape = shape;
        recordHistory();
    }

    /** The text shape takes the typed text from now on. */
    public void onTextShapeActivated(TextShape shape) {
        activeShape = shape;
    }

    /** Keeps a copy of every shape as it is now. */
    public void recordHistory() {
        List<Shape> state = new ArrayList<>();
        for (Shape shape : shapes) {
            state.add(shape.duplicate());
        }
        history.add(state);
    }

    public void dropLastHistory() {
        if (!history.isEmpty()) {
            history.remove(history.size() - 1);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Shape shape : shapes) {
            shape.drawShape(canvas);
        }
        if (activeShape != null && shapes.contains(activeShape)) {
            activeShape.drawHandles(canvas);
        }
    }
}
