/*
 * Event parameter map holding only the list screen's name; the fragment argument is not read.
 */
package app.recommend;

import java.util.HashMap;

public class ScreenParams extends HashMap<String, String> {
    public ScreenParams(RecommendationListFragment f) {
        put("screen", "recommendation_list_fragment");
    }
}
