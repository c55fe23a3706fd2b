// TEMPORARY SCAFFOLD (see Scaffold.kt).
package com.norbelia.total.activity

import androidx.activity.ComponentActivity

class PolicyAgreementActivity : ComponentActivity()
