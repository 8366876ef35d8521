package com.lanrirex.cip;

/**
 * Raw resources use type byte 0x05. The two IDs are entries 0 and 1 of that type and follow the
 * name order.
 */
public final class R$raw {
    public static final int beep = 0x7f050000;
    public static final int citycodes = 0x7f050001;
}
