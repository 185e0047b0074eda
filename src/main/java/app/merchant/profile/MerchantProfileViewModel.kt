/*
 * Fetches a merchant profile on an IO thread and, back on the main thread, turns it into a flat
 * list of section and detail rows published through LiveData, next to the raw profile. The
 * repository and session helper must be assigned before fetchProfileDisplayData runs, because both
 * are dereferenced with !!. Building the work-hours row also stores the day list in
 * mBusinessHours, which getBusinessHoursText later reads to produce the full timetable. onCleared
 * disposes any pending request and drops the stored hours.
 */
package app.merchant.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.format.DateUtil
import app.merchant.api.MerchantApiImpl
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import app.network.SessionUtil
import com.melrara.merchant.data.model.merchant_profile.MerchantProfileApiResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import log.Logger
import merchant2.DayHours
import merchant2.ListItem
import merchant2.MerchantProfile
import java.text.DateFormat
import java.text.SimpleDateFormat

class MerchantProfileViewModel: ViewModel() {

    /**
     * Repository providing the merchant profile api call.
     */
    var mRestaurantRepository: MerchantApiImpl? = null

    /**
     * User session util instance.
     */
    var mSessionUtil: SessionUtil? = null

    /**
     * RxJava disposables.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * User id received from api response.
     */
    var userId: String? = null
        /**
         * Assigned only at the end of a successful response, after the rows are posted; if
         * anything earlier in that handler throws, the previous value remains.
         */
        private set

    /**
     * Currency code received from api response.
     */
    var currencyCode: String? = null
        private set

    /**
     * Merchant profile list view data as observable data.
     */
    private val merchantProfileListMutableLiveData: MutableLiveData<ArrayList<ListItem>> =
        MutableLiveData()

    /**
     * Returns the mutable instance itself, so callers can also set its value.
     */
    fun getMerchantProfileListLiveData(): MutableLiveData<ArrayList<ListItem>>
            = merchantProfileListMutableLiveData

    /**
     * Array list holding merchant profile data received from api response for displaying on UI.
     */
    private val merchantProfileDisplayArrayList = ArrayList<ListItem>()
    /**
     * Holds the last non-empty list seen by formatBusinessHoursList; getBusinessHoursText returns
     * "N/A" until this is set.
     */
    private var mBusinessHours: List<DayHours?>? = null

    /**
     * Merchant profile api response observable data.
     */
    private val merchantProfileMutableLiveData = MutableLiveData<MerchantProfile>()

    fun getMerchantProfileLiveData(): MutableLiveData<MerchantProfile> {
        return merchantProfileMutableLiveData
    }

    /**
     * Called when the ViewModel is no longer used and will be destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        // Disposing cancels an in-flight request, so onSuccess cannot run against a cleared
        // ViewModel.
        compositeDisposable.dispose()
        mBusinessHours = null
    }

    fun createProfileRow(isSection: Boolean, title: String?, subtitle: String?): ListItem =
        ListItem(isSection, title, subtitle)

    /**
     * Add a section header or a detail row
     */
    fun addProfileRow(isSection: Boolean, title: String?, subtitle: String?) {
        merchantProfileDisplayArrayList.add(createProfileRow(isSection, title, subtitle))
    }

    /**
     * Clears the same list instance that postProfileList publishes, so an observer holding the
     * posted list sees it emptied.
     */
    fun clearProfileRows() {
        if (merchantProfileDisplayArrayList.size != 0) {
            merchantProfileDisplayArrayList.clear()
        }
    }

