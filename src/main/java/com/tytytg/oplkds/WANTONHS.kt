/*
 * Stores whether the user accepted the agreement.
 */
package com.tytytg.oplkds

import com.tyghrd.uyuhjg.WANTONJD
import com.vallarel.pqasdf.WANTONIG

/**
 * Whether the user has agreed to the user agreement and privacy policy.
 */
object WANTONHS {

    /**
     * Nothing stored reads as false, so a first start counts as not agreed.
     */
    fun isAgree(): Boolean = WANTONJD.getBoolean(WANTONIG.PROTOCOL_STATUS)

    fun saveAgreement(agree: Boolean) = WANTONJD.set(WANTONIG.PROTOCOL_STATUS, agree)
}
