// Stand-in for one of the ads SDK's repackaged media read exceptions (not served): a failed channel.
package app.datasource;

import java.io.IOException;

public class ChannelException extends IOException {
}
