/*
 * Checks email addresses against regular expressions and phone numbers through libphonenumber.
 * Parsing a phone number needs a default region. getCountryISO supplies it from the network
 * country, then the app locale, then the default locale, and falls back to "US".
 * isPhoneNumberValid and formatPhoneNumber both parse against that region and treat a parse
 * failure as an invalid number. getSupportCountryCodes lists the distinct calling codes of the
 * regions the library supports.
 */
package com.altazo.app_common

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.altazo.sdk.Altazo
import com.altazo.sdk.helpers.LogCat
import java.util.Locale
import java.util.regex.Pattern

object Validator {
    class Email {
        enum class EmailAddressFilter {
            Lax,
            Strict
        }
        companion object {
            fun isEmailAddressValid(email: String, emailAddressFilter: EmailAddressFilter = EmailAddressFilter.Lax): Boolean {
                val pattern = when(emailAddressFilter) {
                    EmailAddressFilter.Lax -> ".+@([A-Za-z0-9]+\\.)+[A-Za-z]{2}[A-Za-z]*"
                    EmailAddressFilter.Strict -> "[A-Z0-9a-z._%+-]+@([A-Za-z0-9-]+\\.)+[A-Za-z]{2,6}"
                }
                // matches() needs the whole string to fit the pattern, so trailing spaces make an
                // address invalid.
                return Pattern.compile(pattern).matcher(email).matches()
            }
        }
    }

    class Phone {
        companion object {
            const val TAG = "Phone Validator"

            /**
             * The context is only used to find the default region. Numbers written with a leading
             * + are read by their own country code instead.
             */
            fun isPhoneNumberValid(context: Context = Altazo.getInstance().appContext, phoneNumber: String): Boolean {
                unformatPhoneNumber(phoneNumber)
                val phoneUtil = PhoneNumberUtil.getInstance()
                return try {
                    val phone: Phonenumber.PhoneNumber = phoneUtil.parse(
                        phoneNumber,
                        this.getCountryISO(context)
                    )
                    phoneUtil.isValidNumber(phone)
                } catch (e: NumberParseException) {
                    // Any text that cannot be parsed is logged and reported as invalid rather than
                    // thrown.
                    LogCat.e(TAG, "Error parsing phone number $phoneNumber", e)
                    false
                }
            }

            fun getSupportCountryCodes(): List<String> {
                val phoneUtil = PhoneNumberUtil.getInstance()
                val countryList: MutableSet<String> = phoneUtil.supportedRegions
                val countryCodeList: MutableList<String> = ArrayList()

                // Several regions share a calling code, as US and CA share +1. The contains check
                // keeps one entry for each code.
                for (regionIso in countryList) {
                    try {
                        val countryCode = PhoneNumberUtil.getInstance().getCountryCodeForRegion(regionIso)
                        if (countryCode != -1) {
                            val formattedCountryCode = String.format("+%d", countryCode)
                            if (!countryCodeList.contains(formattedCountryCode))
                                countryCodeList.add(formattedCountryCode)
                        }

                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
                if ((countryCodeList.size) > 0) {
                    // The list is sorted as strings, so "+290" comes before "+30".
                    countryCodeList.sort()
                }
                return countryCodeList
            }

            /**
             * Strips +, parentheses, hyphens and spaces, so "+1 (650) 555-0100" becomes
             * "16505550100".
             */
            fun unformatPhoneNumber(phoneNumber: String): String {
                return phoneNumber.replace("+", "")
                    .replace("(", "")
                    .replace(")", "")
                    .replace("-", "")
                    .replace(" ", "")
            }

            fun formatPhoneNumber(context: Context = Altazo.getInstance().appContext, phoneNumber: String): String? {
                unformatPhoneNumber(phoneNumber)
                val phoneUtil = PhoneNumberUtil.getInstance()
                return try {
                    val phone: Phonenumber.PhoneNumber = phoneUtil.parse(
                        phoneNumber,
                        this.getCountryISO(context)
                    )
                    if (phoneUtil.isValidNumber(phone))
                        // Valid numbers come back in international form, starting with + and the
                        // country code. Numbers that parse but are not valid yield null.
                        phoneUtil.format(phone, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
                    else
                        null
                } catch (e: NumberParseException) {
                    // Unparseable numbers yield null
                    null
                }
            }

            fun getCountryISO(context: Context): String? {
                val telMgr: TelephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // Network country is ignored on CDMA phones.
                val networkIso: String? = if (telMgr.phoneType != TelephonyManager.PHONE_TYPE_CDMA) {
                    telMgr.networkCountryIso?.uppercase(Locale.US)
                } else {
                    null
                }
                // From API 24 the first configured locale is used. Older versions read the single
                // configuration locale.
                val localeIso: String = if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.N) {
                    context.resources.configuration.locales.get(0).country
                } else {
                    context.resources.configuration.locale.country
                }
                val defaultLocaleIso: String = Locale.getDefault().country
                // An empty app-locale country falls back to the default locale's country.
                val countryIso = if(!TextUtils.isEmpty(localeIso)) localeIso else defaultLocaleIso
                // A result must be exactly two characters to be used. For example, network "gb"
                // gives "GB", while empty network and locale values give "US".
                return if (!TextUtils.isEmpty(networkIso) && networkIso != null && networkIso.length == 2)
                    networkIso
                else if (!TextUtils.isEmpty(countryIso) && countryIso != null && countryIso.length == 2)
                    countryIso
                else {
                    "US"
                }
            }
        }
    }
}
