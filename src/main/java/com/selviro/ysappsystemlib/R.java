package com.selviro.ysappsystemlib;

public final class R {
    private R() {}

    public static final class color {
        public static final int black = 0x7f050021;
        public static final int purple_200 = 0x7f050270;
        public static final int purple_500 = 0x7f050271;
        public static final int purple_700 = 0x7f050272;
        public static final int teal_200 = 0x7f050284;
        public static final int teal_700 = 0x7f050285;
        public static final int white = 0x7f05028c;

        private color() {}
    }

    public static final class string {
        public static final int app_name = 0x7f100035;

        private string() {}
    }

    public static final class style {
        public static final int Theme_AppAfterSaleSystemDemo = 0x7f1101dc;

        private style() {}
    }

    public static final class xml {
        public static final int network_security_config = 0x7f130003;

        private xml() {}
    }
}
