// Stand-in for the hot-patch runtime's redirect type. No patch is ever installed here, so every
// guarded class keeps its changeQuickRedirect field null.
package m0;

/**
 * This stub declares no methods.
 */
public interface ChangeQuickRedirect {
}
