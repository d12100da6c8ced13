/*
 * Computes the last value a stepped progression reaches without passing its end, using
 * non-negative modular arithmetic.
 */
package app.util.compat

internal fun getProgressionLastElement(start: Int, end: Int, step: Int): Int {
    if (step > 0) {
        return if (start < end)
            // Example: start 1, end 10, step 4 gives 10 - 1 = 9, the last of 1, 5, 9.
            end - modularDifference(end, start, step)
        else
            end
    } else if (step < 0) {
        return if (start > end)
            end + modularDifference(start, end, -step)
        else
            end
    } else {
        throw IllegalArgumentException("Step is zero.")
    }
}

// (a - b) mod c, always non-negative
internal fun modularDifference(a: Int, b: Int, c: Int): Int {
    // Reducing each operand first keeps the difference within (-c, c), so it cannot overflow.
    return positiveMod(positiveMod(a, c) - positiveMod(b, c), c)
}

internal fun positiveMod(a: Int, b: Int): Int {
    val mod = a % b
    return if (mod >= 0) mod else mod + b
}
