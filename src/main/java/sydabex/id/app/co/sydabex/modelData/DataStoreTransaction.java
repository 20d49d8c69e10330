/*
 * Holds one transaction's summary as strings plus a payable flag. Three constructors fill
 * progressively fewer fields, so the one a caller picks decides which fields keep their defaults:
 * flow null, payable false.
 */
package sydabex.id.app.co.sydabex.modelData;

public class DataStoreTransaction {
    String idTran;
    String code;
    String store;
    String date;
    String status;
    /**
     * The total is text, so no arithmetic or number formatting happens here.
     */
    String total;
    String flow;
    /**
     * Primitive, so it defaults to false rather than null when no constructor sets it.
     */
    boolean payable;

    /**
     * Every field starts at its default: strings null, payable false.
     */
    public DataStoreTransaction() {
    }

    public boolean isPayable() {
        return payable;
    }

    public void setPayable(boolean payable) {
        this.payable = payable;
    }

    public String getFlow() {
        return flow;
    }

    public void setFlow(String flow) {
        this.flow = flow;
    }

    /**
     * Fills every field, including flow.
     */
    public DataStoreTransaction(String idTran, String code, String store, String date, String status, String total, String flow, boolean payable) {
        this.idTran = idTran;
        this.code = code;
        this.store = store;
        this.date = date;
        this.status = status;
        this.total = total;
        this.flow = flow;
        this.payable = payable;
    }

    /**
     * Sets everything but flow, which remains null, so getFlow() returns null for objects built
     * this way.
     */
    public DataStoreTransaction(String idTran, String code, String store, String date, String status, String total, boolean payable) {
        this.idTran = idTran;
        this.code = code;
        this.store = store;
        this.date = date;
        this.status = status;
        this.total = total;
        this.payable = payable;
    }

    /**
     * Sets neither flow nor payable, so the object reads as non-payable with a null flow; for
     * example, isPayable() returns false.
     */
    public DataStoreTransaction(String idTran, String code, String store, String date, String status, String total) {
        this.idTran = idTran;
        this.code = code;
        this.store = store;
        this.date = date;
        this.status = status;
        this.total = total;
    }

    public String getIdTran() {
        return idTran;
    }

    public void setIdTran(String idTran) {
        this.idTran = idTran;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }



}
