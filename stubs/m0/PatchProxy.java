// Stand-in for the hot-patch runtime's dispatcher. No patch is ever installed here, so every call
// answers "not supported" and the guarded method runs its own body.
package m0;

public class PatchProxy {
    public static PatchProxyResult proxy(Object[] params, Object current, ChangeQuickRedirect changeQuickRedirect,
                                         boolean isStatic, int methodNumber, Class[] paramsTypes, Class returnType) {
        // A non-null redirect is never consulted here either.
        return new PatchProxyResult();
    }
}
