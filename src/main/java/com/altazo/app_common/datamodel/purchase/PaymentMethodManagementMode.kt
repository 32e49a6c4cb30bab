package com.altazo.app_common.datamodel.purchase

/** Whether a payment method is being created or edited */
enum class PaymentMethodManagementMode {
	CREATE,
	EDIT
}
