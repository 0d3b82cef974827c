/*
 * Holds the extra keys that the web screens read and two launchers that put a URL and title into
 * an Intent and start an activity. WANTONGJ reads ARG_URL and ARG_TITLE through these same
 * constants, so both ends stay matched.
 */
package com.ixvavex.ggbhgc.lldjsd

import android.content.Context
import android.content.Intent

object WANTONJB  {


      const val ARG_URL: String = "url"
      const val ARG_TITLE: String = "title"
      const val ARG_TYPE: String = "type"


    /**
     * 本页面存放所有跳转web
     *
     * @param context 上下文context
     * @param key   保存网址的键
     */
    fun showWeb(
        context: Context,
        key: String?,
        title: String?,
        type: Int = 0
    ) {
        // Unlike showUrl, this also puts ARG_TYPE (default 0) and targets WANTONGI rather than
        // WANTONGJ.
        val intent = Intent(context, WANTONGI::class.java)
        intent.putExtra(ARG_URL, key)
        intent.putExtra(ARG_TITLE, title)
        intent.putExtra(ARG_TYPE, type)
        context.startActivity(intent)
    }


    /**
     * 本页面存放所有跳转web
     *
     * @param context 上下文context
     * @param url   网址
     */

    fun showUrl(context: Context?, url: String?, title: String?) {
        val intent = Intent()
        intent.putExtra(ARG_URL, url)
        intent.putExtra(ARG_TITLE, title)
        // context!! throws NullPointerException when context is null, before any activity starts.
        intent.setClass(context!!, WANTONGJ::class.java)

            context.startActivity(intent)

    }

    interface WebLoadCallBack {
        fun loadBefore(str: String?)
        fun loadComplete(str: String?)
        fun loadError(str: String?)
    }
}
