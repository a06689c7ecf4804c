// Bridge to support-v4 28.0.0 android.support.v4.view.PagerAdapter: the code overrides the a/b forms below.
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class z extends PagerAdapter {

    /** getCount() */
    public abstract int a();

    /** isViewFromObject(View, Object) */
    public abstract boolean b(View view, Object object);

    /** instantiateItem(container, position) */
    public abstract Object a(View container, int position);

    /** destroyItem(container, position, object) without the position. */
    public abstract void a(View container, Object object);

    /** getItemPosition(Object) without the object. */
    public int b() {
        return POSITION_UNCHANGED;
    }

    /** notifyDataSetChanged() */
    public void c() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return a();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return b(view, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return a(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        a(container, object);
    }

    @Override
    public int getItemPosition(Object object) {
        return b();
    }
}
