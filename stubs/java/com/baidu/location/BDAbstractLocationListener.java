// Stand-in for the Baidu location SDK (not rebuilt): receives positions from a LocationClient.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);

    /** Extra detail about a failed fix; empty by default. */
    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }
}
