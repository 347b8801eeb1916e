/*
 * Builds a color scheme out of 27 tu8 values and hands them unchanged to BaseColorScheme;
 * DEFAULT_COLORS is the one instance built here, and it wraps one GlanceColorRes id per slot.
 */
package unnamed;

public final class GlanceColorScheme extends BaseColorScheme {
    /**
     * Slots are positional, so each id's meaning comes from its index in BaseColorScheme's
     * parameters. The order is primary, secondary and tertiary, four entries each (base, on,
     * container, on-container). Then come error, error container, on-error and on-error container,
     * then background and on-background, surface and on-surface, and surface variant and its
     * on-color. Outline, on-surface inverse, surface inverse and primary inverse follow, with
     * widget background last.
     */
    public static final GlanceColorScheme DEFAULT_COLORS = new GlanceColorScheme(new tu8(GlanceColorRes.glance_colorPrimary), new tu8(GlanceColorRes.glance_colorOnPrimary), new tu8(GlanceColorRes.glance_colorPrimaryContainer), new tu8(GlanceColorRes.glance_colorOnPrimaryContainer), new tu8(GlanceColorRes.glance_colorSecondary), new tu8(GlanceColorRes.glance_colorOnSecondary), new tu8(GlanceColorRes.glance_colorSecondaryContainer), new tu8(GlanceColorRes.glance_colorOnSecondaryContainer), new tu8(GlanceColorRes.glance_colorTertiary), new tu8(GlanceColorRes.glance_colorOnTertiary), new tu8(GlanceColorRes.glance_colorTertiaryContainer), new tu8(GlanceColorRes.glance_colorOnTertiaryContainer), new tu8(GlanceColorRes.glance_colorError), new tu8(GlanceColorRes.glance_colorErrorContainer), new tu8(GlanceColorRes.glance_colorOnError), new tu8(GlanceColorRes.glance_colorOnErrorContainer), new tu8(GlanceColorRes.glance_colorBackground), new tu8(GlanceColorRes.glance_colorOnBackground), new tu8(GlanceColorRes.glance_colorSurface), new tu8(GlanceColorRes.glance_colorOnSurface), new tu8(GlanceColorRes.glance_colorSurfaceVariant), new tu8(GlanceColorRes.glance_colorOnSurfaceVariant), new tu8(GlanceColorRes.glance_colorOutline), new tu8(GlanceColorRes.glance_colorOnSurfaceInverse), new tu8(GlanceColorRes.glance_colorSurfaceInverse), new tu8(GlanceColorRes.glance_colorPrimaryInverse), new tu8(GlanceColorRes.glance_colorWidgetBackground));

    /**
     * Forwards all 27 providers in the same order and adds no checks of its own. Inserting or
     * reordering a parameter shifts every later slot, both here and in DEFAULT_COLORS.
     */
    public GlanceColorScheme(tu8 resourceColorProvider, tu8 resourceColorProvider2, tu8 resourceColorProvider3, tu8 resourceColorProvider4, tu8 resourceColorProvider5, tu8 resourceColorProvider6, tu8 resourceColorProvider7, tu8 resourceColorProvider8, tu8 resourceColorProvider9, tu8 resourceColorProvider10, tu8 resourceColorProvider11, tu8 resourceColorProvider12, tu8 resourceColorProvider13, tu8 resourceColorProvider14, tu8 resourceColorProvider15, tu8 resourceColorProvider16, tu8 resourceColorProvider17, tu8 resourceColorProvider18, tu8 resourceColorProvider19, tu8 resourceColorProvider20, tu8 resourceColorProvider21, tu8 resourceColorProvider22, tu8 resourceColorProvider23, tu8 resourceColorProvider24, tu8 resourceColorProvider25, tu8 resourceColorProvider26, tu8 resourceColorProvider27) {
        super(resourceColorProvider, resourceColorProvider2, resourceColorProvider3, resourceColorProvider4, resourceColorProvider5, resourceColorProvider6, resourceColorProvider7, resourceColorProvider8, resourceColorProvider9, resourceColorProvider10, resourceColorProvider11, resourceColorProvider12, resourceColorProvider13, resourceColorProvider14, resourceColorProvider15, resourceColorProvider16, resourceColorProvider17, resourceColorProvider18, resourceColorProvider19, resourceColorProvider20, resourceColorProvider21, resourceColorProvider22, resourceColorProvider23, resourceColorProvider24, resourceColorProvider25, resourceColorProvider26, resourceColorProvider27);
    }
}
