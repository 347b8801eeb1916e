package unnamed;

/**
 * The history screen's selected drink filter, shared for the running process. settings.drinkTypeId
 * holds the chosen drink type id; an empty id means no filter (all drinks).
 */
public final class Ac4Util {
    public static final Ac4Util settings = new Ac4Util();

    private volatile String drinkTypeId = "";

    public String getDrinkTypeId() {
        return drinkTypeId;
    }

    public void setDrinkTypeId(String drinkTypeId) {
        this.drinkTypeId = drinkTypeId == null ? "" : drinkTypeId;
    }
}
