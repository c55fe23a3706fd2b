package com.norbelia.total.repository

import com.norbelia.total.net.api.BaseApi
import javax.inject.Inject

/** Requests of uploads (feedback pictures, avatars): the Qiniu upload token and deleting an upload. */
class AGFeedBackRepository @Inject constructor() {

    /**
     * Failures are thrown, and refusals come back in the reply's code.
     */
    suspend fun getQiniuToken(bucket: String) = BaseApi.feedBackApi.getQiniuToken(bucket)

    suspend fun deleteQiniuFile(bucket: String, key: String) = BaseApi.feedBackApi.deleteQiniuFile(bucket, key)
}
