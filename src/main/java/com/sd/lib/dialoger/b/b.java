package com.sd.lib.dialoger.b;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import com.sd.lib.dialoger.TargetDialoger;
import com.sd.lib.dialoger.impl.FDialoger;

/**
 * A dialoger under its shrunk name (see {@link FDialoger}): {@code e(layout)} / {@code a(view)}
 * set the content, {@code f(id)} finds a view, {@code o()} the activity, {@code p()} the activity as context,
 * {@code q()} the window, {@code s()} the content view, {@code D()} shows next to a target;
 * hooks: {@code a(bundle)} on create, {@code w_()} on start, {@code c()} on stop.
 */
public class b extends FDialoger
{
    public b(Activity activity)
    {
        super(activity);
    }

    public b(Activity activity, int themeResId)
    {
        super(activity, themeResId);
    }

    protected void a(Bundle savedInstanceState)
    {
    }

    protected void w_()
    {
    }

    protected void c()
    {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        a(savedInstanceState);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        w_();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        c();
    }

    public void e(int layoutId)
    {
        setContentView(layoutId);
    }

    public void a(View view)
    {
        setContentView(view);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V f(int id)
    {
        return (V) findViewById(id);
    }

    public Activity o()
    {
        return getActivity();
    }

    public Activity p()
    {
        return getActivity();
    }

    public Window q()
    {
        return getWindow();
    }

    public View s()
    {
        return getContentView();
    }

    public TargetDialoger D()
    {
        return target();
    }

    @Override
    protected final boolean onTouchOutside(MotionEvent event)
    {
        return a(event);
    }

    /** A touch went down outside the content; see {@link FDialoger#onTouchOutside(MotionEvent)}. */
    public boolean a(MotionEvent event)
    {
        return super.onTouchOutside(event);
    }
}
