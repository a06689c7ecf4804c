/*
 * Combines a ViewModel lookup-or-create over a store and a factory with unrelated static helpers.
 * The helpers are precondition checks that throw NullPointerException, IllegalArgumentException or
 * IllegalStateException, main-thread checks that delegate to Helpers.isMainThread, quiet closing
 * and chunked stream copying, an enum-range check, and two builders that return fresh lists of
 * SlotLayout and AssetItem entries. Only get(Class) touches instance state, so it needs an
 * instance built with the two-argument constructor. Every other method can be called directly on
 * the class. No static state is kept, so repeated calls to the list builders return equal but
 * separate lists.
 */
package android.arch.lifecycle;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.model.AssetItem;
import com.landevo.model.SlotLayout;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Groups one instance method that looks up or creates a ViewModel by key, plus static
 * precondition checks, stream helpers and fixed lists. The static members need no instance, and
 * none of them reads or writes fields factory or store.
 */
public class Utils {

    /**
     * Read only by get(Class), which calls create on it when the store has no usable entry. It is
     * never reassigned after construction.
     */
    private ViewModelProvider.Factory factory;
    /**
     * get(Class) reads and writes this under the same key, so one store passed to several
     * instances is shared by all of them.
     */
    private ViewModelStore store;

    /**
     * The arguments arrive in the opposite order to the fields: the second argument goes to
     * factory and the first to store.
     */
    public Utils(ViewModelStore store, ViewModelProvider.Factory factory) {
        // Neither argument is checked for null. A null store or factory fails only later, inside
        // get(Class).
        this.factory = factory;
        this.store = store;
    }

    /**
     * Returns the ViewModel stored under the key of the given class if it is an instance of that
     * class; otherwise creates one with the factory and stores it under that key.
     *
     * @param modelClass The class of the ViewModel; local and anonymous classes are rejected.
     * @return The stored or newly created ViewModel.
     */
    public final ViewModel get(Class modelClass) {
        // A null modelClass throws NullPointerException here. Top-level and member classes have a
        // canonical name, so only classes without one, such as local and anonymous classes, reach
        // the throw below.
        String canonicalName = modelClass.getCanonicalName();
        // getCanonicalName returns null for local and anonymous classes, so the check must come
        // before the key is built.
        if (canonicalName == null) {
            // Thrown before the store is touched, so a rejected class leaves the store unchanged.
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key depends only on the class, so every call with the same class and the same store
        // shares one entry. For a class with canonical name "p.Q", the key is
        // "android.arch.lifecycle.ViewModelProvider.DefaultKey:p.Q".
        String key = "android.arch.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        // The lookup runs on every call and nothing is cached in this object, so the store alone
        // decides whether an instance is reused.
        ViewModel viewModel = store.get(key);

        // isInstance is false for null, so a missing entry and an entry of another class both fall
        // through to creation. An entry whose class is a subclass of modelClass passes and is
        // returned.
        if (modelClass.isInstance(viewModel)) {
            // On this path the factory is not called at all. A ViewModel is therefore created at
            // most once per key, as long as the stored entry stays an instance of modelClass.
            return viewModel;
        }

        // The factory's result is stored and returned without any check against modelClass.
        viewModel = factory.create(modelClass);
        // Storing under the same key replaces the entry that failed the instance check, so a later
        // call with this class finds this object.
        store.put(key, viewModel);
        // The object put in the store is the one returned, so the caller and the store hold the
        // same instance.
        return viewModel;
    }


    /**
     * Both fields stay null here, so get(Class) on such an instance throws NullPointerException as
     * soon as it reaches store.get(key).
     */
    public Utils() {

    }

    // Throws if the reference is null.
    public static Object checkNotNull(Object obj) {
        // The return type is Object, so a caller that wants its own type back must cast. For
        // example, (String) checkNotNull(s) gives back s unchanged when s is not null.
        if (obj == null)
            throw new NullPointerException("null reference");
        // The same reference comes back, so the check can wrap an expression inline.
        return obj;
    }
    // Throws if the string is null or empty.
    public static String checkNotEmpty(String str) {
        // TextUtils.isEmpty is true only for null or length 0, so a string of spaces such as " "
        // passes.
        if (TextUtils.isEmpty(str))
            throw new IllegalArgumentException("Given String is empty or null");
        // The same String instance comes back, not a copy, so "a" in gives that very "a" out.
        return str;
    }
    /**
     * String.valueOf turns a null message into the text "null", so the exception is still thrown
     * with a message.
     */
    public static String checkNotEmpty(String str, Object message) {
        // Same emptiness rule as checkNotEmpty(String). Only the message differs, and it is turned
        // into text only when the check fails.
        if (TextUtils.isEmpty(str))
            throw new IllegalArgumentException(String.valueOf(message));
        return str;
    }
    /**
     * Same rule as checkNotNull(Object), but with a caller-supplied message; a null message gives the text
     * "null".
     */
    public static Object checkNotNull(Object obj, Object message) {
        // Unlike checkNotEmpty, this accepts any non-null object, including an empty string.
        if (obj == null)
            throw new NullPointerException(String.valueOf(message));
        return obj;
    }
    /**
     * Throws IllegalStateException; checkArgument(boolean) is the variant that throws
     * IllegalArgumentException.
     */
    public static void checkState(boolean expression) {
        // The exception carries no message; the two-argument form is the one to use when the
        // failure needs explaining.
        if (!expression) {
            throw new IllegalStateException();
        }
    }
    /**
     * String.valueOf(Object) is used, so a non-String message is turned into text through its
     * toString, and a null one becomes "null".
     */
    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }
    /**
     * Unlike the two-argument form, this one throws IllegalArgumentException. The message is
     * formatted only when the check fails. A template that does not match its arguments throws a
     * format exception in place of the intended one.
     */
    public static void checkArgument(boolean expression, String errorMessageTemplate, Object... errorMessageArgs) {
        // For example, checkArgument(false, "size %d", 3) throws with the message "size 3".
        // String.format ignores extra arguments beyond the template's specifiers, and a null
        // template makes it throw NullPointerException.
        if (!expression) {
            throw new IllegalArgumentException(String.format(errorMessageTemplate, errorMessageArgs));
        }
    }
    /**
     * Throws an IllegalArgumentException with no message when expression is false; nothing is
     * formatted.
     */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
    /**
     * Passes only when android.support.c.a.Helpers.isMainThread() returns true; checkNotMainThread(String) passes only when it
     * returns false.
     */
    public static void checkMainThread(String extraMessage) {
        // Helpers.isMainThread compares Looper.getMainLooper() with Looper.myLooper(). A
        // background thread without a Looper gets null from myLooper, so the check fails there and
        // this throws.
        if (!android.support.c.a.Helpers.isMainThread()) {
            // extraMessage goes straight to the exception, so a null message stays null instead of
            // becoming "null" as in the String.valueOf variants.
            throw new IllegalStateException(extraMessage);
        }
    }

