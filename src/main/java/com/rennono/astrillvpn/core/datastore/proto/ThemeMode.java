package com.rennono.astrillvpn.core.datastore.proto;

import unnamed.dm1;
import unnamed.fm1;
import unnamed.g42;
import unnamed.gm1;
import unnamed.pm1;

public enum ThemeMode implements dm1 {
    /**
     * <code>THEME_MODE_SYSTEM = 0;</code>
     */
    THEME_MODE_SYSTEM(0),
    /**
     * <code>THEME_MODE_LIGHT = 1;</code>
     */
    THEME_MODE_LIGHT(1),
    /**
     * <code>THEME_MODE_DARK = 2;</code>
     */
    THEME_MODE_DARK(2),
    /**
     * UNRECOGNIZED has no usable wire number: forNumber never returns it, and getNumber reports 0
     * for it.
     */
    UNRECOGNIZED(-1),
    ;

    public static final int THEME_MODE_SYSTEM_VALUE = 0;
    public static final int THEME_MODE_LIGHT_VALUE = 1;
    public static final int THEME_MODE_DARK_VALUE = 2;

    private static final fm1 internalValueMap = new fm1() {
        public ThemeMode findValueByNumber(int number) {
            return ThemeMode.forNumber(number);
        }
    };

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ThemeMode valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static ThemeMode forNumber(int value) {
        // Numbers outside 0 to 2, including -1, give null rather than UNRECOGNIZED, so callers
        // must handle null.
        switch (value) {
            case THEME_MODE_SYSTEM_VALUE:
                return THEME_MODE_SYSTEM;
            case THEME_MODE_LIGHT_VALUE:
                return THEME_MODE_LIGHT;
            case THEME_MODE_DARK_VALUE:
                return THEME_MODE_DARK;
            default:
                return null;
        }
    }

    public static fm1 internalGetValueMap() {
        return internalValueMap;
    }
    
    public static gm1 internalGetVerifier() {
        return ThemeModeVerifier.INSTANCE;
    }

    private final int value;

    private ThemeMode(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        // If g42.i returns, 0 is reported, which is the same number as THEME_MODE_SYSTEM.
        if (this == UNRECOGNIZED) {
            byte[] ignored = pm1.a;
            g42.i("Can't get the number of an unknown enum value.");
            return 0;
        }
        return value;
    }

    public static final class ThemeModeVerifier implements gm1 {
        static final gm1 INSTANCE = new ThemeModeVerifier();

        private ThemeModeVerifier() {}

        @Override
        public boolean isInRange(int number) {
            // In range exactly when forNumber maps the number, so -1 is rejected even though
            // UNRECOGNIZED holds it.
            return ThemeMode.forNumber(number) != null;
        }
    }
}
