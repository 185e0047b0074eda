/*
 * Shows the merchant's profile: name, address, a circular photo, a list of info rows, and a rating
 * that is also copied into the navigation drawer header. onCreateView inflates the binding and
 * attaches an adapter built by the injected factory. onActivityCreated gets the view model, starts
 * the fetch, and observes two streams: one fills the list and rating, the other fills the header.
 * Tapping a row opens a message dialog, while tapping section headers counts toward debug toasts.
 */
package com.melrara.merchant.feature.merchant_profile

import listitems.ListItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.navigation.NavigationView
import com.melrara.merchant.live.R
import app.databinding.MerchantProfileFragmentBinding
import app.dialog.DialogUtil
import app.orders.factory.OrderViewFactory
import app.image.ImageLoader
import javax.inject.Inject
import app.adapter.ItemClickListener
import log.Logger
import merchant2.ListItem
import app.network.SessionUtil
import app.merchant.profile.MerchantProfileViewModel
import ui.BaseMerchantFragment
import app.ui.util.ToastLogger
import app.viewmodel.ViewModelFactory

class MerchantProfileFragment : BaseMerchantFragment(), ItemClickListener<ListItem> {

    /**
     * Injected fields are null until injection runs, and every use below dereferences them with
     * !!, so injection must happen before onCreateView.
     */
    @set:Inject
    var viewModelFactory: ViewModelFactory? = null

    @set:Inject
    var mSessionUtil: SessionUtil? = null

    /**
     * Supplies both the layout manager and the adapter for the info rows.
     */
    @set:Inject
    var mRecyclerViewUtil: OrderViewFactory? = null

    @set:Inject
    var dialogUtil: DialogUtil? = null

    private var recyclerViewMerchantInfo: RecyclerView? = null
    private var merchantProfileAdapter: ListItemAdapter? = null

    private var merchantProfileViewModel: MerchantProfileViewModel? = null
    private var binding: MerchantProfileFragmentBinding? = null
    /**
     * Child 0 stays visible until the first non-null list arrives, and child 1 is shown after
     * that.
     */
    var viewswitcher_profile_display: ViewSwitcher? = null

    var textViewMerchantName: TextView? = null
    var textViewMerchantLocation: TextView? = null
    var textViewMerchantProfileRating: TextView? = null
    var linearLayoutMerchantProfileRating: LinearLayout? = null
    /**
     * Taken from the host activity's layout, not this fragment's, so it stays null if that lookup
     * fails.
     */
    var nav_view: NavigationView? = null

    private var imageViewMerchantProfilePic: AppCompatImageView? = null
    /**
     * One tap counter is shared by both debug headers, and no shown code resets it.
     */
    private var clickCount = 0

    /**
     * Drops every view reference, including binding.
     */
    override fun releaseResources() {
        textViewMerchantName = null
        textViewMerchantLocation = null
        textViewMerchantProfileRating = null
        linearLayoutMerchantProfileRating = null
        recyclerViewMerchantInfo = null
        viewswitcher_profile_display = null
        imageViewMerchantProfilePic = null
        nav_view = null
        binding = null
    }

    /**
     * Must run while binding is non-null, or the first !! throws.
     */
    override fun setupViews() {
        textViewMerchantName = binding!!.textViewMerchantName
        textViewMerchantLocation = binding!!.textViewMerchantLocation
        textViewMerchantProfileRating = binding!!.textViewMerchantProfileRating
        linearLayoutMerchantProfileRating = binding!!.linearLayoutMerchantProfileRating
        recyclerViewMerchantInfo = binding!!.recyclerViewMerchantInfo
        viewswitcher_profile_display = binding!!.viewswitcherProfileDisplay
        imageViewMerchantProfilePic = binding!!.imageViewMerchantProfilePic

        // A failed drawer lookup is only logged, which leaves nav_view null, so later rating
        // updates fail inside their own catch.
        try {
            nav_view = requireActivity().findViewById(R.id.nav_view)
        }catch (e:Exception){
            Logger.d(e)
        }
    }

