package com.norbelia.total.bean

/** A pay SDK's answer: resultStatus (9000 paid, 6001 left without paying, others failed), result and memo. */
class PayResult(rawResult: Map<String, String>?) {
    /**
     * A null map leaves resultStatus, result and memo all null.
     */
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")
    val memo: String? = rawResult?.get("memo")

    override fun toString(): String = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