    /**
     * Exact opposite of checkMainThread(String).
     */
    public static void checkNotMainThread(String extraMessage) {
        // Any thread other than the one owning the main Looper passes here, including pool threads
        // that have no Looper.
        if (android.support.c.a.Helpers.isMainThread()) {
            throw new IllegalStateException(extraMessage);
        }
    }

    // Closes the stream, ignoring null and any IOException.
    public static void closeQuietly(Closeable closeable) {
        try {
            // Only IOException is caught; a RuntimeException thrown by close still propagates.
            if (closeable != null) {
                // A null closeable is skipped without error, which lets copy call this on each
                // stream without checking first.
                closeable.close();
            }
        } catch (IOException ignored) {
        }
    }
    // Copies in 1024-byte chunks and returns the byte count; the int argument is not used.
    public static long copy(InputStream from, OutputStream to, boolean closeStreams, int bufferSize) throws IOException {
        // A new buffer is allocated on every call, so concurrent copies never share it.
        byte[] buf = new byte[1024];
        // Counts only bytes actually written. For a 2500-byte stream whose reads each fill the
        // buffer, the loop writes 1024, 1024 and 452 and returns 2500.
        long total = 0;
        // The try covers the whole loop, so the finally block runs both after a normal end of
        // stream and when read or write throws.
        try {
            while (true) {
                // read may return any count from 0 to 1024. A zero count writes nothing and the
                // loop tries again; only -1 ends the copy.
                int r = from.read(buf, 0, 1024);
                if (r == -1) {
                    break;
                }
                // Only the first r bytes go out, so leftover bytes from an earlier, longer read
                // never reach the output. Nothing here calls flush on to.
                to.write(buf, 0, r);
                // The total is a long, so copies past 2^31 - 1 bytes do not overflow the count.
                total += r;
            }
        } finally {
            // With closeStreams false, the caller keeps ownership of both streams, and they stay
            // open even while an IOException is propagating.
            if (closeStreams) {
                // The input is closed before the output. Any IOException from either close is
                // dropped, so it cannot replace the exception that ended the copy.
                closeQuietly(from);
                closeQuietly(to);
            }
        }
        // Reached only when the loop ended on -1. A failing read or write leaves through the
        // exception instead, and the count is not returned.
        return total;
    }

