package com.norbelia.total.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.norbelia.total.AGBase
import com.norbelia.total.R
import com.norbelia.total.repository.AGFeedBackRepository
import com.norbelia.total.utils.LogUtils
import com.norbelia.total.viewmodel.base.BaseNetAndroidViewModel
import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.tencent.mmkv.MMKV
import java.io.File
import java.net.URI
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class QiNiuServiceViewModel @Inject constructor(
    val mRepository: AGFeedBackRepository,
    val context: Application,
) : BaseNetAndroidViewModel(context) {


    private val _uploadStatus = MutableLiveData<String>()

    /**
     * Exposed as mutable, so observers can also write the status.
     */
    val uploadStatus: MutableLiveData<String>
        get() = _uploadStatus


    private val TAG = "QiNiuServiceViewModel"

    /**
     * One upload manager is built per view model and reused for every upload it starts.
     */
    private val uploadManager: UploadManager = run {
        // In debug builds the SDK's custom base URL (applied by AnGuo.init to the other base URLs) takes the
        // uploads too, over plain http.
        val customHost = if (AGBase.mDebug) {
            MMKV.defaultMMKV().decodeString("ag_custom_base_url", null)?.let { URI(it).authority }
        } else null
        val config: Configuration = Configuration.Builder()
            .connectTimeout(90) // 链接超时，90秒
            .useHttps(customHost == null)//是否使用https上传域名
            .responseTimeout(90) // 服务器响应超时，90秒
            .zone(customHost?.let { FixedZone(arrayOf(it)) } ?: FixedZone.zone0)//设置区域
            .build()
        UploadManager(config)
    }

    fun deleteFile(bucket: String, key: String, onFinish: () -> Unit) {
        // onFinish runs on both success and error, so the caller is released whether or not the
        // delete went through.
        launchNetRequest({
            mRepository.deleteQiniuFile(bucket, key)
        }, onSuc = {
            onFinish()
        }, onError = { _, _ ->
            onFinish()
        })
    }


    fun getQiniuToken(bucketName: String, onGetToken: (String) -> Unit) {
        launchNetRequest({
            // Errors use the default handling, so on failure onGetToken is never called.
            mRepository.getQiniuToken(bucketName)
        }, onSuc = { tokenData ->
            onGetToken(tokenData.data.uptoken)
        })
    }

    /**
     * 上传文件到七牛
     * @param filePath 文件路径
     * @param key 文件名
     * @param onSuccess 成功回调文件名
     */
    fun uploadFile(filePath: File, qiNiuToken: String, key: String? = null, onSuccess: (String) -> Unit) {

        _uploadStatus.value = context.getString(R.string.upload_start)

        uploadManager.put(
            filePath,
            key,
            qiNiuToken,
            { key, info, response ->
                if (info.isOK) {
                    _uploadStatus.value = context.getString(R.string.upload_success)
                    // The callback's key, not the argument, is passed on, so a null key argument
                    // still yields the stored name; a null here throws.
                    onSuccess(key!!)
                } else {
                    // The failure reaches callers only through uploadStatus, since onSuccess is
                    // never called on this branch. It is posted: the SDK reports a failed connection
                    // on its network thread.
                    _uploadStatus.postValue(context.getString(R.string.upload_failed, info.error))
                    LogUtils.logError(TAG, "upload failed ${info.error}")
                }
            },
            UploadOptions(
                null,
                null,
                false,
                { key, percent -> _uploadStatus.value = context.getString(R.string.uploading) + " ${(percent * 100).toInt()}%" },
                null
            )
        )
    }

}
