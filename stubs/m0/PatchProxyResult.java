// Stand-in for the hot-patch runtime's dispatch result: whether a patch handled the call, and its value.
package m0;

public class PatchProxyResult {
    public boolean isSupported;
    public Object result;
}
