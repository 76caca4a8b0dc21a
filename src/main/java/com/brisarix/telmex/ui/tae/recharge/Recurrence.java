package com.brisarix.telmex.ui.tae.recharge;

/**
 * One recurrent recharge of the line (as the backend's tae/recurrences lists it): the number that
 * is recharged every month, its amount and its kind (balance or bundle).
 */
public class Recurrence {

    private String id;
    private String number;
    private String amount;
    private String type;

    public Recurrence() {
    }

    public Recurrence(String id, String number, String amount, String type) {
        this.id = id;
        this.number = number;
        this.amount = amount;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }
}
