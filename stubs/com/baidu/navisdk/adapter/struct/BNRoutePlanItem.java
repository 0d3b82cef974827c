/* Stand-in for the Baidu map, location, search and navigation SDK (com.baidu.*), which is not served: only the members the app calls. */
package com.baidu.navisdk.adapter.struct;

/** One planned car route: its label, time in s and length in m. */
public class BNRoutePlanItem {

    private final String pusLabelName;
    private final long passTime;
    private final double length;

    public BNRoutePlanItem(String pusLabelName, long passTime, double length) {
        this.pusLabelName = pusLabelName;
        this.passTime = passTime;
        this.length = length;
    }

    public String getPusLabelName() {
        return pusLabelName;
    }

    public long getPassTime() {
        return passTime;
    }

    public double getLength() {
        return length;
    }
}
