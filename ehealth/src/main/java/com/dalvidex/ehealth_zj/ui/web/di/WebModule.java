/*
 * Hands the CommunityView supplied by its caller to the web component, so presenters built there
 * receive that existing view.
 */
package com.dalvidex.ehealth_zj.ui.web.di;

import com.dalvidex.ehealth_lib.di.activity.PerActivity;
import com.dalvidex.ehealth_zj.ui.web.WebContract;

import dagger.Module;
import dagger.Provides;

@Module
public class WebModule {

    private WebContract.CommunityView communityView;

    /**
     * No null check is done here. A null view fails only when the generated factory's get() runs.
     */
    public WebModule(WebContract.CommunityView communityView){
        this.communityView = communityView;
    }

    @PerActivity
    @Provides
    WebContract.CommunityView provideCommunityView(){
        return this.communityView;
    }

}
