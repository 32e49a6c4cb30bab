package com.altazo.app_common.datamodel.appconfig

/**
 * The tabs of a configured view. No caller reads them yet, so none are declared.
 */
class AppConfigTabs
