/*
 * Mutable holder for one list entry: an id, a title, a subtitle and an int icon value. It has
 * plain getters and setters with no validation, so any string field may be null.
 */
package unnamed;

public final class ListItem {
    public String id;
    public String title;
    public String subTitle;
    public int icon;

    /**
     * The constructor takes the icon first, ahead of the three strings.
     */
    public ListItem(int icon, String id, String title, String subTitle) {
        this.id = id;
        this.title = title;
        this.subTitle = subTitle;
        this.icon = icon;
    }
    public final int getIcon() {
        return icon;
    }
    public final String getId() {
        return id;
    }

    public final String getSubTitle() {
        return subTitle;
    }

    public final String getTitle() {
        return title;
    }

    public final void setIcon(int icon) {
        this.icon = icon;
    }
    public final void setId(String id) {
        this.id = id;
    }
    public final void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

}
