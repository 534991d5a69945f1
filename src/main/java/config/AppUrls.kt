package config

/** The user agreement and the privacy policy: two pages shipped in the app's assets. */
object AppUrls {
    const val userUrl = "file:///android_asset/user_agreement.html"
    const val privacyUrl = "file:///android_asset/privacy_policy.html"
}
