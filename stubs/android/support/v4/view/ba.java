// Bridge to support-v4 28.0.0 ViewPager.OnPageChangeListener: the code implements only a(int).
package android.support.v4.view;

public interface ba extends ViewPager.OnPageChangeListener {
    /** onPageSelected(int) */
    void a(int position);

    @Override
    default void onPageSelected(int position) {
        a(position);
    }

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    default void onPageScrollStateChanged(int state) {
    }
}
