// TEMPORARY SCAFFOLD (see Scaffold.kt): the app-information bean is not in the build yet.
package com.norbelia.total.bean

class AdminParams(val down_app_url: String = "")
