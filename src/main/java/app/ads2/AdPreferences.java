/*
 * Contract for a store of ad settings and counters: string key/value access, a config object,
 * expiry, timestamps, counts, state and version numbers, flags, plus clear and a JSON snapshot of
 * the contents.
 */
package app.ads2;

import app.datasource.AdConfig;

import org.json.JSONObject;

public interface AdPreferences {
    void clear();

    AdConfig getConfig();

    long getExpiry();

    int getCount();

    long getLastUpdated();

    int getState();

    String getString(String str);

    int getVersion();

    boolean isFirstRun();

    void putString(String str, String str2);

    void putStringCommit(String str, String str2, boolean z);

    void setCount(int i);

    void setEnabled(boolean z);

    void setExpiry(long j);

    void setFirstRun(boolean z);

    void setLastUpdated(long j);

    void setOptedOut(boolean z);

    void setRetryCount(int i);

    void setSessionId(long j);

    void setState(int i);

    void setVersion(int i);

    JSONObject toJson();

    long getTimestamp();
}
