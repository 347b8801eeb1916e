/*
 * Immutable value holder that pairs a day string and a date string with two view flags; equality,
 * hashing and the text form all use all four fields.
 */
package unnamed;

public final class DateShareData {
    public final String day;
    public final String date;
    public final boolean isCalenderView;
    public final boolean isShareView;

    public DateShareData(String day, String date, boolean isCalenderView, boolean isShareView) {
        this.day = day;
        this.date = date;
        this.isCalenderView = isCalenderView;
        this.isShareView = isShareView;
    }

    /**
     * Compares all four fields; day and date must be non-null, or the string comparison throws
     * NullPointerException.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DateShareData) {
            DateShareData dateShareData = (DateShareData) obj;
            return this.day.equals(dateShareData.day) && this.date.equals(dateShareData.date) && this.isCalenderView == dateShareData.isCalenderView && this.isShareView == dateShareData.isShareView;
        }
        return false;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getDay() {
        return this.day;
    }

    /**
     * Folds the fields with multiplier 31 in the same order as equals, so equal objects hash
     * alike; Boolean.hashCode gives 1231 for true and 1237 for false.
     */
    @Override
    public final int hashCode() {
        int hash = ((this.day.hashCode() * 31 + this.date.hashCode()) * 31 + Boolean.hashCode(this.isCalenderView)) * 31;
        return Boolean.hashCode(this.isShareView) + hash;
    }

    /**
     * The label reads DateShareDataClass rather than the class name, e.g.
     * DateShareDataClass(day=Mon, date=5, isCalenderView=true, isShareView=false).
     */
    @Override
    public final String toString() {
        String day = this.day;
        String date = this.date;
        boolean calenderView = this.isCalenderView;
        boolean shareView = this.isShareView;
        StringBuilder sb = new StringBuilder("DateShareDataClass(day=").append(day).append(", date=").append(date).append(", isCalenderView=");
        sb.append(calenderView);
        sb.append(", isShareView=");
        sb.append(shareView);
        sb.append(")");
        return sb.toString();
    }
}
