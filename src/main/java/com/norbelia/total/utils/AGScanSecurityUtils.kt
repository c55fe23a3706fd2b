package com.norbelia.total.utils

import android.util.Base64
import com.google.gson.Gson
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The account QR code ("my QR code"), which signs this account in on another device of the app: the
 * account's session, sealed (AES-GCM under a key of the app) and valid for a few minutes.
 */
object AGScanSecurityUtils {
    const val ACCOUNT_AUTH_PREFIX = "agauth_"
    /**
     * Five minutes: 5 × 60 × 1000 = 300,000 ms.
     */
    private const val VALID_MILLIS = 5 * 60 * 1000L
    private const val NONCE_BYTES = 12
    private val gson = Gson()

    data class AccountAuthPayload(
        val token: String = "",
        val user_id: Long = 0,
        val nickname: String = "",
        val phone: String = "",
        val expire_at: Long = 0,
    )

    /** The QR content of [payload], valid from now on for a few minutes. */
    fun encrypt(payload: AccountAuthPayload): String {
        // Any expire_at the caller set is replaced.
        val sealed = payload.copy(expire_at = System.currentTimeMillis() + VALID_MILLIS)
        // A fresh random 12-byte nonce per code; GCM must not reuse a nonce under the same key.
        val nonce = ByteArray(NONCE_BYTES).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key(), GCMParameterSpec(128, nonce))
        // Layout: the 12-byte nonce, then the ciphertext ending in the 16-byte tag.
        val data = nonce + cipher.doFinal(gson.toJson(sealed).toByteArray())
        return ACCOUNT_AUTH_PREFIX + Base64.encodeToString(data, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }

    /** The payload of an account QR code; fails for a code not made by the app, and with "credential_expired" once it ran out. */
    fun decryptAndVerify(content: String): Result<AccountAuthPayload> = runCatching {
        require(content.startsWith(ACCOUNT_AUTH_PREFIX)) { "not an account code" }
        val data = Base64.decode(content.removePrefix(ACCOUNT_AUTH_PREFIX), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // The first 12 bytes are the nonce. A changed code, or one sealed under another key, fails
        // doFinal's tag check.
        cipher.init(Cipher.DECRYPT_MODE, key(), GCMParameterSpec(128, data, 0, NONCE_BYTES))
        val json = String(cipher.doFinal(data, NONCE_BYTES, data.size - NONCE_BYTES))
        val payload = gson.fromJson(json, AccountAuthPayload::class.java)
        // Expiry is checked only after the tag has proved the payload unaltered.
        if (payload.expire_at < System.currentTimeMillis()) throw IllegalStateException("credential_expired")
        payload
    }

    private fun key(): SecretKeySpec {
        val digest = MessageDigest.getInstance("SHA-256").digest(PackageMappingUtils.INSTANCE.getAppKey().toByteArray())
        // AES-128: the first 16 of the 32 SHA-256 bytes.
        return SecretKeySpec(digest.copyOf(16), "AES")
    }
}
