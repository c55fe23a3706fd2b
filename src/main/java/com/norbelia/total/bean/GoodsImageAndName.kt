package com.norbelia.total.bean

/** One picture of the goods gallery and the variant it shows ("" for none). */
data class GoodsImageAndName(
    var name: String = "",
    var imageUrl: String = "",
)
