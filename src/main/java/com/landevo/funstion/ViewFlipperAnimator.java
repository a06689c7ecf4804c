/*
 * Wraps a ViewFlipper with one of several animation sets, chosen by a style index, so pages can be
 * switched with either a forward pair or a reverse pair of in/out animations. The constructor
 * loads all four animations once. showDetailPage installs the forward pair before jumping to a
 * child. flipToPage installs the reverse pair, and setCurrentPage chooses between the two by
 * comparing the target with the shown child. The alias methods all end in one of these two calls
 * or in getCurrentPage. The animations are set on the flipper just before each change, so the pair
 * installed by the last call also governs any later change made directly through getFlipper().
 */
package com.landevo.funstion;

import android.app.Activity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.tattoodesign.onbody.tatoophotoeditor.R;

public final class ViewFlipperAnimator {
    /**
     * Forward pair, installed by showDetailPage.
     */
    private Animation inAnimation, outAnimation;
    /**
     * Reverse pair, installed by flipToPage.
     */
    private Animation reverseInAnimation, reverseOutAnimation;
    private Activity activity;
    /**
     * Style index read only by the constructor; 0 to 4 are the recognised values.
     */
    private int animationStyle = 0;
    private ViewFlipper flipper;

    public ViewFlipperAnimator(Activity activity, int resouceFlip) {
        this(activity, resouceFlip, 0);
    }

    public ViewFlipperAnimator(Activity activity, int resouceFlip, int animIdx) {
        // The flipper is looked up in the activity's current content view, so setContentView must
        // already have run. An unknown id yields null, and every later flip then throws.
        this(activity, (ViewFlipper) activity.findViewById(resouceFlip), animIdx);
    }

    public ViewFlipperAnimator(Activity activity, ViewFlipper viewFlipper, int animIdx) {
        this.activity = activity;
        animationStyle = animIdx;
        flipper = viewFlipper;
        // Style 0 and style 1 load distinct left and right slide pairs. Styles 2 (scale), 3 (fade)
        // and 4 (bottom bar) load the same resources for the forward and reverse pairs. Any other
        // index leaves all four fields null, so the flipper is handed null animations.
        if (animationStyle == 0) {
            this.inAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.trans_in_animation_left);
            this.outAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.trans_out_animation_left);
            this.reverseInAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.trans_in_animation_right);
            this.reverseOutAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.trans_out_animation_right);
        } else if (animationStyle == 4) {
            this.inAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.bottobar_in_animation);
            this.outAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.bottobar_out_animation);
            this.reverseInAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.bottobar_in_animation);
            this.reverseOutAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.bottobar_out_animation);
        } else if (animationStyle == 1) {
            this.inAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.trans2_in_animation_left);
            this.outAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.trans2_out_animation_left);
            this.reverseInAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.trans2_in_animation_right);
            this.reverseOutAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.trans2_out_animation_right);
        } else if (animationStyle == 3) {
            this.inAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.fadeout);
            this.outAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.fadein);
            this.reverseInAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.fadeout);
            this.reverseOutAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.fadein);
        } else if (animationStyle == 2) {
            this.inAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.scale_in_vf);
            this.outAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.scale_out_vf);
            this.reverseInAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.scale_in_vf);
            this.reverseOutAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.scale_out_vf);
        }
    }

    public final void showDetailPage(int page) {
        // Both animations must be set before setDisplayedChild, because the flipper uses whatever
        // is installed at the moment of the switch.
        this.flipper.setInAnimation(this.inAnimation);
        this.flipper.setOutAnimation(this.outAnimation);
        this.flipper.setDisplayedChild(page);
    }

    /** Forward to a page (the editors' tool panels). */
    public final void showPanel(int page) {
        showDetailPage(page);
    }

    /** Back to a page. */
    public final void showFirstChild(int page) {
        flipToPage(page);
    }

    public final void showIndex(int page) {
        flipToPage(page);
    }

    public final void flipToPage(int page) {
        this.flipper.setInAnimation(this.reverseInAnimation);
        this.flipper.setOutAnimation(this.reverseOutAnimation);
        // -1 means "the next child" rather than a fixed index, so showNext is used with the
        // reverse animations.
        if (page != -1) {
            this.flipper.setDisplayedChild(page);
        } else {
            this.flipper.showNext();
        }
    }

    public final int getCurrentPage() {
        // Zero-based index of the child the flipper currently shows.
        return this.flipper.getDisplayedChild();
    }

    public final int getDisplayedChild() {
        return getCurrentPage();
    }

    public final int getDisplayedIndex() {
        return getCurrentPage();
    }

    public final ViewFlipper getFlipper() {
        return this.flipper;
    }

    public final int getDisplayedPage() {
        return getCurrentPage();
    }

    /**
     * Goes to the page with the forward animation when it lies after the shown one, otherwise
     * with the reverse animation.
     */
    public final void setCurrentPage(int page) {
        // Example: with child 1 shown, page 3 goes forward. Page 1 or page 0 uses the reverse
        // pair, so asking again for the shown page still installs the reverse animations.
        if (page > getCurrentPage()) {
            showDetailPage(page);
        } else {
            flipToPage(page);
        }
    }

    public final void showPage(int page) {
        setCurrentPage(page);
    }
}
