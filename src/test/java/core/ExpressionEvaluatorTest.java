/*
 * Tests ExpressionEvaluator: parseInput turns typed or spoken Bengali input into a compact
 * expression using × and ÷, and the static evaluate computes it with × and ÷ before + and -,
 * giving an empty string for bad input.
 */
package core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ExpressionEvaluatorTest {
    private final ExpressionEvaluator evaluator = new ExpressionEvaluator();

    @Test
    public void parseInputKeepsDigitsAndOperatorsAndReadsBengali() {
        // Spaces and the trailing = are dropped, and * and / become × and ÷.
        assertEquals("12.5×3÷4+1-0", evaluator.parseInput("12.5 * 3 / 4 + 1 - 0 ="));
        assertEquals("5+3×2-1÷9", evaluator.parseInput("পাঁচ যোগ ৩ গুণ দুই বিয়োগ এক ভাগ নয়"));
        // য় as one code point (U+09DF) reads like য followed by the nukta.
        assertEquals("6-0", evaluator.parseInput("ছ\u09df বি\u09dfোগ শূন্য"));
        assertEquals("", evaluator.parseInput("hello"));
    }

    @Test
    public void evaluateMultipliesAndDividesFirstFromLeftToRight() {
        assertEquals("14", ExpressionEvaluator.evaluate("2+3×4"));
        assertEquals("2", ExpressionEvaluator.evaluate("8÷2÷2"));
        assertEquals("5", ExpressionEvaluator.evaluate("10-2-3"));
        assertEquals("-3", ExpressionEvaluator.evaluate("-5+2"));
        // Expects 0.3, not the 0.30000000000000004 that a plain double sum prints.
        assertEquals("0.3", ExpressionEvaluator.evaluate("0.1+0.2"));
        assertEquals("0.3333333333", ExpressionEvaluator.evaluate("1÷3"));
    }

    @Test
    public void evaluateGivesNothingForMalformedInputAndDivisionByZero() {
        assertEquals("", ExpressionEvaluator.evaluate(""));
        assertEquals("", ExpressionEvaluator.evaluate("5+"));
        assertEquals("", ExpressionEvaluator.evaluate("×5"));
        assertEquals("", ExpressionEvaluator.evaluate("1..2"));
        // evaluate rejects the spaces that parseInput would strip.
        assertEquals("", ExpressionEvaluator.evaluate("5 + 3"));
        assertEquals("", ExpressionEvaluator.evaluate("5÷0"));
    }
}
