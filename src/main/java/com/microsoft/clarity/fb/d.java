package com.microsoft.clarity.fb;

import com.microsoft.clarity.bb.b;
import com.microsoft.clarity.ya.a;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Code 128 barcode writer (shortened name of the barcode library's Code128Writer): turns a text
 * into the bars of a Code 128 symbol, scaled to the size asked for with a quiet zone on each side.
 * Runs of four or more digits use code set C (two digits a symbol); the rest code set B (printable
 * ASCII).
 */
public final class d {

    /** Module widths (bar, space, bar, space, bar, space) of the symbols 0 to 105, then STOP. */
    private static final int[][] PATTERNS = {
            {2, 1, 2, 2, 2, 2}, {2, 2, 2, 1, 2, 2}, {2, 2, 2, 2, 2, 1}, {1, 2, 1, 2, 2, 3},
            {1, 2, 1, 3, 2, 2}, {1, 3, 1, 2, 2, 2}, {1, 2, 2, 2, 1, 3}, {1, 2, 2, 3, 1, 2},
            {1, 3, 2, 2, 1, 2}, {2, 2, 1, 2, 1, 3}, {2, 2, 1, 3, 1, 2}, {2, 3, 1, 2, 1, 2},
            {1, 1, 2, 2, 3, 2}, {1, 2, 2, 1, 3, 2}, {1, 2, 2, 2, 3, 1}, {1, 1, 3, 2, 2, 2},
            {1, 2, 3, 1, 2, 2}, {1, 2, 3, 2, 2, 1}, {2, 2, 3, 2, 1, 1}, {2, 2, 1, 1, 3, 2},
            {2, 2, 1, 2, 3, 1}, {2, 1, 3, 2, 1, 2}, {2, 2, 3, 1, 1, 2}, {3, 1, 2, 1, 3, 1},
            {3, 1, 1, 2, 2, 2}, {3, 2, 1, 1, 2, 2}, {3, 2, 1, 2, 2, 1}, {3, 1, 2, 2, 1, 2},
            {3, 2, 2, 1, 1, 2}, {3, 2, 2, 2, 1, 1}, {2, 1, 2, 1, 2, 3}, {2, 1, 2, 3, 2, 1},
            {2, 3, 2, 1, 2, 1}, {1, 1, 1, 3, 2, 3}, {1, 3, 1, 1, 2, 3}, {1, 3, 1, 3, 2, 1},
            {1, 1, 2, 3, 1, 3}, {1, 3, 2, 1, 1, 3}, {1, 3, 2, 3, 1, 1}, {2, 1, 1, 3, 1, 3},
            {2, 3, 1, 1, 1, 3}, {2, 3, 1, 3, 1, 1}, {1, 1, 2, 1, 3, 3}, {1, 1, 2, 3, 3, 1},
            {1, 3, 2, 1, 3, 1}, {1, 1, 3, 1, 2, 3}, {1, 1, 3, 3, 2, 1}, {1, 3, 3, 1, 2, 1},
            {3, 1, 3, 1, 2, 1}, {2, 1, 1, 3, 3, 1}, {2, 3, 1, 1, 3, 1}, {2, 1, 3, 1, 1, 3},
            {2, 1, 3, 3, 1, 1}, {2, 1, 3, 1, 3, 1}, {3, 1, 1, 1, 2, 3}, {3, 1, 1, 3, 2, 1},
            {3, 3, 1, 1, 2, 1}, {3, 1, 2, 1, 1, 3}, {3, 1, 2, 3, 1, 1}, {3, 3, 2, 1, 1, 1},
            {3, 1, 4, 1, 1, 1}, {2, 2, 1, 4, 1, 1}, {4, 3, 1, 1, 1, 1}, {1, 1, 1, 2, 2, 4},
            {1, 1, 1, 4, 2, 2}, {1, 2, 1, 1, 2, 4}, {1, 2, 1, 4, 2, 1}, {1, 4, 1, 1, 2, 2},
            {1, 4, 1, 2, 2, 1}, {1, 1, 2, 2, 1, 4}, {1, 1, 2, 4, 1, 2}, {1, 2, 2, 1, 1, 4},
            {1, 2, 2, 4, 1, 1}, {1, 4, 2, 1, 1, 2}, {1, 4, 2, 2, 1, 1}, {2, 4, 1, 2, 1, 1},
            {2, 2, 1, 1, 1, 4}, {4, 1, 3, 1, 1, 1}, {2, 4, 1, 1, 1, 2}, {1, 3, 4, 1, 1, 1},
            {1, 1, 1, 2, 4, 2}, {1, 2, 1, 1, 4, 2}, {1, 2, 1, 2, 4, 1}, {1, 1, 4, 2, 1, 2},
            {1, 2, 4, 1, 1, 2}, {1, 2, 4, 2, 1, 1}, {4, 1, 1, 2, 1, 2}, {4, 2, 1, 1, 1, 2},
            {4, 2, 1, 2, 1, 1}, {2, 1, 2, 1, 4, 1}, {2, 1, 4, 1, 2, 1}, {4, 1, 2, 1, 2, 1},
            {1, 1, 1, 1, 4, 3}, {1, 1, 1, 3, 4, 1}, {1, 3, 1, 1, 4, 1}, {1, 1, 4, 1, 1, 3},
            {1, 1, 4, 3, 1, 1}, {4, 1, 1, 1, 1, 3}, {4, 1, 1, 3, 1, 1}, {1, 1, 3, 1, 4, 1},
            {1, 1, 4, 1, 3, 1}, {3, 1, 1, 1, 4, 1}, {4, 1, 1, 1, 3, 1}, {2, 1, 1, 4, 1, 2},
            {2, 1, 1, 2, 1, 4}, {2, 1, 1, 2, 3, 2}, {2, 3, 3, 1, 1, 1, 2}};

    private static final int CODE_B = 100;
    private static final int CODE_C = 99;
    private static final int START_B = 104;
    private static final int START_C = 105;
    private static final int STOP = 106;
    private static final int QUIET_ZONE = 10;

    /**
     * The bars of the contents as a Code 128 symbol, at least width × height (a size of 0 takes the
     * symbol's own width, and a height of 1). The hints are accepted and not needed by Code 128.
     *
     * @throws IllegalArgumentException for empty contents, another format, or a character outside
     *                                  printable ASCII
     */
    public b a(String contents, a format, int width, int height, Map<?, ?> hints) {
        if (format != a.CODE_128) {
            throw new IllegalArgumentException("Can only encode CODE_128, but got " + format);
        }
        if (contents == null || contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Negative size is not allowed: " + width + 'x' + height);
        }
        boolean[] code = encode(contents);
        int fullWidth = code.length + 2 * QUIET_ZONE;
        int outputWidth = Math.max(width, fullWidth);
        int multiple = outputWidth / fullWidth;
        int left = (outputWidth - code.length * multiple) / 2;
        boolean[] columns = new boolean[outputWidth];
        for (int i = 0; i < code.length; i++) {
            if (code[i]) {
                for (int k = 0; k < multiple; k++) {
                    columns[left + i * multiple + k] = true;
                }
            }
        }
        return new b(columns, Math.max(1, height));
    }

    /** The modules of the symbol (set = bar), from the start symbol to the stop symbol. */
    private static boolean[] encode(String contents) {
        for (int i = 0; i < contents.length(); i++) {
            char ch = contents.charAt(i);
            if (ch < ' ' || ch > '~') {
                throw new IllegalArgumentException("Bad character in input: " + ch);
            }
        }
        List<Integer> symbols = new ArrayList<>();
        int codeSet = 0;
        int position = 0;
        while (position < contents.length()) {
            int digits = digitRun(contents, position);
            boolean useC = digits >= 4 || (codeSet == CODE_C && digits >= 2);
            int wanted = useC ? CODE_C : CODE_B;
            if (codeSet != wanted) {
                symbols.add(codeSet == 0 ? (wanted == CODE_C ? START_C : START_B) : wanted);
                codeSet = wanted;
            }
            if (codeSet == CODE_C) {
                symbols.add(Integer.parseInt(contents.substring(position, position + 2)));
                position += 2;
            } else {
                symbols.add(contents.charAt(position) - ' ');
                position++;
            }
        }
        int checksum = symbols.get(0);
        for (int i = 1; i < symbols.size(); i++) {
            checksum += i * symbols.get(i);
        }
        symbols.add(checksum % 103);
        symbols.add(STOP);

        List<Boolean> modules = new ArrayList<>();
        for (int symbol : symbols) {
            boolean bar = true;
            for (int w : PATTERNS[symbol]) {
                for (int k = 0; k < w; k++) {
                    modules.add(bar);
                }
                bar = !bar;
            }
        }
        boolean[] result = new boolean[modules.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = modules.get(i);
        }
        return result;
    }

    private static int digitRun(String text, int from) {
        int end = from;
        while (end < text.length() && Character.isDigit(text.charAt(end))) {
            end++;
        }
        return end - from;
    }
}
