/*
 * Reduces typed or spoken text to a plain expression and then evaluates it. parseInput maps
 * Western digits, Bengali numerals and Bengali number and operator words to digits, '.', and + - ×
 * ÷, and evaluate computes that string. Neither step keeps state; WORDS and WORD_VALUES are fixed
 * tables read by the same index.
 */
package core;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.Normalizer;

/**
 * Turns typed or spoken text into an expression and works out its value.
 */
public final class ExpressionEvaluator {
    /**
     * Bengali words for the digits 0 to 9, then for + - × ÷, each standing for WORD_VALUES' char;
     * in NFC, as the input is, so "য়" matches whether written as one code point or two.
     */
    private static final String[] WORDS = Normalizer.normalize(
            "শূন্য এক দুই তিন চার পাঁচ ছয় সাত আট নয় যোগ বিয়োগ গুণ ভাগ", Normalizer.Form.NFC).split(" ");
    private static final String WORD_VALUES = "0123456789+-×÷";

    /**
     * Keeps digits, '.' and + - × ÷ (reading * and / as × and ÷), turns Bengali numerals and words
     * into them and drops everything else; "" when nothing is left.
     */
    public String parseInput(String text) {
        text = Normalizer.normalize(text, Normalizer.Form.NFC);
        StringBuilder expression = new StringBuilder();
        next:
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= '0' && c <= '9') || ".+-×÷".indexOf(c) >= 0) {
                expression.append(c);
            } else if (c == '*' || c == '/') {
                expression.append(c == '*' ? '×' : '÷');
            } else if (c >= '০' && c <= '৯') {
                // ০ to ৯ are consecutive code points, so the offset from ০ is the digit: ৭ gives
                // '7'.
                expression.append((char) ('0' + c - '০'));
            } else {
                // Words are tried in array order and the first one starting at i wins; i then
                // lands on the word's last char so the loop's i++ moves past it. Anything that
                // matches no word, such as a space or a Latin letter, is dropped. Example: "২ যোগ
                // 3" gives '2', nothing, '+', nothing, '3', so "2+3".
                for (int w = 0; w < WORDS.length; w++) {
                    if (text.startsWith(WORDS[w], i)) {
                        expression.append(WORD_VALUES.charAt(w));
                        i += WORDS[w].length() - 1;
                        continue next;
                    }
                }
            }
        }
        return expression.toString();
    }

    /**
     * Works out × and ÷ before + and -, left to right, with a leading minus allowed. Gives the value
     * without trailing zeros (at most 10 decimals), or "" for empty or malformed input and for
     * division by zero.
     */
    public static String evaluate(String expression) {
        try {
            // sum collects finished + and - terms while term builds the current product or
            // quotient, which is why × and ÷ bind tighter.
            double sum = 0;
            double term = 0;
            char operator = '+';
            // A leading '-' negates the first number: "-3×2" starts term at -3 and gives -6.
            int i = expression.startsWith("-") ? 1 : 0;
            if (i == 1) {
                operator = '-';
            }
            while (true) {
                int start = i;
                // An empty run or one with two dots makes parseDouble throw, so "2+" and "1..2"
                // give "".
                while (i < expression.length() && (Character.isDigit(expression.charAt(i)) || expression.charAt(i) == '.')) {
                    i++;
                }
                double number = Double.parseDouble(expression.substring(start, i));
                switch (operator) {
                    case '+':
                    case '-':
                        sum += term;
                        term = operator == '+' ? number : -number;
                        break;
                    case '×':
                        term *= number;
                        break;
                    case '÷':
                        if (number == 0) {
                            return "";
                        }
                        term /= number;
                        break;
                    default:
                        return "";
                }
                if (i == expression.length()) {
                    break;
                }
                // The char right after a number is the next operator; two operators in a row leave
                // an empty number.
                operator = expression.charAt(i++);
            }
            // Example "7×6+1.5": term 7, then 42, then sum 42 with term 1.5, giving 43.5. Scaling
            // to 10 places and stripping zeros turns 14.0 into "14" and 1÷3 into "0.3333333333".
            return BigDecimal.valueOf(sum + term).setScale(10, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            // An empty or malformed number, or a value too large to show.
            return "";
        }
    }
}
