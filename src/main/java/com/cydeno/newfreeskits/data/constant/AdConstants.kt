/*
 * Collects ad slot IDs and remote-config key names, and turns a few remote-config entries into
 * numbers. AdId holds fixed ID strings. AdOption exposes each private key name through a getter.
 * For the count values, AdOption reads RemoteConfig and falls back when the key is missing or its
 * value is null.
 */
package com.cydeno.newfreeskits.data.constant

import com.ahzy.common.util.RemoteConfig

object AdConstants {

    /**
     * Compile-time ID constants for each ad format; unlike AdOption, nothing here reads
     * RemoteConfig.
     */
    object AdId {
        //开屏ID
        const val splash = "YOUR_SPLASH_AD_ID"

        //插屏ID
        const val inter = "YOUR_INTER_AD_ID"

        //信息流ID
        const val native = ""

        const val fullInter = ""

        //draw信息流ID
        const val drawNative = "YOUR_DRAW_NATIVE_AD_ID"

        //激励视频ID
        const val reward = "YOUR_REWARD_AD_ID"
    }

    object AdOption {
        /**
         * Always true; no remote setting is consulted.
         */
        fun showSplash(): Boolean {
            return true
        }

        /**
         * Each key constant is private and exposed through a getter that returns the same string.
         */
        private const val INTER_AD_HOME_TAB = "inter_ad_home_tab"
        val interAdHomeTab: String
            get() {
                return INTER_AD_HOME_TAB
            }

        private const val INTER_GO_FOLLOW = "inter_go_follow"
        val interGoFollow: String
            get() {
                return INTER_GO_FOLLOW
            }

        private const val INTER_AD_HOME = "inter_ad_home"
        val interAdHome: String
            get() {
                return INTER_AD_HOME
            }

        private const val INTER_AD_DRAMA = "inter_ad_drama"
        val interAdDrama: String
            get() {
                return INTER_AD_DRAMA
            }

        private const val INTER_AD_LEAD = "inter_ad_lead"
        val interAdLead: String
            get() {
                return INTER_AD_LEAD
            }

        private const val INTER_AD_LEAVE = "inter_ad_leave"
        val interAdLeave: String
            get() {
                return INTER_AD_LEAVE
            }

        private const val HOME_DRAW_INTER = "home_draw_inter"
        val homeDrawInter: String
            get() = HOME_DRAW_INTER

        //间隔次数读取 drama_draw_inter 的配置
        val homeDrawInterNumber: Int
            get() {
                // Gated on the home_draw_inter key being present; returns 0 if that key is absent
                // or the read yields null.
                if (RemoteConfig.hasKey(HOME_DRAW_INTER)) {
                    return RemoteConfig.getInt(DRAMA_DRAW_INTER) ?: 0
                }
                return 0
            }

        private const val VIDEO_DRAW_INTER = "video_draw_inter"
        val videoDrawInter: String
            get() = VIDEO_DRAW_INTER

        //间隔次数读取 drama_draw_inter 的配置
        val videoDrawInterNumber: Int
            get() {
                // Gated on video_draw_inter being present; 0 if it is absent or the read is null.
                if (RemoteConfig.hasKey(VIDEO_DRAW_INTER)) {
                    return RemoteConfig.getInt(DRAMA_DRAW_INTER) ?: 0
                }
                return 0
            }

        /**
         * Gates on and reads the same key; 0 when it is missing or the read is null.
         */
        val dramaDrawInterNumber: Int
            get() {
                if (RemoteConfig.hasKey(DRAMA_DRAW_INTER)) {
                    return RemoteConfig.getInt(DRAMA_DRAW_INTER) ?: 0
                }
                return 0
            }

        private const val REWARD_AD_HOME = "reward_ad_home"
        val rewardAdHome: String
            get() = REWARD_AD_HOME

        private const val DRAMA_DRAW_INTER = "drama_draw_inter"
        val dramaDrawInter: String
            get() = DRAMA_DRAW_INTER

        private const val DRAMA_DRAW_NUMBER = "drama_draw_number"
        val dramaDrawNumber: String
            get() = DRAMA_DRAW_NUMBER

        private const val DRAMA_FREE_NUMBER = "drama_free_number"
        val dramaFreeNumber: Int
            get() {
                // When RemoteConfig.isDebug() is true, a fixed 20 is returned without reading the
                // key.
                if (RemoteConfig.isDebug()) {
                    return 20
                }
                // A null string falls back to 5; a value that is not a decimal integer makes toInt
                // throw NumberFormatException.
                return RemoteConfig.getString(DRAMA_FREE_NUMBER)?.toInt() ?: 5
            }

        private const val INVALID_IN_DEBUG = true

        private const val GO_LEAD = "go_lead"
        val goLead: String
            get() = GO_LEAD
    }


}
