/*
 * A fragment screen built on WANTONIR that supplies its layout, wires six image views to WANTONGG
 * with different string keys, and calls loadNative on resume. initView sets the "is_lygl" flag to
 * true, and onResume reads and clears it. So loadNative runs on the first resume after initView,
 * and not on later resumes until initView runs again. Each click handler calls loadFull first, and
 * WANTONGG.actionStart runs only inside its callback.
 */
package com.ixvavex.ggbhgc.uhjjgd

import android.widget.FrameLayout
import android.widget.ImageView
import com.vallarel.pqasdf.loadFull
import com.vallarel.pqasdf.loadNative
import com.dj.mappilot.wantong.R
import com.tyghrd.uyuhjg.WANTONJD
import com.tyghrd.uyuhjg.WANTONKQ
import com.tyghrd.uyuhjg.WANTONLG
import com.ixvavex.ggbhgc.hjnjhg.WANTONIR

class WANTONIT : WANTONIR() {

    /**
     * The WANTONIR base uses this layout resource for the screen.
     */
    override fun setLayoutResId(): Int {

        return R.layout.xben_qukxv
    }

    override fun initView() {

        // This must be set before onResume reads it, or the loadNative call there is skipped.
        WANTONJD.set("is_lygl",true)

        // requireActivity and requireView throw if the fragment is detached or has no view yet, so
        // initView relies on being called after the view exists.
        WANTONKQ.setPaddingSmart(requireActivity(), requireView().findViewById<ImageView>(R.id.alro))
        WANTONKQ.darkMode(requireActivity(), true)

        // Each block differs only in the view id and the key passed on, e.g. psdew leads to
        // "beijing". A new destination means one more such block.
        WANTONLG.doubleClick(requireView().findViewById<ImageView>(R.id.psdew), object : WANTONLG.OnEvent {
            override fun onEventClick() {
                loadFull(requireActivity(), false) {
                    WANTONGG.actionStart(requireActivity(), "beijing")
                }
            }
        })
        WANTONLG.doubleClick(requireView().findViewById<ImageView>(R.id.jsih_ncib), object : WANTONLG.OnEvent {
            override fun onEventClick() {
                loadFull(requireActivity(), false) {
                    WANTONGG.actionStart(requireActivity(), "shanghai")
                }
            }
        })
        WANTONLG.doubleClick(requireView().findViewById<ImageView>(R.id.dqfrqpc_frmz), object : WANTONLG.OnEvent {
            override fun onEventClick() {
                loadFull(requireActivity(), false) {
                    WANTONGG.actionStart(requireActivity(), "chengdu")
                }
            }
        })
        WANTONLG.doubleClick(requireView().findViewById<ImageView>(R.id.npzn), object : WANTONLG.OnEvent {
            override fun onEventClick() {
                loadFull(requireActivity(), false) {
                    WANTONGG.actionStart(requireActivity(), "hangzhou")
                }
            }
        })
        WANTONLG.doubleClick(requireView().findViewById<ImageView>(R.id.ymwwe), object : WANTONLG.OnEvent {
            override fun onEventClick() {
                loadFull(requireActivity(), false) {
                    WANTONGG.actionStart(requireActivity(), "xian")
                }
            }
        })
        WANTONLG.doubleClick(requireView().findViewById<ImageView>(R.id.hull_grfe), object : WANTONLG.OnEvent {
            override fun onEventClick() {
                loadFull(requireActivity(), false) {
                    WANTONGG.actionStart(requireActivity(), "chongqing")
                }
            }
        })
    }

    /**
     * Nothing is loaded here; all setup happens in initView.
     */
    override fun initData() {
    }

    override fun onResume() {
        super.onResume()

//        load the native ad once, on the first resume after initView set the flag
        if (WANTONJD.getBoolean("is_lygl")){
            // The flag is cleared before loading, so a later resume sees false and skips the load.
            WANTONJD.set("is_lygl",false)

            // The result goes into the fulm_rjfk frame, which must exist in the layout from
            // setLayoutResId.
            loadNative(requireActivity(), requireView().findViewById<FrameLayout>(R.id.fulm_rjfk),1)
        }
    }

}
