/*
 * Holds typed references to the twelve views of the college fragment layout: an app bar, a banner,
 * four FuncItemView entries, a refresh layout, a recycler view, an empty view, a loading bar, a
 * title view and a container. A subclass supplies the views. The constructor forwards component,
 * root and observed-field count to ViewDataBinding and stores each view in a public final field.
 */
package com.dallanex.agent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCollegeAgentBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarCollege;

    @NonNull
    public final com.tech.android.ui.banner.Banner bannerCollege;

    /**
     * collegeTitle is typed as a plain View, so only base View methods are reachable through it.
     */
    @NonNull
    public final android.view.View collegeTitle;

    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar contentLoading;

    @NonNull
    public final com.dallanex.common.ui.view.EmptyView emptyView;

    @NonNull
    public final com.dallanex.common.ui.view.FuncItemView funcCollection;

    @NonNull
    public final com.dallanex.common.ui.view.FuncItemView funcGrowth;

    @NonNull
    public final com.dallanex.common.ui.view.FuncItemView funcIndustry;

    @NonNull
    public final com.dallanex.common.ui.view.FuncItemView funcRecommend;

    @NonNull
    public final com.dallanex.common.ui.view.UiRecyclerView recyclerView;

    @NonNull
    public final com.tech.android.base.uikit.refresh.ExtRefreshLayout refreshLayout;

    /**
     * The subclass fills showTypeContainer from the view whose ID is
     * rl_college_show_type_container.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout showTypeContainer;

    /**
     * Four parameters share the FuncItemView type, so the subclass must pass them in this order:
     * collection, growth, industry, recommend. A different order would point the fields at the
     * wrong entries without any cast error.
     */
    public FragmentCollegeAgentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarCollege
        , com.tech.android.ui.banner.Banner bannerCollege
        , android.view.View collegeTitle
        , androidx.core.widget.ContentLoadingProgressBar contentLoading
        , com.dallanex.common.ui.view.EmptyView emptyView
        , com.dallanex.common.ui.view.FuncItemView funcCollection
        , com.dallanex.common.ui.view.FuncItemView funcGrowth
        , com.dallanex.common.ui.view.FuncItemView funcIndustry
        , com.dallanex.common.ui.view.FuncItemView funcRecommend
        , com.dallanex.common.ui.view.UiRecyclerView recyclerView
        , com.tech.android.base.uikit.refresh.ExtRefreshLayout refreshLayout
        , androidx.constraintlayout.widget.ConstraintLayout showTypeContainer
    ) {
        // The subclass passes 0 here, since it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarCollege = appBarCollege;
        this.bannerCollege = bannerCollege;
        this.collegeTitle = collegeTitle;
        this.contentLoading = contentLoading;
        this.emptyView = emptyView;
        this.funcCollection = funcCollection;
        this.funcGrowth = funcGrowth;
        this.funcIndustry = funcIndustry;
        this.funcRecommend = funcRecommend;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.showTypeContainer = showTypeContainer;
    }

}
