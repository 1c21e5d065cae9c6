package com.ixsalia.print;

public final class R {
    public static final class drawable {

        public static final int zeta = 2131231365;
    }

    public static final class string {

        public static final int app_name = 2131689518;
    }

    public static final class xml {

        public static final int usb_printers = 2131886087;
    }
}
