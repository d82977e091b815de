/*
 * Wraps the platform's InputContentInfo in two layers: ContentInfo holds a Source, and the Source
 * holds the platform object. A callback reaches the content through source.info.
 */
package app.input;

import android.view.inputmethod.InputContentInfo;

/**
 * The content a keyboard commits, as CommitContentWrapper hands it to its callback.
 */
public final class ContentInfo {
    public final Source source;

    public ContentInfo(Source source) {
        this.source = source;
    }

    /** The platform's description of the committed content. */
    public static final class Source {
        public final InputContentInfo info;

        public Source(InputContentInfo info) {
            this.info = info;
        }
    }
}