    /**
     * Fetch user merchant data from backend.
     */
    fun fetchProfileDisplayData() {
        // Rows are rebuilt from scratch on every fetch; without this, a second fetch would append
        // duplicates.
        clearProfileRows()

        val observer = mRestaurantRepository!!
            .getMerchantProfile()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                object : DisposableSingleObserver<MerchantProfileApiResponse>() {

                    /**
                     * Called when the task completes successfully.
                     */
                    override fun onSuccess(merchantProfileApiResponse: MerchantProfileApiResponse) {
                        try {
                            // Any other status, or null data, is ignored: nothing is posted and no
                            // rows are added.
                            if (merchantProfileApiResponse.reqStatus == "success") {
                                merchantProfileApiResponse.data?.run {
                                    // The raw profile is published before the rows are built, so
                                    // its observers receive it even if a later !! throws.
                                    merchantProfileMutableLiveData.value = this

                                    // A null merchant or account throws here; the surrounding
                                    // catch only prints it, leaving some rows added but never
                                    // posted.
                                    val merchant = merchant!!
                                    mSessionUtil!!.setMerchantRating(merchant.merchantRating)

                                    addProfileRow(true, "Account", null)
                                    val account = account!!
                                    addProfileRow(false, "Email", account.placeEmail)

                                    addProfileRow(true, "Merchant", null)
                                    addProfileRow(false, "Shop ID", merchant.merchantId.toString())
                                    addProfileRow(false, "Shop Name", merchant.name)
                                    addProfileRow(false, "Shop Address", merchant.address)
                                    // This row holds only day names joined by " | "; the times
                                    // come from getBusinessHoursText.
                                    addProfileRow(false, "Work Hours", formatBusinessHoursList(merchant.openingHours))
                                    addProfileRow(false, "Phone Number", merchant.placePhone)

                                    // Publishes the backing list itself, not a copy.
                                    postProfileList(merchantProfileDisplayArrayList)

                                    userId = account.id.toString()
                                    currencyCode = merchant.currencyCode
                                }
                            }
                        } catch (e: Exception) { e.printStackTrace() }
                    }

                    /**
                     * Called when the request fails.
                     */
                    override fun onError(error: Throwable) {
                        // Failures are only logged; both LiveData values keep whatever they held
                        // before.
                        Logger.logError(error)
                    }
                })
        // Registering the subscription lets onCleared cancel it.
        compositeDisposable.add(observer)
    }

    /**
     * Format object DayHours to string
     */
    fun formatBusinessHoursList(businessHours: List<DayHours?>?): String =
        businessHours?.run {
            if (!this.isEmpty()) {
                try {
                    // Side effect: remembers the list for getBusinessHoursText.
                    mBusinessHours = this
                    val builder = StringBuilder()
                    for ((index, businessHour) in this.withIndex()) {
                        builder.append(DateUtil.getInstance()
                            .capitalizeWords(businessHour!!.day, false))
                        // The separator goes only between entries, so three days give two
                        // separators.
                        if (index + 1 != this.size) { builder.append(" | ") }
                    }
                    return builder.toString()
                } catch (err: Exception) { Logger.logException(err)}
                // Returned when a null day entry throws, unlike the "N/A" returned for a null or
                // empty list.
                return ""
            } else "N/A"
        } ?: "N/A"

    /**
     * Format the stored business hours list with the opening and closing times of each day.
     */
    fun getBusinessHoursText(): String =
        mBusinessHours?.run {
            if (!this.isEmpty()) {
                try {
                    val builder = StringBuilder()
                    // Converts 24-hour API times to 12-hour text, e.g. "13:00:00" parses and
                    // formats as "01:00 PM"; the AM/PM marker follows the default locale.
                    val inputFormatter: DateFormat = SimpleDateFormat("HH:mm:ss")
                    val outputFormatter: DateFormat = SimpleDateFormat("hh:mm aa")
                    for ((index, businessHour) in this.withIndex()) {
                        builder.append(DateUtil.getInstance()
                            .capitalizeWords(businessHour!!.day, false))
                                .append("\n")
                                val isLastItem = index + 1 == this.size
                                // Each day's intervals are listed in order; a null openingHourList
                                // throws and yields the error message.
                                for ((timeIndex, timingsList) in businessHour.openingHourList!!.withIndex()) {
                                    builder.append(
                                        timingsList!!.openingTime?.let { outputFormatter.format(inputFormatter.parse(it)) })
                                        .append(" - ")
                                        .append(
                                            timingsList.closingTime?.let { outputFormatter.format(inputFormatter.parse(it)) })
                                    // Intervals within a day are separated by one newline, and
                                    // days by a blank line, with nothing after the last. Two days
                                    // with one interval each give "Day1\n09:00 AM - 05:00
                                    // PM\n\nDay2\n09:00 AM - 05:00 PM".
                                    if (timeIndex + 1 != businessHour.openingHourList!!.size) {
                                        builder.append("\n")
                                    } else {
                                        builder.append(if (isLastItem) "" else
                                            "\n\n")
                                    }
                                }
                    }
                    return builder.toString()
                } catch (err: Exception) { Logger.logException(err) }
                // Reached when a time fails to parse or a required entry is null.
                return "Oops! Something went wrong."
            } else "N/A"
        } ?: "N/A"

    /**
     * Publish the profile rows to the view.
     */
    fun postProfileList(list: ArrayList<ListItem>?) {
        // Setting value directly requires the main thread, which the observeOn in
        // fetchProfileDisplayData provides.
        merchantProfileListMutableLiveData.value = list
    }
}
