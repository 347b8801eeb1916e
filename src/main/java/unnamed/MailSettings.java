/*
 * Holds a mail address and a subject, both final and set only in the constructor; the class is
 * Serializable.
 */
package unnamed;

import java.io.Serializable;

/** Where the rating dialog's feedback mail goes (RatingDialogConfig). */
public final class MailSettings implements Serializable {
    public final String mailAddress;
    public final String subject;

    public MailSettings(String mailAddress, String subject) {
        this.mailAddress = mailAddress;
        this.subject = subject;
    }
}
