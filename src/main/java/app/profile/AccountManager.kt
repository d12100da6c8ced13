/*
 * Holds the logged-in account's token, type and profile in two memory fields backed by three
 * CacheUtil string entries, so the values can be rebuilt from the cache when the fields are empty.
 * loginSuccess writes memory and cache together, getAuthToken and getUserProfile read memory first
 * and fall back to the cache, and logoutSucc blanks both. isAgent reads only the cached type, so
 * it stays false until loginSuccess has run.
 */
package app.profile

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.dallanex.common.utils.CacheUtil
import com.dallanex.common.utils.SPUtil

object AccountManager {

    private const val KEY_AUTH_TOKEN = "key_auth_token"
    private const val KEY_USER_TYPE = "key_user_type"
    private const val KEY_USER_PROFILE = "user_profile"

    enum class UserType {
        AGENT, MERCHANT
    }

    /**
     * Set only by loginSuccess and logoutSucc; getUserProfile never stores what it parses here.
     */
    private var userProfile: UserProfile? = null

    /**
     * Filled lazily by getAuthToken, so a blank value means "look again", not "logged out".
     */
    private var auth_token: String? = null

    fun isLogin(): Boolean {
        return !TextUtils.isEmpty(getAuthToken())
    }

    fun isAgent(): Boolean {
        // Reads the cache rather than memory; when no type is stored this is false, which sends
        // getAuthToken down the merchant branch.
        return CacheUtil.getString(KEY_USER_TYPE) == UserType.AGENT.name
    }

    fun loginSuccess(type: UserType, data: UserProfile?) {
        this.userProfile = data
        if (data != null) {
            // The token comes from agentInfo for AGENT and merchantInfo for MERCHANT; if that part
            // is missing, an empty string is cached instead.
            auth_token =
                if (type == UserType.AGENT) userProfile?.agentInfo?.token else userProfile?.merchantInfo?.token

            CacheUtil.putString(KEY_AUTH_TOKEN, auth_token ?: "")
            CacheUtil.putString(KEY_USER_TYPE, type.name)
            CacheUtil.putString(KEY_USER_PROFILE, GsonUtils.toJson(data))

        } else {
            auth_token = null
            CacheUtil.putString(KEY_AUTH_TOKEN, "")
            // The type is stored even without a profile, so isAgent can be true while isLogin is
            // false.
            CacheUtil.putString(KEY_USER_TYPE, type.name)
            CacheUtil.putString(KEY_USER_PROFILE, "")
        }
    }

    fun getAuthToken(): String? {
        if (TextUtils.isEmpty(auth_token)) {
            auth_token = CacheUtil.getString(KEY_AUTH_TOKEN)
        }
        // Second fallback: with no cached token, the token is taken again from the stored profile,
        // e.g. cached type AGENT gives agentInfo.token.
        if (TextUtils.isEmpty(auth_token)) {
            auth_token = if (isAgent()) {
                getUserProfile()?.agentInfo?.token
            } else {
                getUserProfile()?.merchantInfo?.token
            }
        }
        return auth_token
    }

    fun getUserProfile(): UserProfile? {
        if (userProfile != null) {
            return userProfile
        }
        val json = CacheUtil.getString(KEY_USER_PROFILE)
        if (!TextUtils.isEmpty(json)) {
            // The parsed profile is not kept, so each call re-parses the cached JSON until
            // loginSuccess sets the field.
            return GsonUtils.fromJson(json, UserProfile::class.java)
        }
        return null
    }

    fun logoutSucc() {
        auth_token = null
        userProfile = null
        SPUtil.clear()
        CacheUtil.putString(KEY_AUTH_TOKEN, "")
        CacheUtil.putString(KEY_USER_TYPE, "")
        CacheUtil.putString(KEY_USER_PROFILE, "")
    }
}