    // Accepts 0, 1 and 1000; any other value throws.
    public static int checkEnumBoolean(int value) {
        // 1000 is accepted alongside 0 and 1. Every other value, including 2 and negatives,
        // throws.
        switch (value) {
            case 1000:
            case 0:
            case 1:
                // The accepted value is returned unchanged, so the call can wrap an expression.
                return value;
        }
        // For input 2 the message reads "2 is not a valid enum EnumBoolean".
        throw new IllegalArgumentException(value + " is not a valid enum EnumBoolean");
    }
    /**
     * Builds a new list and new SlotLayout objects on every call. Any grid_id outside 1 to 9 gives
     * an empty list. In every branch the fifth argument equals grid_id, and the int array holds
     * exactly grid_id values, each from 1 to 3. For example, grid_id 4 gives arrays of four
     * entries such as {2,2,2,2}. No first-argument value appears twice in this method.
     */
    public static List collageLayouts(Activity context, int grid_id){
        // The list is typed SlotLayout inside but returned as a raw List, so callers get unchecked
        // elements. Every SlotLayout receives the same Activity reference, and context is not
        // checked for null here.
        List<SlotLayout> slotLayout = new ArrayList<>();
        // The branches are separate if statements rather than else-if, but each tests a different
        // constant, so for 1 to 9 exactly one body runs. This branch adds 29 entries, each with
        // the one-element array {1}.
        if (grid_id == 1){
            // Entries in one branch keep their insertion order in the returned list, so the order
            // written here is the order callers see.
            slotLayout.add(new SlotLayout(0, context, R.layout.collage1, R.drawable.collage1_1 , 1,new int[]{1}));
            slotLayout.add(new SlotLayout(63, context, R.layout.collage1a, R.drawable.collage1_2 , 1,new int[]{1}));
            slotLayout.add(new SlotLayout(64, context, R.layout.collage1b, R.drawable.collage1_3 , 1,new int[]{1}));
            slotLayout.add(new SlotLayout(65, context, R.layout.collage1c, R.drawable.collage1_4 , 1,new int[]{1}));
            slotLayout.add(new SlotLayout(120, context, R.layout.collage1d, R.drawable.collage1_5 , 1,new int[]{1}));
            // From here on, each first-argument value is 133 plus the suffix of its layout and
            // drawable names: 134 goes with collage1g_1 and 160 with collage1g_27. A gap in the
            // values matches a gap in that numbering.
            slotLayout.add(new SlotLayout(134, context, R.layout.collage1g_1, R.drawable.collage1g_1, 1, new int[]{1}));
            slotLayout.add(new SlotLayout(135, context, R.layout.collage1g_2, R.drawable.collage1g_2, 1, new int[]{1}));
            slotLayout.add(new SlotLayout(136, context, R.layout.collage1g_3, R.drawable.collage1g_3, 1, new int[]{1}));
            slotLayout.add(new SlotLayout(137, context, R.layout.collage1g_4, R.drawable.collage1g_4, 1, new int[]{1}));
            slotLayout.add(new SlotLayout(138, context, R.layout.collage1g_5, R.drawable.collage1g_5, 1, new int[]{1}));
            slotLayout.add(new SlotLayout(139, context, R.layout.collage1g_6, R.drawable.collage1g_6, 1, new int[]{1}));
            slotLayout.add(new SlotLayout(140, context, R.layout.collage1g_7, R.drawable.collage1g_7, 1, new int[]{1}));
            slotLayout.add(new SlotLayout(141, context, R.layout.collage1g_8, R.drawable.collage1g_8, 1, new int[]{1}));
            slotLayout.add(new SlotLayout(142, context, R.layout.collage1g_9, R.drawable.collage1g_9, 1, new int[]{1}));
            slotLayout.add(new SlotLayout(143, context, R.layout.collage1g_10, R.drawable.collage1g_10, 1, new int[]{1}));
            slotLayout.add(new SlotLayout(144, context, R.layout.collage1g_11, R.drawable.collage1g_11, 1, new int[]{1}));
            slotLayout.add(new SlotLayout(145, context, R.layout.collage1g_12, R.drawable.collage1g_12, 1, new int[]{1}));
            slotLayout.add(new SlotLayout(146, context, R.layout.collage1g_13, R.drawable.collage1g_13, 1, new int[]{1}));
            slotLayout.add(new SlotLayout(147, context, R.layout.collage1g_14, R.drawable.collage1g_14, 1, new int[]{1}));
            // The first-argument values in this branch skip 148, 153 and 157.
            slotLayout.add(new SlotLayout(149, context, R.layout.collage1g_16, R.drawable.collage1g_16, 1, new int[]{1}));
            slotLayout.add(new SlotLayout(150, context, R.layout.collage1g_17, R.drawable.collage1g_17, 1, new int[]{1}));
            slotLayout.add(new SlotLayout(151, context, R.layout.collage1g_18, R.drawable.collage1g_18, 1, new int[]{1}));
            slotLayout.add(new SlotLayout(152, context, R.layout.collage1g_19, R.drawable.collage1g_19, 1, new int[]{1}));
            slotLayout.add(new SlotLayout(154, context, R.layout.collage1g_21, R.drawable.collage1g_21, 1, new int[]{1}));
            slotLayout.add(new SlotLayout(155, context, R.layout.collage1g_22, R.drawable.collage1g_22, 1, new int[]{1}));
            slotLayout.add(new SlotLayout(156, context, R.layout.collage1g_23, R.drawable.collage1g_23, 1, new int[]{1}));
            slotLayout.add(new SlotLayout(158, context, R.layout.collage1g_25, R.drawable.collage1g_25, 1, new int[]{1}));
            slotLayout.add(new SlotLayout(159, context, R.layout.collage1g_26, R.drawable.collage1g_26, 1, new int[]{1}));
            slotLayout.add(new SlotLayout(160, context, R.layout.collage1g_27, R.drawable.collage1g_27, 1, new int[]{1}));
        }
        // 23 entries, every array of length 2. Values 72 to 77 are absent here because they belong
        // to the grid_id 3 branch.
        if (grid_id == 2){
            slotLayout.add(new SlotLayout(66, context, R.layout.collage2a, R.drawable.collage2_1 , 2,new int[]{3,1}));
            slotLayout.add(new SlotLayout(67, context, R.layout.collage2b, R.drawable.collage2_2 , 2,new int[]{3,1}));
            slotLayout.add(new SlotLayout(68, context, R.layout.collage2c, R.drawable.collage2_3 , 2,new int[]{3,1}));
            slotLayout.add(new SlotLayout(69, context, R.layout.collage2d, R.drawable.collage2_4 , 2,new int[]{1,2}));
            slotLayout.add(new SlotLayout(70, context, R.layout.collage2e, R.drawable.collage2_5 , 2,new int[]{1,2}));
            slotLayout.add(new SlotLayout(71, context, R.layout.collage2f, R.drawable.collage2_6 , 2,new int[]{3,1}));
            slotLayout.add(new SlotLayout(78, context, R.layout.collage2g, R.drawable.collage2_7 , 2,new int[]{2,1}));

            // The first-argument values in this branch are not ascending: 66 to 78 come first,
            // then 1, 11, 12, 15, 24, 25 and the 1001 range.
            slotLayout.add(new SlotLayout(1, context, R.layout.collage2, R.drawable.collage2_8 , 2,new int[]{2,2}));
            slotLayout.add(new SlotLayout(11, context, R.layout.collage12, R.drawable.collage2_9 , 2,new int[]{2,1}));
            slotLayout.add(new SlotLayout(12, context, R.layout.collage13, R.drawable.collage2_10 , 2,new int[]{1,2}));
            slotLayout.add(new SlotLayout(15, context, R.layout.collage16, R.drawable.collage2_11 , 2,new int[]{1,1}));
            slotLayout.add(new SlotLayout(24, context, R.layout.collage25, R.drawable.collage2_12 , 2,new int[]{1,1}));
            slotLayout.add(new SlotLayout(25, context, R.layout.collage26, R.drawable.collage2_13 , 2,new int[]{1,1}));
            // From 1001 to 1008 the layout suffix runs from 27 to 34 and the drawable suffix from
            // 14 to 21, one step per entry.
            slotLayout.add(new SlotLayout(1001, context, R.layout.collage27, R.drawable.collage2_14, 2, new int[]{1,2}));
            slotLayout.add(new SlotLayout(1002, context, R.layout.collage28, R.drawable.collage2_15, 2, new int[]{1,2}));
            slotLayout.add(new SlotLayout(1003, context, R.layout.collage29, R.drawable.collage2_16, 2, new int[]{1,2}));
            slotLayout.add(new SlotLayout(1004, context, R.layout.collage30, R.drawable.collage2_17, 2, new int[]{1,2}));
            slotLayout.add(new SlotLayout(1005, context, R.layout.collage31, R.drawable.collage2_18, 2, new int[]{1,2}));
            slotLayout.add(new SlotLayout(1006, context, R.layout.collage32, R.drawable.collage2_19, 2, new int[]{1,2}));
            slotLayout.add(new SlotLayout(1007, context, R.layout.collage33, R.drawable.collage2_20, 2, new int[]{1,2}));
            slotLayout.add(new SlotLayout(1008, context, R.layout.collage34, R.drawable.collage2_21, 2, new int[]{1,2}));
            // 1010 is added before 1009, so list order does not follow the first-argument values.
            slotLayout.add(new SlotLayout(1010, context, R.layout.collage34b, R.drawable.collage2_22, 2, new int[]{1,2}));
            slotLayout.add(new SlotLayout(1009, context, R.layout.collage34a, R.drawable.collage2_23, 2, new int[]{1,2}));

        }
        // 29 entries with three-element arrays. Each base layout is followed by its lettered
        // variants, so the list groups, for example, 16, 122, 123, 124 and 128 (collage17 to
        // collage17d) instead of following the first-argument values.
        if (grid_id == 3){
            slotLayout.add(new SlotLayout(72, context, R.layout.collage3a, R.drawable.collage3_1 , 3,new int[]{3,3,1}));
            slotLayout.add(new SlotLayout(73, context, R.layout.collage3b, R.drawable.collage3_2 , 3,new int[]{1,3,3}));
            slotLayout.add(new SlotLayout(74, context, R.layout.collage3c, R.drawable.collage3_3 , 3,new int[]{2,2,2}));
            slotLayout.add(new SlotLayout(75, context, R.layout.collage3d, R.drawable.collage3_4 , 3,new int[]{1,1,1}));
            slotLayout.add(new SlotLayout(76, context, R.layout.collage3e, R.drawable.collage3_5 , 3,new int[]{2,2,2}));
            slotLayout.add(new SlotLayout(77, context, R.layout.collage3f, R.drawable.collage3_6 ,3,new int[]{2,2,2}));
            slotLayout.add(new SlotLayout(2, context, R.layout.collage3,R.drawable.collage3_7, 3,new int[]{2,2,2}));
            slotLayout.add(new SlotLayout(125, context, R.layout.collage3a1, R.drawable.collage3_21,3,new int[]{2,2,2}));
            slotLayout.add(new SlotLayout(126, context, R.layout.collage3a2, R.drawable.collage3_22 ,3,new int[]{2,2,2}));
            slotLayout.add(new SlotLayout(127, context, R.layout.collage3a3, R.drawable.collage3_23 ,3,new int[]{2,2,2}));
            slotLayout.add(new SlotLayout(4, context, R.layout.collage5, R.drawable.collage3_8 , 3,new int[]{2,2,1}));
            slotLayout.add(new SlotLayout(6, context, R.layout.collage7, R.drawable.collage3_9 , 3,new int[]{1,2,2}));
            slotLayout.add(new SlotLayout(129, context, R.layout.collage7a, R.drawable.collage3_28 , 3,new int[]{1,2,2}));
            slotLayout.add(new SlotLayout(16, context, R.layout.collage17, R.drawable.collage3_10 , 3,new int[]{1,1,1}));
            slotLayout.add(new SlotLayout(122, context, R.layout.collage17a, R.drawable.collage3_24 ,3,new int[]{1,1,1}));
            slotLayout.add(new SlotLayout(123, context, R.layout.collage17b, R.drawable.collage3_25 ,3,new int[]{1,1,1}));
            slotLayout.add(new SlotLayout(124, context, R.layout.collage17c, R.drawable.collage3_26 ,3,new int[]{1,1,1}));
            slotLayout.add(new SlotLayout(128, context, R.layout.collage17d, R.drawable.collage3_27 ,3,new int[]{1,1,1}));
            slotLayout.add(new SlotLayout(18, context, R.layout.collage19, R.drawable.collage3_11 , 3,new int[]{1,2,2}));
            slotLayout.add(new SlotLayout(19, context, R.layout.collage20, R.drawable.collage3_12 , 3,new int[]{2,2,1}));
            slotLayout.add(new SlotLayout(34, context, R.layout.collage35, R.drawable.collage3_13 , 3,new int[]{1,2,2}));
            slotLayout.add(new SlotLayout(35, context, R.layout.collage36, R.drawable.collage3_14 , 3,new int[]{2,2,1}));
            slotLayout.add(new SlotLayout(36, context, R.layout.collage37, R.drawable.collage3_15 , 3,new int[]{1,2,2}));
            slotLayout.add(new SlotLayout(37, context, R.layout.collage38, R.drawable.collage3_16 , 3,new int[]{2,2,1}));
            slotLayout.add(new SlotLayout(38, context, R.layout.collage39, R.drawable.collage3_17 , 3,new int[]{1,2,2}));
            slotLayout.add(new SlotLayout(62, context, R.layout.collage63, R.drawable.collage3_20 , 3,new int[]{1,2,2}));
            slotLayout.add(new SlotLayout(130, context, R.layout.collage63a, R.drawable.collage3_29 , 3,new int[]{1,2,2}));
            // These last two entries are the only ones in this branch whose arrays hold nothing
            // but 3s.
            slotLayout.add(new SlotLayout(60, context, R.layout.collage61, R.drawable.collage3_18 , 3,new int[]{3,3,3}));
            slotLayout.add(new SlotLayout(61, context, R.layout.collage62, R.drawable.collage3_19 , 3,new int[]{3,3,3}));

        }
        // 20 entries with four-element arrays. The lowest value here, 3, sits seventh, after 5, 7,
        // 8, 131, 20 and 21.
        if (grid_id == 4){
            slotLayout.add(new SlotLayout(5, context, R.layout.collage6, R.drawable.collage4_2 , 4,new int[]{2,2,2,2}));
            slotLayout.add(new SlotLayout(7, context, R.layout.collage8, R.drawable.collage4_3 , 4,new int[]{3,3,3,2}));
            slotLayout.add(new SlotLayout(8, context, R.layout.collage9, R.drawable.collage4_4 , 4,new int[]{2,3,3,3}));
            slotLayout.add(new SlotLayout(131, context, R.layout.collage9a, R.drawable.collage4_20 , 4,new int[]{2,3,3,3}));
            slotLayout.add(new SlotLayout(20, context, R.layout.collage21, R.drawable.collage4_6 , 4,new int[]{1,3,3,3}));
            slotLayout.add(new SlotLayout(21, context, R.layout.collage22, R.drawable.collage4_7 , 4,new int[]{3,3,3,1}));
            slotLayout.add(new SlotLayout(3, context,  R.layout.collage4, R.drawable.collage4_1 , 4,new int[]{2,2,2,2}));
            slotLayout.add(new SlotLayout(17, context, R.layout.collage18, R.drawable.collage4_5 , 4,new int[]{1,1,1,1}));
            slotLayout.add(new SlotLayout(39, context, R.layout.collage40, R.drawable.collage4_8 , 4,new int[]{1,3,3,1}));
            slotLayout.add(new SlotLayout(40, context, R.layout.collage41, R.drawable.collage4_9 , 4,new int[]{2,3,3,1}));
            slotLayout.add(new SlotLayout(42, context, R.layout.collage43, R.drawable.collage4_10 , 4,new int[]{3,2,2,3}));
            slotLayout.add(new SlotLayout(43, context, R.layout.collage44, R.drawable.collage4_11 , 4,new int[]{2,3,3,2}));
            slotLayout.add(new SlotLayout(48, context, R.layout.collage49, R.drawable.collage4_12 , 4,new int[]{2,2,3,3}));
            slotLayout.add(new SlotLayout(49, context, R.layout.collage50, R.drawable.collage4_13 , 4,new int[]{2,3,3,2}));
            slotLayout.add(new SlotLayout(50, context, R.layout.collage51, R.drawable.collage4_14 , 4,new int[]{3,3,2,2}));
            slotLayout.add(new SlotLayout(51, context, R.layout.collage52, R.drawable.collage4_15 , 4,new int[]{2,3,2,1}));
            slotLayout.add(new SlotLayout(56, context, R.layout.collage57, R.drawable.collage4_16 , 4,new int[]{3,2,2,1}));
            slotLayout.add(new SlotLayout(57, context, R.layout.collage58, R.drawable.collage4_17 , 4,new int[]{2,1,3,2}));
            slotLayout.add(new SlotLayout(58, context, R.layout.collage59, R.drawable.collage4_18 , 4,new int[]{1,2,2,3}));
            slotLayout.add(new SlotLayout(59, context, R.layout.collage60, R.drawable.collage4_19 , 4,new int[]{2,3,1,2}));
        }
        // 15 entries with five-element arrays. 133 follows 9 and 132 follows 10, each paired with
        // the lettered variant of the layout just before it.
        if (grid_id == 5){
            slotLayout.add(new SlotLayout(9, context, R.layout.collage10, R.drawable.collage5_1 , 5,new int[]{2,2,3,3,3}));
            slotLayout.add(new SlotLayout(133, context, R.layout.collage10a, R.drawable.collage5_14 , 5,new int[]{2,2,3,3,3}));
            slotLayout.add(new SlotLayout(10, context, R.layout.collage11, R.drawable.collage5_2 , 5,new int[]{3,3,3,2,2}));
            slotLayout.add(new SlotLayout(132, context, R.layout.collage11a, R.drawable.collage5_15 , 5,new int[]{3,3,3,2,2}));
            slotLayout.add(new SlotLayout(22, context, R.layout.collage23, R.drawable.collage5_3 , 5,new int[]{2,2,3,3,3}));
            slotLayout.add(new SlotLayout(23, context, R.layout.collage24, R.drawable.collage5_4 , 5,new int[]{3,3,3,2,2}));
            slotLayout.add(new SlotLayout(41, context, R.layout.collage42, R.drawable.collage5_5 , 5,new int[]{3,3,3,3,1}));
            slotLayout.add(new SlotLayout(44, context, R.layout.collage45, R.drawable.collage5_6 , 5,new int[]{3,3,2,3,3}));
            slotLayout.add(new SlotLayout(45, context, R.layout.collage46, R.drawable.collage5_7 , 5,new int[]{2,3,3,3,3}));
            slotLayout.add(new SlotLayout(46, context, R.layout.collage47, R.drawable.collage5_8 , 5,new int[]{3,3,2,3,3}));
            slotLayout.add(new SlotLayout(47, context, R.layout.collage48, R.drawable.collage5_9 , 5,new int[]{3,3,3,3,2}));
            slotLayout.add(new SlotLayout(116, context, R.layout.collage111, R.drawable.collage5_10 , 5,new int[]{3,2,3,3,3}));
            slotLayout.add(new SlotLayout(117, context, R.layout.collage112, R.drawable.collage5_11 , 5,new int[]{3,3,3,3,2}));
            slotLayout.add(new SlotLayout(118, context, R.layout.collage113, R.drawable.collage5_12 , 5,new int[]{2,3,3,3,3}));
            slotLayout.add(new SlotLayout(119, context, R.layout.collage114, R.drawable.collage5_13 , 5,new int[]{3,3,3,3,2}));

        }
        // 17 entries with six-element arrays; the first-argument values are 13, 14, then 52 to 55
        // and 79 to 89.
        if(grid_id == 6){
            slotLayout.add(new SlotLayout(13, context, R.layout.collage14, R.drawable.collage6_1 , 6,new int[]{3,3,3,3,3,3}));
            slotLayout.add(new SlotLayout(14, context, R.layout.collage15, R.drawable.collage6_2 , 6,new int[]{3,3,3,3,3,3}));
            slotLayout.add(new SlotLayout(52, context, R.layout.collage53, R.drawable.collage6_3 , 6,new int[]{3,3,2,3,3,3}));
            slotLayout.add(new SlotLayout(53, context, R.layout.collage54, R.drawable.collage6_4 , 6,new int[]{2,3,3,3,3,3}));
            slotLayout.add(new SlotLayout(54, context, R.layout.collage55, R.drawable.collage6_5 , 6,new int[]{3,3,3,2,3,3}));
            slotLayout.add(new SlotLayout(55, context, R.layout.collage56, R.drawable.collage6_6 , 6,new int[]{3,3,3,3,3,2}));
            slotLayout.add(new SlotLayout(79, context, R.layout.collage64, R.drawable.collage6_7 , 6,new int[]{2,2,3,3,3,3}));
            slotLayout.add(new SlotLayout(80, context, R.layout.collage65, R.drawable.collage6_8 , 6,new int[]{3,3,3,3,2,2}));
            slotLayout.add(new SlotLayout(81, context, R.layout.collage66, R.drawable.collage6_9 , 6,new int[]{2,3,3,2,3,3}));
            slotLayout.add(new SlotLayout(82, context, R.layout.collage67, R.drawable.collage6_10 , 6,new int[]{3,3,2,3,3,2}));
            slotLayout.add(new SlotLayout(83, context, R.layout.collage68, R.drawable.collage6_11 , 6,new int[]{1,3,3,3,3,3}));
            slotLayout.add(new SlotLayout(84, context, R.layout.collage69, R.drawable.collage6_12 , 6,new int[]{3,3,3,3,1,3}));
            slotLayout.add(new SlotLayout(85, context, R.layout.collage70, R.drawable.collage6_13 , 6,new int[]{2,3,3,3,3,3}));
            slotLayout.add(new SlotLayout(86, context, R.layout.collage71, R.drawable.collage6_14 , 6,new int[]{1,2,2,3,3,3}));
            slotLayout.add(new SlotLayout(87, context, R.layout.collage72, R.drawable.collage6_15 , 6,new int[]{3,3,3,2,2,1}));
            slotLayout.add(new SlotLayout(88, context, R.layout.collage73, R.drawable.collage6_16 , 6,new int[]{3,3,3,3,3,2}));
            slotLayout.add(new SlotLayout(89, context, R.layout.collage74, R.drawable.collage6_17 , 6,new int[]{2,3,3,3,3,3}));
        }
        // Nine entries, values 90 to 98 in order; the last three arrays hold only 3s.
        if(grid_id == 7){
            slotLayout.add(new SlotLayout(90, context, R.layout.collage75, R.drawable.collage7_1 , 7,new int[]{2,3,3,3,3,3,3}));
            slotLayout.add(new SlotLayout(91, context, R.layout.collage76, R.drawable.collage7_2 , 7,new int[]{3,3,3,3,3,3,2}));
            slotLayout.add(new SlotLayout(92, context, R.layout.collage77, R.drawable.collage7_3 , 7,new int[]{3,3,3,2,3,3,3}));
            slotLayout.add(new SlotLayout(93, context, R.layout.collage78, R.drawable.collage7_4 , 7,new int[]{1,3,3,3,3,3,3}));
            slotLayout.add(new SlotLayout(94, context, R.layout.collage79, R.drawable.collage7_5 , 7,new int[]{3,3,3,1,3,3,3}));
            slotLayout.add(new SlotLayout(95, context, R.layout.collage80, R.drawable.collage7_6 , 7,new int[]{3,3,3,3,3,3,1}));
            slotLayout.add(new SlotLayout(96, context, R.layout.collage81, R.drawable.collage7_7 , 7,new int[]{3,3,3,3,3,3,3}));
            slotLayout.add(new SlotLayout(97, context, R.layout.collage82, R.drawable.collage7_8 , 7,new int[]{3,3,3,3,3,3,3}));
            slotLayout.add(new SlotLayout(98, context, R.layout.collage83, R.drawable.collage7_9 , 7,new int[]{3,3,3,3,3,3,3}));
        }
        // Ten entries: 99 to 107 in order, then 115, which comes after the values used by grid_id
        // 9 (108 to 114).
        if(grid_id == 8){

            slotLayout.add(new SlotLayout(99, context, R.layout.collage84, R.drawable.collage8_1 , 8,new int[]{3,3,3,3,3,3,3,3}));
            slotLayout.add(new SlotLayout(100, context, R.layout.collage85, R.drawable.collage8_2 , 8,new int[]{3,3,3,3,3,3,3,3}));
            slotLayout.add(new SlotLayout(101, context, R.layout.collage86, R.drawable.collage8_3 , 8,new int[]{3,3,3,3,3,3,3,3}));
            slotLayout.add(new SlotLayout(102, context, R.layout.collage87, R.drawable.collage8_4 , 8,new int[]{3,3,3,2,2,3,3,3}));
            slotLayout.add(new SlotLayout(103, context, R.layout.collage88, R.drawable.collage8_5 , 8,new int[]{3,3,3,2,3,3,3,3}));
            slotLayout.add(new SlotLayout(104, context, R.layout.collage89, R.drawable.collage8_6 , 8,new int[]{3,3,3,3,3,3,3,3}));
            slotLayout.add(new SlotLayout(105, context, R.layout.collage90, R.drawable.collage8_7 , 8,new int[]{3,3,3,2,3,3,3,3}));
            slotLayout.add(new SlotLayout(106, context, R.layout.collage91, R.drawable.collage8_8 , 8,new int[]{3,3,3,3,3,3,3,3}));
            slotLayout.add(new SlotLayout(107, context, R.layout.collage92, R.drawable.collage8_9 , 8,new int[]{3,3,3,3,3,3,3,3}));
            slotLayout.add(new SlotLayout(115, context, R.layout.collage100, R.drawable.collage8_10 , 8,new int[]{3,3,3,3,2,3,3,3}));
        }
        // Seven entries, values 108 to 114 in order, each array nine values long.
        if(grid_id == 9){

            slotLayout.add(new SlotLayout(108, context, R.layout.collage93, R.drawable.collage9_1 , 9,new int[]{3,3,3,3,3,3,3,3,3}));
            slotLayout.add(new SlotLayout(109, context, R.layout.collage94, R.drawable.collage9_2 , 9,new int[]{3,3,3,2,2,2,3,3,3}));
            slotLayout.add(new SlotLayout(110, context, R.layout.collage95, R.drawable.collage9_3 , 9,new int[]{3,3,3,2,2,2,2,2,2}));
            slotLayout.add(new SlotLayout(111, context, R.layout.collage96, R.drawable.collage9_4 , 9,new int[]{2,3,3,3,3,3,3,3,3}));
            slotLayout.add(new SlotLayout(112, context, R.layout.collage97, R.drawable.collage9_5 , 9,new int[]{2,2,3,3,3,2,2,2,2}));
            slotLayout.add(new SlotLayout(113, context, R.layout.collage98, R.drawable.collage9_6 , 9,new int[]{3,3,3,3,3,3,3,3,3}));
            slotLayout.add(new SlotLayout(114, context, R.layout.collage99, R.drawable.collage9_7 , 9,new int[]{3,3,3,2,3,3,3,3,3}));
        }
        // A fresh list is returned on every call, so a caller may change it without affecting
        // later calls.
        return slotLayout;
    }

