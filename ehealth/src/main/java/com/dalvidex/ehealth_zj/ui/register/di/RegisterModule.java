/*
 * Holds one screen's view so the graph can hand it to that screen's presenter. Each one-argument
 * constructor fills exactly one of the four view fields and leaves the rest null; the no-argument
 * one fills none. The four @PerActivity provide methods just return their field, so asking for a
 * view that was not supplied returns null, which the matching factory turns into a
 * NullPointerException.
 */
package com.dalvidex.ehealth_zj.ui.register.di;

import com.dalvidex.ehealth_lib.di.activity.PerActivity;
import com.dalvidex.ehealth_zj.ui.register.RegisterContract;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisterModule {

    private RegisterContract.DocSelectView docSelectView;
    private RegisterContract.HosSelectView hosSelectView;
    private RegisterContract.DepSelectView depSelectView;
    private RegisterContract.RegConfirmView regConfirmView;

    /**
     * Used by Builder.build when no module is set; this instance provides no views.
     */
    public RegisterModule(){}

    public RegisterModule(RegisterContract.DocSelectView docSelectView){
        this.docSelectView = docSelectView;
    }

    public RegisterModule(RegisterContract.HosSelectView hosSelectView){
        this.hosSelectView = hosSelectView;
    }

    public RegisterModule(RegisterContract.DepSelectView depSelectView){
        this.depSelectView = depSelectView;
    }

    public RegisterModule(RegisterContract.RegConfirmView regConfirmView){
        this.regConfirmView = regConfirmView;
    }

    @PerActivity
    @Provides
    RegisterContract.DocSelectView provideDocSelectView(){
        return docSelectView;
    }

    @PerActivity
    @Provides
    RegisterContract.HosSelectView provideHosSelectView(){
        return hosSelectView;
    }

    @PerActivity
    @Provides
    RegisterContract.DepSelectView provideDepSelectView(){
        return depSelectView;
    }

    @PerActivity
    @Provides
    RegisterContract.RegConfirmView provideRegConfirmView(){
        return regConfirmView;
    }
}
