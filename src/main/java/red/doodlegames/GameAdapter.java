/*
 * Backs the game list with GameData.gameCodes, where each position is a game row or, if its code
 * is null, an ad row. getItemViewType maps this to type 1 or 0, and onCreateViewHolder inflates
 * the matching layout and holder. onBindViewHolder fills only game rows, because ad rows request
 * their own content when their holder is created.
 */
package red.doodlegames;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class GameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    public GameAdapter(Context context) {
        this.context = context;
    }
    @Override
    public int getItemCount() {
        return GameData.gameCodes.size();
    }
    @Override
    public int getItemViewType(int position) {
        return GameData.gameCodes.get(position)!=null?1:0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater=LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder=null;
        View v;
        switch (viewType){
            case 1:
                v=inflater.inflate(R.layout.rv_temp_gameg,parent,false);
                holder=new GifViewHolder(v,context);
                break;
            default:
                v=inflater.inflate(R.layout.rv_temp_ad,parent,false);
                holder=new AdViewHolder(v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()){
            case 1:
                GifViewHolder h=(GifViewHolder) holder;
                // The game code doubles as a drawable resource name; for example "pac" looks up a
                // drawable named pac in this package, and a name with no matching drawable gives
                // id 0.
                h.getGifImage().setImageResource(context.getResources().getIdentifier(GameData.gameCodes.get(position),"drawable",context.getPackageName()));
                break;
        }
    }
}
