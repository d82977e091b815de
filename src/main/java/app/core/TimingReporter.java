/*
 * Serves either as a report factory or as a timing listener, depending on what owner holds.
 * createReport reads the config of a ConfigHolder owner. The duration and failure callbacks turn a
 * start time into elapsed milliseconds and forward it to an SdkInitializer owner's reporter.
 */
package app.core;

import ads.ReportRequest;
import datasource.ReportFactory;
import reporting.ConfigHolder;
import reporting.ReportListener;

public final class TimingReporter implements ReportFactory, ReportListener {
    public final int kind;
    public final Object owner;

    @Override
    public final Object createReport() {
        return new ReportRequest(((ConfigHolder) this.owner).config);
    }

    @Override
    public final void reportDuration(int i, long j) {
        // j is a start timestamp; for example, a start of 1000 ms read at 1250 ms reports 250.
        long currentTime = System.currentTimeMillis() - j;

        ((SdkInitializer) this.owner).reporter.reportDuration(i, currentTime);
    }

    @Override
    public final void reportFailure(int i, long j, String code) {
        long currentTime = System.currentTimeMillis() - j;

        ((SdkInitializer) this.owner).reporter.reportFailure(i, currentTime, null, null, code);
    }

    @Override
    public final String toString() {
        int i = this.kind;

        switch (i) {
            default:
                return super.toString();
            case 2:
                // Kind 2 treats owner as a string and wraps it in angle brackets, for example
                // <abc>.
                return "<" + ((String)this.owner) + ">";
        }
    }

    public TimingReporter(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
