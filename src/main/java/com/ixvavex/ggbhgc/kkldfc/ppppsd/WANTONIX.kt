/*
 * Adapter that binds search suggestions to list rows and registers one child view for child-click
 * callbacks.
 */
package com.ixvavex.ggbhgc.kkldfc.ppppsd

import com.baidu.mapapi.search.sug.SuggestionResult
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dj.mappilot.wantong.R

class WANTONIX : BaseQuickAdapter<SuggestionResult.SuggestionInfo, BaseViewHolder>(R.layout.ulrdciz_zmzss_dxicx) {

    init {
        addChildClickViewIds(R.id.wrte)
    }

    override fun convert(holder: BaseViewHolder, item: SuggestionResult.SuggestionInfo) {
        holder.run {
            setText(R.id.thhymod, item.key)
            // When the address is empty, the key fills this field too, so the row never shows a
            // blank line.
            setText(R.id.sonumpe_yxzruhe, item.address.ifEmpty { item.key })
        }
    }
}
