/*
 * Keeps typed references to the 43 views of the frozen transaction detail screen, so an activity
 * can fill them without view lookups. Nine title and value TextView pairs carry the text rows. Six
 * container, image and description triples share a suffix each, and a reject-reason container, a
 * tip image, an example text, a next-step button, a status bar spacer and the toolbar complete the
 * set. A subclass resolves the views and passes them by position to the constructor, which stores
 * each in a final field.
 */
package com.dallanex.merchant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base type exposing the frozen transaction detail views: the record, the evidence photos and the
 * example and submit actions. Every field is final and set once in the constructor.
 */
public abstract class ActivityFrozenTransDetailBinding extends ViewDataBinding {

    /**
     * The only button among the fields; every other field is a container, image, text view or
     * plain View.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton actionNextStep;
    /**
     * clIdCardFront through clTransVoucher, except clRejectReason, wrap the six image slots. Each
     * has an iv image and a tv...Desc text with the same suffix, for example clTransCard,
     * ivTransCard and tvTransCardDesc.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clIdCardFront;
    /**
     * clRejectReason is the one container with no iv or Desc partner.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRejectReason;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTransCard;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTransDescription;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTransScenarioOne;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTransScenarioTwo;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTransVoucher;
    /**
     * Spelled with a cs prefix, unlike the cl containers, so a search for cl fields misses it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout csTransAmount;
    /**
     * Text rows come in pairs named ...Title and ...Tv. There are nine pairs, from frozenMode
     * through transTime.
     */
    @NonNull
    public final android.widget.TextView frozenModeTitle;
    @NonNull
    public final android.widget.TextView frozenModeTv;
    @NonNull
    public final android.widget.TextView frozenReasonTitle;
    @NonNull
    public final android.widget.TextView frozenReasonTv;
    /**
     * Six ImageViews, one for each container with the same suffix. ivIdCardFront pairs with
     * clIdCardFront and tvIdCardFrontDesc.
     */
    @NonNull
    public final android.widget.ImageView ivIdCardFront;
    @NonNull
    public final android.widget.ImageView ivTransCard;
    @NonNull
    public final android.widget.ImageView ivTransDescription;
    @NonNull
    public final android.widget.ImageView ivTransScenarioOne;
    @NonNull
    public final android.widget.ImageView ivTransScenarioTwo;
    @NonNull
    public final android.widget.ImageView ivTransVoucher;
    @NonNull
    public final android.widget.TextView rejectReasonTitle;
    @NonNull
    public final android.widget.TextView rejectReasonTv;
    @NonNull
    public final android.widget.TextView remarkTitle;
    @NonNull
    public final android.widget.TextView remarkTv;
    /**
     * statusBarTitle is a plain View. It is a separate field from statusTitle, which is a TextView
     * paired with statusTv.
     */
    @NonNull
    public final android.view.View statusBarTitle;
    @NonNull
    public final android.widget.TextView statusTitle;
    @NonNull
    public final android.widget.TextView statusTv;
    /**
     * tipImg stands alone, with no title, container or description field sharing its name.
     */
    @NonNull
    public final android.widget.ImageView tipImg;
    /**
     * XToolBar comes from the base uikit library rather than from android.widget like most other
     * fields.
     */
    @NonNull
    public final com.tech.android.base.uikit.toolbar.XToolBar toolBar;
    @NonNull
    public final android.widget.TextView transAmountTitle;
    @NonNull
    public final android.widget.TextView transAmountTv;
    @NonNull
    public final android.widget.TextView transFlowTitle;
    @NonNull
    public final android.widget.TextView transFlowTv;
    @NonNull
    public final android.widget.TextView transPanTitle;
    @NonNull
    public final android.widget.TextView transPanTv;
    @NonNull
    public final android.widget.TextView transTimeTitle;
    @NonNull
    public final android.widget.TextView transTimeTv;
    /**
     * tvCheckExample has no Desc suffix, so it belongs to none of the six image triples.
     */
    @NonNull
    public final android.widget.TextView tvCheckExample;
    /**
     * The six Desc texts complete the triples, and their order matches the iv and cl fields.
     */
    @NonNull
    public final android.widget.TextView tvIdCardFrontDesc;
    @NonNull
    public final android.widget.TextView tvTransCardDesc;
    @NonNull
    public final android.widget.TextView tvTransDescriptionDesc;
    @NonNull
    public final android.widget.TextView tvTransScenarioOneDesc;
    @NonNull
    public final android.widget.TextView tvTransScenarioTwoDesc;
    @NonNull
    public final android.widget.TextView tvTransVoucherDesc;