    /**
     * Returns a new list of 11 AssetItem objects on each call, and every entry gets the same two
     * colors. Color.parseColor("#000000") is 0xFF000000, opaque black. Color.parseColor("#ffffff")
     * is 0xFFFFFFFF, opaque white. A six-digit string gets full alpha.
     */
    public static List borders(){
        // Each entry calls Color.parseColor twice, so one call to borders parses 22 strings that
        // always give the same two values.
        List<AssetItem> listAssetItem = new ArrayList<>();
        // This first entry pairs cborderno with bborder12. In every later entry the two drawables
        // carry the same number.
        listAssetItem.add(new AssetItem(R.drawable.cborderno,R.drawable.bborder12, Color.parseColor("#000000"), Color.parseColor("#ffffff")));
        // After the first entry the order is not numeric: 13, 11, 8, 5, 2, 1, 7, 6, 9, 10.
        listAssetItem.add(new AssetItem(R.drawable.cborder13,R.drawable.bborder13, Color.parseColor("#000000"),Color.parseColor("#ffffff")));
        listAssetItem.add(new AssetItem(R.drawable.cborder11,R.drawable.bborder11, Color.parseColor("#000000"),Color.parseColor("#ffffff")));
        listAssetItem.add(new AssetItem(R.drawable.cborder8,R.drawable.bborder8, Color.parseColor("#000000"),Color.parseColor("#ffffff")));
        listAssetItem.add(new AssetItem(R.drawable.cborder5,R.drawable.bborder5, Color.parseColor("#000000"),Color.parseColor("#ffffff")));
        listAssetItem.add(new AssetItem(R.drawable.cborder2,R.drawable.bborder2, Color.parseColor("#000000"),Color.parseColor("#ffffff")));
        listAssetItem.add(new AssetItem(R.drawable.cborder1,R.drawable.bborder1, Color.parseColor("#000000"),Color.parseColor("#ffffff")));
        listAssetItem.add(new AssetItem(R.drawable.cborder7,R.drawable.bborder7, Color.parseColor("#000000"),Color.parseColor("#ffffff")));
        listAssetItem.add(new AssetItem(R.drawable.cborder6,R.drawable.bborder6, Color.parseColor("#000000"),Color.parseColor("#ffffff")));
        listAssetItem.add(new AssetItem(R.drawable.cborder9,R.drawable.bborder9, Color.parseColor("#000000"),Color.parseColor("#ffffff")));
        // Last entry. No entry carries the number 3 or 4, and 12 appears only as the second
        // drawable of the first entry.
        listAssetItem.add(new AssetItem(R.drawable.cborder10,R.drawable.bborder10, Color.parseColor("#000000"),Color.parseColor("#ffffff")));

        // The ArrayList is returned as a raw List and is new on every call.
        return listAssetItem;
    }

}
