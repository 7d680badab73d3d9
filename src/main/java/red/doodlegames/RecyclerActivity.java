/*
 * Builds the screen that lists the games. onCreate initializes the mobile ads SDK, signs in
 * anonymously with Firebase if no user is signed in, and shows a toast when offline. It then wires
 * a GameAdapter into a vertical RecyclerView with a bottom-up layout animation. Being offline does
 * not stop the list from showing, because each tap on a game checks connectivity again.
 */
package red.doodlegames;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.auth.FirebaseAuth;

public class RecyclerActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    FirebaseAuth auth;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler);
        // The SDK is initialized before the adapter creates any AdViewHolder, since those holders
        // request ads in their constructors.
        MobileAds.initialize(this,"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        auth=FirebaseAuth.getInstance();
        if (auth.getCurrentUser()==null){
            // The result of the sign-in call is not awaited, and the list is built either way.
            auth.signInAnonymously();
        }
        try {
            ConnectivityManager cm=(ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo info=cm.getActiveNetworkInfo();
            boolean isConnected=info!=null && info.isConnectedOrConnecting();
            if (!isConnected){
                Toast.makeText(this, "Check your Internet Status!!", Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        recyclerView=findViewById(R.id.rv);
        GameAdapter adapter=new GameAdapter(this);
        recyclerView.setAdapter(adapter);
        // gameCodes is never modified by the shown code, so changes to the items never need to
        // resize the view.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        LayoutAnimationController controller=AnimationUtils.loadLayoutAnimation(this,R.anim.layout_animation_from_bottom);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }
}
