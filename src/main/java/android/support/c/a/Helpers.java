/*
 * Static helpers for screens and dialogs. They size a dialog's window over a transparent
 * background, toggle a view by id, start the result activity with a file Uri, pick random distinct
 * indices, build a Volley request queue, and test for the main thread, which Utils.checkMainThread
 * and checkNotMainThread rely on. The other methods build fresh lists of SlotLayout, AssetItem and
 * ImageSource entries. Bundled images come from assets(folder, count) and hosted packs from
 * remote(folder), so adding a pack takes one call to either. No state is kept between calls.
 */
package android.support.c.a;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.Volley;
import com.landevo.main.NE_ResuitActivity;
import com.landevo.model.AssetItem;
import com.landevo.model.ImageSource;
import com.landevo.model.SlotLayout;
import com.tattoodesign.onbody.tatoophotoeditor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's shared helpers: dialog windows, view visibility, random picks, the request queue,
 * the result screen after a save, and the lists of the editor's packs and frames.
 */
public final class Helpers {

    /** Window of the full-size dialogs (paint, progress, stickers). */
    public static void setFullWindow(Dialog dialog) {
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Both dimensions are MATCH_PARENT, unlike setWideWindow, which keeps the height at
        // WRAP_CONTENT.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** Window of the other dialogs: as wide as the screen, as high as their content. */
    public static void setWideWindow(Dialog dialog) {
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static void setVisibility(Activity activity, int viewId, int visibility) {
        View view = activity.findViewById(viewId);
        // findViewById gives null when the id is not in the current layout, so a missing view is
        // skipped instead of throwing.
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /** Opens the result screen for a photo that was just saved. */
    public static void showResult(Activity activity, String path) {
        Intent intent = new Intent(activity, NE_ResuitActivity.class);
        intent.setAction(Intent.ACTION_SEND);
        // The path travels as the intent's data, wrapped by Uri.fromFile, and not as an extra.
        intent.setData(Uri.fromFile(new File(path)));
        activity.startActivity(intent);
    }

    /** Up to count distinct indices below size, in random order. */
    public static List randomIndices(int count, int size) {
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            indices.add(i);
        }
        Collections.shuffle(indices);
        // For count 3 and size 5, the shuffled [0..4] might give [4, 0, 2]. A count above size
        // returns all indices, size 0 gives an empty list, and a negative count makes subList
        // throw. The copy detaches the result from the shuffled list.
        return new ArrayList<>(indices.subList(0, Math.min(count, size)));
    }

    public static RequestQueue newRequestQueue(Context context, HttpStack stack) {
        return Volley.newRequestQueue(context, stack);
    }

    public static boolean isMainThread() {
        // An identity comparison. On a thread without a Looper, myLooper is null, so the result is
        // false.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /** The blur screen's layouts: the sharp photo (slot 2) over its blurred copy (slot 1). */
    public static List blurLayouts(Activity activity) {
        List list = new ArrayList();
        // All three share R.layout.blurframe and differ only in the drawable and the second array
        // value (8, 6, 10), which lies outside the 1 to 3 range used in collageLayouts.
        list.add(new SlotLayout(6, activity, R.layout.blurframe, R.drawable.blurlayout1, 2, new int[]{1, 8}));
        list.add(new SlotLayout(7, activity, R.layout.blurframe, R.drawable.blurlayout2, 2, new int[]{1, 6}));
        list.add(new SlotLayout(8, activity, R.layout.blurframe, R.drawable.blurlayout3, 2, new int[]{1, 10}));
        return list;
    }

    /** Effect overlays, after a "none" entry: the pickers clear the overlay at position 0. */
    public static List effects() {
        List list = assets("effect", 6);
        // Inserting at index 0 shifts the six bundled entries to positions 1 to 6, for seven in
        // all.
        list.add(0, new ImageSource("file:///android_asset/effect/none.png"));
        return list;
    }

    /** Text bubble styles: thumbnail, background and text colour. */
    public static List textStyles() {
        List list = new ArrayList();
        // The three styles share one background drawable and white text and differ only in the
        // third color.
        list.add(new AssetItem(R.drawable.smsstyle1, R.drawable.smssimple2, Color.BLACK, Color.WHITE));
        list.add(new AssetItem(R.drawable.smsstyle2, R.drawable.smssimple2, Color.RED, Color.WHITE));
        list.add(new AssetItem(R.drawable.smsstyle3, R.drawable.smssimple2, Color.BLUE, Color.WHITE));
        return list;
    }

    public static List lovePack() {
        return remote("love");
    }

    public static List feelPack() {
        return remote("feel");
    }

    public static List tagPack() {
        return remote("tag");
    }

    public static List chatPack() {
        return remote("chat");
    }

    public static List cutePack() {
        return remote("cute");
    }

    public static List flowerPack() {
        return remote("flower");
    }

    /** Valentine pack; also the square frames. */
    public static List valentinePack() {
        return assets("valentine", 4);
    }

    /** Portrait frames. */
    public static List portraitFrames() {
        return assets("frame_portrait", 4);
    }

    /** Landscape frames. */
    public static List landscapeFrames() {
        return assets("frame_landscape", 4);
    }

    public static List earPack() {
        return remote("ear");
    }

    public static List handPack() {
        return remote("hand");
    }

    public static List beardPack() {
        return remote("beard");
    }

    public static List hairPack() {
        return remote("hair");
    }

    public static List hatPack() {
        return remote("hat");
    }

    /** Frames shown first on the collage screen. */
    public static List collageFrames() {
        return assets("frame", 4);
    }

    /** Bundled images: file:///android_asset/folder/folder (i).png. */
    private static List assets(String folder, int count) {
        List list = new ArrayList();
        for (int i = 1; i <= count; i++) {
            String path = "file:///android_asset/" + folder + "/" + folder + " (" + i + ").png";
            list.add(new ImageSource(path));
        }
        return list;
    }

    /** Images of a pack on the image host, in the pack's folder. */
    private static List remote(String folder) {
        List list = new ArrayList();
        for (int i = 1; i <= 12; i++) {
            // For folder "love" and i 1, the entry gets "love1~original.png" and "love/". Every
            // pack built here has exactly 12 entries.
            list.add(new ImageSource(folder + i + "~original.png", folder + "/"));
        }
        return list;
    }
}
