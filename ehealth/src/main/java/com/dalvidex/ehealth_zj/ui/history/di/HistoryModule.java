/*
 * Holds the views and the list type handed in by a screen and returns them unchanged from its
 * @Provides methods; the constructor used decides which of these values are null.
 */
package com.dalvidex.ehealth_zj.ui.history.di;

import com.dalvidex.ehealth_lib.di.activity.PerActivity;
import com.dalvidex.ehealth_zj.ui.history.HistoryContract;
import com.dalvidex.ehealth_zj.ui.history.v.RegHisActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class HistoryModule {
    /**
     * ViewImpl
     */
    private HistoryContract.RegListView regListView;
    /**
     * 挂号记录类型
     */
    private RegHisActivity.Type type;

    /**
     * The full form, for screens that both list records and act on them.
     */
    public HistoryModule(HistoryContract.RegListView regListView,
                         HistoryContract.RegBizView regBizView, RegHisActivity.Type type) {
        this.regListView = regListView;
        this.regBizView = regBizView;
        this.type = type;
    }

    /**
     * HistoryModule (不进行刷新列表操作)
     */
    public HistoryModule(HistoryContract.RegBizView regBizView) {
        this.regBizView = regBizView;
    }

    private HistoryContract.RegBizView regBizView;

    /**
     * Leaves every field null. The builder also falls back to this constructor when no module is
     * given, so any provider here then returns null and the factory's check throws.
     */
    public HistoryModule() {

    }

    public HistoryModule(HistoryContract.RegListView regListView, RegHisActivity.Type type) {
        this.regListView = regListView;
        this.type = type;
    }

    @PerActivity
    @Provides
    HistoryContract.RegListView provideRegListView() {
        return regListView;
    }

    @PerActivity
    @Provides
    RegHisActivity.Type provideType() {
        return type;
    }

    @PerActivity
    @Provides
    HistoryContract.RegBizView provideRegBizView() {
        return regBizView;
    }
}
