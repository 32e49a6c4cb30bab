package com.altazo.app_common.datamodel.achievement
