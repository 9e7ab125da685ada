// Stand-in for the ad network behind ExpressAdView, whose service is not rebuilt: every request is
// answered at once with a plain placeholder ad of the asked width.
package adnetwork;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ExpressAdNetwork {

    public interface Listener {
        void onAdLoaded(View ad);
    }

    /**
     * @param widthDp the ad width in dp; the placeholder is a quarter as high
     */
    public static void load(Context context, String source, String type, String post, float widthDp, Listener listener) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView ad = new TextView(context);
        ad.setText("AD " + post);
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(96, 125, 139));
        ad.setLayoutParams(new ViewGroup.LayoutParams(Math.round(widthDp * density), Math.round(widthDp * density / 4)));
        listener.onAdLoaded(ad);
    }
}
