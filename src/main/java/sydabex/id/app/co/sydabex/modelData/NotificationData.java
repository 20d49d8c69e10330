/*
 * Plain holder for one notification: a boxed numeric id, a subject, a description and a date-time
 * string kept unparsed.
 */
package sydabex.id.app.co.sydabex.modelData;

public class NotificationData {
    /**
     * Boxed Integer, so it is null after the no-argument constructor; unboxing it before a setter
     * runs throws NullPointerException.
     */
    Integer idNotif;
    String subjectNotif;
    String descriptionNotif;
    /**
     * Date and time as supplied text; no format is enforced.
     */
    String dateTim;

    public NotificationData() {
    }

    public NotificationData(Integer idNotif, String subjectNotif, String descriptionNotif, String dateTim) {
        this.idNotif = idNotif;
        this.subjectNotif = subjectNotif;
        this.descriptionNotif = descriptionNotif;
        this.dateTim = dateTim;
    }

    public Integer getIdNotif() {
        return idNotif;
    }

    public void setIdNotif(Integer idNotif) {
        this.idNotif = idNotif;
    }

    public String getSubjectNotif() {
        return subjectNotif;
    }

    public void setSubjectNotif(String subjectNotif) {
        this.subjectNotif = subjectNotif;
    }

    public String getDescriptionNotif() {
        return descriptionNotif;
    }

    public void setDescriptionNotif(String descriptionNotif) {
        this.descriptionNotif = descriptionNotif;
    }

    public String getDateTim() {
        return dateTim;
    }

    public void setDateTim(String dateTim) {
        this.dateTim = dateTim;
    }
}
