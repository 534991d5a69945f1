package com.ahzy.common.data.bean

/** Stand-in for the ahzy framework's user: VIP status and its expiry, "yyyy-MM-dd HH:mm:ss". */
data class User(var mStatus: Boolean? = null, var expireTime: String? = null)
