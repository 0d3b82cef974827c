/*
 * Confirmation for revoking the agreement; the sure button reports to the listener set with
 * setSureListen.
 */
package com.wsdxdf.rftdgf

import android.app.Activity

/**
 * Confirms revoking the agreement.
 */
class WANTONID(activity: Activity) :
    WANTONHX(activity, "撤销协议", "撤销后将不再为您提供服务，应用将退出。确定撤销同意《用户协议》和《隐私政策》吗？") {

    interface OnClickListen {
        fun onClickSure()
    }

    private var listen: OnClickListen? = null

    fun setSureListen(listen: OnClickListen) {
        this.listen = listen
    }

    /**
     * Without a listener, the dialog just closes.
     */
    override fun onSure() {
        listen?.onClickSure()
    }
}
