package data;

/**
 * A phone line for display: ten digits as "55 1234 5678"; any other text as it is, null as "".
 */
public final class PhoneFormatter {

    private PhoneFormatter() {
    }

    public static String format(String phone) {
        if (phone == null) {
            return "";
        }
        if (!phone.matches("\\d{10}")) {
            return phone;
        }
        return phone.substring(0, 2) + " " + phone.substring(2, 6) + " " + phone.substring(6);
    }
}
