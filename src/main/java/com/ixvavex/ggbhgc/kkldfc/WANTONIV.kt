/*
 * A fragment whose whole view is the one that the navigation SDK's route guide manager creates for
 * the host activity.
 */
package com.ixvavex.ggbhgc.kkldfc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory

/**
 * The car guide: the guide view of the selected route. Back returns to NaviFragment.
 */
class WANTONIV : Fragment() {

    /**
     * requireActivity cannot fail here, because onCreateView only runs while the fragment is
     * attached.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        BaiduNaviManagerFactory.getRouteGuideManager().onCreate(requireActivity())
}
