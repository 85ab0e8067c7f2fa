// Stand-in for Kotlin's string builder helpers.
package A2;

public final class z_2 {
    private z_2() {
    }

    public static String k(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String l(StringBuilder builder, String value, char end) {
        return builder.append(value).append(end).toString();
    }

    // String plus
    public static String r(String first, String second) {
        return first + second;
    }
}
