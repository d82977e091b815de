// Stand-in for the ads SDK's banner view (not served): a plain placeholder strip that reads "Ad" once loaded.
package banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import adrequest.RequestSpec;

public final class BannerView extends TextView {
    public String adUnitId;

    public BannerView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.rgb(0xFF, 0xD5, 0x4F));
        setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(RequestSpec request) {
        setText("Ad");
    }
}
