// Small replacement for the obfuscated ViewModelProvider.Factory that android.arch.lifecycle.t calls: makes a new s.
package android.arch.lifecycle;

public interface u {
    s a();
}
