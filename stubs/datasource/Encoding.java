// Stand-in for the SDK's repackaged charset constants (not served): UTF-8.
package datasource;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Encoding {
    public static final Charset charset = StandardCharsets.UTF_8;
}
