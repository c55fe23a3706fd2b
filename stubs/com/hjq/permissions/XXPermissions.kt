// Stand-in for getActivity's XXPermissions (com.hjq.permissions), which Maven Central does not serve:
// only the members the app calls.
package com.hjq.permissions

class XXPermissions {
    companion object {
        /** Whether misuse of the permission API is reported loudly (debug builds). */
        private var checkMode: Boolean = false

        @JvmStatic
        fun setCheckMode(checkMode: Boolean) {
            this.checkMode = checkMode
        }
    }
}
