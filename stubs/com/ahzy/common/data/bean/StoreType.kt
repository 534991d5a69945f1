package com.ahzy.common.data.bean

/** Stand-in for the ahzy framework's store settings: the contact e-mail address. */
enum class StoreType(var email: String?) {
    HCJ("service@example.com")
}
