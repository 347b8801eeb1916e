/*
 * An immutable value object that carries what describes one drink shortcut. It only holds and
 * returns its seven values and does no parsing, so the amount and the colour stay text exactly as
 * given.
 */
package unnamed;

/**
 * What an assistant shortcut for one drink is built from: the drink, the amount and unit it logs,
 * its name, icon drawable and colour, and the spoken phrase (command) that triggers it.
 */
public final class ShortcutData {
    private final String drinkId;
    private final String amount;
    private final String unit;
    private final String drinkName;
    private final int iconRes;
    private final String color;
    private final String command;

    /**
     * Six of the seven parameters are Strings, so callers must keep this order; a swapped pair
     * still compiles.
     */
    public ShortcutData(String drinkId, String amount, String unit, String drinkName, int iconRes, String color, String command) {
        this.drinkId = drinkId;
        this.amount = amount;
        this.unit = unit;
        this.drinkName = drinkName;
        this.iconRes = iconRes;
        this.color = color;
        this.command = command;
    }

    public final String getDrinkId() {
        return this.drinkId;
    }

    public final String getAmount() {
        return this.amount;
    }

    public final String getUnit() {
        return this.unit;
    }

    public final String getDrinkName() {
        return this.drinkName;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final String getColor() {
        return this.color;
    }

    public final String getCommand() {
        return this.command;
    }
}
