/*
 * Holds one game row: an animated image whose tap checks connectivity. When online, the tap starts
 * FullscreenActivity with the game's url and code, both taken from GameData at the row's current
 * position; when offline it only shows a toast. The adapter sets the image through getGifImage
 * when it binds the row.
 */
package red.doodlegames;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import pl.droidsonroids.gif.GifImageView;

public class GifViewHolder extends RecyclerView.ViewHolder{
    private GifImageView gifImage;
    public GifViewHolder(View view, final Context context) {
        super(view);
        gifImage=view.findViewById(R.id.gif);
        gifImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    ConnectivityManager cm=(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo info=cm.getActiveNetworkInfo();
                    boolean isConnected=info!=null && info.isConnectedOrConnecting();
                    if (isConnected){
                        Intent startFullscreen=new Intent(context,FullscreenActivity.class);
                        // getAdapterPosition is read at tap time rather than stored at
                        // construction because the holder is recycled for different rows; a tap on
                        // position 0, for example, sends the "cric" url and the code "cric".
                        startFullscreen.putExtra("url",GameData.gameUrls.get(GameData.gameCodes.get(getAdapterPosition())));
                        startFullscreen.putExtra("code",GameData.gameCodes.get(getAdapterPosition()));
                        context.startActivity(startFullscreen);
                    }else {
                        Toast.makeText(context, "Check your Internet Status!!", Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
    public GifImageView getGifImage(){
        return gifImage;
    }
}
