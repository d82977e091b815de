// Stand-in for the ads SDK's ad loader options (not served).
package loader;

public class AdOptions {
}
