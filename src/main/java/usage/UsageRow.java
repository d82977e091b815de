/*
 * Immutable value holding a date string with that day's mobile and Wi-Fi totals; every field is
 * final and set only by the constructor.
 */
package usage;

/** One day of data usage, in MiB. */
public final class UsageRow {
   public final String date;
   public final double mobileData;
   public final double wifiData;

   public UsageRow(String date, double mobileData, double wifiData) {
      this.date = date;
      this.mobileData = mobileData;
      this.wifiData = wifiData;
   }
}
