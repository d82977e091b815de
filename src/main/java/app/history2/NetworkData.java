/*
 * Immutable record of one network measurement: an integer id plus four strings for date, ping,
 * download speed and upload speed. The constructor rejects null strings through Kotlin's parameter
 * checks, and equals, hashCode and toString each use all five fields. NetworkDataInsertionAdapter
 * binds these fields into a row, and NetworkDataDaoImpl rebuilds records from query rows.
 */
package app.history2;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkData {
    public final String date;

    public final String downloadSpeed;

    /**
     * The insert statement turns an id of 0 into NULL, so 0 means no id has been given yet.
     */
    public final int id;
    public final String ping;

    public final String uploadSpeed;

    public NetworkData(int id, String date, String ping, String downloadSpeed, String uploadSpeed) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(ping, "ping");
        Intrinsics.checkNotNullParameter(downloadSpeed, "downloadSpeed");
        Intrinsics.checkNotNullParameter(uploadSpeed, "uploadSpeed");
        this.id = id;
        this.date = date;
        this.ping = ping;
        this.downloadSpeed = downloadSpeed;
        this.uploadSpeed = uploadSpeed;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkData)) {
            return false;
        }
        NetworkData networkData = (NetworkData) obj;
        if (this.id != networkData.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, networkData.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ping, networkData.ping)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.downloadSpeed, networkData.downloadSpeed)) {
            return false;
        }
        return Intrinsics.areEqual(this.uploadSpeed, networkData.uploadSpeed);
    }

    public final int hashCode() {
        // Folds the fields with multiplier 31: ((((id*31 + date)*31 + ping)*31 + download)*31) +
        // upload. Int overflow wraps silently.
        int result = Integer.hashCode(this.id) * 31;
        result = (this.date.hashCode() + result) * 31;
        result = (this.ping.hashCode() + result) * 31;
        result = (this.downloadSpeed.hashCode() + result) * 31;
        return this.uploadSpeed.hashCode() + result;
    }

    public final String toString() {
        // Produces text such as NetworkData(id=3, date=..., ping=12, downloadSpeed=40,
        // uploadSpeed=8).
        StringBuilder builder = new StringBuilder("NetworkData(id=");
        builder.append(this.id);
        builder.append(", date=");
        builder.append(this.date);
        builder.append(", ping=");
        builder.append(this.ping);
        builder.append(", downloadSpeed=");
        builder.append(this.downloadSpeed);
        builder.append(", uploadSpeed=");
        builder.append(this.uploadSpeed);
        builder.append(')');
        return builder.toString();
    }
}
