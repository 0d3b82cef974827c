/*
 * Singleton front for reading and writing settings in WANTONJD's store.
 */
package com.tyghrd.uyuhjg

/**
 * Settings with a default, kept in WANTONJD's store.
 */
class WANTONJS private constructor() {

    companion object {
        private val instance = WANTONJS()

        fun getInstance() = instance
    }

    /**
     * Only Boolean defaults read a boolean. Otherwise the stored string comes back as it is, so
     * setParam("n", 5) followed by getParam("n", 0) gives "5".
     */
    fun getParam(key: String, default: Any): Any =
        if (default is Boolean) WANTONJD.sp.getBoolean(key, default) else WANTONJD.sp.getString(key, null) ?: default

    fun setParam(key: String, value: Any) = WANTONJD.set(key, value)
}
