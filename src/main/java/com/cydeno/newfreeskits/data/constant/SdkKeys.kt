/*
 * Holds SDK setup values as compile-time strings: an app key, a settings JSON file name, and id
 * and key pairs for WeChat and QQ.
 */
package com.cydeno.newfreeskits.data.constant

object SdkKeys {
    const val csjAppKey = "YOUR_CSJ_APP_KEY"

    const val cshSdkJson = "SDK_Setting_34.json"

    /**
     * 微信
     */
    const val WECAHT_APP_ID = "YOUR_WECHAT_APP_ID"
    const val WECAHT_APP_KEY = "YOUR_WECHAT_APP_KEY"

    /**
     * QQ
     */
    const val QQ_APP_ID = "YOUR_QQ_APP_ID"
    const val QQ_APP_KEY = "YOUR_QQ_APP_KEY"
}
