/*
 * Holds light and dark scrim colours, a night-mode value and a c44 dark-mode detector.
 */
package unnamed;

public final class SystemBarStyle {
    public final int lightScrim;
    public final c44 detectDarkMode;
    public final int darkScrim;
    public final int nightMode;

    public SystemBarStyle(int lightScrim, int darkScrim, int nightMode, c44 detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.nightMode = nightMode;
        this.detectDarkMode = detectDarkMode;
    }

    /**
     * A nightMode of 0 forces scrim 0 whatever isDark is. Otherwise isDark picks darkScrim, or
     * else lightScrim; for example, nightMode 1 with isDark false returns lightScrim.
     */
    public final int getScrim(boolean isDark) {
        return this.nightMode == 0 ? 0 : isDark ? this.darkScrim : this.lightScrim;
    }

    public final int getDarkScrim$activity() {
        return this.darkScrim;
    }

    public final c44 getDetectDarkMode$activity() {
        return this.detectDarkMode;
    }

    public final int getNightMode$activity() {
        return this.nightMode;
    }
}
