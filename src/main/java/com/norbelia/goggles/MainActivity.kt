package com.norbelia.goggles

import com.norbelia.total.activity.base.AGMenuAdActivity

/** The app's main screen, with the SDK's menu and exit dialog. */
class MainActivity : AGMenuAdActivity()
