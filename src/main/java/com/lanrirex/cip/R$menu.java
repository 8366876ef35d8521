package com.lanrirex.cip;

/**
 * Menu resources use type byte 0x0e, so the prefix is 0x7f0e. Both entries are static final and
 * inlined into callers, so callers must be rebuilt whenever these values change.
 */
public final class R$menu {
    public static final int common = 0x7f0e0000;
    public static final int menu = 0x7f0e0001;
}
