// Stand-in for an obfuscated ads SDK interface (not served): a marker type CollectionUtils implements.
package y4;

public interface z0_2 {
}
