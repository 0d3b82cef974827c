/*
 * Account deletion confirmation built on WANTONHX. Any mode other than 0 shows the final message,
 * and the sure button reports to the listener that was set.
 */
package com.wsdxdf.rftdgf

import android.app.Activity

/**
 * Confirms deleting the account: mode 0 the first confirmation, mode 1 the last.
 */
class WANTONHV(activity: Activity, mode: Int) : WANTONHX(
    activity, "注销账号",
    if (mode == 0) "注销后，您的账号信息和使用记录将被清除且无法恢复。确定继续吗？" else "这是最后一次确认：确定立即注销账号吗？"
) {

    interface OnClickListen {
        fun onClickAgree()
    }

    private var listen: OnClickListen? = null

    fun setSureListen(listen: OnClickListen) {
        this.listen = listen
    }

    /**
     * With no listener set, sure only closes the dialog.
     */
    override fun onSure() {
        listen?.onClickAgree()
    }
}
