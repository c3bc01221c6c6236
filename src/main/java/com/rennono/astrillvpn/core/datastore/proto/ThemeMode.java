package com.rennono.astrillvpn.core.datastore.proto;

import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.Internal.EnumVerifier;

public enum ThemeMode implements EnumLite {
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

    private static final EnumLiteMap internalValueMap = new EnumLiteMap() {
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

    public static EnumLiteMap internalGetValueMap() {
        return internalValueMap;
    }
    
    public static EnumVerifier internalGetVerifier() {
        return ThemeModeVerifier.INSTANCE;
    }

    private final int value;

    private ThemeMode(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no number of its own, so asking for it throws.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static final class ThemeModeVerifier implements EnumVerifier {
        static final EnumVerifier INSTANCE = new ThemeModeVerifier();

        private ThemeModeVerifier() {}

        @Override
        public boolean isInRange(int number) {
            // In range exactly when forNumber maps the number, so -1 is rejected even though
            // UNRECOGNIZED holds it.
            return ThemeMode.forNumber(number) != null;
        }
    }
}