    private fun loadProfileImage(imageUrl: String) {
        try {
            // Crops to a circle and requests a 50 by 50 pixel image.
            val requestOptions =
                RequestOptions().circleCrop().override(50, 50)
            ImageLoader.getInstance().loadProfileImage(context, imageUrl, requestOptions as RequestOptions,imageViewMerchantProfilePic)
        } catch (e: Exception) {
            // A failed load is printed and swallowed, so it never reaches the observer.
            e.printStackTrace()
        }

    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view model is scoped to this fragment, so it survives configuration changes, and the
        // factory supplies its dependencies.
        merchantProfileViewModel =
            ViewModelProviders.of(this, viewModelFactory)[MerchantProfileViewModel::class.java]
        // The fetch starts before the observers attach, and LiveData gives new observers its
        // latest value.
        merchantProfileViewModel!!.fetchProfileDisplayData()

        merchantProfileViewModel!!.getMerchantProfileListLiveData()!!.observe(viewLifecycleOwner, {
            if (it != null) {
                // Only switches away from child 0, so repeated updates never toggle back.
                if (viewswitcher_profile_display!!.displayedChild == 0) {
                    viewswitcher_profile_display!!.showNext()
                }
                // The adapter already exists because onCreateView runs before onActivityCreated.
                merchantProfileAdapter!!.setItems(it)
                try {
                    // The rating is read from the session, not from the list, and is read again on
                    // every list update.
                    val rating = mSessionUtil!!.merchantRating
                    // A null or empty rating hides both rating rows. Otherwise it is shown in
                    // both.
                    if (rating.isNullOrEmpty()) {
                        linearLayoutMerchantProfileRating!!.visibility = View.GONE
                        nav_view!!.getHeaderView(0).findViewById<LinearLayout>(R.id.navdrawerHeaderLinearLayoutRating)!!.visibility = View.GONE
                    } else {
                        textViewMerchantProfileRating!!.text = rating
                        linearLayoutMerchantProfileRating!!.visibility = View.VISIBLE
                        nav_view!!.getHeaderView(0).findViewById<TextView>(R.id.navdrawerHeaderTextViewRating)!!.text = rating
                        nav_view!!.getHeaderView(0).findViewById<LinearLayout>(R.id.navdrawerHeaderLinearLayoutRating)!!.visibility = View.VISIBLE
                    }
                } catch (e: Exception) {
                    // A null view or a missing header view lands here and is only logged, possibly
                    // after the page's own rating row was already updated.
                    Logger.d(e)
                }
            }
        })

        merchantProfileViewModel!!.getMerchantProfileLiveData()!!.observe(viewLifecycleOwner, {
            if (it != null) {
                // merchant must be non-null. A null imagePath skips the image load.
                textViewMerchantName!!.text = it.merchant!!.name
                it.merchant!!.imagePath?.let { path -> loadProfileImage(path) }
                textViewMerchantLocation!!.text = it.merchant!!.address
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = MerchantProfileFragmentBinding.inflate(inflater, container, false)
        val view = initView(binding)
        // recyclerViewMerchantInfo must already be assigned by this point, or the !! throws.
        recyclerViewMerchantInfo!!.layoutManager = mRecyclerViewUtil!!.createLayoutManager()
        // This fragment is passed in as the listener, so row taps arrive in onItemClick.
        merchantProfileAdapter = mRecyclerViewUtil!!.createTabAdapter(this)
        recyclerViewMerchantInfo!!.adapter = merchantProfileAdapter
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only binding is cleared here, and the other view fields are cleared in releaseResources.
        binding = null
    }

    override fun onItemClick(item: ListItem) {


        // Section rows never open a dialog.
        if (item.isSection) {

            // Every fifth tap on a section header shows debug information
            when {
                (item.title.equals("Account", true)) -> {
                    // The count is shared with the Merchant header: three Account taps followed by
                    // two Merchant taps reach 5 and show the currency code. Other section titles
                    // do not count.
                    ++clickCount
                    if (clickCount % 5 == 0) {
                        ToastLogger.getInstance()
                            .showLogToast(4, "Auth ID - " + merchantProfileViewModel!!.userId)
                    }
                }
                (item.title.equals("Merchant", true)) -> {

                    ++clickCount
                    if (clickCount % 5 == 0) {
                        ToastLogger.getInstance()
                            .showLogToast(4, merchantProfileViewModel!!.currencyCode)
                    }
                }
            }
            return
        }

        // The match ignores case, and the dialog text comes from the view model instead of the
        // row's subtitle.
        if ("work hours".equals(item.title, true)) {
            dialogUtil!!.createMessageDialog(activity, item.title, merchantProfileViewModel!!.getBusinessHoursText()).show()
        } else {
            dialogUtil!!.createMessageDialog(activity, item.title, item.subtitle).show()
        }

    }

    /**
     * Both lifecycle overrides only call super.
     */
    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }


}
