// Stand-in for an obfuscated ads SDK observer type (not served): notified through c0().
package o3;

public interface q_2 {
    void c0();
}
