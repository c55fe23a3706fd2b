package com.norbelia.total.bean

import java.io.Serializable

/**
 * Goods and their variants. main.publicity_map holds the pictures ("|"-separated); each variant names the
 * picture that shows it (publicity_map_index). An unknown goods has main.id 0.
 */
data class GoodsList(
    val main: Main = Main(),
    val sub: List<Sub>? = null,
) {
    /**
     * The goods itself. A record the server did not know reads with id 0, the default.
     */
    data class Main(
        val id: Long = 0,
        val name: String = "",
        val integral: Long = 0,
        val stock: Int = 0,
        val desc: String = "",
        val publicity_map: String = "",
    ) : Serializable

    /**
     * A variant. publicity_map_index stays -1 when the server names no picture for it.
     */
    data class Sub(
        val id: Long = 0,
        val name: String = "",
        val integral: Long = 0,
        val publicity_map_index: Int = -1,
    )
}
