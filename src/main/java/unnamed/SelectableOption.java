/*
 * Contract for a selectable option row: description, icon, localized label and premium flag.
 */
package unnamed;

/**
 * Implemented by ActivityLevel. getIcon returns a drawable resource ID rather than an image.
 */
public interface SelectableOption {
    String getDescription();

    int getIcon();

    String getLocalizedString();

    boolean isPremiumFeature();
}
