/*
 * Keeps a history of up to ten map search suggestions as one Gson JSON string under a single key,
 * read and written through WANTONJD. Every insert loads the whole list, changes it in memory and
 * writes the full list back. So all callers share that one stored value, and a write that comes
 * between another call's load and save is lost.
 */
package com.ixvavex.ggbhgc.kkldfc.iksgxc

import com.baidu.mapapi.search.sug.SuggestionResult
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tyghrd.uyuhjg.WANTONJD

object WANTONIZ {

    private const val MAX_RECORD_COUNT = 10

    private const val KEY_SEARCH_ADDRESS = "map_search_address"

    fun insertSearchAddress(item: SuggestionResult.SuggestionInfo) {
        val addressList = getSearchAddressList()
        // Entries match on address alone, so a repeated address is skipped even if its key
        // differs.
        if (addressList.any { it.address == item.address }) {
            return
        }

        // At the cap, the oldest entry at index 0 is dropped. For example, with 10 stored, the
        // first is removed and the new one is added to the end, leaving 10.
        if (addressList.size >= MAX_RECORD_COUNT) {
            addressList.removeAt(0)
        }

        addressList.add(item)
        setSearchAddressList(addressList)
    }

    @JvmStatic
    fun getSearchAddressList(): ArrayList<SuggestionResult.SuggestionInfo> {
        val addressList = WANTONJD.getString(KEY_SEARCH_ADDRESS)
        return if (addressList.isNullOrEmpty()) {
            ArrayList()
        } else {
            val addressType = object : TypeToken<List<SuggestionResult.SuggestionInfo>>() {}.type
            Gson().fromJson(addressList, addressType)
        }
    }

    private fun setSearchAddressList(addressList: List<SuggestionResult.SuggestionInfo>) {
        // An empty list is stored as an empty string, which getSearchAddressList turns back into a
        // new empty list.
        WANTONJD.set(KEY_SEARCH_ADDRESS, if (addressList.isEmpty()) "" else Gson().toJson(addressList))
    }

    fun clearSearchAddress() {
        setSearchAddressList(listOf())
    }
}
