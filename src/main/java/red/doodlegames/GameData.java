/*
 * Static tables shared by the adapter, the row holders and the full-screen activity. gameCodes
 * fixes the order of the list, while gameUrls and gameOrientations are keyed by the same codes.
 */
package red.doodlegames;

import java.util.ArrayList;
import java.util.HashMap;

public class GameData {
    // null entries mark the positions of ad cards in the list
    public static final ArrayList<String> gameCodes=new ArrayList<String>(){{
        // There are ten entries, seven game codes and three nulls, so the list shows ad cards at
        // positions 2, 5 and 9.
        add("cric");add("code");add(null);add("pac");add("hiphop");add(null);add("halloween");add("rub");add("val");add(null);
    }};
    public static final HashMap<String,String> gameUrls=new HashMap<String,String>(){{
        put("cric","https://www.google.com/logos/2017/cricket17/cricket17.html?hl=en");
        put("code","https://www.google.com/logos/2017/logo17/logo17.html?hl=en");
        put("pac","https://www.google.com/logos/2010/pacman10-i.html");
        put("hiphop","https://www.google.com/logos/2017/hiphop/hiphop17.html?hl=en");
        put("halloween","https://www.google.com/logos/2016/halloween16/halloween16.html?hl=en");
        put("rub","https://www.google.com/logos/2014/rubiks/iframe/index.html");
        put("val","https://www.google.com/logos/2017/vday17/vday17-27917071.html?hl=en");
    }};
    /**
     * FullscreenActivity reads these values, and only "land" and "land_scale" change anything
     * there, so "auto" behaves the same as a missing entry.
     */
    public static final HashMap<String,String> gameOrientations=new HashMap<String,String>(){{
        put("cric","auto");
        put("code","land");
        put("pac","land");
        put("hiphop","land");
        put("halloween","land");
        put("val","land");
        put("rub","auto");
    }};
}
