// Stand-in for an R8-renamed class of unknown identity (not served): only used as a marker / constructor argument type.
package androidx.fragment.app;

public class q_2 {
}
