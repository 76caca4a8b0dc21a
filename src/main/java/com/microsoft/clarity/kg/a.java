package com.microsoft.clarity.kg;

/**
 * One internet package as the offers without a session show it (shortened name): the speed in
 * megas, the lines it includes, a detail line, the monthly price, and whether it is a recommended
 * package. Every value is display text.
 */
public class a {

    private final String speed;
    private final String lines;
    private final String detail;
    private final String price;
    private final boolean recommended;

    public a(String speed, String lines, String detail, String price, boolean recommended) {
        this.speed = speed;
        this.lines = lines;
        this.detail = detail;
        this.price = price;
        this.recommended = recommended;
    }

    public String getSpeed() {
        return speed;
    }

    public String getLines() {
        return lines;
    }

    public String getDetail() {
        return detail;
    }

    public String getPrice() {
        return price;
    }

    public boolean isRecommended() {
        return recommended;
    }
}