    /**
     * Takes 43 views after the three base arguments. Java matches them by position, and many share
     * the TextView or ConstraintLayout type, so swapping two such arguments compiles and silently
     * puts one view in the other's field.
     */
    public ActivityFrozenTransDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton actionNextStep
        , androidx.constraintlayout.widget.ConstraintLayout clIdCardFront
        , androidx.constraintlayout.widget.ConstraintLayout clRejectReason
        , androidx.constraintlayout.widget.ConstraintLayout clTransCard
        , androidx.constraintlayout.widget.ConstraintLayout clTransDescription
        , androidx.constraintlayout.widget.ConstraintLayout clTransScenarioOne
        , androidx.constraintlayout.widget.ConstraintLayout clTransScenarioTwo
        , androidx.constraintlayout.widget.ConstraintLayout clTransVoucher
        , androidx.constraintlayout.widget.ConstraintLayout csTransAmount
        , android.widget.TextView frozenModeTitle
        , android.widget.TextView frozenModeTv
        , android.widget.TextView frozenReasonTitle
        , android.widget.TextView frozenReasonTv
        , android.widget.ImageView ivIdCardFront
        , android.widget.ImageView ivTransCard
        , android.widget.ImageView ivTransDescription
        , android.widget.ImageView ivTransScenarioOne
        , android.widget.ImageView ivTransScenarioTwo
        , android.widget.ImageView ivTransVoucher
        , android.widget.TextView rejectReasonTitle
        , android.widget.TextView rejectReasonTv
        , android.widget.TextView remarkTitle
        , android.widget.TextView remarkTv
        , android.view.View statusBarTitle
        , android.widget.TextView statusTitle
        , android.widget.TextView statusTv
        , android.widget.ImageView tipImg
        , com.tech.android.base.uikit.toolbar.XToolBar toolBar
        , android.widget.TextView transAmountTitle
        , android.widget.TextView transAmountTv
        , android.widget.TextView transFlowTitle
        , android.widget.TextView transFlowTv
        , android.widget.TextView transPanTitle
        , android.widget.TextView transPanTv
        , android.widget.TextView transTimeTitle
        , android.widget.TextView transTimeTv
        , android.widget.TextView tvCheckExample
        , android.widget.TextView tvIdCardFrontDesc
        , android.widget.TextView tvTransCardDesc
        , android.widget.TextView tvTransDescriptionDesc
        , android.widget.TextView tvTransScenarioOneDesc
        , android.widget.TextView tvTransScenarioTwoDesc
        , android.widget.TextView tvTransVoucherDesc) {
        // ViewDataBinding receives the binding component, root and local field count before any
        // view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        // Each line copies one argument into its final field. Because the fields are final, this
        // constructor is the only place they can be set, and each is set exactly once.
        this.actionNextStep = actionNextStep;
        this.clIdCardFront = clIdCardFront;
        this.clRejectReason = clRejectReason;
        this.clTransCard = clTransCard;
        this.clTransDescription = clTransDescription;
        this.clTransScenarioOne = clTransScenarioOne;
        this.clTransScenarioTwo = clTransScenarioTwo;
        this.clTransVoucher = clTransVoucher;
        this.csTransAmount = csTransAmount;
        this.frozenModeTitle = frozenModeTitle;
        this.frozenModeTv = frozenModeTv;
        this.frozenReasonTitle = frozenReasonTitle;
        this.frozenReasonTv = frozenReasonTv;
        this.ivIdCardFront = ivIdCardFront;
        this.ivTransCard = ivTransCard;
        this.ivTransDescription = ivTransDescription;
        this.ivTransScenarioOne = ivTransScenarioOne;
        this.ivTransScenarioTwo = ivTransScenarioTwo;
        this.ivTransVoucher = ivTransVoucher;
        this.rejectReasonTitle = rejectReasonTitle;
        this.rejectReasonTv = rejectReasonTv;
        this.remarkTitle = remarkTitle;
        this.remarkTv = remarkTv;
        this.statusBarTitle = statusBarTitle;
        this.statusTitle = statusTitle;
        this.statusTv = statusTv;
        this.tipImg = tipImg;
        this.toolBar = toolBar;
        this.transAmountTitle = transAmountTitle;
        this.transAmountTv = transAmountTv;
        this.transFlowTitle = transFlowTitle;
        this.transFlowTv = transFlowTv;
        this.transPanTitle = transPanTitle;
        this.transPanTv = transPanTv;
        this.transTimeTitle = transTimeTitle;
        this.transTimeTv = transTimeTv;
        this.tvCheckExample = tvCheckExample;
        this.tvIdCardFrontDesc = tvIdCardFrontDesc;
        this.tvTransCardDesc = tvTransCardDesc;
        this.tvTransDescriptionDesc = tvTransDescriptionDesc;
        this.tvTransScenarioOneDesc = tvTransScenarioOneDesc;
        this.tvTransScenarioTwoDesc = tvTransScenarioTwoDesc;
        this.tvTransVoucherDesc = tvTransVoucherDesc;
    }
}
