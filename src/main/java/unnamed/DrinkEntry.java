/*
 * Mutable record of one logged drink: an amount, a sugar amount, the drink's type and colour, its
 * Date and two string forms of the date, with a getter and setter for each field.
 */
package unnamed;

public final class DrinkEntry {
    public double amount;
    public java.lang.String dtString = "";
    public java.util.Date date;
    public double sugAmount;
    public java.lang.String drinkColor;
    public java.lang.String drinkType;
    /**
     * Stays empty when the six-argument constructor is used, since only the seven-argument one
     * assigns it.
     */
    public java.lang.String dtMonth = "";

    /**
     * Leaves dtMonth as the empty string; the parameter order puts drinkType before drinkColor,
     * unlike the field order, so callers must not swap them.
     */
    public DrinkEntry(double amount, java.lang.String dtString, java.util.Date date, double sugAmount, java.lang.String drinkType, java.lang.String drinkColor) {
        this.amount = amount;
        this.dtString = dtString;
        this.date = date;
        this.sugAmount = sugAmount;
        this.drinkColor = drinkColor;
        this.drinkType = drinkType;
    }

    /**
     * Same as the shorter constructor but also sets dtMonth; passing null here replaces the empty
     * default with null.
     */
    public DrinkEntry(double amount, java.lang.String dtString, java.util.Date date, double sugAmount, java.lang.String drinkType, java.lang.String drinkColor, java.lang.String dtMonth) {
        this.amount = amount;
        this.dtString = dtString;
        this.date = date;
        this.sugAmount = sugAmount;
        this.drinkColor = drinkColor;
        this.drinkType = drinkType;
        this.dtMonth = dtMonth;
    }

    public final double getAmount() {
        return this.amount;
    }

    public final java.lang.String getDtString() {
        return this.dtString;
    }

    public final java.util.Date getDate() {
        return this.date;
    }

    public final double getSugAmount() {
        return this.sugAmount;
    }

    public final java.lang.String getDrinkColor() {
        return this.drinkColor;
    }

    public final java.lang.String getDrinkType() {
        return this.drinkType;
    }

    public final java.lang.String getDtMonth() {
        return this.dtMonth;
    }

    /**
     * Setters store values as given with no validation, so negative amounts or null strings are
     * kept unchanged.
     */
    public final void setAmount(double amount) {
        this.amount = amount;
    }

    public final void setDtString(java.lang.String dtString) {
        this.dtString = dtString;
    }

    public final void setDate(java.util.Date date) {
        this.date = date;
    }

    public final void setSugAmount(double sugAmount) {
        this.sugAmount = sugAmount;
    }

    public final void setDrinkColor(java.lang.String drinkColor) {
        this.drinkColor = drinkColor;
    }

    public final void setDrinkType(java.lang.String drinkType) {
        this.drinkType = drinkType;
    }

    public final void setDtMonth(java.lang.String dtMonth) {
        this.dtMonth = dtMonth;
    }
}
