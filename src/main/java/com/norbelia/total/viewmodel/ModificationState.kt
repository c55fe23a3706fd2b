package com.norbelia.total.viewmodel

/** 修改流程的状态。 */
sealed class ModificationState {
    /** 初始空闲态。 */
    object Idle : ModificationState()
    /** 请求进行中。 */
    object Loading : ModificationState()
    /** 验证码已发送。 */
    object CodeSent : ModificationState()
    /** 操作成功。 */
    object Success : ModificationState()
    /** 携带错误资源 id 的失败态。 */
    data class Error(val messageId: Int) : ModificationState()
    /** 携带错误文本的失败态。 */
    data class ErrorStrMsg(val message: String) : ModificationState()
}
