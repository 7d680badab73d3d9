/*
 * Holds one ad row in the game list. The constructor requests a banner ad at once and keeps the
 * surrounding card hidden, and a listener shows the card only when an ad arrives, so a row whose
 * ad never loads stays collapsed.
 */
package red.doodlegames;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AdViewHolder extends RecyclerView.ViewHolder {
    private AdView adView;
    public AdViewHolder(View view) {
        super(view);
        adView=view.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        // the ad card stays hidden until an ad has been received
        view.findViewById(R.id.adCard).setVisibility(View.GONE);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                view.findViewById(R.id.adCard).setVisibility(View.VISIBLE);
            }

            // Nothing is done on failure, so the card keeps the GONE state set in the constructor
            // and takes no space in the list.
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLeftApplication() {
            }
        });
    }
}
