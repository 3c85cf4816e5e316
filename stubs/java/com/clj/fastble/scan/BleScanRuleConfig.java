// Replacement for FastBle (not the real library): the rule that scans and connections follow.
package com.clj.fastble.scan;

/**
 * How long a scan runs and the autoConnect flag used when connecting.
 */
public class BleScanRuleConfig {

    private boolean autoConnect;
    private long scanTimeOut = 10000;

    public boolean isAutoConnect() {
        return autoConnect;
    }

    /** Scan duration in ms; 0 or less scans until cancelled. */
    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {

        private boolean autoConnect;
        private long scanTimeOut = 10000;

        public Builder setAutoConnect(boolean autoConnect) {
            this.autoConnect = autoConnect;
            return this;
        }

        public Builder setScanTimeOut(long scanTimeOut) {
            this.scanTimeOut = scanTimeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            BleScanRuleConfig config = new BleScanRuleConfig();
            config.autoConnect = autoConnect;
            config.scanTimeOut = scanTimeOut;
            return config;
        }
    }
}
