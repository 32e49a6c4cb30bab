/*
 * Backs a create-or-edit form for one payment method. The saved-state "payment_method_id" picks
 * CREATE when it is missing (-1) and EDIT otherwise, and load() then fills the editable Compose
 * state from the local payment method table. The UI writes each field through
 * onPaymentMethodValueChanged, which re-runs the per-field checks and recomputes
 * saveButtonEnabled. onClickSave validates again, calls the account repository to create or
 * update, and shows an alert whose confirm on success navigates back. Loading-dialog state is
 * forwarded to a DefaultShowLoadingViewModel delegate.
 */
package com.altazo.views.ui.purchase

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.datamodel.purchase.PaymentMethod
import com.altazo.app_common.datamodel.purchase.PaymentMethodManagementMode
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_default_views.R
import com.altazo.common.api.TypedApiResult
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class BasePaymentMethodManagementViewModel(
    val loggedInUserProvider: ILoggedInUserProvider,
    val accountRepository: AccountRepository,
    val application: Application,
    val dbHelper: DatabaseHelper,
    val savedStateHandle: SavedStateHandle) : ViewModel(), IViewModelScope, IViewModelHasBeenLoadedOnce, IViewModelShowLoadingDialog, IUsesMasterNavigationSettings {

    /**
     * Nothing in this class assigns it, so it must be set before a successful save's alert is
     * confirmed. That confirm calls onBack on it, and reading a lateinit property before it is set
     * throws UninitializedPropertyAccessException.
     */
    override lateinit var navigationSettings: MasterNavigationSettings

    /**
     * Holds the loading-dialog state; the overrides at the end of the class forward to it.
     */
    private val _showLoadingDelegate = DefaultShowLoadingViewModel()

    var alertDialogMsgText: String by mutableStateOf("")
    var alertDialogTitleText: String by mutableStateOf("")
    var showAlertDialog: Boolean by mutableStateOf(false)
    /**
     * Only updateSaveButtonState writes this. It therefore reflects the fields as of the last
     * onPaymentMethodValueChanged call, not direct writes to the editable properties.
     */
    var saveButtonEnabled: Boolean by mutableStateOf(false)

    override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * load() sets this true on every path, including CREATE mode, where nothing is read.
     */
    override var hasBeenLoadedOnce: Boolean by mutableStateOf(false)

    /**
     * Becomes true after an existing record loads or on the first save tap. A fresh CREATE form
     * therefore hides errors until the user tries to save.
     */
    var showErrors: Boolean by mutableStateOf(false)

    /**
     * Snapshot of the stored record and the baseline for the getHasChanged checks. In CREATE mode
     * it stays a default PaymentMethod.
     */
    var editablePaymentMethod: PaymentMethod = PaymentMethod()
    var editableCreditCardNumber: String by mutableStateOf("")
    var editableCreditCardExpMonth: String by mutableStateOf("")
    var editableCreditCardExpYear: String by mutableStateOf("")
    var editableCreditCardCCV: String by mutableStateOf("")
    var editablePostalCode: String by mutableStateOf("")
    var editableFirstName: String by mutableStateOf("")
    var editableLastName: String by mutableStateOf("")
    var editableAddress: String by mutableStateOf("")
    var editableCity: String by mutableStateOf("")
    var editableState: String by mutableStateOf("")
    var editablePhone: String by mutableStateOf("")
    var editableIsDefault: Boolean by mutableStateOf(false)

    /**
     * -1 means no stored method; init overwrites it from savedStateHandle.
     */
    var paymentMethodId: Long = -1
    var managementMode: PaymentMethodManagementMode = PaymentMethodManagementMode.CREATE

    init {
        // A missing key gives -1, so any other id selects EDIT mode.
        paymentMethodId = savedStateHandle.get<Long>("payment_method_id") ?: -1L
        managementMode = if(paymentMethodId == -1L){
            PaymentMethodManagementMode.CREATE
        } else {PaymentMethodManagementMode.EDIT}
        // Runs during construction, so loading starts as soon as the ViewModel exists.
        load()
    }

    /**
     * Blank input or any non-digit character is an error. For example, "4111 1111" fails because
     * of the space. Only the characters are checked, not the length.
     */
    fun getErrorCreditCardNumber(): Boolean {
        return editableCreditCardNumber.isNullOrBlank() || !TextUtils.isDigitsOnly(editableCreditCardNumber)
    }

    /**
     * Compares the field with the loaded snapshot, so in CREATE mode the baseline is the default
     * PaymentMethod.
     */
    fun getHasChangedCreditCardNumber(): Boolean {
        return editablePaymentMethod.creditCardNumber != editableCreditCardNumber
    }

    fun getErrorCreditCardExpMonth(): Boolean {
        return editableCreditCardExpMonth.isNullOrBlank() || !TextUtils.isDigitsOnly(editableCreditCardExpMonth)
    }

    fun getHasChangedCreditCardExpMonth(): Boolean {
        return editablePaymentMethod.creditCardExpMonth != editableCreditCardExpMonth
    }

    fun getErrorCreditCardExpYear(): Boolean {
        return editableCreditCardExpYear.isNullOrBlank() || !TextUtils.isDigitsOnly(editableCreditCardExpYear)
    }

    fun getHasChangedCreditCardExpYear(): Boolean {
        return editablePaymentMethod.creditCardExpYear != editableCreditCardExpYear
    }

    fun getErrorCreditCardCCV(): Boolean {
        return editableCreditCardCCV.isNullOrBlank() || !TextUtils.isDigitsOnly(editableCreditCardCCV)
    }

    fun getHasChangedCreditCardCCV(): Boolean {
        // Compares the edited field to the placeholder that load() fills in.
        return editableCreditCardCCV != PaymentMethod.DEFAULT_UNKNOWN_CCV
    }

    fun getErrorPostalCode(): Boolean {
        return editablePostalCode.isNullOrBlank() || !TextUtils.isDigitsOnly(editablePostalCode)
    }

    fun getHasChangedPostalCode(): Boolean {
        return editablePaymentMethod.postalCode != editablePostalCode
    }


    /**
     * Name, address, city and state fields are only checked for blankness; any characters are
     * accepted.
     */
    fun getErrorFirstName(): Boolean {
        return editableFirstName.isNullOrBlank()
    }

    fun getHasChangedFirstName(): Boolean {
        return editablePaymentMethod.firstName != editableFirstName
    }

    fun getErrorLastName(): Boolean {
        return editableLastName.isNullOrBlank()
    }

    fun getHasChangedLastName(): Boolean {
        return editablePaymentMethod.lastName != editableLastName
    }

    fun getErrorAddress(): Boolean {
        return editableAddress.isNullOrBlank()
    }

    fun getHasChangedAddress(): Boolean {
        return editablePaymentMethod.address != editableAddress
    }

    fun getErrorCity(): Boolean {
        return editableCity.isNullOrBlank()
    }

    fun getHasChangedCity(): Boolean {
        return editablePaymentMethod.city != editableCity
    }

    fun getErrorState(): Boolean {
        return editableState.isNullOrBlank()
    }

    fun getHasChangedState(): Boolean {
        return editablePaymentMethod.state != editableState
    }

    /**
     * hasErrors does not call this, so a blank phone does not disable saving.
     */
    fun getErrorPhone(): Boolean {
        return editablePhone.isNullOrBlank()
    }

    fun getHasChangedPhone(): Boolean {
        return editablePaymentMethod.phone != editablePhone
    }

    /**
     * The update call sends the default flag only when this returns true.
     */
    fun getHasChangedIsDefault(): Boolean {
        return editablePaymentMethod.isDefault != editableIsDefault
    }

    fun load(){
        // The database read runs inside the coroutine. Until it finishes, the fields stay empty
        // and hasBeenLoadedOnce stays false.
        scope.launch {
            // CREATE mode has nothing to read, so it only marks the form as loaded.
            if(paymentMethodId == -1L){
                hasBeenLoadedOnce = true
                return@launch
            }

            val dao = dbHelper.tempDatabase.paymentMethodDao()
            val dbPaymentMethod = dao.loadPaymentMethod(paymentMethodId)

            // If no row matches the id, the form stays empty, but hasBeenLoadedOnce still becomes
            // true below.
            if(dbPaymentMethod != null) {
                editablePaymentMethod = PaymentMethod.from(dbPaymentMethod!!)
                // Routing through the setter recomputes saveButtonEnabled for the loaded values.
                // The CCV field gets the placeholder rather than a value from the record, which is
                // what getHasChangedCreditCardCCV compares against. Arguments are positional, with
                // year before month as in the parameter list.
                onPaymentMethodValueChanged(
                    editablePaymentMethod.creditCardNumber,
                    editablePaymentMethod.creditCardExpYear,
                    editablePaymentMethod.creditCardExpMonth,
                    PaymentMethod.DEFAULT_UNKNOWN_CCV,
                    editablePaymentMethod.postalCode,
                    editablePaymentMethod.firstName,
                    editablePaymentMethod.lastName,
                    editablePaymentMethod.address,
                    editablePaymentMethod.city,
                    editablePaymentMethod.state,
                    editablePaymentMethod.phone,
                    editablePaymentMethod.isDefault
                )
                // Errors show as soon as a stored record is loaded, rather than waiting for a save
                // tap.
                showErrors = true
            }
            hasBeenLoadedOnce = true
        }
    }

    /**
     * Each parameter defaults to the current field value, so callers pass only what changed. For
     * example, onPaymentMethodValueChanged(city = "Austin") replaces the city, keeps the other
     * eleven values, then recomputes the save button.
     */
    fun onPaymentMethodValueChanged(
        creditCardNumber: String = editableCreditCardNumber,
        creditCardExpYear: String = editableCreditCardExpYear,
        creditCardExpMonth: String = editableCreditCardExpMonth,
        creditCardCCV: String = editableCreditCardCCV,
        postalCode: String = editablePostalCode,
        firstName: String = editableFirstName,
        lastName: String = editableLastName,
        address: String = editableAddress,
        city: String = editableCity,
        state: String = editableState,
        phone: String = editablePhone,
        isDefault: Boolean = editableIsDefault
    ){
        editableCreditCardNumber = creditCardNumber
        editableCreditCardExpYear = creditCardExpYear
        editableCreditCardExpMonth = creditCardExpMonth
        editableCreditCardCCV = creditCardCCV
        editablePostalCode = postalCode
        editableFirstName = firstName
        editableLastName = lastName
        editableAddress = address
        editableCity = city
        editableState = state
        editablePhone = phone
        editableIsDefault = isDefault

        updateSaveButtonState()
    }

    private fun updateSaveButtonState(){
        // The button is enabled exactly when hasErrors() returns false.
        saveButtonEnabled = !hasErrors()
    }

    fun hasErrors(): Boolean {
        // Stops at the first failing field. The phone and the default flag take no part in the
        // check.
        return getErrorCreditCardNumber() || getErrorCreditCardExpYear() || getErrorCreditCardExpMonth() ||
                getErrorCreditCardCCV() || getErrorPostalCode() || getErrorFirstName() ||
                getErrorLastName() || getErrorAddress() || getErrorCity() || getErrorState()
    }

    fun onClickSave(context: Context){
        // Set before the check, so a rejected tap still reveals which fields are wrong.
        showErrors = true
        if(hasErrors()){return}

        // Runs on viewModelScope, so the repository call is cancelled if the ViewModel is cleared.
        scope.launch {
            //show loading indicator
            showLoadingDialog = true

            //make call to API for save
            var response: TypedApiResult<PaymentMethod>? = null

            // In EDIT mode the update is sent only when an id exists; otherwise response stays
            // null.
            if(managementMode != PaymentMethodManagementMode.CREATE) {
                if (paymentMethodId != -1L) {
                    // Name, address, city, state, postal code and the default flag are sent as
                    // null when they match the snapshot. The four card fields are always sent as
                    // currently entered.
                    response = accountRepository.updatePaymentMethod(
                        paymentMethodId = paymentMethodId,
                        firstName = if(getHasChangedFirstName()){editableFirstName} else {null},
                        lastName = if(getHasChangedLastName()){editableLastName} else {null},
                        address = if(getHasChangedAddress()){editableAddress} else {null},
                        city = if(getHasChangedCity()){editableCity} else {null},
                        state = if(getHasChangedState()){editableState} else {null},
                        postalCode = if(getHasChangedPostalCode()){editablePostalCode} else {null},
                        creditCardNumber = editableCreditCardNumber,
                        creditCardExpYear = editableCreditCardExpYear,
                        creditCardExpMonth = editableCreditCardExpMonth,
                        creditCardCCV = editableCreditCardCCV,
                        defaultPaymentMethod = if(getHasChangedIsDefault()){editableIsDefault} else {null}
                    )
                }
            } else {
                // Create sends every field exactly as entered.
                response = accountRepository.createPaymentMethod(
                    firstName = editableFirstName,
                    lastName = editableLastName,
                    address = editableAddress,
                    city = editableCity,
                    state = editableState,
                    postalCode = editablePostalCode,
                    creditCardNumber = editableCreditCardNumber,
                    creditCardExpYear = editableCreditCardExpYear,
                    creditCardExpMonth = editableCreditCardExpMonth,
                    creditCardCCV = editableCreditCardCCV,
                    defaultPaymentMethod = editableIsDefault
                )
            }

            // Hidden before either alert is shown.
            showLoadingDialog = false
            var result: PaymentMethod? = response?.response
            // A returned method with id -1 is treated as failure. The server's errorMsg is shown
            // when present, and the generic unknown-error string otherwise.
            if(result?.id == -1L) {
                val alertTitle = application.getString(R.string.error)
                val alertMsg = response?.errorMsg
                    ?: application.getString(R.string.error_unknown_server_msg)
                Utility.showBasicAlertDialog(
                    mainActivity = context,
                    titleText = alertTitle,
                    msgText = alertMsg
                )
            } else {
                //show an alert dialog with success message
                var successfullyAddedSuccessMsg = application.getString(R.string.success)
                // managementMode chooses between this message and the next when the alert is
                // built.
                var successfullyAddedMsg = application.getString(R.string.successfully_added_payment_method)
                var successfullyUpdatedMsg = application.getString(R.string.successfully_updated_payment_method)

                // Confirming the success alert calls navigationSettings.onBack, which needs
                // navigationSettings to be set by then.
                Utility.showBasicAlertDialog(
                    mainActivity = context,
                    titleText = successfullyAddedSuccessMsg,
                    msgText = if(managementMode == PaymentMethodManagementMode.CREATE){successfullyAddedMsg} else {successfullyUpdatedMsg},
                    onConfirm = {
                        navigationSettings.onBack()
                    }
                )
            }
        }
    }

    @Composable
    override fun DefaultLoadingDialogImpl(context: Context) {
        // Drawing the loading dialog is delegated, so it uses the same state as the properties
        // below.
        _showLoadingDelegate.DefaultLoadingDialogImpl(context)
    }

    /**
     * Reads and writes go straight to the delegate; this class keeps no copy.
     */
    override var loadingDialogText: String
        get() = _showLoadingDelegate.loadingDialogText
        set(value) {_showLoadingDelegate.loadingDialogText = value}

    /**
     * onClickSave toggles this around the repository call, and the delegate's dialog reads it.
     */
    override var showLoadingDialog: Boolean
        get() = _showLoadingDelegate.showLoadingDialog
        set(value) {_showLoadingDelegate.showLoadingDialog = value}

    override fun isLoading(): Boolean {
        return _showLoadingDelegate.isLoading()
    }

    /**
     * Forwards both values to the delegate, which decides how they affect the flag and text above.
     */
    override fun setLoading(isLoading: Boolean, text: String) {
        _showLoadingDelegate.setLoading(isLoading, text)
    }
}
