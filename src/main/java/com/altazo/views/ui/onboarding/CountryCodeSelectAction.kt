/*
 * On a country code pick, this first calls request with false, then reports the chosen code.
 */
package com.altazo.views.ui.onboarding

private class CountryCodeSelectAction(
    private val request: (Boolean) -> Unit,
    private val selectedCountryCode: (String) -> Unit,
    private val countryCode: String
) : () -> Unit {
    override fun invoke() {
        request(false)
        selectedCountryCode(countryCode)
    }
}
