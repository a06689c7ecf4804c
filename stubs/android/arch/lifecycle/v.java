// Small replacement for the obfuscated ViewModelStore that android.arch.lifecycle.t calls: objects of class s by key.
package android.arch.lifecycle;

import java.util.HashMap;

public class v {
    private final HashMap<String, s> map = new HashMap<String, s>();

    /** The object stored under key, or null. */
    public final s a(String key) {
        return this.map.get(key);
    }

    /** Stores value under key, replacing any earlier one. */
    public final void a(String key, s value) {
        this.map.put(key, value);
    }
}
