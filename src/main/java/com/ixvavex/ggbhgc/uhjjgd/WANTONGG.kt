/*
 * Shows a city guide screen with native ads. actionStart stores a city key in the companion and
 * then starts the activity. initView loads an ad into a fixed container, sets the "is_lygl" flag,
 * applies padding and a light-content dark mode, and wires the close control. initData inflates
 * the layout for the city, adds it to the scroll view and loads a second ad into that city's
 * container. onPause writes "isFirst" as true on every pause.
 */
package com.ixvavex.ggbhgc.uhjjgd

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.widget.NestedScrollView

import com.vallarel.pqasdf.loadNative
import com.dj.mappilot.wantong.R
import com.tyghrd.uyuhjg.WANTONJD
import com.tyghrd.uyuhjg.WANTONKQ
import com.tyghrd.uyuhjg.WANTONLG
import com.ixvavex.ggbhgc.hjnjhg.WANTONIQ

class WANTONGG : WANTONIQ() {
    override fun onPause() {
        super.onPause()
        WANTONJD.set("isFirst",true)
    }

    /**
     * city lives in the companion, so all instances share it. If the screen is opened without
     * actionStart, it shows the last key passed or "beijing".
     */
    companion object {
        private var city: String = "beijing"

        /**
         * city must be set before startActivity, because the new instance reads it only in
         * initData.
         */
        fun actionStart(activity: Activity, city: String) {
            this.city = city
            activity.startActivity(Intent(activity, WANTONGG::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        loadNative(findViewById<FrameLayout>(R.id.njxyx))
        WANTONJD.set("is_lygl",true)
        val layout = findViewById<RelativeLayout>(R.id.ukfc)
        WANTONKQ.setPaddingSmart(this, layout)
        WANTONKQ.darkMode(this, true)
        // finish() runs whenever WANTONLG delivers onEventClick for this image.
        WANTONLG.doubleClick(findViewById<ImageView>(R.id.dnqnvh), object : WANTONLG.OnEvent {
            override fun onEventClick() {
                finish()
            }
        })
    }

    /**
     * The container lookups below come after addView. A container that is defined in the inflated
     * city layout is therefore already attached when findViewById runs.
     */
    override fun initData() {
        // The keys here must match the ones in cityView. An unknown key falls back to the "beijing"
        // layout and ad container.
        findViewById<NestedScrollView>(R.id.hvbimt_lydxbwm).addView(cityView(city))
        when (city) {
            "shanghai" -> {
                loadNative(findViewById<FrameLayout>(R.id.xvopsc_zbnec),1)

            }
            "beijing" -> {
                loadNative(findViewById<FrameLayout>(R.id.mnqyubz_ogzj),1)

            }
            "xian" -> {
                loadNative(findViewById<FrameLayout>(R.id.ubnlnnv_rsjy),1)

            }
            "hangzhou" -> {
                loadNative(findViewById<FrameLayout>(R.id.dnduesi),1)

            }
            "chengdu" -> {
                loadNative(findViewById<FrameLayout>(R.id.lgqr),1)

            }
            "chongqing" -> {
                loadNative(findViewById<FrameLayout>(R.id.jymfjo_cdqfwyv),1)

            }
            else -> {
                loadNative(findViewById<FrameLayout>(R.id.mnqyubz_ogzj),1)

            }
        }
    }

    /**
     * With a null root and attachToRoot false, the layout params on the XML root are dropped, so
     * MATCH_PARENT is set below. For example, "xian" inflates wqovs_lffngfc, and "paris" falls
     * through to the beijing layout.
     */
    private fun cityView(city: String = "beijing"): View {
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        val inflate = LayoutInflater.from(this)
        val view: View
        when (city) {
            "shanghai" -> {
                view = inflate.inflate(R.layout.nusl_bswz_txfy, null, false)
            }
            "beijing" -> {
                view = inflate.inflate(R.layout.jgtt_xzao_fheeugy, null, false)
            }
            "xian" -> {
                view = inflate.inflate(R.layout.wqovs_lffngfc, null, false)
            }
            "hangzhou" -> {
                view = inflate.inflate(R.layout.hdirsc_zttjt, null, false)
            }
            "chengdu" -> {
                view = inflate.inflate(R.layout.xesuiq_pqkx, null, false)
            }
            "chongqing" -> {
                view = inflate.inflate(R.layout.xwzlk_ookapf, null, false)
            }
            else -> {
                view = inflate.inflate(R.layout.jgtt_xzao_fheeugy, null, false)
            }
        }
        // Without these params the view would be added with the parent's default params, not
        // MATCH_PARENT in both directions.
        view.layoutParams = layoutParams
        return view
    }

    override fun setLayoutId(): Int {
        return R.layout.nmjklj_nlxpo
    }
}
