/*
 * Shows one game page full screen in a WebView. onCreate reads the url and code extras from the
 * launching intent and looks up the code's orientation in GameData. It then sets the orientation,
 * enables JavaScript, checks connectivity, and either loads the page or finishes.
 * applyImmersiveMode hides the system bars for every code except "val" and "hiphop". It is
 * reapplied on resume and whenever the window regains focus, since the flags can be cleared while
 * the activity is in the background.
 */
package red.doodlegames;

import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

public class FullscreenActivity extends AppCompatActivity {
    WebView webView;
    String url,orientation,code;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen);
        try {
            url = getIntent().getStringExtra("url");
            code=getIntent().getStringExtra("code");
            // A code missing from gameOrientations yields null, which makes the orientation switch
            // below be skipped.
            orientation=GameData.gameOrientations.get(code);
        }catch (Exception e){
            e.printStackTrace();
        }
        webView=findViewById(R.id.wb);
        // This call comes after webView is found because applyImmersiveMode sets its flags on that
        // view.
        applyImmersiveMode();
        if (orientation!=null){
            // "auto" and any other value match no case and leave the orientation to the system;
            // "land_scale" forces landscape like "land" and also calls setInitialScale(-1).
            switch (orientation){
                case "land":
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                case "land_scale":
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    webView.setInitialScale(-1);
                    break;
            }
        }
        webView.getSettings().setJavaScriptEnabled(true);
        try {
            ConnectivityManager cm=(ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo info=cm.getActiveNetworkInfo();
            boolean isConnected=info!=null && info.isConnectedOrConnecting();
            if (!isConnected){
                Toast.makeText(this, "Check your Internet Status!!", Toast.LENGTH_SHORT).show();
                this.finish();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // A null url, for example when the extra is absent, closes the activity instead of loading
        // a blank page.
        if (url!=null){
            webView.loadUrl(url);
        }else {
            this.finish();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        applyImmersiveMode();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            applyImmersiveMode();
        }
    }
    private void applyImmersiveMode() {
        if (!code.equals("val")&&!code.equals("hiphop"))
        webView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }
}
