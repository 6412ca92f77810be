/*
 * Declares the views of the fragment_event_detail layout as 34 public final fields. They are
 * ConstraintLayout containers for rows and sections, text views for the date, title, price,
 * participants, seats, subscription and description, a set of image views, an image button and a
 * plain button. The protected constructor stores each argument in the field of the same name, so
 * every field is set once and keeps that view for the life of the binding. Static inflate and bind
 * overloads funnel into ViewDataBinding.inflateInternal or bind with this layout ID, using
 * DataBindingUtil's default component when none is given.
 */
package com.zenvelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentEventDetailBinding extends ViewDataBinding {

    /**
     * Like the other ConstraintLayout fields, this is a container. Showing or hiding it acts on
     * everything inside it as a unit.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout brandHeader;

    /**
     * This is the only android.widget.Button field; sectionButton, despite its name, is a
     * ConstraintLayout.
     */
    @NonNull
    public final android.widget.Button eventDetailButton;

    /**
     * The open and closed rows are separate containers. Each is paired by name with its own
     * seat-availability text view, so text meant for one state does not reach the other.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout eventDetailClosedRow;

    @NonNull
    public final android.widget.TextView eventDetailDate;

    @NonNull
    public final android.widget.TextView eventDetailDescription;

    @NonNull
    public final android.widget.TextView eventDetailDescriptionTitle;

    @NonNull
    public final android.widget.ImageView eventDetailImage;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout eventDetailLiveRoomRow;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout eventDetailLiveStreamingRow;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout eventDetailOpenRow;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout eventDetailParticipantRow;

    @NonNull
    public final android.widget.TextView eventDetailParticipants;

    @NonNull
    public final android.widget.TextView eventDetailPrice;

    /**
     * The price row container is distinct from eventDetailPrice, the text view that holds the
     * price itself.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout eventDetailPriceRow;

    @NonNull
    public final android.widget.TextView eventDetailSeatAvailable;

    @NonNull
    public final android.widget.TextView eventDetailSeatAvailableClose;

    /**
     * The share control is an ImageButton, not a Button, so it has image methods but no text.
     */
    @NonNull
    public final android.widget.ImageButton eventDetailShareButton;

    @NonNull
    public final android.widget.TextView eventDetailSubscription;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout eventDetailSubscriptionRow;

    @NonNull
    public final android.widget.TextView eventDetailTitle;

    /**
     * All three gray dividers, and pinkDivider2, are typed as TextView, so callers get TextView
     * methods on them rather than only View ones.
     */
    @NonNull
    public final android.widget.TextView grayDivider;

    @NonNull
    public final android.widget.TextView grayDivider1;

    @NonNull
    public final android.widget.TextView grayDivider2;

    /**
     * The numbered image views are known only by their layout IDs. Nothing in the type says which
     * row each belongs to, so look them up by ID in the implementation's mapping.
     */
    @NonNull
    public final android.widget.ImageView imageView;

    @NonNull
    public final android.widget.ImageView imageView2;

    @NonNull
    public final android.widget.ImageView imageView3;

    @NonNull
    public final android.widget.ImageView imageView4;

    @NonNull
    public final android.widget.ImageView imageView5;

    @NonNull
    public final android.widget.ImageView imageView6;

    @NonNull
    public final android.widget.ImageView imageView7;

    @NonNull
    public final android.widget.TextView pinkDivider2;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout sectionButton;

    @NonNull
    public final android.widget.TextView sectionItemTypeLive;

    @NonNull
    public final android.widget.TextView sectionItemTypeRoom;

    /**
     * Parameters follow field-name order, not layout order. Many share a type, so a subclass that
     * swaps two TextView arguments, such as eventDetailDate and eventDetailDescription, still
     * compiles but wires the wrong view into each field.
     */
    protected FragmentEventDetailBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout brandHeader
        , @NonNull android.widget.Button eventDetailButton
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout eventDetailClosedRow
        , @NonNull android.widget.TextView eventDetailDate
        , @NonNull android.widget.TextView eventDetailDescription
        , @NonNull android.widget.TextView eventDetailDescriptionTitle
        , @NonNull android.widget.ImageView eventDetailImage
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout eventDetailLiveRoomRow
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout eventDetailLiveStreamingRow
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout eventDetailOpenRow
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout eventDetailParticipantRow
        , @NonNull android.widget.TextView eventDetailParticipants
        , @NonNull android.widget.TextView eventDetailPrice
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout eventDetailPriceRow
        , @NonNull android.widget.TextView eventDetailSeatAvailable
        , @NonNull android.widget.TextView eventDetailSeatAvailableClose
        , @NonNull android.widget.ImageButton eventDetailShareButton
        , @NonNull android.widget.TextView eventDetailSubscription
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout eventDetailSubscriptionRow
        , @NonNull android.widget.TextView eventDetailTitle
        , @NonNull android.widget.TextView grayDivider
        , @NonNull android.widget.TextView grayDivider1
        , @NonNull android.widget.TextView grayDivider2
        , @NonNull android.widget.ImageView imageView
        , @NonNull android.widget.ImageView imageView2
        , @NonNull android.widget.ImageView imageView3
        , @NonNull android.widget.ImageView imageView4
        , @NonNull android.widget.ImageView imageView5
        , @NonNull android.widget.ImageView imageView6
        , @NonNull android.widget.ImageView imageView7
        , @NonNull android.widget.TextView pinkDivider2
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout sectionButton
        , @NonNull android.widget.TextView sectionItemTypeLive
        , @NonNull android.widget.TextView sectionItemTypeRoom
    ) {
        // The local field count passes straight through; FragmentEventDetailBindingImpl passes 0
        // because it observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.brandHeader = brandHeader;
        this.eventDetailButton = eventDetailButton;
        this.eventDetailClosedRow = eventDetailClosedRow;
        this.eventDetailDate = eventDetailDate;
        this.eventDetailDescription = eventDetailDescription;
        this.eventDetailDescriptionTitle = eventDetailDescriptionTitle;
        this.eventDetailImage = eventDetailImage;
        this.eventDetailLiveRoomRow = eventDetailLiveRoomRow;
        this.eventDetailLiveStreamingRow = eventDetailLiveStreamingRow;
        this.eventDetailOpenRow = eventDetailOpenRow;
        this.eventDetailParticipantRow = eventDetailParticipantRow;
        this.eventDetailParticipants = eventDetailParticipants;
        this.eventDetailPrice = eventDetailPrice;
        this.eventDetailPriceRow = eventDetailPriceRow;
        this.eventDetailSeatAvailable = eventDetailSeatAvailable;
        this.eventDetailSeatAvailableClose = eventDetailSeatAvailableClose;
        this.eventDetailShareButton = eventDetailShareButton;
        this.eventDetailSubscription = eventDetailSubscription;
        this.eventDetailSubscriptionRow = eventDetailSubscriptionRow;
        this.eventDetailTitle = eventDetailTitle;
        this.grayDivider = grayDivider;
        this.grayDivider1 = grayDivider1;
        this.grayDivider2 = grayDivider2;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.pinkDivider2 = pinkDivider2;
        this.sectionButton = sectionButton;
        this.sectionItemTypeLive = sectionItemTypeLive;
        this.sectionItemTypeRoom = sectionItemTypeRoom;
    }

    @NonNull
    public static FragmentEventDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEventDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentEventDetailBinding)androidx.databinding.ViewDataBinding.<FragmentEventDetailBinding>inflateInternal(inflater, com.zenvelia.R.layout.fragment_event_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentEventDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEventDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (FragmentEventDetailBinding)androidx.databinding.ViewDataBinding.<FragmentEventDetailBinding>inflateInternal(inflater, com.zenvelia.R.layout.fragment_event_detail, null, false, component);
    }

    /**
     * Use this for a view already inflated from fragment_event_detail; it returns that view's
     * binding using the default component.
     */
    public static FragmentEventDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEventDetailBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentEventDetailBinding)bind(component, view, com.zenvelia.R.layout.fragment_event_detail);
    }

}
