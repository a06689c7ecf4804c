/*
 * Wraps a PopupWindow with shared setup for popups anchored to views. The constructor creates the
 * window, installs OutsideTouchListener and fetches the WindowManager for subclasses that measure
 * the screen. setContentView must be called before prepareWindow, or prepareWindow throws.
 * Subclasses call prepareWindow before showing the window.
 */
package com.landevo.e;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class BasePopup {
    protected Context context;
    protected WindowManager windowManager;
    protected PopupWindow window;
    private View contentView;
    private Drawable background = null;

    /**
     * The touch interceptor receives this object, so outside taps close this window.
     */
    public  BasePopup(Context paramContext) {
        this.context = paramContext;
        PopupWindow localPopupWindow = new PopupWindow(paramContext);
        this.window = localPopupWindow;
        localPopupWindow.setTouchInterceptor(new OutsideTouchListener(this));
        this.windowManager = ((WindowManager) paramContext.getSystemService(Context.WINDOW_SERVICE));
    }

    /**
     * Called before each show. It sets both sizes to -2 (wrap content) and makes the window
     * touchable, focusable and closable by outside touches.
     */
    protected final void prepareWindow(){
        if (this.contentView != null) {
            this.window.setBackgroundDrawable(new BitmapDrawable());
            this.window.setWidth(-2);
            this.window.setHeight(-2);
            this.window.setTouchable(true);
            this.window.setFocusable(true);
            this.window.setOutsideTouchable(true);
            this.window.setContentView(this.contentView);
            return;
        }
        // This is reached only when contentView is still null, meaning setContentView was never
        // called.
        throw new IllegalStateException("setContentView was not called with a view to display.");
    }

    protected void onDismiss(){
    }

    /**
     * The view is kept so that prepareWindow can check it and apply it again.
     */
    public final void setContentView(View paramView){
        this.contentView = paramView;
        this.window.setContentView(paramView);
    }

    public final void setOnDismissListener(PopupWindow.OnDismissListener paramOnDismissListener){
        this.window.setOnDismissListener(paramOnDismissListener);
    }

    public final void dismiss(){
        this.window.dismiss();
    }
}
