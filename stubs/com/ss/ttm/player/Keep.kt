package com.ss.ttm.player

/** Stand-in for the player SDK's keep-this-class annotation. */
@Retention(AnnotationRetention.BINARY)
annotation class Keep
