/*
 * Three parallel tables share the row index r, so all three must keep twelve rows in the same
 * order when a style is added or moved. charSets gives a row's number as text, always r + 1.
 * charSetLabels wraps each name in its own one-element array. styles has exactly ten strings per
 * row, indexed by digit value.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.sheets;

/**
 * The digit styles of the styled-numbers tool: row r is numbered charSets[r], named
 * charSetLabels[r][0], and writes digit d as styles[r][d].
 */
public class StylishCharSets {

    public static final String[] charSets = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};

    public static final String[][] charSetLabels = {
            {"Bold"},
            {"Double struck"},
            {"Sans"},
            {"Sans bold"},
            {"Monospace"},
            {"Fullwidth"},
            {"Circled"},
            {"Negative circled"},
            {"Superscript"},
            {"Subscript"},
            {"Parenthesized"},
            {"Full stop"}};

    /**
     * Entries vary in length: rows 0 to 4 hold two UTF-16 chars each, and rows 10 and 11 write
     * zero as "(0)" and "0.", so the output length isn't the digit count. For example, "10" in row
     * 10 becomes styles[10][1] followed by "(0)".
     */
    public static final String[][] styles = {
            {"\uD835\uDFCE", "\uD835\uDFCF", "\uD835\uDFD0", "\uD835\uDFD1", "\uD835\uDFD2", "\uD835\uDFD3", "\uD835\uDFD4", "\uD835\uDFD5", "\uD835\uDFD6", "\uD835\uDFD7"},
            {"\uD835\uDFD8", "\uD835\uDFD9", "\uD835\uDFDA", "\uD835\uDFDB", "\uD835\uDFDC", "\uD835\uDFDD", "\uD835\uDFDE", "\uD835\uDFDF", "\uD835\uDFE0", "\uD835\uDFE1"},
            {"\uD835\uDFE2", "\uD835\uDFE3", "\uD835\uDFE4", "\uD835\uDFE5", "\uD835\uDFE6", "\uD835\uDFE7", "\uD835\uDFE8", "\uD835\uDFE9", "\uD835\uDFEA", "\uD835\uDFEB"},
            {"\uD835\uDFEC", "\uD835\uDFED", "\uD835\uDFEE", "\uD835\uDFEF", "\uD835\uDFF0", "\uD835\uDFF1", "\uD835\uDFF2", "\uD835\uDFF3", "\uD835\uDFF4", "\uD835\uDFF5"},
            {"\uD835\uDFF6", "\uD835\uDFF7", "\uD835\uDFF8", "\uD835\uDFF9", "\uD835\uDFFA", "\uD835\uDFFB", "\uD835\uDFFC", "\uD835\uDFFD", "\uD835\uDFFE", "\uD835\uDFFF"},
            {"\uFF10", "\uFF11", "\uFF12", "\uFF13", "\uFF14", "\uFF15", "\uFF16", "\uFF17", "\uFF18", "\uFF19"},
            {"\u24EA", "\u2460", "\u2461", "\u2462", "\u2463", "\u2464", "\u2465", "\u2466", "\u2467", "\u2468"},
            {"\u24FF", "\u2776", "\u2777", "\u2778", "\u2779", "\u277A", "\u277B", "\u277C", "\u277D", "\u277E"},
            {"\u2070", "\u00B9", "\u00B2", "\u00B3", "\u2074", "\u2075", "\u2076", "\u2077", "\u2078", "\u2079"},
            {"\u2080", "\u2081", "\u2082", "\u2083", "\u2084", "\u2085", "\u2086", "\u2087", "\u2088", "\u2089"},
            {"(0)", "\u2474", "\u2475", "\u2476", "\u2477", "\u2478", "\u2479", "\u247A", "\u247B", "\u247C"},
            {"0.", "\u2488", "\u2489", "\u248A", "\u248B", "\u248C", "\u248D", "\u248E", "\u248F", "\u2490"}};
}
