package com.norbelia.total.utils

/** The sign-in entry under the name the coupon page calls it by: AGLoginManager (login shows the login sheet). */
typealias AGLoginMigrationHelper = AGLoginManager
