/*
 * Wraps a completed-order detail view tree that already exists and has a ScrollView at its root,
 * giving typed final references to its discount rows, price-amendment row, recycler lists,
 * subtotal and total text views and a nested note binding. bind is the only way in, so the caller
 * builds the views first and passes their root. bind finds each required descendant by id and
 * hands the note area to OrderItemNoteBinding.bind to get a nested binding. Only then does it call
 * the constructor. If any required view is absent, bind throws rather than returning a partial
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrara.merchant.live.R;

public final class CompletedOrderDetailBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, typed as ScrollView because bind casts the root
   * to that class.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds a nested binding object, not a View, so the note area's own views are reached through it
   * and the name is used exactly as written here.
   */
  @NonNull
  public final OrderItemNoteBinding ItemNoteLayout;

  @NonNull
  public final TextView itemDiscount;

  @NonNull
  public final TextView itemDiscountTitle;

  /**
   * These containers are found by their own ids. This class sets no visibility on them or on
   * anything else, so showing or hiding a row is left to the caller.
   */
  @NonNull
  public final LinearLayout linearLayoutItemDiscount;

  @NonNull
  public final LinearLayout linearLayoutMerchantDiscount;

  @NonNull
  public final LinearLayout linearLayoutPriceAmendment;

  /**
   * This class attaches no adapter or layout manager to either list, so any setup must come from
   * the caller or the layout itself.
   */
  @NonNull
  public final RecyclerView recyclerViewMarkupItems;

  @NonNull
  public final RecyclerView recyclerViewOrderItems;

  @NonNull
  public final TextView textViewCompletedOrderDetailOrderSubTotal;

  @NonNull
  public final TextView textViewCompletedOrderDetailOrderSubTotalTitle;

  @NonNull
  public final TextView textViewCompletedOrderDetailOrderTotal;

  @NonNull
  public final TextView textViewCompletedOrderDetailPriceAmendment;

  @NonNull
  public final TextView textViewCompletedOrderDetailPriceAmendmentTitle;

  @NonNull
  public final TextView textViewCompletedOrderDetailPromotionDiscount;

  @NonNull
  public final TextView textViewCompletedOrderDetailPromotionDiscountTitle;

  public CompletedOrderDetailBinding(@NonNull ScrollView rootView,
      @NonNull OrderItemNoteBinding ItemNoteLayout, @NonNull TextView itemDiscount,
      @NonNull TextView itemDiscountTitle, @NonNull LinearLayout linearLayoutItemDiscount,
      @NonNull LinearLayout linearLayoutMerchantDiscount,
      @NonNull LinearLayout linearLayoutPriceAmendment,
      @NonNull RecyclerView recyclerViewMarkupItems, @NonNull RecyclerView recyclerViewOrderItems,
      @NonNull TextView textViewCompletedOrderDetailOrderSubTotal,
      @NonNull TextView textViewCompletedOrderDetailOrderSubTotalTitle,
      @NonNull TextView textViewCompletedOrderDetailOrderTotal,
      @NonNull TextView textViewCompletedOrderDetailPriceAmendment,
      @NonNull TextView textViewCompletedOrderDetailPriceAmendmentTitle,
      @NonNull TextView textViewCompletedOrderDetailPromotionDiscount,
      @NonNull TextView textViewCompletedOrderDetailPromotionDiscountTitle) {
    this.rootView = rootView;
    this.ItemNoteLayout = ItemNoteLayout;
    this.itemDiscount = itemDiscount;
    this.itemDiscountTitle = itemDiscountTitle;
    this.linearLayoutItemDiscount = linearLayoutItemDiscount;
    this.linearLayoutMerchantDiscount = linearLayoutMerchantDiscount;
    this.linearLayoutPriceAmendment = linearLayoutPriceAmendment;
    this.recyclerViewMarkupItems = recyclerViewMarkupItems;
    this.recyclerViewOrderItems = recyclerViewOrderItems;
    this.textViewCompletedOrderDetailOrderSubTotal = textViewCompletedOrderDetailOrderSubTotal;
    this.textViewCompletedOrderDetailOrderSubTotalTitle = textViewCompletedOrderDetailOrderSubTotalTitle;
    this.textViewCompletedOrderDetailOrderTotal = textViewCompletedOrderDetailOrderTotal;
    this.textViewCompletedOrderDetailPriceAmendment = textViewCompletedOrderDetailPriceAmendment;
    this.textViewCompletedOrderDetailPriceAmendmentTitle = textViewCompletedOrderDetailPriceAmendmentTitle;
    this.textViewCompletedOrderDetailPromotionDiscount = textViewCompletedOrderDetailPromotionDiscount;
    this.textViewCompletedOrderDetailPromotionDiscountTitle = textViewCompletedOrderDetailPromotionDiscountTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the very ScrollView passed in. The narrower return type lets callers use ScrollView
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static CompletedOrderDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id set.
    int id;
    // The labelled block gives every failed lookup one shared exit to the throw after it. The
    // return inside is reached only when every lookup succeeded.
    missingId: {
      // Looked up as a plain View because it is wrapped by OrderItemNoteBinding rather than stored
      // directly.
      id = R.id.ItemNoteLayout;
      View ItemNoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (ItemNoteLayout == null) {
        break missingId;
      }
      // The nested bind runs before any later id is checked, so whatever OrderItemNoteBinding.bind
      // throws propagates first, even if a later view here is also missing.
      OrderItemNoteBinding binding_ItemNoteLayout = OrderItemNoteBinding.bind(ItemNoteLayout);

      // id is reassigned before every lookup because the error message is built from its value
      // when the block is left. A new lookup added without this assignment would report the
      // previous view's name.
      id = R.id.itemDiscount;
      TextView itemDiscount = ViewBindings.findChildViewById(rootView, id);
      if (itemDiscount == null) {
        break missingId;
      }

      id = R.id.itemDiscountTitle;
      TextView itemDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemDiscountTitle == null) {
        break missingId;
      }

      id = R.id.linearLayoutItemDiscount;
      LinearLayout linearLayoutItemDiscount = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutItemDiscount == null) {
        break missingId;
      }

      id = R.id.linearLayoutMerchantDiscount;
      LinearLayout linearLayoutMerchantDiscount = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMerchantDiscount == null) {
        break missingId;
      }

      id = R.id.linearLayoutPriceAmendment;
      LinearLayout linearLayoutPriceAmendment = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPriceAmendment == null) {
        break missingId;
      }

      id = R.id.recyclerViewMarkupItems;
      RecyclerView recyclerViewMarkupItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMarkupItems == null) {
        break missingId;
      }

      id = R.id.recyclerViewOrderItems;
      RecyclerView recyclerViewOrderItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOrderItems == null) {
        break missingId;
      }

      // Only the first absent view is reported. For example, if both subtotal views were missing,
      // the message names textViewCompletedOrderDetailOrderSubTotal and the title is never
      // checked.
      id = R.id.textViewCompletedOrderDetailOrderSubTotal;
      TextView textViewCompletedOrderDetailOrderSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompletedOrderDetailOrderSubTotal == null) {
        break missingId;
      }

      id = R.id.textViewCompletedOrderDetailOrderSubTotalTitle;
      TextView textViewCompletedOrderDetailOrderSubTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompletedOrderDetailOrderSubTotalTitle == null) {
        break missingId;
      }

      id = R.id.textViewCompletedOrderDetailOrderTotal;
      TextView textViewCompletedOrderDetailOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompletedOrderDetailOrderTotal == null) {
        break missingId;
      }

      id = R.id.textViewCompletedOrderDetailPriceAmendment;
      TextView textViewCompletedOrderDetailPriceAmendment = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompletedOrderDetailPriceAmendment == null) {
        break missingId;
      }

      id = R.id.textViewCompletedOrderDetailPriceAmendmentTitle;
      TextView textViewCompletedOrderDetailPriceAmendmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompletedOrderDetailPriceAmendmentTitle == null) {
        break missingId;
      }

      id = R.id.textViewCompletedOrderDetailPromotionDiscount;
      TextView textViewCompletedOrderDetailPromotionDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompletedOrderDetailPromotionDiscount == null) {
        break missingId;
      }

      id = R.id.textViewCompletedOrderDetailPromotionDiscountTitle;
      TextView textViewCompletedOrderDetailPromotionDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompletedOrderDetailPromotionDiscountTitle == null) {
        break missingId;
      }

      // The cast assumes the root given to bind is a ScrollView. Any other root class throws
      // ClassCastException here, even after every child was found.
      return new CompletedOrderDetailBinding((ScrollView) rootView, binding_ItemNoteLayout,
          itemDiscount, itemDiscountTitle, linearLayoutItemDiscount, linearLayoutMerchantDiscount,
          linearLayoutPriceAmendment, recyclerViewMarkupItems, recyclerViewOrderItems,
          textViewCompletedOrderDetailOrderSubTotal, textViewCompletedOrderDetailOrderSubTotalTitle,
          textViewCompletedOrderDetailOrderTotal, textViewCompletedOrderDetailPriceAmendment,
          textViewCompletedOrderDetailPriceAmendmentTitle,
          textViewCompletedOrderDetailPromotionDiscount,
          textViewCompletedOrderDetailPromotionDiscountTitle);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name, so a
    // missing discount view yields a message ending in id/itemDiscount.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
