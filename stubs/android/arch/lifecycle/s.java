// Small replacement for the obfuscated ViewModel class that android.arch.lifecycle.t stores and creates.
package android.arch.lifecycle;

public abstract class s {
}
