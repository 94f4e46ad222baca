/*
 * Post-list task for search: every query shares the fixed list key "search", so a new search's
 * refresh replaces the previous results, and pages come from searchPostList.
 */
package unnamed;

import com.evmevo.android.meme.api.ApiClient;
import com.evmevo.android.meme.api.ApiPostList;

public class SearchPostTask extends PostListTask {

    private String query;

    public SearchPostTask(String query, int type){
        super("search" /*static list key*/, type);
        this.query = query;

        //track search keywords
        AnalyticsTracker.logSearchKeyword(query);
    }

    @Override
    protected ApiPostList fetchPage(String cursor){
        return ApiClient.getApi().searchPostList(query, cursor, 18);
    }

}
